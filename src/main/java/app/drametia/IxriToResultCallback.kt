/*
 * Refreshes the gesture state of the held IxriToActivity when an activity result returns
 * RESULT_OK, and ignores any other result code.
 */
package app.drametia

import androidx.activity.result.ActivityResult
import com.taltato.telrolio.os.control.IxriToActivity

class IxriToResultCallback(
    private val activity: IxriToActivity
) : Function1<ActivityResult, Unit> {

    override fun invoke(param: ActivityResult) {
        if (param.resultCode == android.app.Activity.RESULT_OK) {
            activity.refreshGestureState()
        }
    }
}
