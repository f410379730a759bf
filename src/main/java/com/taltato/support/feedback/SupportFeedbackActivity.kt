/*
 * Builds a support feedback form. On init it picks the product either from intent extras or from
 * cached ear items plus a saved preference, and asks the view model to load the service product
 * and its category list. Three text watchers switch each input between normal and error styling,
 * controlled by the showErrors flag, which is true from init until onResume clears it.
 * removeScreenshot trims the attachment list and redraws the thumbnails with Glide.
 * showCategoryPicker opens FeedbackCategoryActivity through the ImagePicker registered in
 * onInitData and applies the returned category to the view model.
 */
package com.taltato.support.feedback

import android.app.Activity
import android.graphics.Rect
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.taltato.base.view.BaseActivity
import com.taltato.feedback.R
import com.taltato.support.entity.CategoryItem
import androidx.core.content.ContextCompat
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import feedback.databinding.SupportFeedbackActivityBinding
import app.text.DisplayUtils
import app.text.setLinkedTextFromString
import app.feedback.FinishOnSuccessHandler
import app.feedback.LoadingStateHandler
import app.feedback.SendResultHandler
import app.feedback.StepAlphaHandler
import earphone.support.EarItemCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding2.PanelBinding
import app.picker.ImagePicker
import app.data.AppPreferences
import app.router3.RouterHub
import app.util.LogHelper
import app.feedback.SupportFeedbackViewModel

class SupportFeedbackActivity : BaseActivity<SupportFeedbackActivityBinding>() {
    /**
     * Registered in onInitData; showCategoryPicker launches through it and gets the activity
     * result back in a callback, so register must run before any launch.
     */
    val resultLauncher = ImagePicker()

    // Set when the category picker is requested before the categories are loaded
    var categoryPickPending = false
    /**
     * While true, the watchers below treat empty text as valid and keep the normal styling;
     * onResume sets it false, and only onInitData sets it true again.
     */
    private var showErrors = true

