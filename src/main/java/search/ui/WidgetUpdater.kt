package search.ui

import android.view.View

/**
 * Click listener of the search panel body. It does nothing, so a tap on the panel is consumed there
 * and does not reach the content view's listener, which closes the popup.
 */
internal object WidgetUpdater : View.OnClickListener {
    override fun onClick(v: View) {}
}
