/*
 * Groups a top bar's navigation button settings, action button settings and optional search bar
 * settings. The constructor and the setters reject null for the navigation and action settings,
 * which can be replaced later through those setters. searchBarSettings is fixed at construction
 * and may be null.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class TopBarSettings {
    public ActionButtonSettings actionButtonSettings;
    public NavigationButtonSettings navigationButtonSettings;
    public final SearchBarSettings searchBarSettings;

    public TopBarSettings(NavigationButtonSettings navigationButtonSettings, ActionButtonSettings actionButtonSettings, SearchBarSettings searchBarSettings, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 4 of mask is read, and it replaces searchBarSettings with null; the other two
        // arguments pass through unchanged and are still null-checked by the delegated
        // constructor.
        this(navigationButtonSettings, actionButtonSettings, (mask & 4) != 0 ? null : searchBarSettings);
    }

    public final ActionButtonSettings getActionButtonSettings() {
        return this.actionButtonSettings;
    }

    public final NavigationButtonSettings getNavigationButtonSettings() {
        return this.navigationButtonSettings;
    }

    public final SearchBarSettings getSearchBarSettings() {
        return this.searchBarSettings;
    }

    public final void setActionButtonSettings(ActionButtonSettings actionButtonSettings) {
        Intrinsics.checkNotNullParameter(actionButtonSettings, "<set-?>");
        this.actionButtonSettings = actionButtonSettings;
    }

    public final void setNavigationButtonSettings(NavigationButtonSettings navigationButtonSettings) {
        Intrinsics.checkNotNullParameter(navigationButtonSettings, "<set-?>");
        this.navigationButtonSettings = navigationButtonSettings;
    }

    public TopBarSettings(NavigationButtonSettings navigationButtonSettings, ActionButtonSettings actionButtonSettings, SearchBarSettings searchBarSettings) {
        Intrinsics.checkNotNullParameter(navigationButtonSettings, "navigationButtonSettings");
        Intrinsics.checkNotNullParameter(actionButtonSettings, "actionButtonSettings");
        this.navigationButtonSettings = navigationButtonSettings;
        this.actionButtonSettings = actionButtonSettings;
        // searchBarSettings has no null check, so anything calling getSearchBarSettings must
        // handle null.
        this.searchBarSettings = searchBarSettings;
    }
}
