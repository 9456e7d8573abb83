/*
 * Lists three module kinds, each tied to a fixed string code; allValues returns a new array in
 * declaration order on every call.
 */
package app.fivehours.decoration;

public enum ModuleType {
    Banner("1"),
    Address("2"),
    Goods("3");

    public final String code;

    ModuleType(String code) {
        this.code = code;
    }

    public static final ModuleType[] allValues() {
        return new ModuleType[]{Banner, Address, Goods};
    }

    public final String getCode() {
        return this.code;
    }
}
