/*
 * Lists the promotion kinds with fixed integer codes and maps a code back to its kind through
 * Companion.fromValue, which falls back to Null for unknown codes.
 */
package app.intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PromotionType {
    Null(-1), DiscountCoupons(1), PayWay(2),

    TravelCard(3), FullAmountGift(4), IncreasePriceBuyGoods(5),

    GiftBuyToSend(6), RelatedGoods(7), DiscountDetail(8);

    public final int value;

    PromotionType(int value){
        this.value = value;
    }

    public final int getValue(){
        return value;
    }

    public static final PromotionType[] allTypes(){
        return new PromotionType[]{Null, DiscountCoupons, PayWay, TravelCard, FullAmountGift, IncreasePriceBuyGoods,
                GiftBuyToSend, RelatedGoods, DiscountDetail};
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in declaration order and returns the first whose value matches, so
         * fromValue(4) gives FullAmountGift while fromValue(0) or fromValue(9) gives Null.
         */
        public final PromotionType fromValue(int value){
            for(PromotionType promotionType: PromotionType.values())
                if(promotionType.getValue() == value) return promotionType;
            return Null;
        }

        public Companion() {
        }
    }
}
