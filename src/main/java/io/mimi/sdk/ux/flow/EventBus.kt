package io.mimi.sdk.ux.flow

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Lightweight lifecycle-aware event bus.
 *
 * Manages observer lifecycle: drops observers when their
 * [LifecycleOwner] is destroyed.
 */
class EventBus<T : Any>{
  /**
   * SafeIterableMap keeps its iterators valid when entries are removed, which onStateChanged does.
   */
  internal val observers =
    SafeIterableMap<Observer<T>, LifecycleBoundObserver>()

  /**
   * Registers the observer until the owner is destroyed; an owner already destroyed is ignored.
   */
  fun observe(owner: LifecycleOwner, observer: Observer<T>) {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val bound = LifecycleBoundObserver(owner, observer)
    if (observers.putIfAbsent(observer, bound) == null) owner.lifecycle.addObserver(bound)
  }

  internal inner class LifecycleBoundObserver(
    val owner: LifecycleOwner,
    val observer: Observer<T>
  ) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      // This tests the owner's current state rather than the event type. Any callback after
      // destruction unregisters from the lifecycle and drops the map entry keyed by the wrapped
      // observer.
      if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        owner.lifecycle.removeObserver(this)
        observers.remove(observer)
      }
    }
  }
}
