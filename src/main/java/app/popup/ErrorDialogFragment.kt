package app.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.FragmentManager
import app.ui2.BaseDialogFragment
import app.ui2.ViewConfig
import com.taltato.util.R
import ui.binding2.AbstractInputBinding
import ui.binding2.PanelBinding

class ErrorDialogFragment : BaseDialogFragment<AbstractInputBinding>() {
    var message: String = ""

    override fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        // The caller's tag is ignored. The dialog is always shown as "error_dialog", and that
        // string becomes the message when no message was set.
        super.showDialog(fragmentManager, "error_dialog")
        if (message.isEmpty()) message = "error_dialog"
    }

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.frequency_popup_window
        // Exposes this fragment to the layout under binding id 4.
        config.addBinding(4, this)
    }

    override fun inflateContent(panel: PanelBinding) {
        super.inflateContent(panel)
        // A fully transparent window background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getBinding().input.setText(message)
    }

    override fun applyBackground(panel: PanelBinding) {
        // no-op
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the message so a change made after inflation still shows.
        getBinding().input.setText(message)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Set on every restore, even when the bundle is null.
        getBinding().input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
}
