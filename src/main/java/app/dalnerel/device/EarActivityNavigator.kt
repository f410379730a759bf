/*
 * Opens the dalnerel screens for a DevicePageNavigator caller: guide, control, detail, equalizer
 * and pairing, and it creates the ANC popup. Guide, control and pairing pass the caller's views as
 * shared elements under fixed transition names. The target screens must use the same names for the
 * animation to link up. Detail and equalizer start plainly with no extras.
 */
package app.dalnerel.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import navigation.DevicePageNavigator
import androidx.core.app.ActivityOptionsCompat
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.dalnerel.anc.ANCDialog
import com.taltato.dalnerel.control.ControlActivity
import com.taltato.dalnerel.detail.DaldeVelActivity
import com.taltato.dalnerel.equalizer.EqualizerActivity
import com.taltato.dalnerel.guide.GuideActivity
import com.taltato.dalnerel.pair.PairActivity
import app.text.ActivityNavigator
import transition.ActivityNavigatorWithTransition

class EarActivityNavigator : DevicePageNavigator() {

    override fun navigateToGuide(activity: ComponentActivity, view: View?, modeId: String?) {
        // The modeId is only passed along when a view is given. With a null view the guide opens
        // without the extra and without a transition.
        if (view != null) {
            val bundle = Bundle()
            bundle.putString("modeId", modeId)
            ActivityNavigatorWithTransition.start(
                activity,
                GuideActivity::class.java,
                bundle,
                androidx.core.util.Pair(view, "guide_animal")
            )
        } else {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }

    override fun navigateToControl(
        activity: ComponentActivity,
        earViews: Pair<View, View>,
        isLeftSelected: Boolean
    ) {
        val leftView = earViews.first
        val rightView = earViews.second
        val bundle = Bundle()
        // The control screen receives the selected side under this key, for example false when the
        // right ear was tapped.
        bundle.putBoolean("IS_LEFT_SELECTED", isLeftSelected)
        // Shared elements for the scene transition into the control screen
        val sharedElements = arrayOf(
            androidx.core.util.Pair(leftView, "left_ear_image"),
            androidx.core.util.Pair(rightView, "right_ear_image")
        )
        val intent = Intent(activity, ControlActivity::class.java)
        intent.putExtras(bundle)
        // The options bundle from makeSceneTransitionAnimation carries both ear views, so the
        // control screen can animate the left and right images together.
        activity.startActivity(
            intent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *sharedElements).toBundle()
        )
    }

    override fun navigateToDetail(activity: ComponentActivity) {
        ActivityNavigator.start(activity, DaldeVelActivity::class.java, null)
    }

    override fun navigateToEqualizer(activity: ComponentActivity) {
        ActivityNavigator.start(activity, EqualizerActivity::class.java, null)
    }

    override fun navigateToPair(activity: ComponentActivity, earView: Triple<View, View, View>) {
        // Only the first two views of the triple are paired with transition names. The pairing
        // screen gets an empty bundle.
        ActivityNavigatorWithTransition.start(
            activity,
            PairActivity::class.java,
            Bundle(),
            androidx.core.util.Pair(earView.first, "left_ear"),
            androidx.core.util.Pair(earView.second, "right_ear")
        )
    }

    override fun createAncDialog(): ForBottomPopupWindow<*> {
        // Each call returns a new dialog instance, so no popup state is shared between calls.
        return ANCDialog()
    }
}
