/*
 * Broadcasts flow-type events to observers whose lifecycle owner is at least STARTED.
 */
package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import io.mimi.sdk.ux.flow.EventBus

class FlowViewModel : ViewModel() {
    val events = EventBus<OneShotValue<FlowType>>()

    fun postEvent(event: FlowType) {
        // A single OneShotValue is shared by all receivers, so a consumer such as OnceInvoker acts
        // only on its first delivery.
        val oneShot = OneShotValue(event)
        val it = events.observers.iterator()
        while (it.hasNext()) {
            val (observer, boundObserver) = it.next()
            if (boundObserver.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                observer.onChanged(oneShot)
        }
    }
}
