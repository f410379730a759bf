/*
 * Binder holding nullable callback and device-info references for a bound service, plus a
 * WorkManager obtained lazily on first access.
 */
package app.service

import android.os.Binder
import app.callback.ServiceCallback
import app.device4.DeviceInfo
import com.taltato.base.util.AppGlobals
import androidx.work.WorkManager

class ServiceBinder : Binder() {

  var config: ServiceCallback? = null
  var session: SessionCallbacks? = null
  var callbacks: StubCallback? = null
  var settings: DeviceInfo? = null

  val store: Lazy<WorkManager> = lazy { WorkManager.getInstance(AppGlobals.get()!!) }
}
