// Stand-in for the makeup SDK's native shade finder's neighbour answer (its native library is not rebuilt; CUIShadeFinder fills it): the index in the shade list and the colour difference of the nearest warmer, cooler, lighter and darker shade, index -1 where there is none.
package com.renvivel.perfectlib;

public final class NeighborResult {
    public int warmer_item_index = -1;
    public float warmer_item_delta_e;
    public int cooler_item_index = -1;
    public float cooler_item_delta_e;
    public int lighter_item_index = -1;
    public float lighter_item_delta_e;
    public int darker_item_index = -1;
    public float darker_item_delta_e;

    @Override
    public String toString() {
        return "NeighborResult(warmer=" + warmer_item_index + "/" + warmer_item_delta_e
                + ", cooler=" + cooler_item_index + "/" + cooler_item_delta_e
                + ", lighter=" + lighter_item_index + "/" + lighter_item_delta_e
                + ", darker=" + darker_item_index + "/" + darker_item_delta_e + ")";
    }
}
