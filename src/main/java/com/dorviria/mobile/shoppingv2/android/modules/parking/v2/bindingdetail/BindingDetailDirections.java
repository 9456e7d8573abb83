/*
 * Builds the navigation action that leaves the binding detail page for the add-binding city page,
 * carrying a car type and a car number. Callers use the shared factory instance. It checks that
 * both strings are non-null and wraps them in an action whose destination id is fixed and whose
 * arguments are packed into a Bundle on request.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.navigation.NavDirections;

/** Navigation directions for the binding detail page. */
public abstract class BindingDetailDirections {
    /**
     * Single shared instance; the null marker argument only selects the constructor that delegates
     * to the no-argument one.
     */
    public static final Factory factory = new Factory(null);

    /** Factory object that creates navigation directions for the binding detail fragment. */
    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Factory() {
        }

        /**
         * Both strings must be non-null; a null fails the parameter check before any action is
         * built.
         */
        public final NavDirections toAddBindingCityFragment(String carType, String carNum) {
            Intrinsics.checkNotNullParameter(carType, "carType");
            Intrinsics.checkNotNullParameter(carNum, "carNum");
            return new ToAddBindingCityFragmentAction(carType, carNum);
        }
    }

    /** Action to the add-binding city page carrying the car type and number. */
    public static final class ToAddBindingCityFragmentAction implements NavDirections {
        /**
         * Always holds the same destination id, so two actions differ only by their car fields.
         */
        public final int actionId;
        public final String carNum;
        public final String carType;

        public ToAddBindingCityFragmentAction(String carType, String carNum) {
            Intrinsics.checkNotNullParameter(carType, "carType");
            Intrinsics.checkNotNullParameter(carNum, "carNum");
            this.carType = carType;
            this.carNum = carNum;
            this.actionId = R.id.to_addBindingCityFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing it leaves the action's own fields
            // untouched.
            Bundle result = new Bundle();
            result.putString("carType", this.carType);
            result.putString("carNum", this.carNum);
            return result;
        }

        /**
         * Equality ignores actionId because it never varies, so two actions with the same car type
         * and number are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToAddBindingCityFragmentAction)) {
                return false;
            }
            ToAddBindingCityFragmentAction that = (ToAddBindingCityFragmentAction) other;
            if (!Intrinsics.areEqual(this.carType, that.carType)) {
                return false;
            }
            return Intrinsics.areEqual(this.carNum, that.carNum);
        }

        /**
         * Combines the same two fields that equals compares, so equal actions hash alike; for
         * example, a type hash of 2 and a number hash of 5 give 2*31+5 = 67.
         */
        @Override
        public int hashCode() {
            return (this.carType.hashCode() * 31) + this.carNum.hashCode();
        }

        @Override
        public String toString() {
            return "ToAddBindingCityFragment(carType=" + this.carType + ", carNum=" + this.carNum + ")";
        }
    }
}
