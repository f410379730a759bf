/*
 * Binder stub that answers the interface query with its descriptor. For code 1 it reads a callback
 * binder and, when that binder is non-null, calls a() on the this$0 of
 * UnusedAppRestrictionsBackportService$a. Other codes fall to Binder's default handling.
 */
package obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService$a;

public interface ObtaTorInterface extends IInterface {

    /**
     * Each '$' becomes '.'; the result names this interface in attachInterface, enforceInterface
     * and the query reply.
     */
    String descriptor = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    public abstract class Stub extends Binder implements ObtaTorInterface {

        public Stub() {
            attachInterface(this, descriptor);
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = descriptor;
            // Codes 1 to 16777215, Binder's LAST_CALL_TRANSACTION, are user calls whose parcel
            // must begin with this descriptor.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            // Binder's INTERFACE_TRANSACTION code.
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                IBinder readStrongBinder = parcel.readStrongBinder();
                ObtaTorCallback unusedAppRestrictionsBackportCallback = null;
                if (readStrongBinder != null) {
                    // Same-process callers get their local object; others are wrapped in
                    // ObtaTorProxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(ObtaTorCallback.DESCRIPTOR);
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof ObtaTorCallback)) {
                        unusedAppRestrictionsBackportCallback = new ObtaTorProxy(readStrongBinder);
                    } else {
                        unusedAppRestrictionsBackportCallback = (ObtaTorCallback) queryLocalInterface;
                    }
                }
                // Any other Stub subclass would throw ClassCastException here.
                UnusedAppRestrictionsBackportService$a checker = (UnusedAppRestrictionsBackportService$a) this;
                if (unusedAppRestrictionsBackportCallback != null) {
                    checker.this$0.a();
                }
                return true;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }
    }
}
