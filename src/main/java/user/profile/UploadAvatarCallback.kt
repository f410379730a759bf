/*
 * Runs on the main dispatcher after the avatar upload and applies its result to the profile. It
 * sets the status first. On ApiResult.Success it stores the local file path as the current user's
 * avatar, saves the user and publishes it to userLiveData. On any other result it posts the user's
 * stored avatar back to avatarLiveData. Both branches act only while the user is logged in.
 */
package user.profile

import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.profile.ProfileViewModel
import app.base.repo.ApiResult
import app.user.UserManager
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class UploadAvatarCallback(
    private val model: ProfileViewModel,
    private val resultHolder: Ref.ObjectRef<ApiResult<UserApiEntity>>,
    private val userManager: UserManager,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // 2 closes the avatar menu
        model.statusLiveData.value = 2
        // The holder is filled by UploadAvatarCoroutine before this callback runs, so reading it
        // here sees the upload result.
        if (resultHolder.element is ApiResult.Success) {
            if (userManager.isLoggedIn()) {
                val manager = UserManager.getInstance()
                val user = userManager.getCurrentUser()
                if (user != null) {
                    // The avatar becomes the local file path, not a value from the server
                    // response.
                    user.avatar = file.absolutePath
                    manager.userProxy.saveUser(user)
                    model.userLiveData.set(user)
                }
            }
        } else {
            if (userManager.isLoggedIn()) {
                model.avatarLiveData.postValue(userManager.getCurrentUser().avatar)
            }
        }
    }
}
