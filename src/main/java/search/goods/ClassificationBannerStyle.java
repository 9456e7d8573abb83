/*
 * Top-bar settings for the classification banner screen, exposed as a shared INSTANCE that is
 * built when the class is initialized.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ClassificationBannerStyle extends TopBarSettings {
    public static final ClassificationBannerStyle INSTANCE;

    static {
        ClassificationBannerStyle classificationBannerStyle = new ClassificationBannerStyle();
        INSTANCE = classificationBannerStyle;
    }

    public ClassificationBannerStyle() {
        // Passes the same navigation, action and search-bar arguments as
        // ClassificationTopBarStyle, so both describe an identical bar configuration.
        super(new NavigationButtonSettings(false, true, true, true, false), new ActionButtonSettings(true, false, true, false, false, false, false, false, 248, null), new SearchBarSettings(false, false, false, false, 14, null));
    }
}
