/*
 * Three orientations, each carrying a short string code.
 */
package app.screen2;

public enum Orientation {
    PORTRAIT("1"),
    PORTLAND("2"),
    LANDSCAPE("3");
    
    public final String code;

    private Orientation(String str) {
        this.code = str;
    }
}
