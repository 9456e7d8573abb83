/*
 * Maps each PKCE code challenge method to its protocol string, "plain" or "S256", through
 * getValue.
 */
package app.oauth;

public enum CodeChallengeMethod {
    PLAIN("plain"),
    S256("S256");

    public final String value;

    private CodeChallengeMethod(String inString) {
        this.value = inString;
    }

    public String getValue() {
        return this.value;
    }
}
