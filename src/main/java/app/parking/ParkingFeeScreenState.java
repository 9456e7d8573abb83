/*
 * Provides one reusable TopBarSettings value, INSTANCE, so screens can share a top-bar
 * configuration instead of building their own.
 */
package app.parking;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Shared singleton top bar, built with the same arguments as SelsaNixScreenStateOne.
 */
public final class ParkingFeeScreenState extends TopBarSettings {
    public static final ParkingFeeScreenState INSTANCE = new ParkingFeeScreenState();

    public ParkingFeeScreenState() {
        // Changing these flags changes every screen that uses INSTANCE.
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
