/*
 * A static member-injection hook that writes the given SearchNavigator into the activity's
 * searchNavigator field.
 */
package app.fivehours.di;

import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity;

import app.search5.SearchNavigator;

public abstract class GalveRiaInjectionHelper {

    public static void bindFactory(GalveRiaActivity view, SearchNavigator navigator) {
        view.searchNavigator = navigator;
    }
}
