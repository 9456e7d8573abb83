/*
 * Top bar preset like DefaultScreenState but with the navigation button visible. It is still
 * inactive, only the return action is on, and the third argument is null. INSTANCE is a shared
 * copy, and the public constructor allows others.
 */
package app.ui.state;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class HighlightedScreenState extends TopBarSettings {
  public static final HighlightedScreenState INSTANCE = new HighlightedScreenState();

  public HighlightedScreenState() {
    // Navigation visible is true; every other flag matches DefaultScreenState.
    super(
      new NavigationButtonSettings(
        /* active = */ false,
        /* visible = */ true,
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