    lateinit var viewModel: SupportFeedbackViewModel

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.feedback)
    }

    override fun configureContent(config: ViewConfig) {
        // viewModel is lateinit and is read by onInitData, observeViewModel and the click methods,
        // so it must be assigned here before any of them run.
        viewModel = ViewModelProvider(this).get(SupportFeedbackViewModel::class.java)
        config.layoutRes = R.layout.support_feedback_activity
        // Data binding variable ids: 4 is the click handler, 7 the view model
        config.addBinding(4, this)
        config.addBinding(7, viewModel)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        resultLauncher.register(this)
        val serviceProductName = intent?.getStringExtra("SELECT_PRODUCT_NAME")
        // A missing product id becomes "", which is what getCategoryList receives in that case.
        val serviceProductId = intent?.getStringExtra("SELECT_PRODUCT_ID") ?: ""
        LogHelper.log(Log.DEBUG, "Feedback_Device receiveName:$serviceProductName")
        // A product name from the intent takes priority; the cache and preference branch below
        // runs only when the name is absent or empty.
        if (!serviceProductName.isNullOrEmpty()) {
            viewModel.getServiceProduct(serviceProductName)
            viewModel.getCategoryList(serviceProductId)
        } else {
            // Clearing first keeps repeated init calls from duplicating the cached items.
            viewModel.earItems.clear()
            viewModel.earItems.addAll(EarItemCache.loadItems())
            if(AppPreferences.supportSelectName.isNotEmpty()) {
                viewModel.selectedName.set(AppPreferences.supportSelectName)
                // If no cached item matches the saved name, selectedValue stays as it was and
                // categories are requested with an empty model id.
                val selected = EarItemCache.loadItems().find {
                    it.name == AppPreferences.supportSelectName
                }
                selected?.let {
                    viewModel.selectedValue.set(it.value)
                }
                viewModel.getCategoryList(selected?.modelId ?: "")
                // Marks exactly the items whose name equals the saved name, so the list reflects
                // the restored choice.
                viewModel.earItems.forEach {
                    it.selected = it.name == AppPreferences.supportSelectName
                }
            } else if (viewModel.earItems.isEmpty()){
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.getServiceProduct("")
                }
            } else {
                viewModel.getServiceProduct("")
            }
        }
        showErrors = true
        mBinding.messageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Error styling appears only when the text is empty and showErrors is false. For
                // example, deleting the last character after onResume turns the divider red and
                // shows the hint.
                if ((s?.length ?: 0) > 0 || showErrors) {
                    mBinding.bottomDivider.setBackgroundResource(R.color.nt_4DF0F2F2_4D2B2D2F)
                    mBinding.hintText.visibility = View.GONE
                } else {
                    mBinding.bottomDivider.setBackgroundResource(R.color.nt_D71921)
                    mBinding.hintText.visibility = View.VISIBLE
                }
            }
        })
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same rule as the message watcher, applied to the search field's divider and
                // title text.
                if ((s?.length ?: 0) > 0 || showErrors) {
                    mBinding.divider.setBackgroundResource(R.color.nt_4DF0F2F2_4D2B2D2F)
                    mBinding.titleText.visibility = View.GONE
                } else {
                    mBinding.divider.setBackgroundResource(R.color.nt_D71921)
                    mBinding.titleText.visibility = View.VISIBLE
                }
            }
        })
        mBinding.replyEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same rule again, but the error state is shown through the container's stroke
                // color.
                if ((s?.length ?: 0) > 0 || showErrors) {
                    mBinding.replyContainer.setStrokeColor(
                        ContextCompat.getColor(this@SupportFeedbackActivity, R.color.nt_4DF0F2F2_4D2B2D2F))
                    mBinding.subtitleText.visibility = View.GONE
                } else {
                    mBinding.replyContainer.setStrokeColor(
                        ContextCompat.getColor(this@SupportFeedbackActivity, R.color.nt_D71921))
                    mBinding.subtitleText.visibility = View.VISIBLE
                }
            }
        })
        // The two title strings are inserted into the compliance text, and the same resource ids
        // mark which parts become links.
        mBinding.footerText.setLinkedTextFromString(
            String.format(
                getString(R.string.feedback_compliance),
                getString(R.string.privacy_notice_title),
                getString(R.string.terms_of_service_title)
            ), intArrayOf(R.string.privacy_notice_title, R.string.terms_of_service_title)
        ) { _, linkIndex ->
            // linkIndex is the position in the array above: 0 is the privacy notice
            if (linkIndex == 0) {
                RouterHub.globalRouter.startPrivacyAgreement(this@SupportFeedbackActivity)
            } else {
                RouterHub.globalRouter.startTermsOfService(this@SupportFeedbackActivity)
            }
        }
    }

    override fun observeViewModel(binding: SupportFeedbackActivityBinding) {
        viewModel.isSubmitting.observe(this, Observer(LoadingStateHandler(this)))
        viewModel.resultState.observe(this, Observer(SendResultHandler(this)))
        viewModel.countdown.observe(this, Observer(StepAlphaHandler(this)))
        viewModel.categoryLoaded.observe(this, Observer(FinishOnSuccessHandler(this)))
    }

    fun removeScreenshot(index: Int) {
        // index must be a valid position in attachmentItems before removal.
        viewModel.attachmentItems.removeAt(index)
        mBinding.backIcon.visibility = View.VISIBLE
        // Hides a layout according to how many attachments remain; with 3 or more left, no
        // visibility changes here.
        when (viewModel.attachmentItems.size) {
            0 -> {
                mBinding.attachLayout.visibility = View.GONE
            }

            1 -> {
                mBinding.galleryLayout.visibility = View.GONE
            }

            2 -> {
                mBinding.previewLayout.visibility = View.GONE
            }
        }
        // The corner radius is ScreenUtils.getScreenHeight() scaled by 8/920. For example, 1840 gives 16.
        val options = RequestOptions().transform(
            RoundedCorners(
                (ScreenUtils.getScreenHeight() * 1f / 920 * 8).toInt()
            )
        )
        // The loads below apply options as it stands after this call, with center crop and corner
        // rounding.
        options.transform(
            CenterCrop(),
            RoundedCorners(
                (ScreenUtils.getScreenHeight() * 1f / 920 * 8).toInt()
            )
        )
        // Position 0 draws into attachIcon and every later position into galleryIcon.
        viewModel.attachmentItems.forEachIndexed { position, item ->
            val imageView = if (position == 0) {
                mBinding.attachIcon
            } else {
                mBinding.galleryIcon
            }
            // Only removals at index 0 or 1 reload thumbnails. Removing index 0 of 3 leaves 2
            // items: the old second goes into attachIcon, the old third into galleryIcon, and
            // previewLayout is hidden.
            when (index) {
                0 -> {
                    // The target size is screen height scaled by 100/920, so a height of 1840
                    // gives 200 by 200.
                    Glide.with(this)
                        .load(item.uri)
                        .apply(options)
                        .override(
                            (ScreenUtils.getScreenHeight() * 1f / 920 * 100).toInt(),
                            (ScreenUtils.getScreenHeight() * 1f / 920 * 100).toInt()
                        )
                        .into(imageView)

                }
                1 -> {
                    // After removing index 1, only the item now at position 1 is reloaded;
                    // attachIcon keeps its current image.
                    if (position == 1) {
                        Glide.with(this)
                            .load(item.uri)
                            .apply(options)
                            .override(
                                (ScreenUtils.getScreenHeight() * 1f / 920 * 100).toInt(),
                                (ScreenUtils.getScreenHeight() * 1f / 920 * 100).toInt()
                            )
                            .into(imageView)
                    }
                }

            }
        }
    }

    fun showCategoryPicker() {
        // A null value is not false, so the picker still opens when no load state has been posted.
        if (viewModel.categoryLoaded.value == false) {
            categoryPickPending = true
            return
        }
        val intent = Intent(this, FeedbackCategoryActivity::class.java)
        val bundle = Bundle()
        LogHelper.log(Log.DEBUG, "CategoryList clickSelectCategory selectType:${viewModel.categoryId.get()}")
        val list = ArrayList<CategoryItem>()
        // Collects only the categories whose id equals the current categoryId and passes them as
        // the current selection.
        viewModel.categoryItems.forEach { category ->
            if (category.id == viewModel.categoryId.get()) {
                list.add(category)
            }
        }
        // The extra is left out when nothing matches, rather than sent as an empty list.
        if (list.isNotEmpty()) {
            val arrayList = ArrayList<CategoryItem>()
            arrayList.addAll(list)
            bundle.putParcelableArrayList("SELECT_CATEGORY", arrayList)
        }
        intent.putExtras(bundle)
        resultLauncher.launch(intent) {
            // A result other than RESULT_OK leaves the form unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                // Swaps emailText in for nameText the first time a category is chosen; later
                // results skip this.
                if (mBinding.emailText.visibility == View.GONE) {
                    mBinding.emailText.visibility = View.VISIBLE
                    mBinding.nameText.visibility = View.GONE
                }
                val resultData = it.data
                // A missing result gives "", which deselects every category and leaves serviceHint
                // unchanged because find returns null.
                val category = resultData?.getStringExtra("SELECT_RESULT_CATEGORY") ?: ""
                viewModel.categoryItems.forEach { item ->
                    item.selected = item.content == category
                }
                viewModel.categoryHint.set(category)
                // The chosen-text color is applied only when the hint differs from the placeholder
                // string.
                if (viewModel.categoryHint.get() != getString(R.string.select_category)) {
                    mBinding.emailText.setTextColor(ContextCompat.getColor(this, R.color.nt_A6F0F2F2_CC06080A))
                }
                // The first selected category supplies serviceHint; categories with duplicate
                // content would all be marked selected, but only the first is used.
                viewModel.categoryItems.find {
                    it.selected == true
                }?.let {
                    viewModel.serviceHint.set(it.value)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // From here on, emptying a field shows its error styling.
        showErrors = false
    }

    override fun applyStatusBarPadding(panels: PanelBinding) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        panels.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    fun scrollToView(view: View) {
        // Posting defers the measurement until the queued layout has run, so the rect reflects the
        // view's current position.
        mBinding.scrollContainer.post {
            // Scrolls so the view's top, in the scroll container's coordinates, is at the top.
            val rect = Rect()
            view.getDrawingRect(rect)
            mBinding.scrollContainer.offsetDescendantRectToMyCoords(view, rect)
            mBinding.scrollContainer.smoothScrollTo(0, rect.top)
        }
    }
}
