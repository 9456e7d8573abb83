/*
 * Shares one top-bar settings object, DEFAULT, built from fixed navigation and action button
 * settings; it differs from HighlightThemeHolder only in the second navigation button flag, which
 * is false here.
 */
package app.goodscomment.upload;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultThemeHolder extends TopBarSettings {
  public static final DefaultThemeHolder DEFAULT = new DefaultThemeHolder();

  public DefaultThemeHolder() {
    super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
  }
}
