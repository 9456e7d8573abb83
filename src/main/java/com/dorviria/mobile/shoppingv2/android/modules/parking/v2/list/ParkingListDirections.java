/*
 * Builds the navigation requests that leave the parking list screen. A single shared Companion
 * instance offers three factory methods. One returns an ActionOnlyNavDirections that carries no
 * arguments. The other two return direction objects that hold a car type and a car number and pack
 * both into a Bundle under the keys "carType" and "carNum" when asked for arguments. Two of these
 * direction objects count as equal when both strings match.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.list;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParkingListDirections {

    /**
     * Callers reach every factory method through this one instance, as
     * ParkingListDirections.Companion.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker is never read, so the null passed by the field above gives the same object as
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null carType or carNum throws here, before any direction is built. Because of this,
         * hashCode in the returned object can dereference both strings without a null check.
         */
        public final NavDirections toBindingDetailFragment(String carType, String carNum) {
            Intrinsics.checkNotNullParameter(carType, "carType");
            Intrinsics.checkNotNullParameter(carNum, "carNum");
            return new ToBindingDetailFragment(carType, carNum);
        }

        /**
         * No arguments travel with this action, so the destination gets an empty argument set.
         */
        public final NavDirections toParkingServiceFragment() {
            return new ActionOnlyNavDirections(R.id.to_parkingServiceFragment);
        }

        public final NavDirections toParkingRecordFragment(String carType, String carNum) {
            Intrinsics.checkNotNullParameter(carType, "carType");
            Intrinsics.checkNotNullParameter(carNum, "carNum");
            return new ToParkingRecordFragment(carType, carNum);
        }
    }

    public static final class ToBindingDetailFragment implements NavDirections {
        
        public final String carType;

        
        public final String carNum;

        public final int actionId;

        /**
         * These checks repeat the factory's, so building the class directly gives the same
         * non-null guarantee.
         */
        public ToBindingDetailFragment(String carType, String carNum) {
            Intrinsics.checkNotNullParameter(carType, "carType");
            Intrinsics.checkNotNullParameter(carNum, "carNum");
            this.carType = carType;
            this.carNum = carNum;
            this.actionId = R.id.to_bindingDetailFragment;
        }

        @Override
		public int getActionId()
		{
			return actionId;
		}

        @Override
        public Bundle getArguments() {
            // Each call returns a new Bundle, so a caller that changes it does not affect later
            // calls. The keys are the literal strings "carType" and "carNum". Renaming either one
            // breaks any reader that looks it up by the old name.
            Bundle bundle = new Bundle();
            bundle.putString("carType", carType);
            bundle.putString("carNum", carNum);
            return bundle;
        }

        /**
         * Only the two strings are compared. This is enough because actionId is the same constant
         * in every instance. For example, two directions both built with ("A", "123") are equal,
         * and hashCode agrees with this.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o instanceof ToBindingDetailFragment) {
                ToBindingDetailFragment f = (ToBindingDetailFragment) o;
                return Intrinsics.areEqual(carType, f.carType) &&
                        Intrinsics.areEqual(carNum, f.carNum);
            }
            return false;
        }

        public int hashCode() {
            // This uses the usual 31-multiplier combination. No null branch is needed because the
            // constructor rejects nulls.
            int result = carType.hashCode();
            result = 31 * result + carNum.hashCode();
            return result;
        }

        public String toString() {
            return "ToBindingDetailFragment(carType=" + carType + ", " +
                    "carNum=" + carNum + ")";
        }
    }

    public static final class ToParkingRecordFragment implements NavDirections {
        
        public final String carType;

        
        public final String carNum;

        public final int actionId;

        /**
         * Same shape as ToBindingDetailFragment, but this class sends the car type and number with
         * the parking record action.
         */
        public ToParkingRecordFragment(String carType, String carNum) {
            Intrinsics.checkNotNullParameter(carType, "carType");
            Intrinsics.checkNotNullParameter(carNum, "carNum");
            this.carType = carType;
            this.carNum = carNum;
            this.actionId = R.id.to_parkingRecordFragment;
        }

        @Override
		public int getActionId()
		{
			return actionId;
		}

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("carType", carType);
            bundle.putString("carNum", carNum);
            return bundle;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (o instanceof ToParkingRecordFragment) {
                ToParkingRecordFragment f = (ToParkingRecordFragment) o;
                return Intrinsics.areEqual(carType, f.carType) &&
                        Intrinsics.areEqual(carNum, f.carNum);
            }
            return false;
        }

        public int hashCode() {
            int result = carType.hashCode();
            result = 31 * result + carNum.hashCode();
            return result;
        }

        public String toString() {
            return "ToParkingRecordFragment(carType=" + carType + ", carNum=" + carNum +
                    ")";
        }
    }
}
