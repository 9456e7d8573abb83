/*
 * Shared stateless Function that casts each input to ItemSource and converts it with
 * TemplateUtil.mapItem.
 */
package com.renvivel.perfectlib.ph.template;

import common.Function;
import item.ItemSource;

public final class ItemMapper implements Function {
    public static final ItemMapper INSTANCE = new ItemMapper();

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) {
        return TemplateUtil.mapItem((ItemSource)input);
    }
}
