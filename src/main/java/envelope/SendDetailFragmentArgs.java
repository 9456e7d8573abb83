/*
 * Carries the navigation arguments of a send-detail screen: a required EnvelopeDetailParam and a
 * required int tab type. fromBundle rebuilds an instance from a Bundle and rejects missing or null
 * values. equals, hashCode and toString treat both fields as value data, so equal argument sets
 * compare equal.
 */
package envelope;

import android.os.Bundle;
import android.os.Parcelable;

import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SendDetailFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_INDEX = 8;
    public final EnvelopeDetailParam sendDetail;
    public final int tabType;

    public SendDetailFragmentArgs(EnvelopeDetailParam envelopeDetailParam, int tabType) {
        // Only sendDetail is null-checked; tabType is a primitive and accepts any int.
        Intrinsics.checkNotNullParameter(envelopeDetailParam, "sendDetail");
        this.sendDetail = envelopeDetailParam;
        this.tabType = tabType;
    }

    public static final SendDetailFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final EnvelopeDetailParam getSendDetail() {
        return this.sendDetail;
    }

    public final int getTabType() {
        return this.tabType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendDetailFragmentArgs)) {
            return false;
        }
        SendDetailFragmentArgs sendDetailFragmentArgs = (SendDetailFragmentArgs) obj;
        return Intrinsics.areEqual(this.sendDetail, sendDetailFragmentArgs.sendDetail) && this.tabType == sendDetailFragmentArgs.tabType;
    }

    @Override
    public int hashCode() {
        // Example: a sendDetail hashing to 10 with tabType 2 gives 10*31+2 = 312.
        return (this.sendDetail.hashCode() * 31) + Integer.hashCode(this.tabType);
    }

    @Override
    public String toString() {
        return "SendDetailFragmentArgs(sendDetail=" + this.sendDetail + ", tabType=" + this.tabType + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final SendDetailFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading, so the stored Parcelable or Serializable
            // value can be rebuilt with this app's classes.
            bundle.setClassLoader(SendDetailFragmentArgs.class.getClassLoader());
            // The checks run in a fixed order: missing sendDetail, unsupported type, null
            // sendDetail, then missing tabType. The first failure throws, and neither argument has
            // a default.
            if (!bundle.containsKey("sendDetail")) {
                throw new IllegalArgumentException("Required argument \"sendDetail\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(EnvelopeDetailParam.class) || Serializable.class.isAssignableFrom(EnvelopeDetailParam.class)) {
                EnvelopeDetailParam envelopeDetailParam = (EnvelopeDetailParam) bundle.get("sendDetail");
                if (envelopeDetailParam != null) {
                    if (bundle.containsKey("tabType")) {
                        return new SendDetailFragmentArgs(envelopeDetailParam, bundle.getInt("tabType"));
                    }
                    throw new IllegalArgumentException("Required argument \"tabType\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"sendDetail\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(EnvelopeDetailParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
    }
}
