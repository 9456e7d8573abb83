/*
 * A fixed top bar configuration shared through INSTANCE. It matches DefaultFabStyle except that
 * the second action button flag is true, and it likewise leaves the third slot to its default.
 */
package app.fivehours.di;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultNavBarStyle extends TopBarSettings {

	public static final DefaultNavBarStyle INSTANCE = new DefaultNavBarStyle();

	public DefaultNavBarStyle() {
		super(
				new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(true, true, false,
						false, false, false, false, false, 120, null), null, 4, null
		);
	}

}
