package app.selsanix;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * This is a shared singleton top bar. It differs from SelsaNixScreenStateOne only in the second
 * navigation flag, which is false here.
 */
public final class SelsaNixScreenStateTwo extends TopBarSettings {
    public static final SelsaNixScreenStateTwo INSTANCE = new SelsaNixScreenStateTwo();

    public SelsaNixScreenStateTwo() {
        super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
