/*
 * Declares the client-side calls to a Custom Tabs service and the Binder plumbing that reaches it
 * across processes. Stub.asInterface turns an IBinder into an ICustomTabsService, returning a
 * same-process object directly and wrapping any other binder in Proxy2. Each Proxy2 method writes
 * the interface token and its arguments into a pooled Parcel and sends them under a fixed
 * transaction code. It then reads an exception marker and an int result from the reply. When
 * transact returns false and sDefaultImpl is set, the call is delegated to that default instead.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {

    boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List bundles) throws RemoteException;

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements ICustomTabsService {

        /**
         * A null binder yields null. queryLocalInterface returns non-null only for a binder in
         * this process attached under the same descriptor, and the instanceof check ensures the
         * cast cannot fail.
         */
        public static ICustomTabsService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iInterface != null && iInterface instanceof ICustomTabsService) {
                return (ICustomTabsService) iInterface;
            }
            return new Proxy2(iBinder);
        }

        /**
         * Read fresh on each failed transact in every Proxy2 method, so a default assigned later
         * takes effect on the next call.
         */
        public static ICustomTabsService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static class Proxy2
        implements ICustomTabsService {
            /**
             * Static and shared by all proxies; while it is null, a false transact result falls
             * through to reading the reply.
             */
            public static ICustomTabsService sDefaultImpl;
            /**
             * The remote binder that every call goes through; asBinder returns it so
             * writeStrongBinder can send this proxy as that binder.
             */
            public IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List bundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is written as a null binder, so the service receives no
                    // callback object.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Nullable parcelables use a presence int, 1 followed by the object or 0
                    // alone, so the receiver can tell null from a value.
                    if (url != null) {
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // writeTypedList writes the element count, or -1 for a null list, followed by
                    // each element.
                    data.writeTypedList(bundles);
                    // Code 4 names this method to the service; the codes 2, 3, 4 and 10 used here
                    // must match the remote side's numbering.
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().mayLaunchUrl(callback, url, extras, bundles);
                    }
                    // readException rethrows any exception the remote wrote, so the int is read
                    // only after a clean reply; nonzero means true.
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    // Recycling in finally returns both Parcels to the pool even when
                    // readException throws or the default implementation handles the call.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Same fallback rule as mayLaunchUrl: the default is used only when transact
                    // returns false and one is set, otherwise the reply is read.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().newSession(callback);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With null extras only the 0 marker is sent, and the call goes under code 10.
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().newSessionWithExtras(callback, extras);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The flags are sent as a plain 64-bit long with no presence marker, since a
                    // primitive cannot be null.
                    data.writeLong(flags);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().warmup(flags);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
