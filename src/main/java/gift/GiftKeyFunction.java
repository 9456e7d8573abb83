/*
 * Key function for the gift list. The gift argument is checked but never used, so keys follow
 * position rather than gift identity. For example, removing the first of three gifts gives the
 * remaining two the keys 0 and 1.
 */
package gift;

import bb0.Function2;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.gift.GiftResult;

// Uses the item index as the list key
public final class GiftKeyFunction extends Lambda implements Function2 {
    public static final GiftKeyFunction instance = new GiftKeyFunction();

    public GiftKeyFunction() {
        super(2);
    }

    public final Object invoke(int index, GiftResult.Gift gift) {
        Intrinsics.h(gift, "<anonymous parameter 1>");
        return index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke(((Number) o).intValue(), (GiftResult.Gift) o1);
    }
}
