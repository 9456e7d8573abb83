package init;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import settings.SdkSettings;
import settings.SdkSettingsBuilder;

public class SdkConfig {
    /**
     * Built once, from builder defaults, when this class is first initialized.
     */
    public static final SdkSettings defaultConfig = new SdkSettingsBuilder().build();

    private final String status = NetworkManager.Status.OK.name();
}
