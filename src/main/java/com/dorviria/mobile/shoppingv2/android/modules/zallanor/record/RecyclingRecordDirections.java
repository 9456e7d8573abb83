/*
 * Builds the navigation actions that leave the recycling record screen, each carrying one string
 * argument. Callers use the Companion methods, which return a NavDirections. Its action id picks
 * the destination, and its Bundle holds the argument under a fixed key that the destination's
 * arguments must read. Equality and hash code depend only on the argument, because each class has
 * a single fixed action id.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.record;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.navigation.NavDirections;

public abstract class RecyclingRecordDirections {
    public static final class Companion {
        public final NavDirections toRecyclingDeviceReportFragment(String reportUrl) {
            // Rejects a null URL with an exception before any direction is built.
            Intrinsics.checkNotNullParameter(reportUrl, "reportUrl");
            return new ToRecyclingDeviceReportFragment(reportUrl);
        }

        public final NavDirections toRecyclingUploadPhotoFragment(String orderId) {
            // Rejects a null order id in the same way.
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            return new ToRecyclingUploadPhotoFragment(orderId);
        }

        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class ToRecyclingDeviceReportFragment implements NavDirections {
        public final String reportUrl;
        public final int actionId;

        public ToRecyclingDeviceReportFragment(String reportUrl) {
            super();
            Intrinsics.checkNotNullParameter(reportUrl, "reportUrl");
            this.reportUrl = reportUrl;
            this.actionId = R.id.to_recyclingDeviceReportFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle ret = new Bundle();
            // The key "reportUrl" must match the name that RecyclingDeviceReportArgs reads for
            // getReportUrl.
            ret.putString("reportUrl", this.reportUrl);
            return ret;
        }

        /**
         * Two directions are equal when both are this class and carry equal URLs; the action id is
         * the same for every instance, so it is left out.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            else if (!(other instanceof ToRecyclingDeviceReportFragment)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.reportUrl, ((ToRecyclingDeviceReportFragment)other).reportUrl)) {
                return false;
            }
            else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hashes only the URL to match equals; the constructor guarantees that it is non-null.
            return this.reportUrl.hashCode();
        }

        @Override
        public String toString() {
            return "ToRecyclingDeviceReportFragment(reportUrl=" + this.reportUrl + ")";
        }
    }

    public static final class ToRecyclingUploadPhotoFragment implements NavDirections {
        public final String orderId;
        public final int actionId;

        public ToRecyclingUploadPhotoFragment(String orderId) {
            super();
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            this.orderId = orderId;
            this.actionId = R.id.to_recyclingUploadPhotoFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle ret = new Bundle();
            // Stores the order id under "orderId", the key the destination's arguments must use.
            ret.putString("orderId", this.orderId);
            return ret;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            else if (!(other instanceof ToRecyclingUploadPhotoFragment)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.orderId, ((ToRecyclingUploadPhotoFragment)other).orderId)) {
                return false;
            }
            else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hash of the order id alone, matching equals.
            return this.orderId.hashCode();
        }

        @Override
        public String toString() {
            return "ToRecyclingUploadPhotoFragment(orderId=" + this.orderId + ")";
        }
    }

    public static final Companion Companion;

    static {
        // Creates the single Companion that callers reach as RecyclingRecordDirections.Companion.
        Companion = new Companion((DefaultConstructorMarker)null);
    }
}
