package app.common;

import app.cache.HttpRequest2;
import locale.LocaleSettings;

/**
 * The country parameter that the makeup SDK's requests send: the device's country.
 */
public abstract class CountryParams {

    /** Adds the default locale's country code under the given parameter name; a locale without one adds nothing. */
    public static void addCountry(HttpRequest2 request, String name) {
        String country = LocaleSettings.getCountryCode();
        if (!country.isEmpty()) {
            request.addParam(name, country);
        }
    }

    /** Adds the locale the SDK asks its server for (LocaleSettings) under the given parameter name. */
    public static void addLanguage(HttpRequest2 request, String name) {
        request.addParam(name, LocaleSettings.getLocaleCode());
    }
}
