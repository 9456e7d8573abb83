/*
 * Content-type function for the gift list: every index maps to the same "gift" type. The list
 * lookup still runs first, so an index outside the list throws before any type is returned.
 */
package gift;

import bb0.Function1;

import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.gift.GiftResult;

import java.util.List;

public final class GiftContentTypeFunction extends Lambda implements Function1 {
    public final List $this_items;

    public GiftContentTypeFunction(List list) {
        super(1);
        this.$this_items = list;
    }

    public final Object invoke(int index) {
        GiftResult.Gift gift = (GiftResult.Gift) this.$this_items.get(index);
        return "gift";
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
