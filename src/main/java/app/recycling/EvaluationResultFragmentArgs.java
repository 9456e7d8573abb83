/*
 * Holds three required navigation arguments, examIDs, priceData and deviceModelInfo, and rebuilds
 * them from a Bundle. fromBundle checks each key in turn and throws IllegalArgumentException when
 * one is missing or null, so every built instance has three non-null values. equals, hashCode and
 * toString follow the Kotlin data-class shape, with the examIDs array handled through Arrays
 * helpers for hash and text.
 */
package app.recycling;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceData;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.DeviceModelInfo;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Arrays;

public final class EvaluationResultFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    /**
     * Stored as passed, without a copy, so changes to the caller's array show through here and in
     * getExamIDs.
     */
    public final String[] examIDs;

    public final DevicePriceData priceData;

    public final DeviceModelInfo deviceModelInfo;

    static {
        $stable = 8;
    }

    public EvaluationResultFragmentArgs(String[] examIDs, DevicePriceData priceData, DeviceModelInfo deviceModelInfo) {
        Intrinsics.checkNotNullParameter(examIDs, "examIDs");
        Intrinsics.checkNotNullParameter(priceData, "priceData");
        Intrinsics.checkNotNullParameter(deviceModelInfo, "deviceModelInfo");
        this.examIDs = examIDs;
        this.priceData = priceData;
        this.deviceModelInfo = deviceModelInfo;
    }

    /**
     * Delegates to Companion.fromBundle so that Java callers can use the static form.
     */
    public static final EvaluationResultFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvaluationResultFragmentArgs)) {
            return false;
        }
        EvaluationResultFragmentArgs evaluationResultFragmentArgs = (EvaluationResultFragmentArgs) other;
        // Intrinsics.areEqual falls back to Object.equals, which compares arrays by identity, so
        // two instances with equal but separate examIDs arrays are not equal.
        return Intrinsics.areEqual(this.examIDs, evaluationResultFragmentArgs.examIDs) && Intrinsics.areEqual(this.priceData, evaluationResultFragmentArgs.priceData) && Intrinsics.areEqual(this.deviceModelInfo, evaluationResultFragmentArgs.deviceModelInfo);
    }

    public final DeviceModelInfo getDeviceModelInfo() {
        return this.deviceModelInfo;
    }

    public final String[] getExamIDs() {
        return this.examIDs;
    }

    public final DevicePriceData getPriceData() {
        return this.priceData;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode uses the array's contents; for example, with hashes 1, 2 and 3 the
        // result is (1 * 31 + 2) * 31 + 3 = 1026.
        return (((Arrays.hashCode(this.examIDs) * 31) + this.priceData.hashCode()) * 31) + this.deviceModelInfo.hashCode();
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, as in [a, b], rather than the array's identity.
        String arrays = Arrays.toString(this.examIDs);
        DevicePriceData devicePriceData = this.priceData;
        DeviceModelInfo deviceModelInfo = this.deviceModelInfo;
        return "EvaluationResultFragmentArgs(examIDs=" + arrays + ", priceData=" + devicePriceData + ", deviceModelInfo=" + deviceModelInfo + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final EvaluationResultFragmentArgs fromBundle(Bundle bundle) {
            String[] stringArray;
            DevicePriceData devicePriceData;
            DeviceModelInfo deviceModelInfo;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader first lets the Parcelable or Serializable values below be
            // unpacked with the app's classes.
            bundle.setClassLoader(EvaluationResultFragmentArgs.class.getClassLoader());
            // Keys are checked in the order examIDs, priceData, deviceModelInfo, so a bundle
            // lacking all three reports examIDs.
            if (bundle.containsKey("examIDs")) {
                stringArray = bundle.getStringArray("examIDs");
                if (stringArray == null) {
                    throw new IllegalArgumentException("Argument \"examIDs\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"examIDs\" is missing and does not have an android:defaultValue");
            }
            if (bundle.containsKey("priceData")) {
                // This tests the declared class, not the stored value, so it passes or fails the
                // same way for every bundle.
                if (!Parcelable.class.isAssignableFrom(DevicePriceData.class) && !Serializable.class.isAssignableFrom(DevicePriceData.class)) {
                    throw new UnsupportedOperationException(DevicePriceData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // Bundle.get returns an untyped value, so a stored object of another type makes
                // this cast throw ClassCastException.
                DevicePriceData devicePriceData2 = (DevicePriceData) bundle.get("priceData");
                if (devicePriceData2 != null) {
                    devicePriceData = devicePriceData2;
                } else {
                    throw new IllegalArgumentException("Argument \"priceData\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"priceData\" is missing and does not have an android:defaultValue");
            }
            // Same pattern as priceData: a missing key and a null value each give a distinct
            // IllegalArgumentException message.
            if (bundle.containsKey("deviceModelInfo")) {
                if (!Parcelable.class.isAssignableFrom(DeviceModelInfo.class) && !Serializable.class.isAssignableFrom(DeviceModelInfo.class)) {
                    throw new UnsupportedOperationException(DeviceModelInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                DeviceModelInfo deviceModelInfo2 = (DeviceModelInfo) bundle.get("deviceModelInfo");
                if (deviceModelInfo2 != null) {
                    deviceModelInfo = deviceModelInfo2;
                } else {
                    throw new IllegalArgumentException("Argument \"deviceModelInfo\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"deviceModelInfo\" is missing and does not have an android:defaultValue");
            }
            // Example: a bundle with examIDs and priceData but no deviceModelInfo reads the first
            // two, then throws the missing-argument error above instead of reaching here.
            return new EvaluationResultFragmentArgs(stringArray, devicePriceData, deviceModelInfo);
        }
    }
}
