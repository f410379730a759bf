/*
 * Wraps a binder as an ObtaTorCallback whose asBinder returns that same binder; the stub uses it
 * when the binder has no local ObtaTorCallback.
 */
package obtator;

import android.os.IBinder;

public final class ObtaTorProxy implements ObtaTorCallback {
    public IBinder binder;

    public ObtaTorProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override //  android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
