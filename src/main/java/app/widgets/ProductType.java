/*
 * Maps two product kinds to string codes; all builds a new array on each call, so changing it
 * leaves the constants alone.
 */
package app.widgets;

public enum ProductType {
    MOMO("10"),
    Factory("20");

    public final String value;

    ProductType(String str) {
        this.value = str;
    }

    public static final ProductType[] all() {
        return new ProductType[]{MOMO, Factory};
    }

    public final String getValue() {
        return value;
    }
}
