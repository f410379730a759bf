/*
 * Bound service that gives each client a new ServiceBinder. When the service is destroyed, it
 * undoes what that binder registered: it removes the callbacks from deviceInfo and releases
 * deviceInfo, removes the session listener from twsDevice, and unregisters config from
 * ViewVisibilityAdapter, nulling each reference.
 */
package com.taltato.telrolio.ota.slice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.service.ServiceBinder
import view.ViewVisibilityAdapter

class OTASliceService : Service() {
    var session: ServiceBinder? = null

    /**
     * Each bind replaces session, so onDestroy cleans up only the most recent binder.
     */
    override fun onBind(intent: Intent): IBinder {
        val service = ServiceBinder()
        session = service
        return service
    }

    override fun onDestroy() {
        super.onDestroy()

        session?.also {
            it.callbacks?.also { listener ->
                val settings = it.settings
                settings?.deviceInfo?.callbacks?.remove(listener)
                settings?.deviceInfo?.release()
            }

            it.callbacks = null

            it.session?.also { listener ->
                val settings = it.settings
                settings?.twsDevice?.removeListener(listener)
            }

            it.session = null

            it.config?.also { listener ->
                ViewVisibilityAdapter.unregister(listener)
            }

            it.config = null
        }
    }
}
