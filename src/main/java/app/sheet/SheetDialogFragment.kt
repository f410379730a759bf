/*
 * Bottom sheet dialog fragment that builds its own BottomSheetDialog with the fragment's theme and
 * inflates a fixed layout as its content. The show and key listeners each receive this fragment.
 * Subclasses can override canDismissOnBack and replace cancelOnOutsideCheck, and both default to
 * false.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.mimi.sdk.ux.R

internal open class SheetDialogFragment : BottomSheetDialogFragment() {
    var cancelOnOutsideCheck: () -> Boolean = ConstantFalseSupplier

    val expandOnShow: Boolean = true

    /**
     * Final so subclasses cannot change the listener wiring; the show listener must be attached
     * here, before the dialog is returned and shown.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(DialogShowListener(dialog, this))
        dialog.setOnKeyListener(DialogKeyListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.mimi_fragment_dialog_bottom_sheet, container, false)
    }

    open fun canDismissOnBack(): Boolean = false

    companion object {
        const val FLAGS_NONE: Int = 0
    }

    object ConstantFalseSupplier : () -> Boolean {
        override fun invoke(): Boolean = false
    }
}
