/*
 * Resource ids for a test type's detail texts, plus ids of its type-specific views; toString
 * prints the array contents.
 */
package setup.testtype

import java.util.Arrays

internal data class TestTypeSpecs(
    val title: Int,
    val subtitle: Int,
    val explainer: Int,
    val customViews: IntArray
) {
    override fun toString() =
        "Specs(title=$title, subtitle=$subtitle, exlainer=$explainer, customViews=${Arrays.toString(customViews)})"
}
