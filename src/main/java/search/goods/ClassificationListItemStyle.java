/*
 * Top-bar settings for classification list items, exposed through a shared INSTANCE created when
 * the class initializes.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ClassificationListItemStyle extends TopBarSettings {
    public static final ClassificationListItemStyle INSTANCE;

    static {
        ClassificationListItemStyle classificationListItemStyle = new ClassificationListItemStyle();
        INSTANCE = classificationListItemStyle;
    }

    public ClassificationListItemStyle() {
        // Matches ClassificationTopBarStyle's arguments except the third navigation flag, which is
        // false here. Like the banner and top-bar styles, it builds its own SearchBarSettings.
        super(new NavigationButtonSettings(false, true, false, true, false), new ActionButtonSettings(true, false, true, false, false, false, false, false, 248, null), new SearchBarSettings(false, false, false, false, 14, null));
    }
}
