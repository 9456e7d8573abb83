/*
 * Lists the sources a goods list can come from, each with an integer code, and maps a code back to
 * its constant.
 */
package goods2;

public enum GoodsListSource {
    Null(-1),
    Category(1),
    CateGoods(2),
    Special(3),
    Search(4);

    public final int code;

    GoodsListSource(int i) {
        this.code = i;
    }

    public static GoodsListSource[] getAll() {
        return new GoodsListSource[]{Null, Category, CateGoods, Special, Search};
    }

    /**
     * Scans values() in order. Any code that matches no constant, such as 0 or 5, maps to Null,
     * and so does -1.
     */
    public static GoodsListSource fromCode(int i) {
        GoodsListSource[] sources = values();
        int length = sources.length;
        for (int index = 0; index < length; index++) {
            GoodsListSource goodsListSource = sources[index];
            if (goodsListSource.getCode() == i) {
                return goodsListSource;
            }
        }
        return Null;
    }

    public int getCode() {
        return this.code;
    }
}
