package preferences;

import com.renvivel.perfectlib.PerfectLib;

import sdk.preferences.SdkPreferences;

/**
 * Brings the makeup SDK's stored preferences up to the running SDK's version at its start: they
 * are marked as written by this version.
 */
public final class PreferencesUpgrader {
    private PreferencesUpgrader() {
    }

    public static void upgrade() {
        SdkPreferences.getInstance().setPreferencesVersion(PerfectLib.getVersion());
    }
}
