/*
 * Reads the route of the destination held by the current back stack entry state. NavHostContent
 * keeps a value built from it in remembered state for the scaffold content.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CurrentRouteProvider extends Lambda implements Function0 {
    public final State $backStackEntryState;

    public CurrentRouteProvider(State d3_2Var) {
        super(0);
        this.$backStackEntryState = d3_2Var;
    }

    @Override
    public final String invoke() {
        NavDestination destination;
        NavBackStackEntry backStackEntry = NavHostContent.currentBackStackEntry$lambda$6$lambda$5(this.$backStackEntryState);
        // Returns null when the state holds no entry yet or the entry has no destination, so
        // callers must accept a null route.
        if (backStackEntry == null || (destination = backStackEntry.getDestination()) == null) {
            return null;
        }
        return destination.getRoute();
    }
}
