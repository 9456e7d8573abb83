/*
 * Immutable bundle of a banner, a card and a filter, with positional component accessors, a copy
 * that rejects nulls, a copy$default that keeps fields chosen by a bit mask, and field-wise
 * equals, hashCode and toString. The masked constructor builds a default part with mask 7 for each
 * argument that its own mask marks as omitted.
 */
package app.goods.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 評分資料
 * @property banner BannerData Banner 廣告
 * @property card CardData 卡片
 * @property filter FilterData 篩選
 */
public final class BaseRateData {
    public final BannerData banner;
    public final CardData card;
    public final FilterData filter;

    public final BannerData component1() {
        return this.banner;
    }

    public final CardData component2() {
        return this.card;
    }

    public final FilterData component3() {
        return this.filter;
    }

    public final BaseRateData copy(BannerData banner, CardData card, FilterData filter) {
        // Each argument passes through Intrinsics.checkNotNullParameter, which throws on null,
        // before a new instance is built; the receiver stays unchanged.
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(filter, "filter");
        return new BaseRateData(banner, card, filter);
    }

    public static BaseRateData copy$default(BaseRateData data, BannerData banner, CardData card, FilterData filter, int mask, Object marker) {
        // Bits 1, 2 and 4 keep the existing banner, card or filter in place of the argument; with
        // mask 2 the card comes from data while banner and filter come from the arguments, and any
        // null left over still fails in copy.
        if((mask & 1) != 0) {
            banner = data.banner;
        }

        if((mask & 2) != 0) {
            card = data.card;
        }

        if((mask & 4) != 0) {
            filter = data.filter;
        }

        return data.copy(banner, card, filter);
    }

    @Override
    public String toString() {
        return "BaseRateData(banner=" + this.banner + ", card=" + this.card + ", filter=" + this.filter + ")";
    }

    @Override
    public int hashCode() {
        // Dereferences all three fields, so it throws if the plain constructor, which has no null
        // checks, was given a null.
        return (this.banner.hashCode() * 31 + this.card.hashCode()) * 31 + this.filter.hashCode();
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object other) {
        if(this == other) {
            return true;
        }else if(!(other instanceof BaseRateData)) {
            return false;
        }else {
            BaseRateData that = (BaseRateData)other;
            if(!Intrinsics.areEqual(this.banner, that.banner)) {
                return false;
            }else if(!Intrinsics.areEqual(this.card, that.card)) {
                return false;
            }else if(!Intrinsics.areEqual(this.filter, that.filter)) {
                return false;
            }else {
                return true;
            }
        }
    }

    public BaseRateData(BannerData banner, CardData card, FilterData filter) {
        super();
        this.banner = banner;
        this.card = card;
        this.filter = filter;
    }

    public BaseRateData(BannerData banner, CardData card, FilterData filter, int mask, DefaultConstructorMarker marker) {
        // Bit 1 substitutes a BannerData built with mask 7 (id 0, not sticky, new
        // GoodsHeaderInfo); bits 2 and 4 do the same for card and filter through their own masked
        // constructors.
        this((mask & 1) != 0 ? new BannerData(0, false, null, 7, null) : banner,
                (mask & 2) != 0 ? new CardData(0, false, null, 7, null) : card,
                (mask & 4) != 0 ? new FilterData(0, false, null, 7, null) : filter);
    }

}
