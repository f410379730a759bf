package view

import app.callback.ServiceCallback
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The registered service callbacks. Only the removal is in any file (OTASliceService's onDestroy).
 */
object ViewVisibilityAdapter {
    private val callbacks = CopyOnWriteArraySet<ServiceCallback>()

    fun unregister(callback: ServiceCallback) {
        callbacks.remove(callback)
    }
}
