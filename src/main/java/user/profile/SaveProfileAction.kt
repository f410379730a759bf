package user.profile

import android.app.Activity
import com.taltato.user.profile.ProfileActivity
import app.user.UserManager

class SaveProfileAction(
    private val activity: ProfileActivity
) : () -> Unit {
    override fun invoke() {
        // No user also counts as OK; only an explicit false from logout cancels.
        if (activity.profileModel.userLiveData.get()?.let { UserManager.getInstance().logout(it) } != false) {
            activity.setResult(Activity.RESULT_OK)
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
        }
        // Finishes with either result.
        activity.finish()
    }
}
