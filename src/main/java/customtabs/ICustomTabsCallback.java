/*
 * Declares the callbacks a Custom Tabs service can deliver to a client, and a Binder Stub that
 * turns incoming transactions into calls on them. The Stub registers itself under the interface
 * descriptor when it is constructed. onTransact then reads each request's arguments from the
 * Parcel in the order the sender wrote them, calls the matching abstract method and writes a
 * no-exception marker to the reply. Only extraCallbackWithResult sends data back, and subclasses
 * supply all six method bodies.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsCallback extends IInterface {

    void extraCallback(String name, Bundle extras);

    Bundle extraCallbackWithResult(String name, Bundle extras);

    void onMessageChannelReady(Bundle extras);

    void onNavigationEvent(int event, Bundle extras);

    void onPostMessage(String message, Bundle extras);

    void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras);

    public abstract class Stub
    extends Binder
    implements ICustomTabsCallback {
        /**
         * Attaching under this descriptor lets queryLocalInterface in the same process return this
         * object directly, so no parceling is needed.
         */
        public Stub() {
            this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int event;
            Bundle bundle;
            // 1598968902 is Binder's INTERFACE_TRANSACTION code; for it the descriptor is written
            // back so callers can check which interface this binder implements.
            if (code != 1598968902) {
                switch (code) {
                    default: {
                        // Codes other than 2 through 7 fall back to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                    }
                    case 7: {
                        // enforceInterface throws SecurityException when the caller's interface
                        // token differs, before any argument is read.
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String name = data.readString();
                        // A leading int says whether a Bundle follows: nonzero means a parceled
                        // Bundle, zero means null.
                        bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        bundle = this.extraCallbackWithResult(name, bundle);
                        // writeNoException must come first in the reply, because the caller's
                        // readException reads it before any result.
                        reply.writeNoException();
                        if (bundle != null) {
                            reply.writeInt(1);
                            // The reply mirrors the request layout, 1 followed by the Bundle or 0
                            // alone for null; flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                            bundle.writeToParcel(reply, 1);
                            return true;
                        }
                        reply.writeInt(0);
                        return true;
                    }
                    case 6: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        int relation = data.readInt();
                        // Arguments must be read in exactly the sender's order: relation, the Uri
                        // flag and Uri, the boolean as an int, then the Bundle flag and Bundle.
                        // Reordering them would misalign every later read.
                        Uri origin = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                        boolean result = data.readInt() != 0;
                        bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        this.onRelationshipValidationResult(relation, origin, result, bundle);
                        reply.writeNoException();
                        return true;
                    }
                    case 3: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String name = data.readString();
                        bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        this.extraCallback(name, bundle);
                        reply.writeNoException();
                        return true;
                    }
                    case 4: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        this.onMessageChannelReady(bundle);
                        reply.writeNoException();
                        return true;
                    }
                    case 5: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        String message = data.readString();
                        bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        this.onPostMessage(message, bundle);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 2 has no body of its own, so it leaves the switch and runs the
                    // navigation-event handling below.
                    case 2: 
                }
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                event = data.readInt();
                bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                this.onNavigationEvent(event, bundle);
                reply.writeNoException();
                return true;
            }
            reply.writeString("android.support.customtabs.ICustomTabsCallback");
            return true;
        }
    }
}
