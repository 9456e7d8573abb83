/*
 * Lists goods block kinds, each with a fixed integer code, with Null using -1.
 */
package goods2;

public enum GoodsBlockType {
    Null(-1),
    GoodsList(0),
    Optional(1),
    ActivityGroup(2),
    RedAbdGreen(3),
    Edm(4);

    public final int code;

    GoodsBlockType(int i) {
        this.code = i;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static GoodsBlockType[] getAll() {
        return new GoodsBlockType[]{Null, GoodsList, Optional, ActivityGroup, RedAbdGreen, Edm};
    }

    public int getCode() {
        return this.code;
    }
}
