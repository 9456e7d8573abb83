/*
 * Holds an item index and a float delta for each of four directions: lighter, darker, warmer and
 * cooler.
 */
package com.renvivel.perfectlib;

public final class NeighborShadeResult {
    /**
     * These fields are package-private, and any left unset read 0 or 0.0, which toString cannot
     * tell apart from a real zero.
     */
    float cooler_item_delta_e;
    int cooler_item_index;
    float darker_item_delta_e;
    int darker_item_index;
    float lighter_item_delta_e;
    int lighter_item_index;
    float warmer_item_delta_e;
    int warmer_item_index;

    @Override
    public String toString() {
        // Prints the four indexes first, then the four deltas.
        return com.google.common.base.MoreObjects.toStringHelper("NeighborShadeResult").add("lighter_item_index", this.lighter_item_index).add("darker_item_index", this.darker_item_index).add("warmer_item_index", this.warmer_item_index).add("cooler_item_index", this.cooler_item_index).add("lighter_item_delta_e", this.lighter_item_delta_e).add("darker_item_delta_e", this.darker_item_delta_e).add("warmer_item_delta_e", this.warmer_item_delta_e).add("cooler_item_delta_e", this.cooler_item_delta_e).toString();
    }
}
