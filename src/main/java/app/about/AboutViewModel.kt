package app.about

import android.app.Application
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.data.AppPreferences
import app.router3.RouterHub
import app.util.SmartVoiceManager
import app.util.getString
import com.taltato.base.util.NothingOSUtil
import com.taltato.control.R
import java.util.Calendar

class AboutViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val firmwareText = ObservableField<String>()

    @JvmField val isRegionLocked = ObservableBoolean()

    @JvmField val isRegionAllowed = ObservableBoolean()

    @JvmField val copyrightText = ObservableField<String>()

    @JvmField val isAlphaBuild = ObservableBoolean()

    @JvmField val isRateSupported = ObservableBoolean(false)

    init {
        isAlphaBuild.set(NothingOSUtil.isAlpha())
        isRateSupported.set(RouterHub.globalRouter.isSupportRate())
        // Looks up this app's own package with no extra flags, so only the basic version fields
        // are used.
        val packageInfo =
            getApplication<Application>().packageManager.getPackageInfo(getApplication<Application>().packageName, 0)
        isRegionLocked.set(AppPreferences.isJoinPlan)
        isRegionAllowed.set(AppPreferences.debugEnv)
        // From API 28 the long version code is read, and before that the int one; both become
        // decimal strings so the next step can slice digits.
        val code = if (Build.VERSION.SDK_INT >= 28)
            packageInfo.longVersionCode.toString()
        else
            packageInfo.versionCode.toString()
        // Keeps the last two digits of the version code, e.g. 1234 gives "34".
        val shortCode = code.substring(code.length - 2)

        if (com.taltato.base.util.NothingOSUtil.isAlpha()) {
            val ddVer = SmartVoiceManager.getInstance().engine.firmwareVersion
            // Version names containing "Internal" in any letter case hide the engine firmware
            // version.
            val showDDVer =
                !packageInfo.versionName.contains("Internal", ignoreCase = true)
            // With ddVer "1.2" and shortCode "34" this gives "(1.2-34)", while an internal build
            // gets a bare "34" with no parentheses.
            val versionNumber = if (showDDVer) "($ddVer-$shortCode)" else shortCode

            firmwareText.set(
                getString(
                    R.string.firmware_version,
                    packageInfo.versionName
                ) + versionNumber
            )

        } else if (com.taltato.base.util.NothingOSUtil.isBeta) {
            // A beta build appends only the short code, e.g. "(34)".
            firmwareText.set(
                getString(R.string.firmware_version, packageInfo.versionName) + "($shortCode)"
            )
        } else {
            firmwareText.set(getString(R.string.firmware_version, packageInfo.versionName))
        }
        // The year is passed as a format argument of copy_right_text, so it tracks the device
        // clock.
        copyrightText.set(
            getString(
                R.string.copy_right_text,
                Calendar.getInstance().get(Calendar.YEAR)
            )
        )
    }

}
