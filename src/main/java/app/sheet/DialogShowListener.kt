package app.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * On show, opens the sheet fully when the fragment asks for it, and lets a tap outside the sheet
 * close it only when the fragment's cancelOnOutsideCheck answers true.
 */
internal class DialogShowListener(
    private val dialog: Dialog,
    private val fragment: SheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface) {
        val sheetDialog = dialog as BottomSheetDialog
        if (fragment.expandOnShow) {
            sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        sheetDialog.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener {
            if (fragment.cancelOnOutsideCheck()) {
                fragment.dismiss()
            }
        }
    }
}
