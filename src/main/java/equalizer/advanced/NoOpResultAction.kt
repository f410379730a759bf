/*
 * A shared dialog-state callback that ignores its argument and does nothing.
 */
package equalizer.advanced

import dialogs.InputDialogState

object NoOpResultAction : (InputDialogState) -> Unit {
    override fun invoke(state: InputDialogState) { }
}
