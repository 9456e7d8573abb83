/*
 * Top-bar settings for the classification tab screen, held in a shared INSTANCE created at class
 * initialization.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ClassificationTabStyle extends TopBarSettings {
    public static final ClassificationTabStyle INSTANCE;

    static {
        ClassificationTabStyle classificationTabStyle = new ClassificationTabStyle();
        INSTANCE = classificationTabStyle;
    }

    public ClassificationTabStyle() {
        // All four navigation flags after the first are true, the most of any classification style
        // here. No SearchBarSettings is built.
        super(new NavigationButtonSettings(false, true, true, true, true), new ActionButtonSettings(true, true, true, false, false, false, false, false, 248, null), null, 4, null);
    }
}
