package app.popup

import androidx.activity.l_2
import com.taltato.base.popupwindow.ActionBarPopupWindow

class BackPressCallback(
    val popupWindow: ActionBarPopupWindow
) : l_2(true) {

    /**
     * A back press while this callback is active dismisses the popup.
     */
    override fun a() {
        popupWindow.dismiss()
    }
}
