/*
 * Closes the test flow activity and reports RESULT_CANCELED to the caller before finishing.
 */
package app.testflow2

import android.app.Activity

import io.mimi.sdk.testflow.activity.TestFlowActivity

internal class FinishActivityAction(private val activity: TestFlowActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
