/*
 * Adds one to a numeric string and returns any string that ViewUtils.isNumeric rejects unchanged;
 * for example, "41" becomes "42".
 */
package app.common;

import util.ViewUtils;

public abstract class NumericStrings {
    public static final String incrementNumber(String str) {
        return incrementNumericString(str);
    }

    public static final String incrementNumericString(String str) {
        if (ViewUtils.isNumeric(str)) {
            return String.valueOf(Integer.parseInt(str) + 1);
        }
        return str;
    }
}
