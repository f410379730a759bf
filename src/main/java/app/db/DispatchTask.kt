/*
 * A Runnable that runs one of several deferred UI or presenter actions, chosen by the integer code
 * in kind. Each branch casts target and arg to the types it expects, so a mismatched pair throws
 * ClassCastException when run. Codes 6, 7 and 9 read window positions and measured sizes and write
 * the results back through layout params, so they give meaningful values only once the views are
 * laid out. Code 8 reloads a wave view from a share dialog, and any unlisted code calls a
 * function.
 */
package app.db

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ItemHeaderBinding
import app.databinding.PagerLayoutBinding
import app.databinding2.DaldeVelBindingBase
import app.sylano.dialog.SylanoGuideDialog
import app.firmware.FirmwareViewModel
import app.text.DisplayUtils
import adapter.InflatingAdapter
import androidx.core.view.get
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.ear.base.R
import com.taltato.ear.one.detail.DaldeVelActivity
import com.taltato.telrolio.equalizer.dialog.ShareDialog
import presenter.Presenter

/**
 * Runs one of several small deferred actions; [kind] selects the action,
 * [target] and [arg] carry its inputs.
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                // Codes 2 and 3 both expect a PresenterTask. They differ only in sending a String
                // to onMessage or an Exception to onError.
                val task = target as Presenter.PresenterTask
                val message = arg as String
                task.presenter.onMessage(message)
            }
            3 -> {
                val task = target as Presenter.PresenterTask
                val error = arg as Exception
                task.presenter.onError(error)
            }
            6 -> {
                val activity = target as DaldeVelActivity
                val expanded = arg as Boolean
                val layoutParams = (activity.binding() as DaldeVelBindingBase).container.getLayoutParams()
                // True gives a fixed 12dp gap. Otherwise the container is pushed down to end 26dp
                // above the navigation bar. With ScreenUtils.getScreenHeight()=2400, divider top 1000 and height 2, bar
                // 100, 26dp=78 and container 800, the margin is 2400-1000-2-178-800=420.
                val topMargin = if (expanded) {
                    DisplayUtils.dpToPxRounded(activity, 12.0f)
                } else {
                    val location = IntArray(2)
                    (activity.binding() as DaldeVelBindingBase).divider.getLocationInWindow(location)
                    ScreenUtils.getScreenHeight() - location[1] - (activity.binding() as DaldeVelBindingBase).divider.getHeight() - (DisplayUtils.getNavigationBarHeight(activity.getResources()) + DisplayUtils.dpToPxRounded(activity, 26.0f)) - (activity.binding() as DaldeVelBindingBase).container.getHeight()
                }
                // If the container's params carry no margins, the computed value is dropped and no
                // relayout is requested.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = topMargin
                    (activity.binding() as DaldeVelBindingBase).container.requestLayout()
                }
            }
            7 -> {
                val dialog = target as SylanoGuideDialog
                val itemView = arg as View
                // Measure every page with the same view to find the tallest one
                var maxHeight = 0
                // An empty guideItems list leaves maxHeight at 0, so the pager gets zero height.
                for (item in dialog.guideItems) {
                    itemView.findViewById<TextView>(R.id.title).setText(item.title)
                    itemView.findViewById<ImageView>(R.id.image).setImageResource(item.image)
                    itemView.findViewById<TextView>(R.id.msg).setText(item.msg)
                    // EXACTLY and UNSPECIFIED: width is fixed to
                    // the view's current width and height is left free, giving each page's natural
                    // height.
                    itemView.measure(View.MeasureSpec.makeMeasureSpec(itemView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    if (itemView.getMeasuredHeight() > maxHeight) {
                        maxHeight = itemView.getMeasuredHeight()
                    }
                }
                val pager = dialog.getBinding().viewpager
                // The params are changed in place and set back through setLayoutParams, so the
                // pager lays out again at the tallest page's height.
                val layoutParams = dialog.getBinding().viewpager.getLayoutParams()
                layoutParams.height = maxHeight
                pager.setLayoutParams(layoutParams)
            }
            8 -> {
                val holder = target as InflatingAdapter.ItemViewHolder<*>
                val dialog = arg as ShareDialog
                // The gradients are cleared, the view is reset and both lists are emptied before
                // refilling, so the dialog's data replaces the old data rather than adding to it.
                val waveView = (holder.binding as ItemHeaderBinding).item.waveView
                waveView.setTopLinearGradient(null)
                waveView.setBottomLinearGradient(null)
                waveView.reset()
                waveView.isAnimating = false
                waveView.curveData.clear()
                waveView.pointList.clear()
                waveView.curveData.addAll(dialog.cureDataList)
                waveView.pointList.addAll(dialog.pointDataList)
                waveView.selectedIndex = -1
                waveView.invalidate()
            }
            9 -> {
                val textView = target as TextView
                val viewModel = arg as FirmwareViewModel
                // The text view's grandparent must be a LinearLayout with at least three children.
                // Index 1 is the view whose height is fitted and index 2 is the view below it.
                // With any other parent, nothing happens.
                val parent: ViewParent? = textView.getParent().getParent()
                val location = IntArray(2)
                textView.getLocationInWindow(location)
                val spaceBelow: Int = ScreenUtils.getScreenHeight() - location[1]
                if (parent is LinearLayout) {
                    val childView: View = parent[1]
                    val height: Int = childView.getHeight()
                    val belowHeight: Int = parent[2].getHeight()
                    val belowParams: ViewGroup.LayoutParams = parent[2].getLayoutParams()
                    val marginLayoutParams: ViewGroup.MarginLayoutParams? = (if (belowParams is ViewGroup.MarginLayoutParams) belowParams else null)
                    // The lower view needs room equal to its height plus its bottom margin, or
                    // only its height if it has no margin params.
                    val bottomMargin: Int = belowHeight + (marginLayoutParams?.bottomMargin ?: 0)
                    val availableHeight: Int = spaceBelow - bottomMargin
                    val tooTall: Boolean = height > availableHeight
                    // Example: a screen of 2400 with the text top at 1400 gives spaceBelow 1000. A
                    // lower view 100 high with margin 20 needs 120, so availableHeight is 880. A
                    // child 700 high fits, so maxHeight is 880. A child 900 high is too tall, so
                    // with 40dp=120 maxHeight is 1000-120-120=760.
                    val maxHeight: Int = (if (tooTall) (spaceBelow - DisplayUtils.dpToPxRounded(textView.getContext(), 40.0f)) - bottomMargin else availableHeight)
                    val currentMax: Int = viewModel.retryCount
                    // retryCount keeps the smallest limit applied so far, with 0 meaning unset.
                    // The text height is rewritten only when the new limit is lower.
                    if (currentMax == 0 || currentMax > maxHeight) {
                        viewModel.retryCount = maxHeight
                        val textParams: ViewGroup.LayoutParams = textView.getLayoutParams()
                        textParams.height = (if (tooTall) maxHeight else height)
                        textView.setLayoutParams(textParams)
                    }
                    if (tooTall) {
                        viewModel.updateReadMoreVisibility(true)
                    }
                    val remaining: Int = maxHeight - height
                    // A negative gap is clamped to 0, so the lower view is not pulled upward. In
                    // the 900 example the top margin becomes 0.
                    val topMargin: Int = (if (remaining >= 0) remaining else 0)
                    val belowLayout: ViewGroup.LayoutParams = parent[2].getLayoutParams()
                    // The lower view's params must be MarginLayoutParams here, because any other
                    // type makes this cast throw.
                    val belowMargins: ViewGroup.MarginLayoutParams = (belowLayout as ViewGroup.MarginLayoutParams)
                    belowMargins.topMargin = topMargin
                    parent[2].setLayoutParams(belowMargins)
                    viewModel.isHintVisible.set(true)
                }
            }
            else -> {
                // Any other code treats target as a one-argument function and calls it with the
                // entry's value. The result is discarded.
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?) -> Any?
                val entry = arg as Map.Entry<*, *>
                function.invoke(entry.value)
            }
        }
    }
}
