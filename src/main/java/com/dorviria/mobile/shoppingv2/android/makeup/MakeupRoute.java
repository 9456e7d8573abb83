/*
 * Lists the three makeup screens, each with the fixed route string that getRoute returns for
 * navigation.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

public enum MakeupRoute {
    MAKEUP_CAMERA("makeup_camera"),
    MAKEUP_CAPTURE("makeup_capture"),
    MAKEUP_PHOTO("makeup_PHOTO");
    
    public final String route;

    private MakeupRoute(String route) {
        this.route = route;
    }

    public final String getRoute() {
        return this.route;
    }
}
