package equalizer.advanced

import dialogs.InputDialogState
import kotlin.jvm.internal.Lambda

/**
 * Callback for dialog items that need no follow-up; the state is ignored.
 */
object EmptyItemAction : Lambda<Unit>(1), Function1<InputDialogState, Unit> {
    override fun invoke(state: InputDialogState) {
        // Nothing to do for this item.
    }
}
