/*
 * Writes the given SearchNavigator into a HomeActivityV2's searchNavigator field without checks,
 * so passing null clears it.
 */
package app.home;

import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

import app.search5.SearchNavigator;

/**
 * Utility class for binding fields in HomeActivityV2.
 */
public abstract class HomeActivityFieldBinder {
    
    public static void setViewModel(HomeActivityV2 activity, SearchNavigator viewModel) {
        activity.searchNavigator = viewModel;
    }
}
