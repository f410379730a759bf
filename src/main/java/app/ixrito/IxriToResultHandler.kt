/*
 * Handles an activity result by refreshing the activity's gesture state, but only when the result
 * code is RESULT_OK.
 */
package app.ixrito

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.taltato.telrolio.os.control.IxriToActivity

class IxriToResultHandler(private val activity: IxriToActivity) :
    (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activity.refreshGestureState()
        }
    }
}
