/*
 * Enabled from creation, this callback consumes back presses by dismissing the given popup window.
 */
package app.popup

import androidx.activity.OnBackPressedCallback
import com.taltato.base.popupwindow.ActionBarPopupWindow

class BackPressCallback(
    val popupWindow: ActionBarPopupWindow
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        popupWindow.dismiss()
    }
}
