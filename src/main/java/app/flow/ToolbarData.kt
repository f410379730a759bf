/*
 * Toolbar settings; only title visibility can change after construction.
 */
package app.flow

data class ToolbarData(
        val title: String = "",
        val isUpButtonVisible: Boolean = false,
        var isTitleVisible: Boolean = true
)
