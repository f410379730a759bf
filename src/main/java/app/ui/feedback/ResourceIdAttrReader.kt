/*
 * Reads a resource ID from a TypedArray entry, falling back to 0.
 */
package app.ui.feedback

import android.content.res.TypedArray

object ResourceIdAttrReader : (TypedArray, Int) -> Int {
    override fun invoke(ta: TypedArray, index: Int): Int = ta.getResourceId(index, 0)
}
