package sdk.preferences;

import app.cache.DatabasePreferences;

/**
 * A helper class for storing camera setting.
 */
public abstract class CameraSettings {
    /**
     * Values are saved under this store name. Renaming it would leave earlier saved settings
     * unread.
     */
    public static final DatabasePreferences SETTINGS = new DatabasePreferences("MAKEUPCAMSDK_ANDROID_SETTING");

    /** @return whether the camera filter setting is enabled, true by default */
    public static boolean isCameraFilterEnabled() {
        // Treated as enabled when the key has never been written.
        return getBoolean("CAMERA_SETTING_FILTER", true);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SETTINGS.getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SETTINGS.putStringIfChanged(key, value);
    }
}
