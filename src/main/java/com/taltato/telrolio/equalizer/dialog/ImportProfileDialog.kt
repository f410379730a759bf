/*
 * Shows a bottom popup for importing an EQ profile, with cancel, scan and gallery buttons. Each
 * button gets a click listener built with this popup and a numeric code: 10 for cancel and 2 for
 * both import sources. The import result reaches callers through onImport, which carries the
 * profile info, possibly null, and an isCurrent flag.
 */
package com.taltato.telrolio.equalizer.dialog

import android.app.Activity
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import app.databinding.ScanBaseBinding
import app.dialog2.DialogClickListener
import app.ui3.ActionClickDispatcher
import app.ui3.ItemClickListener
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import files.EqProfile

open class ImportProfileDialog(
    val onImport: (EqProfile.EqProfileInfo?, isCurrent: Boolean) -> Unit
) : ForBottomPopupWindow<ViewDataBinding>(R.layout.base_eqalizer_import_profile) {
    /**
     * Stays null when the hosting activity is not a BaseActivity.
     */
    var baseActivity: BaseActivity<*>? = null

    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        // The cast runs before super.onBind, so any other binding type throws there. The smart
        // cast then lets the following lines reach btCancel, scan and gallery.
        binding as ScanBaseBinding
        super.onBind(activity, window, binding)
        binding.btCancel.setOnClickListener(
            ActionClickDispatcher(
                this,
                10
            )
        )
        baseActivity = activity as? BaseActivity<*>
        // Scan and gallery items share code 2 but use different listener types: scan asks for the
        // camera and opens the scanner, gallery asks for the pictures and picks one.
        binding.scan.setOnClickListener(
            DialogClickListener(
                this,
                activity,
                2
            )
        )
        binding.gallery.setOnClickListener(
            ItemClickListener(
                this,
                activity,
                2
            )
        )
    }
}
