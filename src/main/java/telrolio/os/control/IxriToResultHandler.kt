/*
 * Activity-result callback that refreshes IxriToActivity's gesture state only on RESULT_OK and
 * ignores other results.
 */
package telrolio.os.control

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.taltato.telrolio.os.control.IxriToActivity

class IxriToResultHandler(private val activity: IxriToActivity) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.refreshGestureState()
        }
    }

}
