package w4

import android.widget.CompoundButton
import app.data.AppPreferences
import com.taltato.control.setting.AppSettingsActivity

/**
 * Listens to the second switch of the app settings screen. The switch shows
 * AppPreferences.isJoinPlan (AboutViewModel.isRegionLocked), and a change is stored back there.
 */
class SettingCheckListener(
    activity: AppSettingsActivity,
    kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPreferences.isJoinPlan = isChecked
    }
}
