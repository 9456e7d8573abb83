/*
 * Builds navigation actions that carry an order id. The Companion factories check the id and wrap
 * it in one of two NavDirections classes, each fixed to its own action id. When the action is
 * navigated, getArguments passes the id to the destination under the key "orderId". Both classes
 * compare and hash by order id alone, so two directions of one class built from the same id are
 * equal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.record;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecordFragmentDirections {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Example: toRecyclingRecordDetailFragment("A1") returns an action with id
         * to_recyclingRecordDetailFragment whose arguments hold orderId "A1". A null id throws
         * before any object is built.
         */
        public final NavDirections toRecyclingRecordDetailFragment(String orderId) {
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            return new ToRecyclingRecordDetailFragment(orderId);
        }

        public final NavDirections toRecyclingUploadPhotoFragment(String orderId) {
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            return new ToRecyclingUploadPhotoFragment(orderId);
        }
    }

    public static final class ToRecyclingRecordDetailFragment implements NavDirections {
        public final int actionId;

        public final String orderId;

        /**
         * actionId is the same for every instance of this class, so only orderId differs between
         * instances.
         */
        public ToRecyclingRecordDetailFragment(String orderId) {
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            this.orderId = orderId;
            this.actionId = R.id.to_recyclingRecordDetailFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        /**
         * Only orderId is compared because actionId never differs within this class. An
         * upload-photo direction with the same id is not equal, since the instanceof test fails.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ToRecyclingRecordDetailFragment)) {
                return false;
            }
            ToRecyclingRecordDetailFragment other = (ToRecyclingRecordDetailFragment) o;
            if (!Intrinsics.areEqual(this.orderId, other.orderId)) {
                return false;
            }
            return true;
        }

        /**
         * Hashing by orderId alone matches equals, so equal directions give equal hash codes.
         */
        public int hashCode() {
            return this.orderId.hashCode();
        }

        public String toString() {
            return "ToRecyclingRecordDetailFragment(orderId=" + this.orderId + ")";
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", this.orderId);
            return bundle;
        }
    }

    /**
     * Built the same way as the detail action but bound to the to_recyclingUploadPhotoFragment
     * action id, with the order id under the same "orderId" key.
     */
    public static final class ToRecyclingUploadPhotoFragment implements NavDirections {
        public final int actionId;

        public final String orderId;

        public ToRecyclingUploadPhotoFragment(String orderId) {
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            this.orderId = orderId;
            this.actionId = R.id.to_recyclingUploadPhotoFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ToRecyclingUploadPhotoFragment)) {
                return false;
            }
            // Equality again rests on orderId alone, matching the hash below.
            ToRecyclingUploadPhotoFragment other = (ToRecyclingUploadPhotoFragment) o;
            if (!Intrinsics.areEqual(this.orderId, other.orderId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.orderId.hashCode();
        }

        public String toString() {
            return "ToRecyclingUploadPhotoFragment(orderId=" + this.orderId + ")";
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", this.orderId);
            return bundle;
        }
    }
}
