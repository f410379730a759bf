package dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.ui2.BaseDialogFragment
import app.ui2.ViewConfig
import com.taltato.util.R
import ui.binding2.ProgressBinding

/**
 * Loading dialog shown while a request runs. The boolean argument "cancel" says whether back or a
 * tap outside may close it; without it the dialog can be closed.
 */
class CancelFragment : BaseDialogFragment<ProgressBinding>() {

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.base_loading_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the dialog is created, which is when the base applies it.
        dialogCancelable = arguments?.getBoolean("cancel", true) ?: true
    }

    /**
     * A second call while the dialog is up adds no second one, since the base skips a tag already
     * present.
     */
    fun show(manager: FragmentManager) {
        show(manager, "loading")
    }

    /**
     * Safe on a dialog that was never shown or is already gone; the failure is dropped.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignored: Exception) {
        }
    }
}
