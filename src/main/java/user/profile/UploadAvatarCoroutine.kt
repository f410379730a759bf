/*
 * Uploads an image file as the user's avatar and passes the result to UploadAvatarCallback. The
 * file is wrapped as a multipart form part named avatar, under the file's own name. A Bearer
 * header is built from the current user's token, and the request goes through UserRepo.safeCall,
 * which yields an ApiResult. The result is passed through a Ref.ObjectRef so that the callback can
 * read it.
 */
package user.profile

import app.base.repo.ApiResult
import app.user.UserManager
import user.api.UserRepo
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.profile.ProfileViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadAvatarCoroutine(
    private val file: File,
    private val model: ProfileViewModel,
    private val userManager: UserManager
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val resultHolder = Ref.ObjectRef<ApiResult<UserApiEntity>>()

        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaType)

        val part = MultipartBody.Part.createFormData("avatar", file.name, requestFile)
        // Reads the token through getInstance, not the injected userManager.
        val token = "Bearer ${UserManager.getInstance().getCurrentUser().nothingToken}"

        resultHolder.element = UserRepo.safeCall {
            UserRepo.getApi().uploadAvatar(token, part)
        }

        // Switches to the main thread for the callback and suspends until it returns, so the
        // coroutine ends only after the profile has been updated.
        withContext(Dispatchers.Main, UploadAvatarCallback(model, resultHolder, userManager, file))
    }
}
