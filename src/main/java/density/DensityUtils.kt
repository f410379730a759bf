package density

import android.content.res.Resources

/**
 * Display density and font scale of the app, stored by BaseApplication at start, and dp
 * conversion with that density.
 */
object DensityUtils {

    var density: Float = Resources.getSystem().displayMetrics.density

    var fontScale: Float = Resources.getSystem().configuration.fontScale

    /** Rounded to the nearest pixel: 16 dp at density 2.75 gives 44. */
    fun dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()

    /** Width by height in pixels of the whole display, for example "1080x2400". */
    fun getScreenResolution(): String {
        val metrics = Resources.getSystem().displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }
}
