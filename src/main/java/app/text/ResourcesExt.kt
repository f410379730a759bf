/*
 * Screen and navigation bar heights in pixels, read from these Resources.
 */
package app.text

import android.annotation.SuppressLint
import android.content.res.Resources

fun Resources.getScreenHeight(): Int = displayMetrics.heightPixels

@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Resources.getNavBarHeight(): Int {
    val resourceId = getIdentifier("navigation_bar_height", "dimen", "android")
    // getIdentifier gives 0 when the system has no such dimen, so the height is then 0.
    return if (resourceId > 0) getDimensionPixelSize(resourceId) else 0
}
