/*
 * Shares one top-bar settings object, HIGHLIGHT, identical to DefaultThemeHolder.DEFAULT except
 * that the second navigation button flag is true, so callers can reuse this single instance.
 */
package app.goodscomment.upload;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class HighlightThemeHolder extends TopBarSettings {
  public static final HighlightThemeHolder HIGHLIGHT = new HighlightThemeHolder();

  public HighlightThemeHolder() {
    super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
  }
}
