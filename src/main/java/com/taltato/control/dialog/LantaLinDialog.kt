/*
 * A bottom popup that shows a grid of products from DeviceCache, ordered by ScanResultComparator,
 * with a footer whose contact link is wired to LantaLinFeedbackAction. onBind works out the cell
 * and image sizes from the screen width, builds one LantaLinItemViewModel per product and attaches
 * the grid adapter. onShown then returns to the list page and stretches the content to the screen
 * height. The layout holds a list page and a product page. switchPage shows the list and clears
 * currentNumber, and dismissWithReason reads currentNumber to choose between going back to the
 * list and tearing down.
 */
package com.taltato.control.dialog

import app.text.DisplayUtils
import app.text.capitalize
import app.text.setLinkedTextFromString

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import app.device3.DeviceCache

import app.lantalin.LantaLinFeedbackAction
import app.lantalin.LantaLinItemBinder
import app.lantalin.LantaLinItemDecoration
import app.lantalin.LantaLinItemInflater
import app.lantalin.LantaLinItemViewModel
import app.lantalin.ScanResultComparator

import app.product.model.BaseLantaLinItem

import app.control.binding.ScanListBinding

import app.router3.RouterHub

import app.util.LogHelper

import adapter.InflatingAdapter

import com.blankj.utilcode.util.ScreenUtils

import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.base.view.BaseActivity
import com.taltato.control.R


class LantaLinDialog : ForBottomPopupWindow<ScanListBinding>(R.layout.control_scan_help_dialog) {
    /**
     * Backs the grid adapter; onBind appends one model per cached product and writes the computed
     * sizes into each one.
     */
    private val items: MutableList<LantaLinItemViewModel> = mutableListOf()

    /**
     * Stored at the end of onBind; switchPage uses it as the context for loading its slide
     * animations.
     */
    var hostActivity: Activity? = null
    var listener: LantaLinListener? = null
    /**
     * Within this class only switchPage writes it, resetting it to 0; dismissWithReason treats the
     * value 1 as a request to go back to the list.
     */
    var currentNumber = 0

    /**
     * Handles reason 1 only while the popup is showing: a currentNumber of 1 leads to an animated
     * switchPage back to the list, and any other value calls tearDown. Both paths return false;
     * every other case returns true.
     */
    override fun dismissWithReason(reason: Int): Boolean {
        if (isPopupShowing && reason == 1) {
            Log.d("OnKeyListener", "currentNumber:$currentNumber")
            if (currentNumber == 1) {
                switchPage(true)
            } else {
                tearDown()
            }
            return false
        }
        return true
    }

