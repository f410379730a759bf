/*
 * Settings for SimpleStep; by default the footer button moves to the next step, and setting
 * footerButtonOnTap to null disables it.
 */
package app.flow

data class SimpleStepData(
    val toolbarData: ToolbarData? = null,
    val headerText: String = "",
    val footerText: String = "",
    val showHeader: Boolean = true,
    val footerButtonOnTap: (() -> FlowLocation?)? = NextLocationProvider
)
