/*
 * Stores country and language-locale codes, each in general, look and SKU variants, plus a
 * built-in content version, in one named DatabasePreferences store. The getters return an empty
 * string when a key is unset, so an unset value cannot be told apart from a stored empty string.
 * Most setters go through putString, which writes only when the value changes. The content-version
 * setter instead edits the store directly.
 */
package sdk.preferences;

import app.cache.DatabasePreferences;

/**
 * Helper class for storing quick launch settings.
 */
public abstract class QuickLaunchSettings {

    /**
     * Every key in this class lives in this single named store, so all the variants share one
     * namespace.
     */
    public static final DatabasePreferences PREFS = new DatabasePreferences("YCMKSDK_ANDROID_QUICK_LAUNCH_SETTING");

    public static String getCountryCode() {
        return getString("SETTING_COUNTRY_CODE", "");
    }

    public static void setCountryCode(final String countryCode) {
        putString("SETTING_COUNTRY_CODE", countryCode);
    }

    public static String getCountryCodeForLook() {
        return getString("SETTING_COUNTRY_CODE_FOR_LOOK", "");
    }

    public static void setCountryCodeForLook(final String countryCode) {
        putString("SETTING_COUNTRY_CODE_FOR_LOOK", countryCode);
    }

    public static String getCountryCodeForSku() {
        return getString("SETTING_COUNTRY_CODE_FOR_SKU", "");
    }

    public static void setCountryCodeForSku(final String countryCode) {
        putString("SETTING_COUNTRY_CODE_FOR_SKU", countryCode);
    }

    public static String getLanguageLocaleCode() {
        return getString("SETTING_LANGUAGE_LOCALE_CODE", "");
    }

    public static void setLanguageLocaleCode(final String languageLocaleCode) {
        putString("SETTING_LANGUAGE_LOCALE_CODE", languageLocaleCode);
    }

    public static String getLanguageLocaleCodeForLook() {
        return getString("SETTING_LANGUAGE_LOCALE_CODE_FOR_LOOK", "");
    }

    public static void setLanguageLocaleCodeForLook(final String languageLocaleCode) {
        putString("SETTING_LANGUAGE_LOCALE_CODE_FOR_LOOK", languageLocaleCode);
    }

    public static String getLanguageLocaleCodeForSku() {
        return getString("SETTING_LANGUAGE_LOCALE_CODE_FOR_SKU", "");
    }

    public static void setLanguageLocaleCodeForSku(final String languageLocaleCode) {
        putString("SETTING_LANGUAGE_LOCALE_CODE_FOR_SKU", languageLocaleCode);
    }

    public static String getBuiltInContentVersion() {
        return getString("BUILT_IN_CONTENT_VERSION_STRING", "");
    }

    public static void setBuiltInContentVersion(final String contentVersion) {
        // One edit removes KEY_BUILT_IN_CONTENT_VERSION and writes the string key, and apply()
        // commits both together. This path skips the changed-value check that putString uses.
        PREFS.edit()
                .remove("KEY_BUILT_IN_CONTENT_VERSION")
                .putString("BUILT_IN_CONTENT_VERSION_STRING", contentVersion)
                .apply();
    }

    public static String getString(String key, String defaultValue) {
        return PREFS.getString(key, defaultValue);
    }

    /**
     * All the country and locale setters route through here, so writing an unchanged value does
     * not touch the store.
     */
    public static void putString(String key, String value) {
        PREFS.putStringIfChanged(key, value);
    }
}
