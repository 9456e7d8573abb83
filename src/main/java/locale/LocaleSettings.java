package locale;

import java.util.Locale;

/**
 * The country and locale the SDK asks its server for (PerfectLib.setCountryCode, setLocaleCode):
 * the device's until the host sets them.
 */
public final class LocaleSettings {
    private static volatile String countryCode;
    private static volatile String localeCode;

    private LocaleSettings() {
    }

    public static String getCountryCode() {
        String code = countryCode;
        return code != null ? code : Locale.getDefault().getCountry();
    }

    public static void setCountryCode(String code) {
        countryCode = code;
    }

    public static String getLocaleCode() {
        String code = localeCode;
        return code != null ? code : Locale.getDefault().toString();
    }

    public static void setLocaleCode(String code) {
        localeCode = code;
    }
}
