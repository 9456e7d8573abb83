/*
 * Supplies one shared top-bar preset through INSTANCE, built from fixed navigation-button and
 * action-button flags. Unlike the default preset, it clears the second navigation flag and sets
 * the seventh action flag.
 */
package app.config.search;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class CompactSearchConfig extends TopBarSettings {
  public static final CompactSearchConfig INSTANCE = new CompactSearchConfig();

  public CompactSearchConfig() {
    super(
        new NavigationButtonSettings(false, false, false, false, false),
        new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null),
        null, 4, null
    );
  }
}
