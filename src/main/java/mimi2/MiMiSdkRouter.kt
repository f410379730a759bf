/*
 * Router contract for SDK setup, logout, anonymous id refresh and home fragment.
 */
package mimi2

import androidx.fragment.app.Fragment
import com.taltato.base.router.NTRouter

interface MiMiSdkRouter : NTRouter {
    fun refreshMimiAnonymousId(id: String?, callback: (String) -> Unit)
    fun logoutMimi()
    fun getHomeFragment(): Fragment
    fun initMiMiSDK()
}
