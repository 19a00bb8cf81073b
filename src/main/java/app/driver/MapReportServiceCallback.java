/*
 * Binder interface for a single report call. The abstract Stub receives transactions and forwards
 * code 1 to onReport. Implementations extend Stub and supply onReport. The descriptor string
 * connects the two sides, because it is both checked on incoming calls and returned when the
 * interface is queried.
 */
package app.driver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MapReportServiceCallback extends IInterface {
    void onReport() throws RemoteException;

    public static abstract class Stub extends Binder implements MapReportServiceCallback {

        public Stub()
        {
            attachInterface(this, "com.garterio.app_common.location.IMapReportServiceCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 0xffffff are the user call range; enforceInterface throws if the
            // caller's interface token does not match the descriptor, and this happens before
            // dispatch.
            if(code >= 1 && code <= 0xffffff)
            {
                data.enforceInterface("com.garterio.app_common.location.IMapReportServiceCallback");
            }

            switch(code)
            {
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }

                // INTERFACE_TRANSACTION lies outside the checked range and is answered by writing
                // the descriptor.
                case IBinder.INTERFACE_TRANSACTION:
                {
                    reply.writeString("com.garterio.app_common.location.IMapReportServiceCallback");
                    return true;
                }

                // Code 1 runs onReport and then writes an empty success reply; an exception thrown
                // by onReport leaves onTransact before the reply is written.
                case 1:
                {
                    this.onReport();

                    reply.writeNoException();
                    return true;
                }
            }
        };

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
