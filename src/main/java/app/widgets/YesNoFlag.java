/*
 * Maps yes and no to string codes; all returns a new array on each call.
 */
package app.widgets;

public enum YesNoFlag {
    YES("1"),
    NO("0");

    public final String value;

    YesNoFlag(String str) {
        this.value = str;
    }

    public static final YesNoFlag[] all() {
        return new YesNoFlag[]{YES, NO};
    }

    public final String getValue() {
        return value;
    }
}
