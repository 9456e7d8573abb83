/*
 * Provides one shared TopBarSettings preset, DEFAULT, built from fixed navigation-button and
 * action-button settings. Every caller gets that same instance.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class FenneRoPreviewDefaults extends TopBarSettings {
    public static final FenneRoPreviewDefaults DEFAULT = new FenneRoPreviewDefaults();

    public FenneRoPreviewDefaults() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(true, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
