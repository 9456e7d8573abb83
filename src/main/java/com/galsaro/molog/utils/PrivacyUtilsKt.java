/*
 * Masks secret values inside strings: a cookie's appToken, the token, appCheckOutKey and tempToken
 * values of an &-separated parameter string, and a user agent's userToken. Each public method
 * works on its own and shares only the key constants. Every masking keeps the first length/2
 * characters of a secret and puts one '*' in place of each remaining character, so lengths do not
 * change. Null input gives the text "null" and empty input gives "". The cookie, URL and
 * user-agent methods return their input unchanged when nothing matches or an exception is thrown.
 */
package com.galsaro.molog.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class PrivacyUtilsKt {

    private static final String USER_TOKEN = "userToken";
    private static final String AND_SEPARATOR = "&";
    private static final String APP_CHECKOUT_KEY = "appCheckOutKey";
    private static final String APP_TOKEN = "appToken";
    private static final String TEMP_TOKEN = "tempToken";
    private static final String TOKEN = "token";

    /**
     * Masks the appToken cookie value in place. For example, "a=1; appToken=abcdef; b=2" becomes
     * "a=1; appToken=abc***; b=2", and every other cookie keeps its text.
     */
    public static final String filterOutPrivacyCookieRawData(String cookie) {
        Matcher matcher;
        if (!(cookie == null || cookie.length() == 0)) {
            try {
                if (StringsKt.contains(cookie, APP_TOKEN, false)) {
                    // The non-greedy group stops at the first ';' or at the end of the string, so
                    // an appToken that is the last cookie is matched too. Only the first match is
                    // used.
                    matcher = Pattern.compile("appToken=(.*?)(;|$)").matcher(cookie);
                    if (!matcher.find()) {
                        return cookie;
                    }
                    String group = matcher.group(1);
                    if (group == null) {
                        return cookie;
                    }
                    int length = group.length();
                    // The split point is length/2, rounded down. A 7-character value keeps 3
                    // characters and masks 4, and a 1-character value is masked completely.
                    String maskedHalf = group.substring(length / 2, length);
                    Intrinsics.checkNotNullExpressionValue(maskedHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Collection stars = new ArrayList(maskedHalf.length());
                    for (int i = 0; i < maskedHalf.length(); i++) {
                        stars.add("*");
                    }
                    // Joins the stars with no separator, prefix or limit, giving one '*' for each
                    // masked character.
                    String mask = CollectionsKt.joinToString(stars, "", "", "", -1, "...", null);
                    String terminator = matcher.group(2);
                    // Rebuilds the full matched text, including its ';' or empty terminator, so
                    // the replacement below targets the whole key=value pair. replace swaps every
                    // occurrence of that text in the cookie.
                    String original = "appToken=" + group + terminator;
                    String keptHalf = group.substring(0, length / 2);
                    Intrinsics.checkNotNullExpressionValue(keptHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    StringBuilder sb = new StringBuilder();
                    sb.append("appToken=");
                    sb.append(keptHalf);
                    sb.append(mask);
                    sb.append(terminator);
                    return StringsKt.replace(cookie, original, sb.toString(), false);
                }
                return cookie;
            } catch (Exception e) {
                return cookie;
            }
        }
        return String.valueOf(cookie);
    }

    /**
     * Masks the whole string without parsing it. "abcdefgh" becomes "abcd****" and "abc" becomes
     * "a**".
     */
    public static final String filterOutPrivacyTokenRawData(String token) {
        if (token == null || token.length() == 0) {
            return String.valueOf(token);
        }
        int length = token.length();
        String keptHalf = token.substring(0, length / 2);
        Intrinsics.checkNotNullExpressionValue(keptHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String maskedHalf = token.substring(length / 2, length);
        Intrinsics.checkNotNullExpressionValue(maskedHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Collection stars = new ArrayList(maskedHalf.length());
        for (int i = 0; i < maskedHalf.length(); i++) {
            stars.add("*");
        }
        return keptHalf + CollectionsKt.joinToString(stars, "", "", "", -1, "...", null);
    }

    public static final String filterOutPrivacyUrlRawData(String url) {
        if (url == null || url.length() == 0) {
            return String.valueOf(url);
        }
        // These checks are case-sensitive. A string that holds none of the three exact key texts
        // is returned without being split.
        if (!StringsKt.contains(url, TOKEN, false) && !StringsKt.contains(url, APP_CHECKOUT_KEY, false) && !StringsKt.contains(url, TEMP_TOKEN, false)) {
            return url;
        }
        try {
            // Parts are stored under their position in a LinkedHashMap, so joining its values
            // below restores the original order.
            LinkedHashMap partsByIndex = new LinkedHashMap();
            // Kotlin's split with limit 0 keeps empty parts, so "a=1&&b=2" keeps both separators
            // when it is rejoined.
            String[] parts = StringsKt.split(url, new String[]{AND_SEPARATOR}, false, 0).toArray(new String[0]);
            for (int index = 0; index < parts.length; index++) {
                String part = parts[index];
                int separatorIndex = StringsKt.indexOf(part, "=", 0, false);
                // a parameter without a value has nothing to mask
                if (separatorIndex < 0) {
                    partsByIndex.put(Integer.valueOf(index), part);
                    continue;
                }
                // Only the first '=' separates the key from the value, so "token=a=b" has key
                // "token" and value "a=b".
                String key = part.substring(0, separatorIndex);
                Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String value = part.substring(separatorIndex + 1);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
                // Keys are compared exactly and case-sensitively. For example, "a=1&token=abcdef"
                // becomes "a=1&token=abc***".
                if (key.equals(APP_CHECKOUT_KEY) || key.equals(TOKEN) || key.equals(TEMP_TOKEN)) {
                    // keep the first half of the value and replace the rest with '*'
                    int valueLength = value.length();
                    String maskedHalf = value.substring(valueLength / 2, valueLength);
                    Intrinsics.checkNotNullExpressionValue(maskedHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Collection stars = new ArrayList(maskedHalf.length());
                    for (int i = 0; i < maskedHalf.length(); i++) {
                        stars.add("*");
                    }
                    String mask = CollectionsKt.joinToString(stars, "", "", "", -1, "...", null);
                    String keptHalf = value.substring(0, valueLength / 2);
                    Intrinsics.checkNotNullExpressionValue(keptHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    partsByIndex.put(Integer.valueOf(index), key + '=' + keptHalf + mask);
                } else {
                    partsByIndex.put(Integer.valueOf(index), key + '=' + value);
                }
            }
            // The values are joined back with '&' and no limit, so the output has as many parts as
            // the input.
            return CollectionsKt.joinToString(CollectionsKt.toList(partsByIndex.values()), AND_SEPARATOR, "", "", -1, "...", null);
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Masks the text between "userToken:" and the next ';'. For example, "app/1 userToken:abcd;"
     * becomes "app/1 userToken:ab**;". If no ';' follows, the pattern cannot match and the input
     * is returned.
     */
    public static final String filterOutPrivacyUserAgentData(String userAgent) {
        Matcher matcher;
        if (!(userAgent == null || userAgent.length() == 0)) {
            try {
                if (StringsKt.contains(userAgent, USER_TOKEN, false)) {
                    matcher = Pattern.compile("userToken:(.*?);").matcher(userAgent);
                    if (!matcher.find()) {
                        return userAgent;
                    }
                    String group = matcher.group(1);
                    if (group == null) {
                        return userAgent;
                    }
                    int length = group.length();
                    String maskedHalf = group.substring(length / 2, length);
                    Intrinsics.checkNotNullExpressionValue(maskedHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Collection stars = new ArrayList(maskedHalf.length());
                    for (int i = 0; i < maskedHalf.length(); i++) {
                        stars.add("*");
                    }
                    String mask = CollectionsKt.joinToString(stars, "", "", "", -1, "...", null);
                    String keptHalf = group.substring(0, length / 2);
                    Intrinsics.checkNotNullExpressionValue(keptHalf, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Every occurrence of the token text anywhere in the user agent is replaced,
                    // not only the occurrence after "userToken:".
                    return StringsKt.replace(userAgent, group, keptHalf + mask, false);
                }
                return userAgent;
            } catch (Exception e) {
                return userAgent;
            }
        }
        return String.valueOf(userAgent);
    }
}
