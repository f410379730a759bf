/*
 * Handles the search key on the activity's keyboard. Other editor actions are passed over. A
 * search action logs an event, hides the soft keyboard and runs the view model's search on the
 * text of etSearch.
 */
package search.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.taltato.event.log.database.entity.EventParams
import com.taltato.support.search.SearchActivity
import feedback.databinding.SearchBinding
import app.bigdata.EventLogger

internal class SearchActivityEditorListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH){
            return false
        }

        EventLogger.logEvent(EventParams("Search","1", "int"), "App_support")
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only while the input method is active.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }
        activity.viewModel.search((activity.binding as SearchBinding).etSearch.text.toString())
        // Returning false leaves the action unconsumed, so the text view may still apply its
        // default handling.
        return false
    }
}
