/*
 * Shows a five-page guide in a pager inside a transparent dialog, with a row of indicator dots and
 * skip/previous and next/done labels. onRestoreState builds the pages and dots. The page listener
 * then writes currentPage and calls updateNavigation, which recolors the dots and relabels the
 * buttons. onStart sets the width and stops outside touches from cancelling.
 */
package app.sylano.dialog

import adapter.InflatingAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.databinding.PagerLayoutBinding
import app.databinding.ShareItemBaseBinding
import app.db.DispatchTask
import app.text.DisplayUtils
import app.ui2.BaseDialogFragment
import app.ui2.ViewConfig
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.ear.base.R
import ui.binding2.PanelBinding
import kotlin.math.min

class SylanoGuideDialog : BaseDialogFragment<PagerLayoutBinding>() {
    /**
     * Filled by onRestoreState, which appends five items without clearing the list first.
     */
    val guideItems = ArrayList<EqGuideItem>()
    /**
     * Index of the page shown; the pager listener writes it, and updateNavigation and the dot
     * setup read it.
     */
    var currentPage = 0

    data class EqGuideItem(
        val title: String,
        val msg: String,
        val image: Int
    )

    companion object {
        const val START_PAGE = 0
    }

    /**
     * Sets the dialog layout and registers this dialog with the config under id 4.
     */
    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.sylano_guide_dialog
        config.addBinding(4, this)
    }

    override fun onRestoreState(bundle: Bundle?) {
        guideItems.add(
            EqGuideItem(getString(R.string.eq_advanced_guide_title_new),
            getString(R.string.eq_advanced_guide_welcome),
            R.drawable.eq_guide1
        ))
        guideItems.add(
            EqGuideItem(getString(R.string.eq_advanced_guide1_title),
            getString(R.string.eq_advanced_guide1_body),
            R.drawable.eq_guide2
        ))
        guideItems.add(
            EqGuideItem(getString(R.string.eq_frequency),
            getString(R.string.eq_advanced_guide2_body),
            R.drawable.eq_guide3
        ))
        guideItems.add(
            EqGuideItem(getString(R.string.eq_qfacter),
            getString(R.string.eq_advanced_guide_q),
            R.drawable.eq_guide4
        ))
        guideItems.add(
            EqGuideItem(getString(R.string.eq_advanced_guide_autosave),
            getString(R.string.eq_advanced_guide_save),
            R.drawable.eq_guide5
        ))
        // Each page hands its item to the item layout's binding. The cast requires
        // sylano_guide_item to inflate a ShareItemBaseBinding.
        getBinding().viewpager.setAdapter(InflatingAdapter<EqGuideItem, ViewDataBinding>(
            R.layout.sylano_guide_item,
            guideItems,
            { _, holder, item ->
                (holder.binding as ShareItemBaseBinding).setItem(item)
            }
        ))
        getBinding().viewpager.registerOnPageChangeCallback(GuidePageChangeListener(this))
        getBinding().viewpager.setCurrentItem(currentPage)
        // With a non-null parent, inflate attaches the item to tabLayout2 and returns tabLayout2
        // itself, so that is the view the posted task receives.
        val itemView = LayoutInflater.from(context).inflate(R.layout.sylano_guide_item, getBinding().tabLayout2)

        getBinding().tabLayout2.post(DispatchTask(this, itemView, 7))

        // Adds one 6dp dot with an 8dp right margin for each page; only the dot for currentPage
        // starts at full opacity.
        for (i in guideItems.indices) {
            val imageView = ImageView(context)
            val margin = context?.let { DisplayUtils.dpToPx(it, 8f) } ?: 8
            val size = context?.let { DisplayUtils.dpToPx(it, 6F) } ?: 6
            val layoutParams = LinearLayout.LayoutParams(size, size)
            layoutParams.setMargins(0, 0, margin, 0)
            imageView.setImageResource(R.drawable.ic_pair_indicator_image)
            if (i != currentPage) {
                imageView.setAlpha(0.3f)
            }
            imageView.setLayoutParams(layoutParams)
            getBinding().tabLayout.addView(imageView)
        }
        updateNavigation()
    }

    /**
     * Clears both the window background and the root background, so only the content's own drawing
     * shows.
     */
    override fun inflateContent(base: PanelBinding) {
        super.inflateContent(base)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        base.root.setBackgroundColor(Color.TRANSPARENT)
    }

    fun updateNavigation() {
        for (i in 0 until getBinding().tabLayout.childCount) {
            if (i != currentPage) {
                getBinding().tabLayout.getChildAt(i).alpha = 0.3f
            } else {
                getBinding().tabLayout.getChildAt(i).alpha = 1f
            }
        }
        // Page 0 shows skip and learn, pages 1 to 3 show previous and next, and page 4, the last
        // of five, hides the left label and shows done with an exclamation mark.
        if (currentPage == START_PAGE) {
            getBinding().textTitle.visibility = View.VISIBLE
            getBinding().textTitle.text = getString(R.string.skip)
            getBinding().textEnd.text = getText(R.string.guide_learn)
        } else if (currentPage != 4) {
            getBinding().textTitle.visibility = View.VISIBLE
            getBinding().textTitle.text = getString(R.string.guide_previous)
            getBinding().textEnd.text = getText(R.string.next)
        } else {
            getBinding().textTitle.visibility = View.GONE
            getBinding().textEnd.text = "${getText(R.string.done)}!"
        }
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = ScreenUtils.getScreenWidth()
        val maxWidth = DisplayUtils.dpToPx(getBinding().root.context, 366f)
        // The width is the screen width minus 48dp, capped at 366dp. For example, a 360dp screen
        // gives 312dp, and a 480dp screen gets 366dp.
        val minOf = min(
            screenWidth - DisplayUtils.dpToPx(getBinding().root.context, 48f),
            maxWidth
        )
        dialog?.window?.setLayout(minOf, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
