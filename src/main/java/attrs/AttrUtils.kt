/*
 * Reads raw layout attributes without a styled-attributes array. mapAttributeIndices pairs
 * app-defined attribute resource ids with caller-chosen keys and records each one's position in
 * the AttributeSet. resolveDimension turns the attribute at such a position into pixels. getAttrId
 * looks up an attribute id by name in the app's own package.
 */
package attrs

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue

class AttrUtils {

    companion object AttrResolver {
        /**
         * Returns a map from each mapped value to the position of the matching attribute; a null
         * set or no match gives an empty map. Positions are scanned in ascending order, so if two
         * positions hit the same key, the later one wins.
         */
        fun mapAttributeIndices(
            attrs: AttributeSet?,
            mappings: Map<Int, Int>
        ): Map<Int, Int> {
            val indices = ArrayMap<Int, Int>()

            if (attrs != null) {
                for (i in 0 until attrs.attributeCount) {
                    // Attributes in the Android framework namespace are skipped, so only
                    // app-defined attributes are checked against mappings.
                    if ("http://schemas.android.com/apk/res/android" != attrs.getAttributeNamespace(
                            i
                        )
                    ) {
                        val id = attrs.getAttributeNameResource(i)
                        if (mappings.containsKey(id)) {
                            val enumValue = mappings[id]!!
                            indices[enumValue] = i // 使用实际的属性索引值 i
                        }
                    }
                }
            }

            return indices
        }

        fun resolveDimension(
            context: Context,
            attrs: AttributeSet,
            index: Int
        ): Float {
            // -1 is the default for a value that is not a resource reference, so only a real
            // reference takes the resources path.
            val resourceId = attrs.getAttributeResourceValue(index, -1)
            return if (resourceId != -1) {
                // 如果是引用的资源，获取实际的数值
                context.resources.getDimension(resourceId)
            } else {
                // 如果是直接的数值，手动转换单位
                val dimen: String = attrs.getAttributeValue(index)
                // Splits the unit suffix from the number and converts with that unit: "12.0dip"
                // gives 12.0 as dp, "12.0sp" gives 12.0 as sp.
                val unitLength = if (dimen.endsWith("dip")) 3 else 2
                // A value whose text before the suffix does not parse as a float throws
                // NumberFormatException here.
                val numericValue = dimen.substring(0, dimen.length - unitLength).toFloat()
                // A "dip" suffix reaches the else branch, as does "dp", so both convert as
                // density-independent pixels.
                val unit = when (dimen.substring(dimen.length - unitLength)) {
                    "sp" -> TypedValue.COMPLEX_UNIT_SP
                    "px" -> TypedValue.COMPLEX_UNIT_PX
                    "pt" -> TypedValue.COMPLEX_UNIT_PT
                    "in" -> TypedValue.COMPLEX_UNIT_IN
                    "mm" -> TypedValue.COMPLEX_UNIT_MM
                    else -> TypedValue.COMPLEX_UNIT_DIP
                }

                // Scales by the current display metrics; for example, 12 dp at a density of 2.0
                // gives 24 px.
                TypedValue.applyDimension(
                    unit,
                    numericValue,
                    context.resources.displayMetrics
                )
            }
        }

        /**
         * Returns 0 when no attr of that name exists in the app package.
         */
        fun getAttrId(context: Context, attrName: String): Int {
            return context.resources.getIdentifier(
                attrName,
                "attr",
                context.packageName
            )
        }
    }
}
