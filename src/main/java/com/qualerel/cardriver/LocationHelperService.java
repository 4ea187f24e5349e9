/*
 * Defines a Binder interface with one call, setInterval, that can be served in one process and
 * called from another. A service extends Stub and implements setInterval. A client passes its
 * IBinder to asInterface, which returns the local object when both share a process and otherwise
 * wraps the binder in Proxy2. Proxy2 marshals the int under transaction code 1, and
 * Stub.onTransact unmarshals it in the same order and calls setInterval.
 */
package com.qualerel.cardriver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocationHelperService extends IInterface
{
    void setInterval(int value) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements
                                       LocationHelperService
    {
        /**
         * Both sides must use this value: the Stub registers it, Proxy2 writes it as the interface
         * token, and onTransact enforces it before reading any data.
         */
        private static final String DESCRIPTOR = "com.qualerel" +
                ".cardriver.ILocationHelperServiceAIDL";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object,
            // so in-process callers skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a
         * LocationHelperService interface,
         * generating a proxy if needed.
         */
        public static LocationHelperService asInterface(
                IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof
                  LocationHelperService)))
            {
                return ((LocationHelperService) iin);
            }
            return new Stub.Proxy2(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data,
                                  Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Code 1 must match the code Proxy2.setInterval passes to transact, so changing
                // one without the other breaks the call.
                case 1:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    this.setInterval(value);
                    // Writes the no-exception header that Proxy2 consumes with readException
                    // before it returns.
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply,
                            flags);
                }
            }
        }

        private static class Proxy2 implements
                                    LocationHelperService
        {
            private IBinder remote;

            Proxy2(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public void setInterval(int value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    // Flags 0 makes this a blocking two-way call that waits for the reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    // Both Parcels come from the pool through obtain and go back even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
