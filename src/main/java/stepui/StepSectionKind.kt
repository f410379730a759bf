/*
 * Closed set of the three section kinds: header, content and footer.
 */
package stepui

sealed class StepSectionKind {
    internal object Header : StepSectionKind()
    internal object Content : StepSectionKind()
    internal object Footer : StepSectionKind()
}
