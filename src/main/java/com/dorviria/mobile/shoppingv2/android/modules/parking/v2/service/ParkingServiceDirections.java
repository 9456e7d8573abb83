/*
 * Supplies the one navigation action out of the parking service screen, an argument-free direction
 * to the add-car screen, through a shared Companion instance.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.service;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ParkingServiceDirections {

    
    public static final Companion Companion = new Companion(null);

    
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toParkingAddCarFragment() {
            return new ActionOnlyNavDirections(R.id.to_parkingAddCarFragment);
        }
    }
}
