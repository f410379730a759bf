package ear.detail

import android.view.ViewGroup
import app.binding3.DaldeVelBinding
import app.text.DisplayUtils
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.dalnerel.detail.DaldeVelActivity

/**
 * Posted by DaldeVelViewAction once the debug icon state is known. The meaning of target and arg
 * depends on kind; kind 8 takes the detail activity and the flag, and places the content layout:
 * 12dp below the title when the flag is true, otherwise pushed down to end 26dp above the
 * navigation bar.
 */
class VisibilityRunnable(private val target: Any?, private val arg: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val activity = target as DaldeVelActivity
                val binding = activity.binding as DaldeVelBinding
                val layoutParams = binding.rootLayout.layoutParams
                val topMargin = if (arg as Boolean) {
                    DisplayUtils.dpToPxRounded(activity, 12.0f)
                } else {
                    val location = IntArray(2)
                    binding.bottomView.getLocationInWindow(location)
                    ScreenUtils.getScreenHeight() - location[1] - binding.bottomView.height - (DisplayUtils.getNavigationBarHeight(activity.resources) + DisplayUtils.dpToPxRounded(activity, 26.0f)) - binding.rootLayout.height
                }
                // Other LayoutParams types have no top margin, so the value is dropped.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = topMargin
                    binding.rootLayout.requestLayout()
                }
            }
        }
    }
}
