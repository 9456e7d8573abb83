package com.dorviria.mobile.domain.data.model.v2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Which parts of a goods' instant status are asked for: the price alone, or the price with the
 * image tags.
 */
public enum InstantGoodsType {
    TypePrice(Collections.singletonList("price")),
    TypePriceImgTag(Arrays.asList("price", "imgTag"));

    private final List<String> typeList;

    InstantGoodsType(List<String> typeList) {
        this.typeList = typeList;
    }

    public List<String> getTypeList() {
        return this.typeList;
    }
}
