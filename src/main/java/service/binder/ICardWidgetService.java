/*
 * Client side of a Binder interface with one call that fetches a Bundle by index from another
 * process. Proxy wraps the remote IBinder, writes the interface token and the index into a Parcel,
 * sends transaction 10 and rebuilds the Bundle from the reply. Stub only holds a flags constant.
 */
package service.binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICardWidgetService extends IInterface {
    Bundle getCardBundle(int i) throws RemoteException;

    abstract class Stub extends Binder implements ICardWidgetService {
        public static final int DEFAULT_FLAGS;

        static {
            DEFAULT_FLAGS = 0;
        }

        public static final class Proxy implements ICardWidgetService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final Bundle getCardBundle(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving side checks this token before it reads the int argument, so it
                    // must match the token that side expects.
                    data.writeInterfaceToken("com.taltato.cardservice.ICardWidgetService");
                    data.writeInt(index);
                    if (!this.remote.transact(10, data, reply, 0)) {
                        int defaultFlags = Stub.DEFAULT_FLAGS;
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // payload is read.
                    reply.readException();
                    // A leading int of 0 in the reply means null, and any other value means a
                    // Bundle follows.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels go back to the pool on every path, including a thrown
                    // RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
