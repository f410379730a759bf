package app.service

import android.os.Binder
import app.callback.ServiceCallback
import app.device4.DeviceInfo
import com.taltato.base.util.AppGlobals
import t1.z_2

class ServiceBinder : Binder() {

  var config: ServiceCallback? = null
  var session: SessionCallbacks? = null
  var callbacks: StubCallback? = null
  var settings: DeviceInfo? = null

  /**
   * Resolved on first access only; throws if AppGlobals.get() returns null at that moment.
   */
  val store: Lazy<z_2> = lazy { z_2.getInstance(AppGlobals.get()!!) }
}
