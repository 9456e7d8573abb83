/*
 * Navigates a NavController to a route after clearing the back stack down to and including the
 * graph's start destination. The options are built as a lambda that navigate invokes, so the graph
 * is read only then.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BottomBarMode {
    public static final void navigateToBottomRoute(final NavController navController, String route) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        // Pops back to the graph's start destination (inclusive) and opens the route as single top.
        final class NavigateOptions extends Lambda implements Function1 {
            public NavigateOptions() {
                super(1);
            }

            public final void configure(NavOptionsBuilder navigate) {
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // The start destination id is looked up when navigate applies these options, not
                // on entry. NavigateOptionsPopUpToStart makes the pop inclusive.
                navigate.popUpTo(navController.getGraph().getStartDestinationId(), NavigateOptionsPopUpToStart.INSTANCE);
                // Single top reuses the destination when it is already on top instead of pushing a
                // second copy.
                navigate.setLaunchSingleTop(true);
            }

            @Override
            public Object invoke(Object o) {
                configure((NavOptionsBuilder) o);
                return Unit.INSTANCE;
            }
        }
        navController.navigate(route, new NavigateOptions());
    }
}
