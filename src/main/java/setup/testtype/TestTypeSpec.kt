/*
 * Resource ids for a test-type card's title, subtitle and icon.
 */
package setup.testtype

internal data class TestTypeSpec(
    val title: Int,
    val subtitle: Int,
    val icon: Int
) {
    override fun toString() = "Spec(title=$title, subtitile=$subtitle, icon=$icon)"
}
