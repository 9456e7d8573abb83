package com.renvivel.perfectlib.ymk.template;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The languages of the makeup SDK's template texts: a template names each translation by one of
 * these three-letter names ("def" is the text for any other language).
 */
public final class LanguageTable {
    private LanguageTable() {
    }

    public enum Language {
        def, enu, cht, chs, jpn, kor, deu, esp, fra, ita, plk, ptb, ptg, prt, rus, nld, idn, mys, tha, tur, fas;

        /** The language of each locale key, "language" or "language_COUNTRY" as Locale gives them. */
        public static final Map<String, Language> BY_LOCALE = byLocale();

        private static Map<String, Language> byLocale() {
            Map<String, Language> map = new HashMap<>();
            map.put("en", enu);
            map.put("en_US", enu);
            map.put("zh_TW", cht);
            map.put("zh_HK", cht);
            map.put("zh_CN", chs);
            map.put("ja", jpn);
            map.put("ko", kor);
            map.put("de", deu);
            map.put("es", esp);
            map.put("fr", fra);
            map.put("it", ita);
            map.put("pl", plk);
            map.put("pt_BR", ptb);
            map.put("pt_PT", ptg);
            map.put("pt", prt);
            map.put("ru", rus);
            map.put("nl", nld);
            map.put("in", idn);
            map.put("id", idn);
            map.put("ms", mys);
            map.put("th", tha);
            map.put("tr", tur);
            map.put("fa", fas);
            return Collections.unmodifiableMap(map);
        }
    }
}
