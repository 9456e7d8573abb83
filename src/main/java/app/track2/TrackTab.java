/*
 * Goods and Brands tabs with display labels; their ordinals, 0 and 1, are the page positions the
 * tabs adapter checks.
 */
package app.track2;

public enum TrackTab {
    /**
     * 追蹤商品
     */
    Goods("追蹤商品"),
    /**
     * 追蹤品牌
     */
    Brands("追蹤品牌");

    public final String label;

    TrackTab(String label) {
        this.label = label;
    }

    public static final TrackTab[] all() {
        return new TrackTab[]{Goods, Brands};
    }

    public final String getLabel() {
        return this.label;
    }

}
