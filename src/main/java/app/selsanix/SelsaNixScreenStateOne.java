package app.selsanix;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * This is a shared singleton top bar. It differs from SelsaNixScreenStateTwo only in the second
 * navigation flag, which is true here.
 */
public final class SelsaNixScreenStateOne extends TopBarSettings {
    public static final SelsaNixScreenStateOne INSTANCE = new SelsaNixScreenStateOne();

    public SelsaNixScreenStateOne() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
