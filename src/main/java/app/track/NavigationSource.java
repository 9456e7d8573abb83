/*
 * Records two booleans describing where navigation to a screen started, either given directly or
 * read from a back-stack entry's arguments.
 */
package app.track;

import androidx.navigation.NavBackStackEntry;

public final class NavigationSource {
    public final boolean fromBottomBar;
    public final boolean fromGoodsDetail;

    /**
     * Parameters come as fromGoodsDetail then fromBottomBar, the reverse of the field declaration
     * order.
     */
    public NavigationSource(boolean fromGoodsDetail,
                            boolean fromBottomBar) {
        this.fromGoodsDetail = fromGoodsDetail;
        this.fromBottomBar = fromBottomBar;
    }

    public final boolean getFromGoodsDetail() {
        return this.fromGoodsDetail;
    }

    public NavigationSource(NavBackStackEntry navBackStackEntry) {
        // A missing Bundle gives false for both, and Bundle.getBoolean also returns false for an
        // absent key.
        this(navBackStackEntry.getArguments() == null ?
                     false : navBackStackEntry.getArguments()
                                              .getBoolean("fromGoodsDetail"),
             navBackStackEntry.getArguments() == null ?
                     false : navBackStackEntry.getArguments()
                                              .getBoolean("fromBottomBar"));
    }
}
