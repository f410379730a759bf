/*
 * Connects this app's router to the Mimi SDK and registers the ear device. initRouter caches an
 * EarDevice and, when the global-version check passes or the start-dialog agreement is stored,
 * starts the SDK client on a background coroutine. The anonymous id comes from the SDK's current
 * user value; refreshMimiAnonymousId links it to an email through JalreRioRepository and returns
 * it on the main thread. Each async method launches in a new CoroutineScope that is not stored
 * anywhere.
 */
package app.ear.router

import androidx.fragment.app.Fragment
import app.base.repo.ApiResult
import app.config.MimiConfiguration
import app.config.MimiSdkHolder
import app.data.AppPreferences
import app.debug.DebugFeatures
import app.device.ear.EarDevice
import app.device3.DeviceCache
import app.jalrerio.JalreRioRepository
import app.router3.RouterHub
import com.taltato.base.util.AppGlobals
import com.taltato.modularization.router.annotation.RouterComponent
import io.mimi.sdk.core.Environment
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mimi2.MiMiSdkRouter

@RouterComponent(path = "com.taltato.base.router.device.jalrerio.JalreRioRouter")
class JalreRioRouter : MiMiSdkRouter {
    override fun getHomeFragment(): Fragment = Fragment()
    /**
     * Reads the user's latest value without waiting. If that value is not a MimiUser, for example
     * before any user exists, the as? cast gives null and the result is an empty string.
     */
    fun getMimiSDKAnonymousId(): String {
        return (MimiSdkHolder.networkStore.observeUser().currentValue().value as? MimiUser)?.anonymousId
            .orEmpty()
    }
    override fun initMiMiSDK() {
        CoroutineScope(Dispatchers.Default).launch {
            // If AppGlobals.get() returns null, the SDK is not started and no error is raised.
            AppGlobals.get()?.let { context ->
                with(MimiSdkHolder) {
                    sdk.mimiCore.client.start(
                        context = context.applicationContext,
                        clientKey = "YOUR_MIMI_CLIENT_ID",
                        key = "YOUR_MIMI_CLIENT_SECRET",
                        configuration = MimiConfiguration(
                            allowRemoteDeviceAuthorization = true,
                        ),
                        environment = Environment.PRODUCTION,
                        debugFeatures = DebugFeatures(),
                    )
                    // The feature switch is copied from stored preferences each time init runs.
                    sdk.mimiCore.client.featureEnabled = AppPreferences.mimiFeatureEnabled
                }
            }
        }
    }
    override fun refreshMimiAnonymousId(email: String?, callBack: (String) -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            var anonymousId = ""
            // A null or empty email skips all network work, so the callback receives an empty
            // string.
            if(email?.isNotEmpty() == true) {
                val result = JalreRioRepository.getMimiAnonymousId(email)
                // The SDK id is pushed only when the call succeeds and the server has no mimiId
                // for this email. A failure, or an existing server id such as "abc", leaves
                // anonymousId empty, so the callback gets "" and never the server's own id.
                if (result is ApiResult.Success && result.data.mimiId.isNullOrEmpty()) {
                    anonymousId = getMimiSDKAnonymousId()
                    if(anonymousId.isNotEmpty()){
                        // The outcome of this call is not checked, so the callback still receives
                        // the SDK id.
                        JalreRioRepository.refreshMimiAnonymousId(anonymousId, email)
                    }
                }
            }
            // The callback runs on the main thread, so callers can update UI from it.
            withContext(Dispatchers.Main) {
                callBack(anonymousId)
            }
        }
    }
    override fun logoutMimi() {
        CoroutineScope(Dispatchers.Default).launch {
            // Logout only asks the network store to refresh the user; nothing is cleared here.
            MimiSdkHolder.networkStore.refreshUser()
        }
    }
    override fun clear() {
    }
    override fun initRouter() {
        DeviceCache.cacheProduct(EarDevice())
        // If neither condition holds, the SDK stays unstarted until initMiMiSDK is called
        // directly.
        if (RouterHub.globalRouter.isGloableVersion() || AppPreferences.startFragmentDialogAgree) {
            initMiMiSDK()
        }
    }
}
