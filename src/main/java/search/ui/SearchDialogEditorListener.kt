/*
 * Handles the search key inside the popup. A search action logs an event, hides the keyboard and
 * hands the typed text to the controller as pendingQuery. It then sets busyFlag and closes the
 * dialog.
 */
package search.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.bigdata.EventLogger
import com.taltato.event.log.database.entity.EventParams

internal class SearchDialogEditorListener(private val dialog: SearchDialog) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH){
            return false
        }

        EventLogger.logEvent(EventParams("Search","1", "int"), "App_support")
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }
        // A missing input view or null text becomes an empty query rather than null.
        dialog.controller.pendingQuery = dialog.searchInput?.text?.toString() ?: ""
        dialog.controller.busyFlag.value = true
        // dismiss does nothing if the dialog is no longer marked showing.
        dialog.dismiss()
        return false
    }
}
