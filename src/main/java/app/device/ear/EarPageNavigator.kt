/*
 * Routes the Ear (2) device pages to concrete activities, dialogs and fragments by overriding the
 * DevicePageNavigator hooks. The control, guide and pair screens start with shared-element
 * transitions, so the ear or guide views animate across; the transition names given here must
 * match the ones in the target screens. The equalizer route reads the selected device from
 * DeviceCache by the MAC stored in AppPreferences.
 */
package app.device.ear

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.two.anc.ANCDialog
import com.taltato.ear.two.control.ControlActivity
import com.taltato.ear.two.detail.DaldeVelActivity
import com.taltato.ear.two.equalizer.EqualizerActivity
import com.taltato.ear.two.guide.GuideActivity
import com.taltato.ear.two.ota.FirmwareActivity
import com.taltato.ear.two.pair.PairActivity
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity
import app.data.AppPreferences
import app.device3.DeviceCache
import equalizer.ui.MimiSoundFragment
import navigation.DevicePageNavigator
import transition.ActivityNavigatorWithTransition
import app.ui2.BaseFragment
import app.text.ActivityNavigator

class EarPageNavigator : DevicePageNavigator() {
    override fun navigateToControl(
        activity: ComponentActivity,
        earViews: kotlin.Pair<out View, out View>,
        isLeftSelected: Boolean,
    ) {
        val leftView = earViews.first
        val rightView = earViews.second
        val bundle = Bundle()
        // The selected side travels as the IS_LEFT_SELECTED boolean extra.
        bundle.putBoolean("IS_LEFT_SELECTED", isLeftSelected)
        val intent = Intent(activity, ControlActivity::class.java)
        intent.putExtras(bundle)
        // Both ear images are shared elements of the transition into the control screen
        activity.startActivity(
            intent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                Pair(leftView, "left_ear_image"),
                Pair(rightView, "right_ear_image"),
            ).toBundle(),
        )
    }

    override fun navigateToDetail(activity: ComponentActivity) {
        ActivityNavigator.start(activity, DaldeVelActivity::class.java, null)
    }

    override fun navigateToEqualizer(activity: ComponentActivity) {
        // The lookup yields null when no device is cached under the stored MAC.
        val selectDevice = DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)
        // For example, a cached device whose isSupportAdvanceEQ returns true opens
        // BaseSylanoActivity, while a null lookup or a false result opens EqualizerActivity.
        if (selectDevice != null && selectDevice.isSupportAdvanceEQ()) {
            ActivityNavigator.start(activity, BaseSylanoActivity::class.java, null)
        } else {
            ActivityNavigator.start(activity, EqualizerActivity::class.java, null)
        }
    }

    override fun navigateToFirmware(activity: ComponentActivity) {
        // Every call on this route passes notification_update as true.
        val bundle = Bundle().apply {
            putBoolean("notification_update", true)
        }
        ActivityNavigator.start(activity, FirmwareActivity::class.java, bundle)
    }

    override fun navigateToGuide(
        activity: ComponentActivity,
        view: View?,
        modeId: String?,
    ) {
        // With a view, the guide opens with a guide_animal shared-element transition and carries
        // modeId, which may be null. Without a view, GuideActivity starts plainly with no extras,
        // so modeId is dropped.
        view?.let {
            val bundle = Bundle().apply {
                putString("modeId", modeId)
            }
            ActivityNavigatorWithTransition.start(
                activity,
                GuideActivity::class.java,
                bundle,
                Pair(view, "guide_animal")
            )
        } ?: activity.startActivity(Intent(activity, GuideActivity::class.java))

    }

    override fun navigateToPair(
        activity: ComponentActivity,
        earView: Triple<out View, out View, out View>,
    ) {
        // The left and right ear views animate into PairActivity under left_ear and right_ear,
        // with an empty bundle.
        ActivityNavigatorWithTransition.start(
            activity,
            PairActivity::class.java,
            Bundle(),
            Pair(earView.first, "left_ear"),
            Pair(earView.second, "right_ear"),
        )
    }

    /**
     * A new ANCDialog is created on every call.
     */
    override fun createAncDialog(): ForBottomPopupWindow<*> {
        return ANCDialog()
    }

    /**
     * Each call creates a new MimiSoundFragment.
     */
    override fun createPageData(): BaseFragment<*> {
        return MimiSoundFragment()
    }
}