    /**
     * The hostActivity is stored only as the last step, so switchPage(true) depends on this method
     * having run first.
     */
    override fun onBind(hostActivity: Activity, root: PopupWindow, binding: ScanListBinding) {
        // Column count depends on the activity's screen size class
        val row = if (hostActivity is BaseActivity<*> && hostActivity.screenSizeClass != 0) 3 else 2
        // With two columns, a 1080 value from ScreenUtils.getScreenWidth() and 24dp = 72px, this gives (1080 - 72 * 3)
        // / 2 = 432px per cell.
        val parentSize = (ScreenUtils.getScreenWidth() - DisplayUtils.dpToPxRounded(hostActivity, 24f) * (row + 1)) / row
        // Scales the 171dp reference cell to the computed cell width. Continuing the example at
        // 3px per dp, 432 / 513 gives about 0.842.
        val radio = 1.0f * parentSize / DisplayUtils.dpToPxRounded(hostActivity, 171f)
        // Both image sides use the same ratio, so they keep the 123:117dp proportion. 369px and
        // 351px become 310 and 295 after toInt() truncates them.
        val imageWidthSize = (DisplayUtils.dpToPxRounded(hostActivity, 123f) * radio).toInt()
        val imageHeightSize = (DisplayUtils.dpToPxRounded(hostActivity, 117f) * radio).toInt()
        LogHelper.log(Log.DEBUG, "countSize parentSize:$parentSize,radio:$radio,imageWidthSize:$imageWidthSize,imageHeightSize:$imageHeightSize")
        LogHelper.log(Log.DEBUG, "scan_help row:$row")
        val productList = mutableListOf<BaseLantaLinItem>()
        // Products are sorted with ScanResultComparator before toList(), so the grid order follows
        // that comparator.
        DeviceCache.getProducts().sortedWith(ScanResultComparator()).toList()
            .forEach {
                // Both modelId and productId take the product's productId. animalJson falls back
                // to an empty string when the product has no devices.
                productList.add(
                    BaseLantaLinItem(
                        modelId = it.productId,
                        productId = it.productId,
                        productName = it.deviceName.capitalize(),
                        productImage = it.supportImageRes,
                        productIntroduceTitle = R.string.introduce_title,
                        productIntroduceMsg = it.introMsgRes,
                        lable = it.note,
                        animalJson = it.devices.firstOrNull()?.guideLottieJson ?: "",
                        animalImage = it.caseImageRes,
                        lightText = it.pairGuideRes,
                        isHasFeedback = it.showPairing
                    )
                )
            }
        // Wraps each built item in a view model in the same sorted order.
        items.addAll(productList.map { LantaLinItemViewModel(it) })
        // selectedCount holds the cell size, connectedCount the image width and lastCount the
        // image height, all in pixels.
        items.forEach {
            it.selectedCount.set(parentSize)
            it.connectedCount.set(imageWidthSize)
            it.lastCount.set(imageHeightSize)
        }
        // Uses the stored binding property, not the parameter, so the grid is skipped if that
        // property is null.
        this.binding?.listBinding?.deviceList?.apply {
            // The value held in row is the column count of a vertical grid.
            layoutManager = GridLayoutManager(hostActivity, row, GridLayoutManager.VERTICAL, false)
            addItemDecoration(LantaLinItemDecoration(hostActivity, this@LantaLinDialog))
            adapter = InflatingAdapter(
                LantaLinItemInflater,
                items,
                LantaLinItemBinder(this@LantaLinDialog)
            )
            adapter?.notifyDataSetChanged()
        }
        binding.setDialog(this@LantaLinDialog)
        // The contact_us text is inserted into the still_need_help format, and that same resource
        // is then passed as the linked span.
        val stillNeedHelp = hostActivity.getString(R.string.still_need_help)
        val stringFormat =
            String.format(stillNeedHelp, hostActivity.getString(R.string.contact_us))
        // The footer is hidden when the global router reports no support, but its linked text is
        // still set below.
        if (!RouterHub.globalRouter.hasSupport()) {
            binding.listBinding.bottomMsgText.visibility = View.GONE
        }
        binding.listBinding.bottomMsgText.setLinkedTextFromString(
            stringFormat,
            intArrayOf(R.string.contact_us),
            LantaLinFeedbackAction(hostActivity)
        )
        this@LantaLinDialog.hostActivity = hostActivity
    }

    /**
     * Each time the popup appears it shows the list page without animation, and then sets the
     * content height from the screen info.
     */
    override fun onShown() {
        switchPage(false)
        contentLayout?.let { view ->
            val params = view.layoutParams
            // second is taken as the full height; when first is false the status bar height is
            // subtracted, so 2400 with a 72px bar gives 2336. A missing context or resources
            // subtracts 0.
            val dimension = DisplayUtils.getScreenInfo(view.context)
            var height = dimension.second
            if (params != null) {
                if (!dimension.first) {
                    height -= view.rootView?.context?.resources?.let {
                        DisplayUtils.getStatusBarHeight(it)
                    } ?: 0
                }
                params.height = height
            }
            // The params object is changed in place and then assigned back, so the view applies
            // the new height before it is invalidated.
            contentLayout?.layoutParams = params
            contentLayout?.invalidate()
        }
    }


    interface LantaLinListener {
        fun onAction()
    }

    /**
     * With animate set, the product bottom layout slides out and the list slides in before the
     * visibility changes. In both cases the product page ends up hidden, the list ends up shown
     * and currentNumber ends up 0.
     */
    fun switchPage(animate: Boolean) {
        if (animate) {
            val animIn = AnimationUtils.loadAnimation(hostActivity, R.anim.in_from_left)
            val animOut = AnimationUtils.loadAnimation(hostActivity, R.anim.out_from_right)
            binding?.productBinding?.bottomLayout?.startAnimation(animOut)
            binding?.listBinding?.rootLayout?.startAnimation(animIn)
        }
        binding?.productBinding?.bottomLayout?.visibility = View.GONE
        binding?.listBinding?.rootLayout?.visibility = View.VISIBLE
        currentNumber = 0
    }
}
