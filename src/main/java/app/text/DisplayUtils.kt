/*
 * Converts dp and sp sizes to pixels, measures the screen and the status, action and navigation
 * bars, decides dark mode from the app's theme setting or the system configuration, builds
 * resources for the default locale, checks permissions and picks the ndot font resources by
 * language. It is a stateless object, so its methods can be called in any order. The one exception
 * is isoToHyphenSupported, a public map filled once when the object is created. getScreenInfo
 * builds on getScreenHeight, and getNavigationBarHeight builds on hasNavigationBar.
 */
package app.text

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.window.layout.WindowMetricsCalculator
import app.router3.RouterHub
import com.taltato.util.R
import androidx.core.os.LocaleListCompat
import theme.ThemeMode
import androidx.core.content.res.ResourcesCompat
import language.LanguageChecker
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import java.util.HashMap
import java.util.Locale

object DisplayUtils {

    /**
     * Keeps the fraction: 10dp at density 1.5 gives 15f.
     */
    fun dpToPxFloat(context: Context, dp: Float): Float =
        dp * context.resources.displayMetrics.density

    /**
     * toInt truncates, so 3dp at density 2.625 gives 7.875, which becomes 7.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Unlike the Int overload, this one rounds, so 3f at density 2.625 gives 8.
     */
    fun dpToPx(context: Context, dp: Float): Int = dpToPxRounded(context, dp)

    /**
     * applyDimension also applies the user's font scale and returns an unrounded float.
     */
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    fun dpToPxRounded(context: Context, dp: Float): Int {
        // Adding 0.5 before toInt rounds non-negative values half up, for example 7.875 + 0.5
        // truncates to 8.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPxScaled(context: Context, dp: Float, scaleFactor: Float): Int {
        // The scale is applied before rounding: 10dp at density 2 and scale 1.5 gives 30 + 0.5,
        // which becomes 30.
        return (dp * context.resources.displayMetrics.density * scaleFactor + 0.5f).toInt()
    }

    /**
     * computeWithNav chooses the maximum window metrics over the current window's bounds.
     * FragmentActivity contexts use the Jetpack calculator on every API level.
     */
    @SuppressLint("NewApi")
    fun getScreenHeight(
        context: Context,
        computeWithNav: Boolean
    ): Int = if (context is FragmentActivity) {
            (if (computeWithNav) WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(context as Activity) else WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(
                context as Activity
            )).bounds.height()
        } else {
            val windowManager = context.getSystemService("window") as WindowManager
            // From API 30, WindowManager exposes the window metrics directly.
            if (Build.VERSION.SDK_INT >= 30) {
                (if (computeWithNav) windowManager.maximumWindowMetrics else windowManager.currentWindowMetrics).bounds.height()
            } else {
                // Below API 30, getRealSize reports the full display and computeWithNav is
                // ignored, so both settings give the same height.
                val screenSize: Point = Point()
                windowManager.defaultDisplay.getRealSize(screenSize)
                screenSize.y
            }
        }

    /**
     * Returns whether the current and maximum heights differ, the chosen height and the display
     * density.
     */
    fun getScreenInfo(context: Context): Triple<Boolean, Int, Float> {
        val displayMetrics = context.resources.displayMetrics
        var screenHeight = getScreenHeight(context, false)
        // Any difference in height marks the bars as hidden; below API 30, non-activity contexts
        // always give false.
        val isHidden = screenHeight != getScreenHeight(context, true)
        if (isHidden) {
            // When the heights differ, the height comes from displayMetrics.heightPixels rather
            // than from the current window.
            screenHeight = displayMetrics.heightPixels
        }
        return Triple(isHidden, screenHeight, displayMetrics.density)
    }

    fun isDarkMode(context: Context): Boolean {
        // Theme values that match no mode fall back to light.
        return when (RouterHub.appRouter.getTheme()) {
            ThemeMode.LIGHT_MODE.theme -> false
            ThemeMode.DARK_MODE.theme -> true
            ThemeMode.FOLLOW_MODE.theme -> isNightMode(context)
            else -> false
        }
    }

    /**
     * Reads only the system configuration and ignores the app's stored theme.
     */
    fun isNightMode(context: Context): Boolean {
        val configuration = context.resources.configuration
        return (configuration.uiMode and 48) == 32
    }

