/*
 * Builds the navigation graph for the track section from three fragment destinations and installs
 * it on a NavController. Each destination is keyed by a TrackRoute path template and gets its
 * arguments from the *Argument singletons, whose types and defaults apply when a caller omits
 * them. The graph can only be built once the controller's navigator provider offers a
 * FragmentNavigator, because every destination asks the provider for one.
 */
package app.track;

import androidx.navigation.NavController;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import app.track2.AddOrModifyTrackListFragment;
import app.track2.TrackRoute;
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackPagerFragment;
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoFragmentV3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class TrackNavigation {

    // Builds the track graph (main pager, goods list, add/modify list) and installs it on the controller.
    public static final void buildTrackGraph(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        TrackRoute route = TrackRoute.TRACK_MAIN;
        // The second argument is the start destination, so the pager destination below must be
        // registered with the same TRACK_MAIN path template; the graph itself gets no route.
        NavGraphBuilder graphBuilder = new NavGraphBuilder(navController.getNavigatorProvider(), route.pathTemplate(), null);
        NavDestinationBuilder<?> composeDestName = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graphBuilder.getProvider().getNavigator(FragmentNavigator.class), route.pathTemplate(), Reflection.getOrCreateKotlinClass(TrackPagerFragment.class));
        // Only the pager destination gets a deep link, built from the route's template.
        composeDestName.deepLink(route.toTemplate());
        composeDestName.argument("fromGoodsDetail", FromGoodsDetailArgument.INSTANCE);
        composeDestName.argument("fromBottomBar", FromBottomBarArgument.INSTANCE);
        graphBuilder.destination(composeDestName);
        // The goods list destination has a single argument and no deep link.
        NavDestinationBuilder<?> composeDestName2 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graphBuilder.getProvider().getNavigator(FragmentNavigator.class), TrackRoute.TRACK_GOODS.pathTemplate(), Reflection.getOrCreateKotlinClass(TalleZoFragmentV3.class));
        composeDestName2.argument("isDefaultList", IsDefaultListArgument.INSTANCE);
        graphBuilder.destination(composeDestName2);
        NavDestinationBuilder<?> composeDestName3 = new FragmentNavigatorDestinationBuilder((FragmentNavigator) graphBuilder.getProvider().getNavigator(FragmentNavigator.class), TrackRoute.ADD_OR_MODIFY.pathTemplate(), Reflection.getOrCreateKotlinClass(AddOrModifyTrackListFragment.class));
        // Both add-or-modify arguments default to the empty string, so a caller may omit them.
        composeDestName3.argument("listId", ListIdArgument.INSTANCE);
        composeDestName3.argument("listTitle", ListTitleArgument.INSTANCE);
        graphBuilder.destination(composeDestName3);
        // Replaces the controller's graph with the built one, whose start destination is the
        // pager.
        navController.setGraph(graphBuilder.build());
    }
}
