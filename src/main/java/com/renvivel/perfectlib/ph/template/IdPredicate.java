/*
 * Guava predicate bound to one id; apply casts each input to ImageAttr and tests it with
 * ItemContent.matchesImage, so a non-ImageAttr input throws ClassCastException.
 */
package com.renvivel.perfectlib.ph.template;

import com.google.common.base.Predicate;

import app.sku2.SkuMetadata;

public final class IdPredicate implements Predicate {
    public final String id;

    public static Predicate forId(final String id) {
        return new IdPredicate(id);
    }

    public IdPredicate(final String id) {
        this.id = id;
    }

    @Override
    public boolean apply(final Object input) {
        return SkuMetadata.SkuItem.ItemInfo.ItemContent.matchesImage(this.id, (ImageAttr)input);
    }
}
