/*
 * Lets one thread cancel while others register a listener. The first cancel() marks the signal
 * cancelled and calls the current listener outside the lock. While that listener runs,
 * setOnCancelListener waits. A listener set after cancellation is called at once.
 */
package jalvidor;

public final class CancelSignal {
	public boolean          cancelled;
	public OnCancelListener listener;
	public boolean          running;

	public final void cancel() {
		OnCancelListener current;
		synchronized (this) {
			// Only the first call does anything; later calls return without calling the listener
			// again.
			if (cancelled) {
				return;
			}

			cancelled = true;
			running = true;
			current = listener;
		}

		// The listener is called outside the lock, so it can call back into this object without
		// deadlocking.
		if (current != null) {
			try {
				current.onCancel();
			} catch (Throwable e) {
				// The flag is cleared and waiters are woken before rethrowing, or they would wait
				// forever.
				synchronized (this) {
					running = false;
					notifyAll();
				}
				throw e;
			}
		}

		// Wakes threads waiting in setOnCancelListener.
		synchronized (this) {
			running = false;
			notifyAll();
		}
	}

	public final void setOnCancelListener(OnCancelListener onCancelListener) {
		synchronized (this) {
			// Waits until a running cancel() has finished with the old listener.
			while (running) {
				try {
					wait();
				} catch (InterruptedException unused) {
				}
			}
			if (listener == onCancelListener) {
				return;
			}
			listener = onCancelListener;
			// Re-setting the same listener returned above, so a listener is never called twice by
			// this path.
			if (!cancelled || onCancelListener == null) {
				return;
			}
		}
		onCancelListener.onCancel();
	}

	public interface OnCancelListener {
		void onCancel();
	}
}
