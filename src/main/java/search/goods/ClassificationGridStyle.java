/*
 * Top-bar settings for the classification grid screen, shared as an INSTANCE created on class
 * initialization.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ClassificationGridStyle extends TopBarSettings {
    public static final ClassificationGridStyle INSTANCE;

    static {
        ClassificationGridStyle classificationGridStyle = new ClassificationGridStyle();
        INSTANCE = classificationGridStyle;
    }

    public ClassificationGridStyle() {
        // Sets the first three action flags true, as ClassificationTabStyle does. The two styles
        // differ only in the third navigation flag.
        super(new NavigationButtonSettings(false, true, false, true, true), new ActionButtonSettings(true, true, true, false, false, false, false, false, 248, null), null, 4, null);
    }
}
