/*
 * Enumerates four service kinds, each with a three-digit string code; allTypes returns a new array
 * of them in declaration order.
 */
package app.widgets;

public enum ServiceType {
    INSTALLTION("001"), TRANSPORT("002"), PRODUCT("003"), AFTERSALES("004");

    public final String code;

    ServiceType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public static final ServiceType[] allTypes() {
        return new ServiceType[]{INSTALLTION, TRANSPORT, PRODUCT, AFTERSALES};
    }
}
