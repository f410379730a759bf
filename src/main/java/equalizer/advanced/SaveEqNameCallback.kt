/*
 * Saves a named profile from the dialog with flushing enabled, and selects it. A null or empty
 * name does nothing at all.
 */
package equalizer.advanced

import app.bigdata.EventLogger
import com.taltato.core.entity.EQEntity
import com.taltato.core.entity.EQValueEntity
import com.taltato.event.log.database.entity.EventParams
import dialogs.InputDialogState

internal class SaveEqNameCallback(private val fragment: AdvancedEqualizerFragment) : Function1<InputDialogState, Unit> {
    override fun invoke(state: InputDialogState) {
        val name = state.text.get() ?: ""
        if (name.isNotEmpty()) {
            // The new profile takes the bands shown and the current total gain.
            val bands = fragment.viewModel.bandList.map {
                // A band whose gain holds null is saved with gain 0.
                EQValueEntity(it.mode, it.gain.get() ?: 0f, it.frequency, it.q, it.minFrequency, it.maxFrequency)
            }
            fragment.viewModel.addProfileAndSelect(
                name,
                EQEntity(fragment.viewModel.getCurrentGain(), bands),
                true,
                {
                    // When the profile limit is hit, an event is logged and a choice dialog opens
                    // whose action does nothing.
                    EventLogger.logEvent(EventParams("advanced_ed_import", "1", "int"))
                    fragment.showChoiceDialog(fragment.advancedFullText, EmptyAction, null)
                },
                {
                    // After a successful add, an active band selection is cleared and
                    // animateExpand(false) runs.
                    if (fragment.viewModel.isSelectingBand) {
                        fragment.viewModel.isSelectingBand = false
                        fragment.animateExpand(false)
                    }
                }
            )
        }
    }
}
