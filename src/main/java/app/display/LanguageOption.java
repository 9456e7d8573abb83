/*
 * Language choices, each with a fixed integer code: TW is 0, EN is 1 and DEFAULT is 99, so the
 * codes are not contiguous.
 */
package app.display;

public enum LanguageOption {
    TW(0),
    EN(1),
    DEFAULT(99);


    public final int code;

    LanguageOption(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }


    /*
        kotlin Compaion 等同 java static field
     */
    public static final class LanguageOptionCompanion {
    }

    public static final LanguageOption.LanguageOptionCompanion companion = new LanguageOption.LanguageOptionCompanion();
}
