/*
 * Builds and tracks a full-screen search popup. createPopupWindow inflates the layout, keeps
 * references to its views and wires the close, editor, body and background listeners. The showing
 * flag records whether the popup is open. dismiss clears that flag, posts an action on the parent
 * layout and schedules DismissRunnable 220 ms later on the content view. onDismiss clears the flag
 * when the window itself goes away.
 */
package search.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import app.problem.ProblemListViewModel
import com.taltato.feedback.R
import app.ui3.ActionClickDispatcher
import app.ui3.DialogActionClickListener

internal class SearchDialog constructor(val controller: ProblemListViewModel) :
    PopupWindow.OnDismissListener {

    var searchInput: EditText? = null
    var popupWindow: PopupWindow? = null
    var contentView: View? = null
    var showing: Boolean = false
    var parentLayout: RelativeLayout? = null
    var bodyLayout: RelativeLayout? = null
    var closeButton: ImageView? = null
    var ready: Boolean = true

    /** 创建popupWindow */
    fun createPopupWindow(inflater: LayoutInflater): PopupWindow {
        val view = inflater.inflate(R.layout.search_dialog, null, false)
        contentView = view
        closeButton = view.findViewById(R.id.close)
        searchInput = view.findViewById(R.id.search_msg)
        bodyLayout = view.findViewById(R.id.body_rl)
        parentLayout = view.findViewById(R.id.parentRl)
        closeButton?.setOnClickListener(DialogActionClickListener(this, 8))
        searchInput?.setOnEditorActionListener(SearchDialogEditorListener(this))
        bodyLayout?.setOnClickListener(WidgetUpdater)
        contentView?.setOnClickListener(ActionClickDispatcher(this, 11))

        // Passing -1 for both sizes is MATCH_PARENT, so the popup covers the whole window.
        val result = PopupWindow(view, -1, -1)
        result.setOnDismissListener(TranslationYValue(this))
        // A focusable popup lets its EditText receive keyboard input.
        result.isFocusable = true
        return result
    }

    @Synchronized
    fun dismiss() {
        if (!showing){
            return
        }
        // The flag is cleared before anything is posted, so a second call returns early instead of
        // scheduling another dismissal.
        showing = false
        parentLayout?.post(androidx.activity.EarBasePostedAction(this, 29))
        val rootView = contentView
        // The 220 ms delay gives the posted parent-layout action time to run before
        // DismissRunnable.
        rootView?.postDelayed(DismissRunnable(this, 1), 220L)
    }

    override fun onDismiss() {
        showing = false
    }
}
