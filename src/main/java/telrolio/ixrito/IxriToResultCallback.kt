/*
 * Refreshes the activity's gesture state only when the launched activity returns RESULT_OK; any
 * other result is ignored.
 */
package telrolio.ixrito

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import com.taltato.telrolio.os.control.IxriToActivity

class IxriToResultCallback(private val activity: IxriToActivity) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            activity.refreshGestureState()
        }
    }
}
