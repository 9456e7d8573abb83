package requestutil;

import com.renvivel.perfectlib.ymk.template.LanguageTable;

import java.util.Locale;

import locale.LocaleSettings;

/** The language the SDK asks its templates in: that of its locale code ("def" when none of the template languages fits). */
public final class TemplateLanguage {
    private TemplateLanguage() {
    }

    public static String current() {
        String locale = LocaleSettings.getLocaleCode();
        LanguageTable.Language language = LanguageTable.Language.BY_LOCALE.get(locale);
        if (language == null) {
            int underscore = locale.indexOf('_');
            language = LanguageTable.Language.BY_LOCALE.get((underscore < 0 ? locale : locale.substring(0, underscore)).toLowerCase(Locale.US));
        }
        return (language == null ? LanguageTable.Language.def : language).name();
    }
}
