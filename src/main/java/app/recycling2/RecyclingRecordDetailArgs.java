/*
 * Navigation argument holder for one required, non-null orderId string. The static fromBundle
 * forwards to Factory, which validates the Bundle and throws IllegalArgumentException when the
 * orderId key is missing or holds null. Two instances are equal exactly when their orderId strings
 * are equal, and the hash comes from orderId alone.
 */
package app.recycling2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclingRecordDetailArgs implements NavArgs {
    /**
     * The null-marker constructor simply calls the no-arg one; the factory holds no state.
     */
    public static final Factory factory = new Factory(null);
    public final String orderId;

    public RecyclingRecordDetailArgs(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
    }

    public static final RecyclingRecordDetailArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    public final String getOrderId() {
        return orderId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof RecyclingRecordDetailArgs)) return false;
        else {
            final RecyclingRecordDetailArgs otherArgs = (RecyclingRecordDetailArgs)other;
            return Intrinsics.areEqual(this.orderId, otherArgs.orderId);
        }
    }

    @Override
    public int hashCode() {
        // orderId cannot be null after the constructor check, so hashing it never throws.
        return this.orderId.hashCode();
    }

    @Override
    public String toString() {
        // The printed type name differs from this class's own name.
        return "RecyclingRecordDetailFragmentArgs(orderId=" + this.orderId + ")";
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RecyclingRecordDetailArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the loader first means unparcelling uses this class's loader when getString
            // reads the bundle.
            bundle.setClassLoader(RecyclingRecordDetailArgs.class.getClassLoader());
            if (!bundle.containsKey("orderId")) {
                throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
            } else {
                String orderId = bundle.getString("orderId");
                // A present key with a null value is rejected here with a message distinct from
                // the missing-key one.
                if (orderId == null) {
                    throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
                } else {
                    return new RecyclingRecordDetailArgs(orderId);
                }
            }
        }
    }
}
