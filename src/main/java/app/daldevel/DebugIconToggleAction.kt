/*
 * When invoked with the debug flag, shows the action bar's right icon only if the flag is true and
 * the test-tools router allows it, then after 10 ms sets the container's top margin.
 */
package app.daldevel

import android.view.ViewGroup
import app.router3.RouterHub
import app.text.DisplayUtils
import com.blankj.utilcode.util.ScreenUtils
import com.taltato.ear.stick.detail.DaldeVelActivity
import ui.binding.DaldeVelBinding

class DebugIconToggleAction(private val activity: DaldeVelActivity) :
    (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        activity.actionBarBinding.actionView.setRightIconVisible(
            enabled == true && RouterHub.testToolsRouter.showDebugIcon()
        )
        val binding = activity.binding as DaldeVelBinding
        binding.containerLayout.postDelayed({
            // As on the other detail screens: 12dp below the title when enabled, otherwise pushed
            // down to end 26dp above the navigation bar.
            val layoutParams = binding.containerLayout.layoutParams
            val topMargin = if (enabled == true) {
                DisplayUtils.dpToPxRounded(activity, 12.0f)
            } else {
                val location = IntArray(2)
                binding.divider.getLocationInWindow(location)
                // Example: a 2400 px screen, a divider at 1000 px that is 2 px high, a 100 px
                // navigation bar, 26dp as 78 px and a 500 px container give 2400 - 1000 - 2 - 178
                // - 500 = 720.
                ScreenUtils.getScreenHeight() - location[1] - binding.divider.height - (DisplayUtils.getNavigationBarHeight(activity.resources) + DisplayUtils.dpToPxRounded(activity, 26.0f)) - binding.containerLayout.height
            }
            // Other layout param types leave the margin unchanged.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = topMargin
                binding.containerLayout.requestLayout()
            }
        }, 10L)
    }
}
