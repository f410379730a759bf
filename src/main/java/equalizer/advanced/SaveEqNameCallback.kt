package equalizer.advanced

import app.bigdata.EventLogger
import com.taltato.core.entity.EQEntity
import com.taltato.event.log.database.entity.EventParams
import dialogs.InputDialogState

internal class SaveEqNameCallback(private val fragment: AdvancedEqualizerFragment) : Function1<InputDialogState, Unit> {
    override fun invoke(state: InputDialogState) {
        val name = state.text.get() ?: ""
        // An empty name saves nothing and shows no dialog.
        if (name.isNotEmpty()) {
            // The new profile has id 0, is built from the current gains and is flagged as QR.
            fragment.viewModel.addProfileAndSelect(
                name,
                EQEntity(0, fragment.viewModel.getCurrentGain()),
                true,
                {
                    EventLogger.logEvent(EventParams("advanced_ed_import", "1", "int"))
                    fragment.showChoiceDialog(fragment.advancedFullText, EmptyAction, null)
                },
                {
                    if (fragment.viewModel.isSelectingBand) {
                        fragment.viewModel.isSelectingBand = false
                        fragment.animateExpand(false)
                    }
                }
            )
        }
    }
}
