package com.renvivel.perfectlib.ymk.template;

import java.util.LinkedHashMap;

/**
 * The translations of one LocalizedString, by language name, in the order they were put.
 */
public final class HotSaleItem<K, V> extends LinkedHashMap<K, V> {
    public final LocalizedString owner;

    public HotSaleItem(LocalizedString owner) {
        this.owner = owner;
    }
}
