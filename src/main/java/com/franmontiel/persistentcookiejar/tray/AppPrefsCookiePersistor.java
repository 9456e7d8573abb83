/*
 * Saves cookies for a cookie jar in Tray app preferences, one entry per cookie. Each key is built
 * from scheme, domain, path and name, and each value is the SerializableCookie encoding. saveAll
 * writes only persistent cookies and overwrites entries with the same key. loadAll decodes every
 * stored value back into cookies, and removeAll deletes entries by the same key.
 */
package com.franmontiel.persistentcookiejar.tray;

import android.content.Context;
import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;

import traypreferences.StoredItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import httpclient.Cookie;

public class AppPrefsCookiePersistor
        implements CookiePersistor {
    public final AppPreferences appPreferences;


    public AppPrefsCookiePersistor(Context context) {
        this.appPreferences = new AppPreferences(context);
    }

    @Override
    public List<Cookie> loadAll() {
        // getAll is called twice here; this first call only sizes the result list.
        List<Cookie> cookieList = new ArrayList<>(appPreferences.getAll().size());
        for (StoredItem storedItem : appPreferences.getAll()) {
            // Blank stored values are skipped without trying to decode them.
            if (TextUtils.isEmpty(storedItem.getValue())) {
                continue;
            }
            Cookie cookie = new SerializableCookie().decode(storedItem.getValue());
            // Values that decode to null are dropped, so the result can be shorter than the stored
            // entry count.
            if (cookie != null) {
                cookieList.add(cookie);
            }
        }

        return cookieList;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Cookies whose persistent() is false are never written.
            if (cookie.persistent()) {
                appPreferences.put(buildCookieKey(cookie), new SerializableCookie().encode(cookie));
            }
        }
    }

    public static String buildCookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() +
                "|" + cookie.name();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Removal ignores persistence and rebuilds the same key that saveAll used.
            appPreferences.remove(buildCookieKey(cookie));
        }
    }
}
