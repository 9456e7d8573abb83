package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import android.webkit.CookieManager;

import kotlin.text.StringsKt;

import app.core.AppConfig;

public abstract class EncustCookieReader {
    // Returns the value of the "ck_encust" cookie, or an empty string when it is absent.
    public static final String getEncustCookie() {
        boolean hasCookie;
        CharSequence cookie = CookieManager.getInstance().getCookie(AppConfig.mobileHomeUrl);
        if (cookie != null) {
            if (cookie.length() > 0) {
                hasCookie = true;
            } else {
                hasCookie = false;
            }
            if (hasCookie) {
                for (String part : StringsKt.split(cookie, new String[]{";"}, false, 0).toArray(new String[0])) {
                    // Pairs after the first one keep the space that follows ";".
                    if (StringsKt.startsWith(StringsKt.trim((CharSequence) part).toString(), "ck_encust", false)) {
                        if (part == null) {
                            part = "";
                        }
                        return StringsKt.trim((CharSequence) StringsKt.replace(part, "ck_encust=", "", false)).toString();
                    }
                }
                return "";
            }
        }
        return "";
    }
}
