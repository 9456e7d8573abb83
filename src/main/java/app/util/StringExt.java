package app.util;

/**
 * Checks on texts that the server sends. isPhoneNumber: whether a send-code answer names a mobile number (a
 * Taiwanese "09" and eight more digits, some of which the server may mask with "*"), which tells an SMS from a
 * notification.
 */
public final class StringExt {

    private StringExt() {
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("09[0-9*]{8}");
    }
}
