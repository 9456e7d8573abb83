/*
 * Top-bar settings for the classification filter screen, shared through an INSTANCE built when the
 * class initializes.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ClassificationFilterStyle extends TopBarSettings {
    public static final ClassificationFilterStyle INSTANCE;

    static {
        ClassificationFilterStyle classificationFilterStyle = new ClassificationFilterStyle();
        INSTANCE = classificationFilterStyle;
    }

    public ClassificationFilterStyle() {
        // Unlike the banner and top-bar styles, this builds no SearchBarSettings. Its navigation
        // flags differ from ClassificationGridStyle's only in the fourth position.
        super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(true, false, false, false, false, false, false, false, 248, null), null, 4, null);
    }
}
