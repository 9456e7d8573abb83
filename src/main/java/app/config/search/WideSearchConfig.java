/*
 * Supplies one shared top-bar preset through INSTANCE. It sets both the second navigation-button
 * flag and the seventh action-button flag, which the default and compact presets each set alone.
 */
package app.config.search;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class WideSearchConfig extends TopBarSettings {
  public static final WideSearchConfig INSTANCE = new WideSearchConfig();

  public WideSearchConfig() {
    super(
        new NavigationButtonSettings(false, true, false, false, false),
        new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null),
        null, 4, null
    );
  }
}
