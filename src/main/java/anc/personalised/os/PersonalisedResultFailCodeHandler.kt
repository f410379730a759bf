/*
 * Shows the failure message for a positive fail code, after storing the code in the progress
 * field. Zero and negative codes are ignored.
 */
package anc.personalised.os

import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity

internal class PersonalisedResultFailCodeHandler(private val activity: PersonalisedOsResultActivity) : (Int) -> Unit {
    override fun invoke(failCode: Int) {
        if (failCode > 0) {
            activity.viewModel.progress.set(failCode)
            activity.showFailureMessage()
        }
    }
}
