/*
 * A fixed top bar configuration shared through INSTANCE. The third settings slot is passed as null
 * and marked omitted by mask 4, so TopBarSettings applies its own default there.
 */
package app.fivehours.di;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultFabStyle extends TopBarSettings {

	public static final DefaultFabStyle INSTANCE = new DefaultFabStyle();

	public DefaultFabStyle() {
		super(
				new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(true, false,
						false, false, false, false, false, false, 120, null), null, 4, null
		);
	}

}
