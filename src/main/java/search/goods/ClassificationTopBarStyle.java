/*
 * Top-bar settings for the classification screen's main bar, shared through an INSTANCE built when
 * the class initializes.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ClassificationTopBarStyle extends TopBarSettings {
    public static final ClassificationTopBarStyle INSTANCE;

    static {
        ClassificationTopBarStyle classificationTopBarStyle = new ClassificationTopBarStyle();
        INSTANCE = classificationTopBarStyle;
    }

    public ClassificationTopBarStyle() {
        // Builds a search-bar setting alongside the navigation and action settings. The arguments
        // are the same as ClassificationBannerStyle's.
        super(new NavigationButtonSettings(false, true, true, true, false), new ActionButtonSettings(true, false, true, false, false, false, false, false, 248, null), new SearchBarSettings(false, false, false, false, 14, null));
    }
}
