/*
 * Carries two required string navigation arguments, carType and carNum, for a parking record
 * screen. fromBundle passes the Bundle to the static factory, whose create checks carType fully
 * before carNum. It throws IllegalArgumentException at the first key that is missing or holds
 * null. Equality compares both strings, and hash code and string form are built from both.
 */
package parking.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingRecordFragmentArgs implements NavArgs {
    public static final ParkingRecordArgsFactory factory = new ParkingRecordArgsFactory(null);

    public final String carType;

    public final String carNum;

    public static final class ParkingRecordArgsFactory {
        public ParkingRecordArgsFactory() {
        }

        public final ParkingRecordFragmentArgs create(Bundle bundle) {
            // Sets the class loader before any value is read from the Bundle.
            bundle.setClassLoader(ParkingRecordFragmentArgs.class.getClassLoader());
            // Keys are checked in order, so a Bundle lacking both keys reports only carType.
            if (!bundle.containsKey("carType")) {
                throw new IllegalArgumentException("Required argument \"carType\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("carType");
            // getString also yields null when the key maps to a value that is not a String, so
            // such a value lands here too.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"carType\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("carNum")) {
                throw new IllegalArgumentException("Required argument \"carNum\" is missing and does not have an android:defaultValue");
            }
            String string2 = bundle.getString("carNum");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"carNum\" is marked as non-null but was passed a null value.");
            }
            return new ParkingRecordFragmentArgs(string, string2);
        }

        /**
         * Delegates to the no-argument constructor; the marker is never read.
         */
        public ParkingRecordArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ParkingRecordFragmentArgs(String carType, String carNum) {
        this.carType = carType;
        this.carNum = carNum;
    }

    public static final ParkingRecordFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    public final String getCarNum() {
        return this.carNum;
    }

    public final String getCarType() {
        return this.carType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingRecordFragmentArgs)) {
            return false;
        }
        ParkingRecordFragmentArgs parkingRecordFragmentArgs = (ParkingRecordFragmentArgs) other;
        if (!Intrinsics.areEqual(this.carType, parkingRecordFragmentArgs.carType)) {
            return false;
        }
        return Intrinsics.areEqual(this.carNum, parkingRecordFragmentArgs.carNum);
    }

    @Override
    public int hashCode() {
        // Combines both hashes with a multiplier of 31; for example carType "a" (97) and carNum
        // "b" (98) give 97 * 31 + 98 = 3105.
        return (this.carType.hashCode() * 31) + this.carNum.hashCode();
    }

    @Override
    public String toString() {
        return "ParkingRecordFragmentArgs(carType=" + this.carType + ", carNum=" + this.carNum + ")";
    }
}
