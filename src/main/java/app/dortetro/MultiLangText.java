/*
 * Holds per-language lists of text and turns them into a JSON object of localized names. toJson
 * walks every LanguageTable.Language value and picks the list for that language, or the def list
 * for languages without a field. It takes that list's first entry, trimmed, and adds it under the
 * language's constant name when it is not empty. The entries are layered onto the JSON of a fresh
 * LocalizedString, and toJsonString serialises the finished object. Failures are caught per
 * language, so one bad entry is logged and the remaining languages are still written.
 */
package app.dortetro;

import android.text.TextUtils;

import com.renvivel.perfectlib.ymk.template.LanguageTable;
import com.renvivel.perfectlib.ymk.template.LocalizedString;

import java.util.Collections;
import java.util.List;

import app.cache.CollectionUtils;
import app.cache.Logger;

import org.json.JSONObject;

/**
 * Each list is final and starts as an immutable empty list. toJson reads only index 0 of each
 * list, so entries after the first never reach the JSON.
 */
public class MultiLangText {
    /**
     * Fallback text for any LanguageTable.Language value that has no case of its own in toJson.
     */
    public final List<String> def       = Collections.emptyList();
    public final List<String> enu       = Collections.emptyList();
    public final List<String> cht       = Collections.emptyList();
    public final List<String> chs       = Collections.emptyList();
    public final List<String> jpn       = Collections.emptyList();
    public final List<String> kor       = Collections.emptyList();
    public final List<String> deu       = Collections.emptyList();
    public final List<String> esp       = Collections.emptyList();
    public final List<String> fra       = Collections.emptyList();
    public final List<String> ita       = Collections.emptyList();
    public final List<String> plk       = Collections.emptyList();
    public final List<String> ptb       = Collections.emptyList();
    public final List<String> ptg       = Collections.emptyList();
    public final List<String> prt       = Collections.emptyList();
    public final List<String> rus       = Collections.emptyList();
    public final List<String> nld       = Collections.emptyList();
    public final List<String> idn       = Collections.emptyList();
    public final List<String> mys       = Collections.emptyList();
    public final List<String> tha       = Collections.emptyList();
    public final List<String> tur       = Collections.emptyList();
    public final List<String> fas       = Collections.emptyList();

    /**
     * Private, so only code inside this class can create an instance with new; toJson is static
     * and takes the instance as an argument.
     */
    private MultiLangText() {
    }

    // Puts the first, trimmed text of each language into a JSON object keyed by the language name
     public static JSONObject toJson(MultiLangText multiLangText) {

        // The loop covers every LanguageTable.Language value. A language without a field of its
        // own is still visited and falls to the default branch.
        final LanguageTable.Language[] array = LanguageTable.Language.values();
        // Starts from a fresh LocalizedString's JSON rather than an empty object, so whatever keys
        // that holds stay in the result unless a language below writes the same key.
        final JSONObject result = new LocalizedString().toJSON();

        for (final LanguageTable.Language lang : array) {

            try {
                final String name;
                // Each case names the enum constant, so lang.name() later equals the case label.
                // For example, enu = ["  Rose ", "Red"] gives name "Rose", stored under key "enu",
                // and "Red" is ignored. A null or empty list yields "".
                switch (lang) {
                    case enu:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.enu) ? "" : multiLangText.enu.get(0).trim();
                        break;
                    case cht:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.cht) ? "" : multiLangText.cht.get(0).trim();
                        break;
                    case chs:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.chs) ? "" : multiLangText.chs.get(0).trim();
                        break;
                    case jpn:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.jpn) ? "" : multiLangText.jpn.get(0).trim();
                        break;
                    case kor:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.kor) ? "" : multiLangText.kor.get(0).trim();
                        break;
                    case deu:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.deu) ? "" : multiLangText.deu.get(0).trim();
                        break;
                    case esp:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.esp) ? "" : multiLangText.esp.get(0).trim();
                        break;
                    case fra:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.fra) ? "" : multiLangText.fra.get(0).trim();
                        break;
                    case ita:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.ita) ? "" : multiLangText.ita.get(0).trim();
                        break;
                    case plk:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.plk) ? "" : multiLangText.plk.get(0).trim();
                        break;
                    case ptb:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.ptb) ? "" : multiLangText.ptb.get(0).trim();
                        break;
                    case ptg:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.ptg) ? "" : multiLangText.ptg.get(0).trim();
                        break;
                    case prt:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.prt) ? "" : multiLangText.prt.get(0).trim();
                        break;
                    case rus:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.rus) ? "" : multiLangText.rus.get(0).trim();
                        break;
                    case nld:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.nld) ? "" : multiLangText.nld.get(0).trim();
                        break;
                    case idn:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.idn) ? "" : multiLangText.idn.get(0).trim();
                        break;
                    case mys:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.mys) ? "" : multiLangText.mys.get(0).trim();
                        break;
                    case tha:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.tha) ? "" : multiLangText.tha.get(0).trim();
                        break;
                    case tur:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.tur) ? "" : multiLangText.tur.get(0).trim();
                        break;
                    case fas:
                        name = CollectionUtils.isNullOrEmpty(multiLangText.fas) ? "" : multiLangText.fas.get(0).trim();
                        break;
                    default:
                        // Reached by every language that lacks its own case, so all such languages
                        // share def's first entry under their own key names.
                        name = CollectionUtils.isNullOrEmpty(multiLangText.def) ? "" : multiLangText.def.get(0).trim();
                        break;
                }

                // Skips empty results, including text that was only whitespace before trim. Absent
                // languages therefore add no key and never replace a key from the base object with
                // an empty value.
                if (!TextUtils.isEmpty(name)) {
                    result.put(lang.name(), name);
                }
            } catch (Throwable e) {
                Logger.error("IDC-MultiLangText", "[extractLookNameToJSON] error occur on assign a name to JSON from a field: "
                        + lang.name() + ", exception: " + e.getMessage(), e);
            }
        }
        // If every language failed or came out empty, this is just the base LocalizedString JSON.
        return result;
    }

    /**
     * Builds the JSON fresh on each call from the current field contents, then serialises it to a
     * string.
     */
    public String toJsonString() {
        return toJson(this).toString();
    }
}
