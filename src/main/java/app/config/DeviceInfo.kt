/*
 * Reads device identity from Build once, joining four fields with '#' separators.
 */
package app.config

import android.os.Build

internal object DeviceInfo {
    val deviceSignature: String = Build.MANUFACTURER + "#" + Build.DEVICE + "#" + Build.PRODUCT + "#" + Build.MODEL

    val releaseVersion: String = Build.VERSION.RELEASE

}
