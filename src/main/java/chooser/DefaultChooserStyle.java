/*
 * A fixed top bar configuration shared through INSTANCE. It matches DefaultFabStyle except that
 * the first action button flag is false, and it leaves the third slot to its default via mask 4.
 */
package chooser;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultChooserStyle extends TopBarSettings {

    public static final DefaultChooserStyle INSTANCE = new DefaultChooserStyle();

    public DefaultChooserStyle() {
        super(
                new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(false, false,
                        false, false, false, false, false, false, 120, null), null, 4, null
        );
    }

}
