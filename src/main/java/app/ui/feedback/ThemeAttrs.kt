package app.ui.feedback

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue

object ColorAttrReader : (TypedArray, Int) -> Int {
    /**
     * An attribute the theme doesn't define yields 0, fully transparent.
     */
    override fun invoke(ta: TypedArray, index: Int): Int = ta.getColor(index, 0)
}

/*
Resolves an attribute from the current theme and reads it
using the given callback.
 */
fun <T> resolveAttr(
    context: Context,
    attrRef: Int,
    readAttr: (TypedArray, Int) -> T
): T {
    val value = TypedValue()
    val array = context.obtainStyledAttributes(value.data, intArrayOf(attrRef))
    val result = readAttr(array, 0)
    // The result is read before recycling because the array must not be used after recycle().
    array.recycle()
    return result
}

fun getThemeColor(context: Context, colorAttr: Int): Int {
    return resolveAttr(context, colorAttr, ColorAttrReader)
}
