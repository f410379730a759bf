/*
 * Opens the add dialog and saves the entered name as a new profile without flushing. The dialog's
 * other two callbacks resend the current profile instead.
 */
package equalizer.advanced

import app.bigdata.EventLogger
import com.taltato.core.entity.EQEntity
import com.taltato.event.log.database.entity.EventParams
import dialogs.InputDialogState

internal class SaveCustomEqAction(private val fragment: AdvancedEqualizerFragment, private val entity: EQEntity) : Function0<Unit> {
    override fun invoke() {
        fragment.showAddDialog({ inputState: InputDialogState ->
            val name = inputState.text.get() ?: ""
            // Uses the constructor's entity when the profile source is null or holds no value.
            val currentAdvanced = fragment.viewModel.profileSource?.value ?: entity
            // If the profile limit is reached, a choice dialog opens whose actions all resend the
            // current profile, and an import event is logged.
            fragment.viewModel.addProfileAndSelect(
                profileName = name,
                eqEntity = currentAdvanced,
                needFlush = false,
                onLimitReached = {
                    fragment.showChoiceDialog(
                        viewModel = fragment.advancedFullText,
                        positiveAction = { fragment.viewModel.resendCurrentProfile() },
                        actionsVariadic = { _: Int -> fragment.viewModel.resendCurrentProfile() }
                    )
                    EventLogger.logEvent(EventParams("advanced_ed_import", "1", "int"))
                },
                onAdded = {
                    if (fragment.viewModel.isSelectingBand) {
                        // After a successful add, any active band selection ends and
                        // animateExpand(false) runs, so the flag and the animation stay in step.
                        fragment.viewModel.isSelectingBand = false
                        fragment.animateExpand(false)
                    }
                }
            )
        }, { _: InputDialogState -> fragment.viewModel.resendCurrentProfile() }, { _: InputDialogState -> fragment.viewModel.resendCurrentProfile() })
    }
}
