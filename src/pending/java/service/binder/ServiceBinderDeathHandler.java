/*
 * When the service process behind the linked binder dies, binderDied runs the callback given at
 * construction.
 */
package service.binder;

import android.os.IBinder;

import gk.a_2;

import kotlin.jvm.internal.Intrinsics;

import reflect.f_2;

public final class ServiceBinderDeathHandler implements IBinder.DeathRecipient {
    public final f_2 callback;

    public ServiceBinderDeathHandler(f_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void binderDied() {
        f_2 callback = this.callback;
        // A null callback throws here, and a callback that is not an a_2 fails the cast.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        ((a_2) callback).invoke();
    }
}
