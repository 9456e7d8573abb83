/*
 * Supplies one shared top-bar preset through INSTANCE. Its only set flag is the second
 * navigation-button flag, and every action-button flag is false, unlike the compact and wide
 * presets.
 */
package app.config.search;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultSearchConfig extends TopBarSettings {
  public static final DefaultSearchConfig INSTANCE = new DefaultSearchConfig();

  public DefaultSearchConfig() {
    super(
        new NavigationButtonSettings(false, true, false, false, false),
        new ActionButtonSettings(false, false, false, false, false, false, false, false, 56, null),
        null, 4, null
    );
  }
}
