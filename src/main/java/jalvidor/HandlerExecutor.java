/*
 * Runs each task by posting it to the wrapped Handler's queue, throwing RejectedExecutionException
 * when the post is refused.
 */
package jalvidor;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
	public final Handler handler;

	public HandlerExecutor(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void execute(Runnable runnable) {
		Handler target = handler;
		Objects.requireNonNull(runnable);
		// Handler.post returns false when its looper is exiting.
		if (!target.post(runnable)) {
			throw new RejectedExecutionException(handler + " is shutting down");
		}
	}
}
