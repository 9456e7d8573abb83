/*
 * Supplies one fixed top-bar configuration by passing preset navigation and action button settings
 * up to TopBarSettings. A shared instance is kept in a static field.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class GoodsDetailStyle extends TopBarSettings {
    /**
     * The public constructor still builds a new object on every call; this field is just one
     * shared copy.
     */
    public static final GoodsDetailStyle instance = new GoodsDetailStyle();

    public GoodsDetailStyle() {
        // The int masks mark the arguments left at their Kotlin default values.
        super(new NavigationButtonSettings(false, true, true, true, true),
                new ActionButtonSettings(true, true, true, false, false, false, false, false, 120, null),
                null, 4, null);
    }
}
