package util

import android.content.Context
import android.content.res.Resources
import app.text.DisplayUtils

/**
 * Rounded to the nearest whole pixel, like DisplayUtils.dpToPxRounded.
 */
fun Context.dpToPx(dp: Float): Int = DisplayUtils.dpToPxRounded(this, dp)

/** 0 when the platform has no status bar dimension. */
val Resources.statusBarHeight: Int
    get() = DisplayUtils.getStatusBarHeight(this)

/** 0 when the platform reports no navigation bar. */
val Resources.navigationBarHeight: Int
    get() = DisplayUtils.getNavigationBarHeight(this)

/** Follows the theme chosen in the app, and the system setting when it follows the system. */
val Context.isDarkTheme: Boolean
    get() = DisplayUtils.isDarkMode(this)

/**
 * Screen height in pixels and display density, as DisplayUtils.getScreenInfo reports them.
 */
fun screenMetrics(context: Context): Pair<Int, Float> {
    val info = DisplayUtils.getScreenInfo(context)
    return Pair(info.second, info.third)
}
