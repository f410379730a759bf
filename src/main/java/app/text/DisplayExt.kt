package app.text

import android.content.Context
import android.content.res.Resources

/**
 * Unrounded pixels, like DisplayUtils.dpToPxFloat.
 */
fun Context.dpToPx(dp: Float): Float = DisplayUtils.dpToPxFloat(this, dp)

/**
 * Resources in the app's default locale, like DisplayUtils.getLocalizedResources.
 */
fun Context.getLocalizedResources(): Resources = DisplayUtils.getLocalizedResources(this)
