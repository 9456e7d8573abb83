/*
 * Holds one text per language plus a default under "def", read from and written to a flat JSON
 * object whose property names are LanguageTable.Language names. Lookups by Locale go from the most
 * specific key to the least specific and end at the default.
 */
package com.renvivel.perfectlib.ymk.template;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.cache.Logger;

import org.json.JSONObject;

public final class LocalizedString {
    public final Map<String, String> translations = new HotSaleItem<String, String>(this);

    public LocalizedString() {
    }

    /**
     * Maps each key of LanguageTable.Language.BY_LOCALE to its constant's name. The name is what
     * the translations map and the JSON use, while the key is what getLocalized builds from a
     * Locale.
     */
    public static Map<String, String> buildKeyNameMap() {
        final Map<String, String> keyNameMap = new HashMap<String, String>();
        for (final Map.Entry<String, LanguageTable.Language> entry : LanguageTable.Language.BY_LOCALE.entrySet()) {
            keyNameMap.put(entry.getKey(), entry.getValue().name());
        }
        return Collections.unmodifiableMap(keyNameMap);
    }

    public static final Map<String, String> KEY_NAMES = LocalizedString.buildKeyNameMap();

    public LocalizedString(final String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            fromJSON(jsonString);
        }
    }

    /**
     * optString stores missing properties as empty strings, which getLocalized treats as absent.
     * On a parse error the error and the raw input are logged and nothing is thrown.
     */
    public final void fromJSON(final String jsonString) {
        try {
            final JSONObject json = new JSONObject(jsonString);
            for (final Map.Entry<String, String> entry : KEY_NAMES.entrySet()) {
                putTranslation(entry.getValue(), json.optString(entry.getValue()));
            }
            setDefault(json.optString("def"));
        } catch (final Throwable t) {
            Logger.error("LocalizedString", "[fromJSON]", t);
            Logger.error("LocalizedString", jsonString);
        }
    }

    /**
     * Writes every known language name plus def, using an empty string wherever the text is
     * missing.
     */
    public JSONObject toJSON() {
        final JSONObject output = new JSONObject();
        try {
            for (final Map.Entry<String, String> entry : KEY_NAMES.entrySet()) {
                final String translation = getTranslation(entry.getValue());
                output.put(entry.getValue(), translation == null ? "" : translation);
            }
            String defaultText = getTranslation("def");
            if (defaultText == null) {
                defaultText = "";
            }
            output.put("def", defaultText);
        } catch (final Throwable t) {
            Logger.error("LocalizedString", "[toJSON]", t);
        }
        return output;
    }

    /**
     * Takes a locale key such as language_COUNTRY, not a language name; an unknown key gives null.
     */
    public final String lookupKey(final String jsonPropertyName) {
        final String propertyName = KEY_NAMES.get(jsonPropertyName);
        return propertyName != null ? getTranslation(propertyName) : null;
    }

    public final String putTranslation(final String key, final String value) {
        return this.translations.put(key, value);
    }

    /*nullable*/
    public final String getTranslation(final String key) {
        return this.translations.get(key);
    }

    /*nullable*/
    public String getDefault() {
        return this.translations.get("def");
    }

    /**
     * @return The best match text for current system locale.
     */
    public String getCurrent() {
        return getLocalized(Locale.getDefault());
    }

    /**
     * @return The best match text for the given locale.
     */
    public final String getLocalized(final Locale locale) {
        // Tries the language_country key, then the bare language key, then the cht entry for
        // language zh, then the default; empty text counts as missing at each step. For language
        // fr and country CA it tries fr_CA and then fr. With an empty country, the first key is
        // the language followed by an underscore.
        final String language = locale.getLanguage();
        {
            final String matched = lookupKey(language + "_" + locale.getCountry());
            if (!TextUtils.isEmpty(matched)) {
                return matched;
            }
        }
        {
            final String matched = lookupKey(language);
            if (!TextUtils.isEmpty(matched)) {
                return matched;
            }
        }
        if ("zh".equals(language)) {
            final String matched = getTranslation("cht");
            if (!TextUtils.isEmpty(matched)) {
                return matched;
            }
        }
        return getDefault();
    }

    public void setDefault(final String value) {
        this.translations.put("def", value);
    }
}
