/*
 * Sends the generic device page requests to this earbud's own activities and dialog. The control,
 * guide and pair screens open with shared-element transitions so that the given views carry over
 * into the new screen. Detail and equalizer start plainly through ActivityNavigator. The ANC
 * request opens no screen and instead returns a dialog object to the caller.
 */
package app.fenbelio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import navigation.DevicePageNavigator
import androidx.core.app.ActivityOptionsCompat
import app.text.ActivityNavigator
import transition.ActivityNavigatorWithTransition
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.one.anc.ANCDialog
import com.taltato.ear.one.control.ControlActivity
import com.taltato.ear.one.detail.DaldeVelActivity
import com.taltato.ear.one.equalizer.EqualizerActivity
import com.taltato.ear.one.guide.GuideActivity
import com.taltato.ear.one.pair.PairActivity

class EarNavigator : DevicePageNavigator() {
    override fun navigateToControl(
        activity: ComponentActivity,
        ears: Pair<View, View>,
        isLeftSelected: Boolean
    ) {
        val leftView = ears.first
        val rightView = ears.second
        val bundle = Bundle()
        // The receiving screen must read this same key string to learn which ear starts selected.
        bundle.putBoolean("IS_LEFT_SELECTED", isLeftSelected)
        // Both ear images take part in the shared-element transition
        val sharedElements = arrayOf(
            androidx.core.util.Pair(leftView, "left_ear_image"),
            androidx.core.util.Pair(rightView, "right_ear_image")
        )
        val intent = Intent(activity, ControlActivity::class.java)
        intent.putExtras(bundle)
        // A shared-element transition only animates a view whose transition name matches one in
        // the target layout. Renaming left_ear_image or right_ear_image here or in
        // ControlActivity's layout stops that ear from animating.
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

    override fun navigateToGuide(activity: ComponentActivity, anim: View?, modeId: String?) {
        // With an animation view, modeId goes into the bundle and the view is shared as
        // guide_animal. Without one, GuideActivity starts with no extras, so modeId is not passed
        // on even when it is not null.
        if (anim != null) {
            val bundle = Bundle().apply {
                putString("modeId", modeId)
            }
            ActivityNavigatorWithTransition.start(
                activity, GuideActivity::class.java, bundle, androidx.core.util.Pair(anim, "guide_animal")
            )
        } else {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }

    override fun navigateToPair(activity: ComponentActivity, views: Triple<View, View, View>) {
        // Starts PairActivity with an empty Bundle, sharing the first two views of the Triple.
        ActivityNavigatorWithTransition.start(
            activity, PairActivity::class.java, Bundle(),
            androidx.core.util.Pair(views.first, ""),
            androidx.core.util.Pair(views.second, "right_ear")
        )
    }

    /**
     * Returns a new ANCDialog on each call, and the caller decides when to show it.
     */
    override fun createAncDialog(): ForBottomPopupWindow<*> {
        return ANCDialog()
    }
}
