/*
 * Two display modes, each with a fixed integer code: ICON_TEXT is 0 and ICON is 1.
 */
package app.display;

public enum DisplayMode {
    ICON_TEXT(0),
    ICON(1);

    public final int code;

    DisplayMode(int code) {
        this.code = code;
    }

    public static final class DisplayModeCompanion {
    }

    public static final DisplayModeCompanion companion = new DisplayModeCompanion();

}
