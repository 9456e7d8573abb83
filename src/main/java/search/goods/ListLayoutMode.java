/*
 * Goods list layouts, each pairing a string code with its span count: one for SingleRow, two for
 * DoubleRow.
 */
package search.goods;

public enum ListLayoutMode {
    SingleRow("1", 1),
    DoubleRow("2", 2);
    
    public final String code;
    public final int spanCount;

    ListLayoutMode(String code, int spanCount) {
        this.code = code;
        this.spanCount = spanCount;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }
}
