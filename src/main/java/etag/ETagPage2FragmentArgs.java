/*
 * Navigation arguments for the second ETag page, holding a UUIDInfo and a UUIDArg that must both
 * be present and non-null. fromBundle reads uuidInfo first and then uuidArg. For each one it
 * checks that the key exists, that the type is Parcelable or Serializable, and that the value is
 * not null, and it throws on the first failure. equals, hashCode and toString compare, hash and
 * print both fields, so two instances with equal fields are treated as equal.
 */
package etag;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDArg;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ETagPage2FragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);

    public final UUIDInfo uuidInfo;

    public final UUIDArg uuidArg;

    public ETagPage2FragmentArgs(UUIDInfo uuidInfo, UUIDArg uuidArg) {
        this.uuidInfo = uuidInfo;
        this.uuidArg = uuidArg;
    }

    /**
     * Static entry point that hands the bundle to the companion's fromBundle.
     */
    public static final ETagPage2FragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final UUIDArg getUuidArg() {
        return this.uuidArg;
    }

    public final UUIDInfo getUuidInfo() {
        return this.uuidInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ETagPage2FragmentArgs)) {
            return false;
        }
        ETagPage2FragmentArgs eTagPage2FragmentArgs = (ETagPage2FragmentArgs) obj;
        return !Intrinsics.areEqual(this.uuidInfo, eTagPage2FragmentArgs.uuidInfo)
                ? false
                : Intrinsics.areEqual(this.uuidArg, eTagPage2FragmentArgs.uuidArg);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 times the uuidInfo hash plus the uuidArg hash; for
        // example, hashes 2 and 5 give 67.
        return (this.uuidInfo.hashCode() * 31) + this.uuidArg.hashCode();
    }

    @Override
    public String toString() {
        return "ETagPage2FragmentArgs(uuidInfo=" + this.uuidInfo + ", uuidArg=" + this.uuidArg + ")";
    }

    public static final class Companion {

        /**
         * Delegates to the no-argument constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ETagPage2FragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before any get, so Parcelable values of these app classes
            // can be rebuilt from the bundle.
            bundle.setClassLoader(ETagPage2FragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("uuidInfo")) {
                throw new IllegalArgumentException("Required argument \"uuidInfo\" is missing and does not have an android:defaultValue");
            }
            // Checks the declared class, not the stored value, and throws
            // UnsupportedOperationException when it implements neither interface.
            if (!Parcelable.class.isAssignableFrom(UUIDInfo.class) && !Serializable.class.isAssignableFrom(UUIDInfo.class)) {
                throw new UnsupportedOperationException(UUIDInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null passes containsKey and is rejected here, with
            // an IllegalArgumentException rather than a missing-key error.
            UUIDInfo uuidInfo = (UUIDInfo) bundle.get("uuidInfo");
            if (uuidInfo == null) {
                throw new IllegalArgumentException("Argument \"uuidInfo\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("uuidArg")) {
                throw new IllegalArgumentException("Required argument \"uuidArg\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(UUIDArg.class) && !Serializable.class.isAssignableFrom(UUIDArg.class)) {
                throw new UnsupportedOperationException(UUIDArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            UUIDArg uuidArg = (UUIDArg) bundle.get("uuidArg");
            // Reached only when uuidInfo has passed every check, so both arguments are non-null.
            if (uuidArg != null) {
                return new ETagPage2FragmentArgs(uuidInfo, uuidArg);
            }
            throw new IllegalArgumentException("Argument \"uuidArg\" is marked as non-null but was passed a null value.");
        }

        public Companion() {
        }
    }
}
