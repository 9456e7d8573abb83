/*
 * Builds character alphabets once at class load and makes random strings by picking each character
 * independently with one shared SecureRandom.
 */
package support.util;

public abstract class RandomStrings {
    public static final java.lang.String ALPHANUMERIC;
    public static final java.lang.String DIGITS;
    public static final java.lang.String LETTERS;
    public static final java.lang.String LOWER_CASE;
    public static final java.security.SecureRandom RANDOM;
    public static final java.lang.String UPPER_CASE;

    static {
        // Both ends are included, so this is 26 letters.
        LOWER_CASE = charRange('a', 'z');
        UPPER_CASE = charRange('A', 'Z');
        DIGITS = charRange('0', '9');
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append(LOWER_CASE);
        sb.append(UPPER_CASE);
        // 52 letters, lower case first; ALPHANUMERIC below adds the 10 digits for 62 characters.
        LETTERS = sb.toString();
        sb = new java.lang.StringBuilder();
        sb.append(LETTERS);
        sb.append(DIGITS);
        ALPHANUMERIC = sb.toString();
        RANDOM = new java.security.SecureRandom();
    }

    public static java.lang.String charRange(char from, char to) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        // Returns an empty string when from is greater than to.
        for (char ch = from; ch <= to; ch = (char) (ch + 1)) {
            sb.append(ch);
        }
        return sb.toString();
    }

    public static java.lang.String randomAlphanumeric(int length) {
        return randomString(ALPHANUMERIC, length);
    }

    public static java.lang.String randomString(java.lang.String alphabet, int length) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        // A length of zero or less yields an empty string.
        for (int i = 0; i < length; i++) {
            // Each index is uniform over the alphabet; an empty alphabet makes nextInt throw
            // IllegalArgumentException.
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}
