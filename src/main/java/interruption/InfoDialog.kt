/*
 * Builds and shows a new informational bottom sheet on each call to show, with a title, a body and
 * one button that dismisses the sheet.
 */
package interruption

import android.content.Context
import android.widget.TextView
import app.ui.feedback.ViewHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.mimi.sdk.testflow.R

class InfoDialog(val context: Context) {

    fun show(title: String, body: String) {

        val dialog = BottomSheetDialog(context)
        val view = dialog.layoutInflater.inflate(R.layout.mimi_dialog_info, null)

        view.findViewById<TextView>(R.id.titleTv).text = title
        view.findViewById<TextView>(R.id.bodyTv).text = body

        // The click goes through ViewHelper's throttled action rather than a plain click listener.
        with(ViewHelper) { view.findViewById<TextView>(R.id.actionBtn).setThrottledClickAction { dialog.dismiss() } }
        dialog.setContentView(view)
        dialog.show()

    }
}
