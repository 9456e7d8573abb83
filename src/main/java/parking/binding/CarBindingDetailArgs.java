/*
 * Holds the two navigation arguments for a binding detail screen, a car type and a car number,
 * read from a Bundle through ARGS_FACTORY.fromBundle. Both values are required non-null strings,
 * and the class compares, hashes and prints them as a value.
 */
package parking.binding;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class CarBindingDetailArgs implements NavArgs {

    public static final ArgsFactory ARGS_FACTORY = new ArgsFactory(null);

    public final String carType;
    public final String carNum;

    public CarBindingDetailArgs(String carType, String carNum) {
        Intrinsics.checkNotNullParameter(carType, "carType");
        Intrinsics.checkNotNullParameter(carNum, "carNum");
        this.carType = carType;
        this.carNum = carNum;
    }

    public final String getCarType() {
        return this.carType;
    }

    public final String getCarNum() {
        return this.carNum;
    }

    /**
     * Delegates to the shared factory, so a missing or null argument surfaces as
     * IllegalArgumentException.
     */
    public static final CarBindingDetailArgs fromBundle(Bundle bundle) {
        return ARGS_FACTORY.fromBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarBindingDetailArgs)) {
            return false;
        }
        CarBindingDetailArgs that = (CarBindingDetailArgs) other;
        if (!Intrinsics.areEqual(this.carType, that.carType)) {
            return false;
        }
        return Intrinsics.areEqual(this.carNum, that.carNum);
    }

    public int hashCode() {
        // Combines the two string hashes in field order, so equal args hash equally; for example
        // carType "A" (65) and carNum "B" (66) give 65 * 31 + 66 = 2081.
        return (this.carType.hashCode() * 31) + this.carNum.hashCode();
    }

    public String toString() {
        String str = this.carType;
        String str2 = this.carNum;
        return "BindingDetailFragmentArgs(carType=" + str + ", carNum=" + str2 + ")";
    }

    public static final class ArgsFactory {
        public ArgsFactory() {
        }

        public /* synthetic */ ArgsFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final CarBindingDetailArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(CarBindingDetailArgs.class.getClassLoader());
            // A key that is present with a null value passes this check but fails the null check
            // below, so the two cases throw different messages.
            if (!bundle.containsKey("carType")) {
                throw new IllegalArgumentException("Required argument \"carType\" is missing and does not have an android:defaultValue");
            }
            String carType = bundle.getString("carType");
            if (carType == null) {
                throw new IllegalArgumentException("Argument \"carType\" is marked as non-null but was passed a null value.");
            }

            // carNum is checked only after carType passes, so a bundle missing both keys reports
            // carType.
            if (!bundle.containsKey("carNum")) {
                throw new IllegalArgumentException("Required argument \"carNum\" is missing and does not have an android:defaultValue");
            }
            String carNum2 = bundle.getString("carNum");
            if (carNum2 == null) {
                throw new IllegalArgumentException("Argument \"carNum\" is marked as non-null but was passed a null value.");
            }
            return new CarBindingDetailArgs(carType, carNum2);
        }
    }
}
