/*
 * When invoked, tears down the failure dialog held by the given start activity.
 */
package app.fit

import com.taltato.ear.two.seal.StartFitTestActivity

class FailureDialogAction(private val activity: StartFitTestActivity) : () -> Unit {
    override fun invoke() {
        activity.failureDialog.tearDown()
    }
}
