/*
 * Lists the three update kinds, each tagged with a fixed string code from "0" to "2".
 */
package app.launch;

public enum UpdateType {
    NO_UPDATE("0"),
    FORCE_UPDATE("1"),
    RECOMMEND_UPDATE("2");
    
    public final String code;

    UpdateType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
