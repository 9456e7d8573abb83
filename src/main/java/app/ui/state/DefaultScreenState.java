/*
 * Fixed top bar preset: the navigation button is neither active nor visible, every action button
 * is off except the one labelled return, and the third argument is null. INSTANCE gives one shared
 * copy, though the public constructor still allows more.
 */
package app.ui.state;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultScreenState extends TopBarSettings {
  public static final DefaultScreenState INSTANCE = new DefaultScreenState();

  public DefaultScreenState() {
    // The only difference from HighlightedScreenState is that the navigation button's visible flag
    // is false here.
    super(
      new NavigationButtonSettings(
        /* active = */ false,
        /* visible = */ false,
        /* statusAlert = */ false,
        /* counter = */ false,
        /* textButton = */ false
      ),
      new ActionButtonSettings(
        /* search = */ false,
        /* share = */ false,
        /* maps = */ false,
        /* call = */ false,
        /* menu = */ false,
        /* returnIcon = */ false,
        /* return = */ true,
        /* nextStep = */ false
      ),
      null
    );
  }
}