    fun getStatusBarHeight(resources: Resources): Int {
        // getIdentifier returns 0 when the platform has no such dimen, so the height is then 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getActionBarHeight(resources: Resources): Int {
        val resourceId = resources.getIdentifier("action_bar_default_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getLocalizedResources(context: Context): Resources {
        val configuration = context.resources.configuration
        // Works on a copy, so the caller context's configuration is left unchanged.
        val localizedConfiguration = Configuration(configuration)
        // Only the first locale of the default list is applied.
        localizedConfiguration.setLocale(
            LocaleListCompat.getDefault().get(0)
        )
        return context.createConfigurationContext(localizedConfiguration).resources
    }

    fun hasPermissions(
        context: Context,
        vararg permissions: String
    ): Boolean {
        // Stops at the first permission that is not granted; with no permissions passed, the
        // result is true.
        var ret = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ret = false
                break;
            }
        }
        return ret
    }

    @SuppressLint("DiscouragedApi")
    fun hasNavigationBar(resources: Resources): Boolean {
        val resourceId = resources.getIdentifier(
            "config_showNavigationBar",
            "bool",
            "android"
        )
        // A missing platform bool counts as no navigation bar.
        return if (resourceId > 0) resources.getBoolean(resourceId) else false
    }

    fun getNavigationBarHeight(resources: Resources): Int {
        val resourceId = resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android"
        )
        // Needs both the dimen resource and the platform flag; otherwise it returns NONE.
        return if (resourceId > 0 && hasNavigationBar(resources))
            resources.getDimensionPixelSize(
                resourceId
            ) else NONE
    }

    @Suppress("SpellCheckingInspection")
    val isoToHyphenSupported = HashMap<String?, Boolean>().apply {
        put(Locale.ENGLISH.language, true)
        put(Locale.FRANCE.language, true)
        put(Locale.GERMAN.language, true)
        put(Locale.ITALIAN.language, true)
        put("af", true)
        put("af", true)
        put("da", true)
        put("es", true)
        put("et", true)
        put("fi", true)
        put("tl", true)
        put("nb", true)
        put("sv", true)
        put("nl", true)
        put("ru", true)
        put("uk", true)
        put("bg", true)
        put("sr", true)
        put("be", true)
        put("mk", true)
    }

    /**
     * With checkLanguage, a default language that LanguageChecker rejects gets Typeface.DEFAULT;
     * otherwise upperCase chooses ndot_57_caps or ndot_57.
     */
    fun getNdot57Typeface(context: Context, upperCase: Boolean, checkLanguage: Boolean): Typeface? {
        return if (checkLanguage) {
            if (LanguageChecker.isSupported(Locale.getDefault().language)) {
                if (upperCase) {
                    ResourcesCompat.getFont(context, R.font.ndot_57_caps)
                } else {
                    ResourcesCompat.getFont(context, R.font.ndot_57)
                }
            } else {
                Typeface.DEFAULT
            }
        } else {
            if (upperCase) {
                ResourcesCompat.getFont(context, R.font.ndot_57_caps)
            } else {
                ResourcesCompat.getFont(context, R.font.ndot_57)
            }
        }
    }

    /**
     * Follows the same rules as getNdot57Typeface, but uses the ndot_55 pair.
     */
    fun getNdot55Typeface(context: Context, upperCase: Boolean, checkLanguage: Boolean): Typeface? {
        return if (checkLanguage) {
            if (LanguageChecker.isSupported(Locale.getDefault().language)) {
                if (upperCase) {
                    ResourcesCompat.getFont(context, R.font.ndot_55_caps)
                } else {
                    ResourcesCompat.getFont(context, R.font.ndot_55)
                }
            } else {
                Typeface.DEFAULT
            }
        } else {
            if (upperCase) {
                ResourcesCompat.getFont(context, R.font.ndot_55_caps)
            } else {
                ResourcesCompat.getFont(context, R.font.ndot_55)
            }
        }
    }

    /**
     * Returned by getNavigationBarHeight when there is no bar.
     */
    const val NONE = 0

    // Scales a size given for a 414-wide design to the current screen width.
    fun designDpToPx(context: Context, size: Float): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        // A screen 1080 pixels wide with size 20 gives 2.6087 × 20 = 52.17, which rounds to 52.
        return (screenWidth / 414f * size + 0.5f).toInt()
    }
}
