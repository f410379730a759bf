// Stand-in for Google sign-in: the global module's GoogleLoginStrategy over the Play services sign-in client,
// which no registry here serves. The phone's first Google account (AccountManager type com.google) signs in, with
// "google:<e-mail>" as its token (what the stand-in server's auth/handle/google takes); the app's own
// AccountRouter.updateAccessToken exchanges it for a session, and the outcome goes to the login page's tokenResult.
package globalcore

import android.accounts.AccountManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.repo.ApiResult
import app.router3.RouterHub
import com.taltato.user.core.base.BaseUserCenterViewMode
import kotlinx.coroutines.launch
import login.GoogleLoginParams
import login.GoogleLoginStrategy

class GoogleSignInStrategy(context: Context, params: GoogleLoginParams?) : GoogleLoginStrategy {
    init {
        val model = params as BaseUserCenterViewMode
        val account = AccountManager.get(context.applicationContext).getAccountsByType("com.google").firstOrNull()
        model.viewModelScope.launch {
            val failed = account == null || RouterHub.userRouter.updateAccessToken("google:${account.name}") != 0
            model.tokenResult.value = if (failed) ApiResult.Failure(401, null, "login_failed") else ApiResult.Success(0)
        }
    }
}
