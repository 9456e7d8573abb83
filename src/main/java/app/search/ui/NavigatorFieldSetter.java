/*
 * Assigns a SearchNavigator directly to a FullSiteSearchFragment's searchNavigator field.
 */
package app.search.ui;

import app.search5.SearchNavigator;

public abstract class NavigatorFieldSetter {
    public static void setNavigator(FullSiteSearchFragment target, SearchNavigator navigator) {
        target.searchNavigator = navigator;
    }
}
