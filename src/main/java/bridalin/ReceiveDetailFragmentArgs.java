/*
 * Holds the two navigation arguments for the receive detail screen, an EnvelopeDetailParam and an
 * int tab type, and rebuilds them from a Bundle. The static fromBundle hands the Bundle to the
 * Companion, which checks it and then calls the constructor. equals, hashCode and toString all use
 * both fields, so two instances built from equal arguments compare equal and hash alike.
 */
package bridalin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveDetailFragmentArgs implements NavArgs {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public static final int stabilityBits = 8;
    public final EnvelopeDetailParam receiveDetail;
    public final int tabType;

    /**
     * receiveDetail must be non-null or the Kotlin runtime check throws; tabType is stored as
     * given, with no range check.
     */
    public ReceiveDetailFragmentArgs(EnvelopeDetailParam receiveDetailParam, int i) {
        Intrinsics.checkNotNullParameter(receiveDetailParam, "receiveDetail");
        this.receiveDetail = receiveDetailParam;
        this.tabType = i;
    }

    public static final ReceiveDetailFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveDetailFragmentArgs)) {
            return false;
        }
        ReceiveDetailFragmentArgs receiveDetailFragmentArgs = (ReceiveDetailFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.receiveDetail, receiveDetailFragmentArgs.receiveDetail)) {
            return false;
        }
        return this.tabType == receiveDetailFragmentArgs.tabType;
    }

    public final EnvelopeDetailParam getReceiveDetail() {
        return this.receiveDetail;
    }

    public final int getTabType() {
        return this.tabType;
    }

    @Override
    public int hashCode() {
        // Combines the fields as hash*31 + tabType; for example a receiveDetail hash of 10 and a
        // tabType of 2 give 10*31 + 2 = 312.
        return (this.receiveDetail.hashCode() * 31) + Integer.hashCode(this.tabType);
    }

    @Override
    public String toString() {
        EnvelopeDetailParam envelopeDetailParam = this.receiveDetail;
        int i = this.tabType;
        return "ReceiveDetailFragmentArgs(receiveDetail=" + envelopeDetailParam + ", tabType=" + i + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final ReceiveDetailFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so the Bundle can rebuild the
            // EnvelopeDetailParam with this app's classes.
            bundle.setClassLoader(ReceiveDetailFragmentArgs.class.getClassLoader());
            // Both arguments are required: a missing receiveDetail key, a null receiveDetail value
            // or a missing tabType key each ends in an IllegalArgumentException. The object is
            // built only when all three checks pass.
            if (bundle.containsKey("receiveDetail")) {
                // Only Parcelable or Serializable types can be held in a Bundle, so any other type
                // is rejected before the value is read and cast.
                if (!Parcelable.class.isAssignableFrom(EnvelopeDetailParam.class) && !Serializable.class.isAssignableFrom(EnvelopeDetailParam.class)) {
                    throw new UnsupportedOperationException(EnvelopeDetailParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                } else if (bundle.get("receiveDetail") != null) {
                    if (bundle.containsKey("tabType")) {
                        return new ReceiveDetailFragmentArgs((EnvelopeDetailParam) bundle.get("receiveDetail"), bundle.getInt("tabType"));
                    }
                    throw new IllegalArgumentException("Required argument \"tabType\" is missing and does not have an android:defaultValue");
                } else {
                    throw new IllegalArgumentException("Argument \"receiveDetail\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"receiveDetail\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
