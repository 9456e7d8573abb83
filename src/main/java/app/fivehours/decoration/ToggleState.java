/*
 * Maps the closed and open states to the string codes they carry; allValues builds a new
 * two-element array on each call.
 */
package app.fivehours.decoration;

public enum ToggleState {
    Close("0"),
    Open("1");

    public final String code;

    ToggleState(String code) {
        this.code = code;
    }

    public static final ToggleState[] allValues() {
        return new ToggleState[]{Close, Open};
    }

    public final String getCode() {
        return this.code;
    }
}
