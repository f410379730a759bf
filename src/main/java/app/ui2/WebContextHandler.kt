/*
 * Callbacks for a web view's link selection and context-menu contents.
 */
package app.ui2

import android.view.ContextMenu

interface WebContextHandler {

    fun onLinkSelected(url: String)

    fun populateContextMenu(menu: ContextMenu)
}
