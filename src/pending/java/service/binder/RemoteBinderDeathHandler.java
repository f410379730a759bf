package service.binder;

import android.os.IBinder;

import gk.a_2;

import kotlin.internal.i_2;

import reflect.f_2;

/**
 * Calls callback when the remote binder dies. The callback must also be an a_2, or the cast fails.
 */
public final class RemoteBinderDeathHandler implements IBinder.DeathRecipient {
    public final f_2 callback;

    public RemoteBinderDeathHandler(f_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void binderDied() {
        f_2 callback = this.callback;
        i_2.g(callback, "$tmp0");
        ((a_2) callback).invoke();
    }
}
