/*
 * Build and device flags. The channel checks compare the fixed channel string against constants,
 * isNothingOS compares the device brand, and isNeedCollection reads a system setting through the
 * Application from AppGlobals.
 */
package com.taltato.base.util

import android.os.Build
import android.provider.Settings

// the distribution channel of this build is "GooglePlay"
object NothingOSUtil {
    val isGooglePlay: Boolean
        get() = "GooglePlay".equals(
            "GooglePlay", ignoreCase = true
        )

    val isNotGooglePlay: Boolean
        get() = !"GooglePlay".equals(
            "GooglePlay", ignoreCase = true
        )

    val isNothingOS: Boolean
        get() = Build.BRAND == "Vendor"

    val isCantOpenApp: Boolean
        get() {
            isNothingOS
            return false
        }

    val isCanDebug: Boolean
        get() = false

    // 数据收集开关
    val isNeedCollection: Boolean
        get() {
            val context = AppGlobals.get()
            // A missing setting reads as 0, so collection stays off unless the setting holds a
            // nonzero value.
            return Settings.System.getInt(
                context?.contentResolver, "nt_data_collection", 0
            ) != 0
        }

    /**
     * Matches channel names that begin with Alpha, ignoring case.
     */
    fun isAlpha(): Boolean {
        return "GooglePlay".startsWith(
            "Alpha",
            ignoreCase = true
        )
    }

    val isBeta: Boolean
        get() = "GooglePlay".equals(
            "Beta", ignoreCase = true
        )
}
