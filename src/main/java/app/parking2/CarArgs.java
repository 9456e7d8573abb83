/*
 * Navigation arguments carrying a car type and a car number, both required non-null strings.
 * Instances are built directly or from a Bundle through the companion's fromBundle, which reads
 * the keys "carType" and "carNum" and rejects a missing key or a null value with
 * IllegalArgumentException. equals and hashCode use both strings, so two argument sets match only
 * when type and number are both equal.
 */
package app.parking2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarArgs implements NavArgs {
    /**
     * The static fromBundle delegates to this instance; it holds no state of its own.
     */
    public static final CarArgsCompanion companion = new CarArgsCompanion(null);
    public final String carType;
    public final String carNum;

    public CarArgs(String carType, String carNum) {
        Intrinsics.checkNotNullParameter(carType, "carType");
        Intrinsics.checkNotNullParameter(carNum, "carNum");
        this.carType = carType;
        this.carNum = carNum;
    }

    public static final CarArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final String getCarNum() {
        return this.carNum;
    }

    public final String getCarType() {
        return this.carType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarArgs)) {
            return false;
        }
        CarArgs carArgs = (CarArgs) obj;
        if (!Intrinsics.areEqual(this.carType, carArgs.carType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carNum, carArgs.carNum)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two string hashes with the multiplier 31, using the same two fields as
        // equals.
        return (this.carType.hashCode() * 31) + this.carNum.hashCode();
    }

    public String toString() {
        return "AddBindingCityFragmentArgs(carType=" + this.carType + ", carNum=" + this.carNum + ")";
    }

    public static final class CarArgsCompanion {
        public CarArgsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final CarArgs fromBundle(Bundle bundle) {
            String carType;
            String carNum;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the loader the bundle uses to instantiate classes when it unparcels its
            // contents, before any value is read.
            bundle.setClassLoader(CarArgs.class.getClassLoader());
            // A missing key and a key explicitly mapped to null both throw, but with different
            // messages, so the error shows which case occurred.
            if (bundle.containsKey("carType")) {
                carType = bundle.getString("carType");
                if (carType == null) {
                    throw new IllegalArgumentException("Argument \"carType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"carType\" is missing and does not have an android:defaultValue");
            }
            // carType is checked first, so a bundle lacking both keys reports only the missing
            // carType.
            if (bundle.containsKey("carNum")) {
                carNum = bundle.getString("carNum");
                if (carNum == null) {
                    throw new IllegalArgumentException("Argument \"carNum\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"carNum\" is missing and does not have an android:defaultValue");
            }
            return new CarArgs(carType, carNum);
        }

        public CarArgsCompanion() {
        }
    }
}
