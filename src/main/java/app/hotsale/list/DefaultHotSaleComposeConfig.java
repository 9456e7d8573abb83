/*
 * Holds one preset top-bar configuration as a shared singleton. It passes fixed navigation and
 * action button flags, the value 120, the value 4 and several nulls to TopBarSettings.
 */
package app.hotsale.list;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultHotSaleComposeConfig extends TopBarSettings {

	/**
	 * Built once when the class loads, but the public constructor still lets callers make more
	 * copies.
	 */
	public static final DefaultHotSaleComposeConfig INSTANCE = new DefaultHotSaleComposeConfig();

	public DefaultHotSaleComposeConfig() {
		super(
			new NavigationButtonSettings(
				false,
				false,
				true,
				true,
				true
			),
			new ActionButtonSettings(
				false,
				true,
				true,
				false,
				false,
				false,
				false,
				false,
				120,
				null
			),
			null,
			4,
			null
		);
	}

}
