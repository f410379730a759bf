/*
 * Ignores its argument and posts a DeferredTask for the dialog to the seek bar's message queue, so
 * it runs later.
 */
package equalizer.ui

import app.binding.PersonalisedSoundDialogBinding
import app.dispatch.DeferredTask
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog

internal class TabRefreshLambda(
    private val binding: PersonalisedSoundDialogBinding,
    private val dialog: PersonalisedSoundDialog
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        binding.seekBar.post(DeferredTask(binding, dialog, 12))
    }
}
