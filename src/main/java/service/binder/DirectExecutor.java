/*
 * Runs each submitted task at once on the calling thread after logging one line, so the task has
 * finished before execute returns.
 */
package service.binder;

import android.util.Log;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        ServiceChecker checker = ServiceChecker.INSTANCE;
        Log.i("NTWidget-BindServiceHandler2", "Run service connect callback.");
        // A null task is logged and then skipped instead of throwing.
        if (runnable != null) {
            runnable.run();
        }
    }
}
