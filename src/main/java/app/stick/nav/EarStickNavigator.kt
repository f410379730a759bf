/*
 * Opens the ear stick's screens from the shared device page. Each override starts one activity,
 * some with a shared-element transition from the caller's views and extras in a bundle. The
 * equalizer entry picks the advanced or the standard screen by asking the cached record of the
 * selected device. The ANC entry returns a dialog instead of starting an activity.
 */
package app.stick.nav

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.activity.ComponentActivity
import navigation.DevicePageNavigator
import app.data.AppPreferences
import app.device3.DeviceCache
import androidx.core.util.Pair as TransitionPair
import app.text.ActivityNavigator
import transition.ActivityNavigatorWithTransition
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.stick.anc.ANCDialog
import com.taltato.ear.stick.control.os.EarStickControlActivity
import com.taltato.ear.stick.detail.DaldeVelActivity
import com.taltato.ear.stick.equalizer.EqualizerActivity
import com.taltato.ear.stick.guide.GuideActivity
import com.taltato.ear.stick.ota.FirmwareActivity
import com.taltato.ear.stick.pair.PairActivity
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity

class EarStickNavigator : DevicePageNavigator() {

    override fun navigateToControl(
        activity: ComponentActivity,
        earView: kotlin.Pair<View, View>,
        isLeftSelected: Boolean,
    ) {
        val leftView = earView.first
        val rightView = earView.second
        val bundle = Bundle()
        // The chosen earbud travels to the control screen under the IS_LEFT_SELECTED key.
        bundle.putBoolean("IS_LEFT_SELECTED", isLeftSelected)
        // These transition names must match the names on the matching images in the control
        // screen, or the scene transition has no target views to animate to.
        val sharedElements = arrayOf(
            TransitionPair(leftView, "left_ear_image"),
            TransitionPair(rightView, "right_ear_image"),
        )
        val intent = Intent(activity, EarStickControlActivity::class.java)
        intent.putExtras(bundle)
        // Shared elements for the scene transition into the control screen
        val pairs = Array<Pair<View, String>>(sharedElements.size) { i ->
            Pair.create(sharedElements[i].first, sharedElements[i].second)
        }
        // makeSceneTransitionAnimation takes android.util.Pair varargs, so the androidx pairs were
        // copied into that type first.
        activity.startActivity(
            intent,
            android.app.ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle(),
        )
    }

    override fun navigateToPair(
        activity: ComponentActivity,
        earView: Triple<View, View, View>,
    ) {
        ActivityNavigatorWithTransition.start(
            activity,
            PairActivity::class.java,
            Bundle(),
            TransitionPair(earView.first, ""),
            TransitionPair(earView.second, "right_ear"),
        )
    }

    override fun navigateToGuide(
        activity: ComponentActivity,
        view: View?,
        modeId: String?,
    ) {
        // With a view, the guide opens with a guide_animal shared-element transition and receives
        // modeId. Without one it opens plainly, and modeId is not passed.
        if (view != null) {
            val bundle = Bundle()
            bundle.putString("modeId", modeId)
            ActivityNavigatorWithTransition.start(
                activity,
                GuideActivity::class.java,
                bundle,
                TransitionPair(view, "guide_animal"),
            )
        } else {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }

    override fun navigateToFirmware(activity: ComponentActivity) {
        val bundle = Bundle()
        // Every call opens the firmware screen with notification_update set to true.
        bundle.putBoolean("notification_update", true)
        ActivityNavigator.start(
            activity,
            FirmwareActivity::class.java,
            bundle,
        )
    }

    override fun navigateToEqualizer(activity: ComponentActivity) {
        // Advanced EQ opens only when the selected device is cached and reports
        // isSupportAdvanceEQ. A missing device or a false answer falls through to the standard
        // equalizer.
        val deviceInfo = DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)
        if (deviceInfo != null) {
            if (deviceInfo.isSupportAdvanceEQ()) {
                ActivityNavigator.start(
                    activity,
                    BaseSylanoActivity::class.java,
                    null,
                )
                // Without this return, both equalizer screens would be started.
                return
            }
        }
        ActivityNavigator.start(
            activity,
            EqualizerActivity::class.java,
            null,
        )
    }

    override fun navigateToDetail(activity: ComponentActivity) {
        ActivityNavigator.start(
            activity,
            DaldeVelActivity::class.java,
            null,
        )
    }

    override fun createAncDialog(): ForBottomPopupWindow<*>? {
        // A new dialog instance is returned on each call.
        return ANCDialog()
    }
}
