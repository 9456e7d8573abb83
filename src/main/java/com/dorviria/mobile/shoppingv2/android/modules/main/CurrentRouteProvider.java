package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import b1.d3_2;

import bb0.a_2;

import cb0.r_2;

/**
 * Derives the current route from the back stack entry state. It returns null when there is no
 * entry yet or the entry has no destination.
 */
public final class CurrentRouteProvider extends r_2 implements a_2 {
    public final d3_2 $backStackEntryState;

    public CurrentRouteProvider(d3_2 d3_2Var) {
        super(0);
        this.$backStackEntryState = d3_2Var;
    }

    @Override
    public final String invoke() {
        NavDestination destination;
        NavBackStackEntry backStackEntry = NavHostContent.currentBackStackEntry$lambda$6$lambda$5(this.$backStackEntryState);
        if (backStackEntry == null || (destination = backStackEntry.getDestination()) == null) {
            return null;
        }
        return destination.getRoute();
    }
}
