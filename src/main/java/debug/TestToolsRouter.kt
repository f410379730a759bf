/*
 * Declares, on top of NTRouter, five calls that an implementing router must provide; none has a
 * default body.
 */
package debug

import androidx.activity.ComponentActivity
import com.taltato.base.router.NTRouter

interface TestToolsRouter : NTRouter {
    fun initUnknownDevice(deviceId: String, ext: Any?)
    fun isSupportANC(): Boolean
    fun checkUpdate()
    fun startDebugToolActivity(activity: ComponentActivity)
    fun showDebugIcon(): Boolean
}
