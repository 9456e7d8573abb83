/*
 * Supplies a shared preset top bar to TopBarSettings. All five navigation flags are false and a
 * single action flag is true, with the values 56 and 4 and nulls elsewhere. INSTANCE is created
 * when the class loads.
 */
package app.qrscan;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultEvleDorComposeConfig extends TopBarSettings {

	public static final DefaultEvleDorComposeConfig INSTANCE = new DefaultEvleDorComposeConfig();

	public DefaultEvleDorComposeConfig() {
		super(
			new NavigationButtonSettings(
				false,
				false,
				false,
				false,
				false
			),
			new ActionButtonSettings(
				false,
				false,
				false,
				false,
				false,
				false,
				true,
				false,
				56,
				null
			),
			null,
			4,
			null
		);
	}
}
