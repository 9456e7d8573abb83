/*
 * Holds the one navigation argument of a parking record detail screen, a ParkingFeeDetailResultV2
 * stored in a Bundle under the key "detailResult". fromBundle hands the Bundle to the shared
 * static factory. The factory's create checks the key, the class and the value's nullness before
 * building the object. The constructor can also be called directly, and equality, hash code and
 * string form depend on that one value alone.
 */
package parking.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailResultV2;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingRecordDetailFragmentArgs implements NavArgs {
    /**
     * Single shared factory used by fromBundle; the null marker argument is ignored.
     */
    public static final ParkingDetailArgsFactory factory = new ParkingDetailArgsFactory(null);

    public final ParkingFeeDetailResultV2 detailResult;

    public static final class ParkingDetailArgsFactory {
        public ParkingDetailArgsFactory() {
        }

        public final ParkingRecordDetailFragmentArgs create(Bundle bundle) {
            // Sets the class loader so that a parcelled or serialized value of an app class can be
            // unpacked by bundle.get.
            bundle.setClassLoader(ParkingRecordDetailFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("detailResult")) {
                ParkingFeeDetailResultV2 parkingFeeDetailResultV2 = null;
                // The test checks the declared class, not the stored value, so it gives the same
                // answer on every call; a class implementing neither interface would make every
                // Bundle holding the key throw here.
                if (Parcelable.class.isAssignableFrom(ParkingFeeDetailResultV2.class) || Serializable.class.isAssignableFrom(ParkingFeeDetailResultV2.class)) {
                    parkingFeeDetailResultV2 = (ParkingFeeDetailResultV2) bundle.get("detailResult");
                    // A key that is present but mapped to null is rejected rather than stored.
                    if (parkingFeeDetailResultV2 == null) {
                        throw new IllegalArgumentException("Argument \"detailResult\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(ParkingFeeDetailResultV2.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                return new ParkingRecordDetailFragmentArgs(parkingFeeDetailResultV2);
            }
            // Reached only when the key is absent, since every path inside the branch above
            // returns or throws.
            throw new IllegalArgumentException("Required argument \"detailResult\" is missing and does not have an android:defaultValue");
        }

        public ParkingDetailArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ParkingRecordDetailFragmentArgs(ParkingFeeDetailResultV2 detailResult) {
        this.detailResult = detailResult;
    }

    public static final ParkingRecordDetailFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    public final ParkingFeeDetailResultV2 getDetailResult() {
        return this.detailResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingRecordDetailFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.detailResult, ((ParkingRecordDetailFragmentArgs) other).detailResult);
    }

    @Override
    public int hashCode() {
        return this.detailResult.hashCode();
    }

    @Override
    public String toString() {
        return "ParkingRecordDetailFragmentArgs(detailResult=" + this.detailResult + ")";
    }
}
