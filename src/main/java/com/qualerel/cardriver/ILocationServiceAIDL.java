/*
 * Defines a one-call binder contract whose implementation extends Stub and supplies start(). A
 * client passes the IBinder it received to Stub.asInterface. In the same process it gets the stub
 * itself and start() runs directly. Otherwise it gets a Proxy2 that writes the interface token
 * into a Parcel and sends transaction 1, which Stub.onTransact on the service side checks, runs
 * and answers with a status.
 */
package com.qualerel.cardriver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for starting the location service across processes; its descriptor differs from
 * LocationHelperService.
 */
public interface ILocationServiceAIDL extends IInterface
{
    /**
     * Through Proxy2 the call blocks until the service side has run start() and replied.
     */
    void start() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements
            ILocationServiceAIDL
    {
        /**
         * Proxy2 writes this token, onTransact checks it and the constructor registers under it
         * for queryLocalInterface, so all three depend on the same string.
         */
        private static final String DESCRIPTOR = "com.qualerel" +
                ".cardriver.ILocationServiceAIDL";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering under DESCRIPTOR is what lets asInterface find this object through
            // queryLocalInterface and skip the proxy in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a
         * ILocationServiceAIDL interface,
         * generating a proxy if needed.
         */
        public static ILocationServiceAIDL asInterface(
                IBinder obj)
        {
            // Null binder gives null, so callers must check the result before use.
            if ((obj == null))
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local stub is returned as is, bypassing marshalling.
            if (((iin != null) && (iin instanceof
                    ILocationServiceAIDL)))
            {
                return ((ILocationServiceAIDL) iin);
            }
            // Any other binder, normally one from another process, is wrapped so that start()
            // travels through transact.
            return new Proxy2(obj);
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
                // IBinder.INTERFACE_TRANSACTION则直接返回 该远程接口
                // 的完整类名
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Proxy2 sends the literal 1 rather than this constant, so the two must stay
                // equal.
                case TRANSACTION_start:
                {
                    // Throws SecurityException when the caller wrote another interface token,
                    // guarding against a binder of the wrong type.
                    data.enforceInterface(DESCRIPTOR);
                    this.start();
                    // Writes the success status that readException() in the proxy expects to read.
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    // Unknown codes go to Binder, which handles its own system transactions and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply,
                            flags);
                }
            }
        }

        private static class Proxy2 implements
                ILocationServiceAIDL
        {
            /**
             * Service-side binder that every start() call is sent through.
             */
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
            public void start() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                // Pooled parcels are recycled in finally so they return to the pool even when the
                // call fails.
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 blocks until the remote start() returns.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service side wrote into the reply, and returns
                    // quietly on the success status.
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
        // 声明了TRANSACTION_start常量来标识start()

        static final int TRANSACTION_start = 1;
    }
}
