/*
 * Handles a chosen EQ entity by offering the fragment's full dialog. Confirming it saves that
 * entity, while cancelling or dismissing it refreshes the view model. Inside BaseSylanoActivity
 * the dialog is suppressed while any listed activity or fragment dialog is showing, while the
 * pager is on its first page, or while an import is pending.
 */
package equalizer.advanced

import app.databinding.TabPagerBinding
import com.taltato.core.entity.EQEntity
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity
import kotlin.jvm.internal.Lambda

class EqEntitySelectHandler(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(1), Function1<EQEntity, Unit> {
    override fun invoke(entity: EQEntity) {
        // Outside BaseSylanoActivity the checks are skipped and the save dialog always shows.
        if (fragment.activity is BaseSylanoActivity) {
            // The is-check above guarantees this cast succeeds.
            val activity = fragment.activity as BaseSylanoActivity
            // Ignore the selection while any dialog or popup is in the way.
            val isSuping = activity.confirmMsgDialog.isPopupShowing
                    || activity.isConfirmDialogShowing
                    || activity.viewModelDialog?.isShowing == true
                    || activity.alertDialog?.isShowing == true
                    || activity.confirmMsgNoCancelDialog.isPopupShowing
                    || activity.popupWindow?.isPopupShowing == true
                    || (activity.binding as TabPagerBinding).viewPager.currentItem == 0
                    || fragment.importDialog?.isPopupShowing == true
                    || fragment.shareDialog?.isPopupShowing == true
                    || fragment.qFactorDialog?.isDialogShowing() == true
                    || fragment.frequencyDialog?.isDialogShowing() == true
                    || fragment.guideDialog?.isDialogShowing() == true
                    || fragment.importPending
            if (isSuping) {
                return
            }
        }
        // The dialog shows syncText, and SaveCustomEqAction receives the selected entity.
        fragment.showFullDialog(
            fragment.syncText,
            SaveCustomEqAction(fragment, entity),
            RefreshViewModelOnCancelAction(fragment),
            RefreshViewModelOnDismissAction(fragment)
        )
    }
}
