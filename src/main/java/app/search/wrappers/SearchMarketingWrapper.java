/*
 * Search list item that wraps one promotion record. Its text getters turn null fields into empty
 * strings and a null thresholds list into an empty list, so views can bind without null checks.
 * The gift and register helpers read only the first entry of the extra-value lists and fall back
 * to an empty object or an empty string. Equality and the hash depend only on promoData, not on
 * the mutable enabled, position and loaded flags.
 */
package app.search.wrappers;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;

import java.util.List;

import app.search2.SearchItem;

import kotlin.collections.CollectionsKt;

public final class SearchMarketingWrapper implements SearchItem {

    public final int viewType;

    public final SearchResult.PromoData promoData;

    /**
     * enabled starts true while loaded starts false and position starts at 0; the setters change
     * them without affecting equality.
     */
    public boolean enabled;

    public int position;

    public boolean loaded;

    public final int priority;

    public final int spanCount;

    public SearchMarketingWrapper(SearchResult.PromoData promoData) {
        Intrinsics.checkNotNullParameter(promoData, "promoData");
        this.promoData = promoData;
        this.viewType = SearchItem.layouts.getMarketingLayout();
        this.enabled = true;
        // Priority is always 1 and the span count is always 4; neither can be changed after
        // construction.
        this.priority = 1;
        this.spanCount = 4;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public SearchResult.PromoData getPromoData() {
        return this.promoData;
    }

    /**
     * Alias for getPromoData that returns the same object.
     */
    public SearchResult.PromoData getPromoInfo() {
        return getPromoData();
    }

    /**
     * A null title is returned as an empty string; the other text getters below follow the same
     * rule for their fields.
     */
    public String getTitle() {
        String str;
        String title = getPromoData().getTitle();
        if (title == null) {
            str = "";
        } else {
            str = title;
        }
        return str;
    }

    public String getBanner() {
        String str;
        String banner = getPromoData().getBanner();
        if (banner == null) {
            str = "";
        } else {
            str = banner;
        }
        return str;
    }

    public String getTimeSpan() {
        String str;
        String timeSpan = getPromoData().getTimeSpan();
        if (timeSpan == null) {
            str = "";
        } else {
            str = timeSpan;
        }
        return str;
    }

    public String getPromoDescription() {
        String str;
        String promoDescript = getPromoData().getPromoDescript();
        if (promoDescript == null) {
            str = "";
        } else {
            str = promoDescript;
        }
        return str;
    }

    public String getSingleStoreThreshold() {
        String str;
        String singleStoreThreshold = getPromoData().getSingleStoreThreshold();
        if (singleStoreThreshold == null) {
            str = "";
        } else {
            str = singleStoreThreshold;
        }
        return str;
    }

    public List<String> getThresholds() {
        List<String> thresholds = getPromoData().getThresholds();
        // A null list becomes Kotlin's read-only empty list, so callers must not add to the
        // result.
        return thresholds == null ? CollectionsKt.emptyList() : thresholds;
    }

    public boolean isEmptyPromo() {
        CharSequence title = this.promoData.getTitle();
        // Returns true only when title, threshold, timeSpan and promoDescript are all null or
        // empty. This uses the single getThreshold value, not the thresholds list, and ignores the
        // banner, the method and the single-store threshold. For example, an empty title with a
        // promoDescript of "x" gives false.
        if ((title == null || title.length() == 0) && (this.promoData.getThreshold() == null || this.promoData.getThreshold().length() == 0) && (this.promoData.getTimeSpan() == null || this.promoData.getTimeSpan().length() == 0) && (this.promoData.getPromoDescript() == null || this.promoData.getPromoDescript().length() == 0)) {
            return true;
        }
        return false;
    }

    public String getPromoMethod() {
        String str;
        String promoMethod = this.promoData.getPromoMethod();
        if (promoMethod == null) {
            str = "";
        } else {
            str = promoMethod;
        }
        return str;
    }

    public String toString() {
        return "SearchMarketingWrapper(promoData=" + this.promoData + ")";
    }

    public int hashCode() {
        // The hash uses promoData alone, consistent with equals.
        return this.promoData.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchMarketingWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.promoData, ((SearchMarketingWrapper) obj).promoData);
    }

    /**
     * Returns false when the extra value or its gift list is null, because the count then stays 0;
     * it returns true for any non-empty list.
     */
    public boolean hasGiftActivity() {
        int i = 0;
        SearchResult.ExtraValue extraValue = getPromoData().getExtraValue();
        if (extraValue != null) {
            List<GoodsInfoGoodsAction.GoodsInfoGiftActivityV2> giftActivityV2 = extraValue.getGiftActivityV2();
            i = 0;
            if (giftActivityV2 != null) {
                i = giftActivityV2.size();
            }
        }
        return i > 0;
    }

    /**
     * Never returns null. A missing extra value, a null list, an empty list or a null first entry
     * all yield a new default object, so call hasGiftActivity to tell a real entry from the
     * default.
     */
    public GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 getGiftActivity() {
        GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 goodsInfoGiftActivityV2;
        SearchResult.ExtraValue extraValue = getPromoData().getExtraValue();
        if (extraValue != null) {
            List<GoodsInfoGoodsAction.GoodsInfoGiftActivityV2> giftActivityV2 = extraValue.getGiftActivityV2();
            if (giftActivityV2 != null) {
                goodsInfoGiftActivityV2 = kotlin.collections.CollectionsKt.getOrNull(giftActivityV2, 0);
                if (goodsInfoGiftActivityV2 != null) {
                    return goodsInfoGiftActivityV2;
                }
            }
        }
        return new GoodsInfoGoodsAction.GoodsInfoGiftActivityV2();
    }

    public String getGiftActivityTag() {
        String giftActivityTag;
        GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 giftActivity;
        List<GoodsInfoGoodsAction.GoodsInfoGiftActivityV2> giftActivityV2;
        SearchResult.ExtraValue extraValue = getPromoData().getExtraValue();
        // Each link in the chain (extra value, gift list, first entry) must be non-null; otherwise
        // the tag is null and the method returns an empty string.
        if (extraValue != null && (giftActivityV2 = extraValue.getGiftActivityV2()) != null
                && (giftActivity = kotlin.collections.CollectionsKt.getOrNull(giftActivityV2, 0)) != null) {
            giftActivityTag = giftActivity.getGiftActivityTag();
        } else {
            giftActivityTag = null;
        }
        return giftActivityTag == null ? "" : giftActivityTag;
    }

    /**
     * Same rule as hasGiftActivity, applied to the register activity list.
     */
    public boolean hasRegisterActivity() {
        int i = 0;
        SearchResult.ExtraValue extraValue = getPromoData().getExtraValue();
        if (extraValue != null) {
            List<GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2> registerActivityV2 = extraValue.getRegisterActivityV2();
            i = 0;
            if (registerActivityV2 != null) {
                i = registerActivityV2.size();
            }
        }
        return i > 0;
    }

    /**
     * Returns the first register entry or a fresh default, never null, as with getGiftActivity.
     */
    public GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 getRegisterActivity() {
        GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 goodsInfoRegisterActivityV2;
        SearchResult.ExtraValue extraValue = getPromoData().getExtraValue();
        if (extraValue != null) {
            List<GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2> registerActivityV2 = extraValue.getRegisterActivityV2();
            if (registerActivityV2 != null) {
                goodsInfoRegisterActivityV2 = kotlin.collections.CollectionsKt.getOrNull(registerActivityV2, 0);
                if (goodsInfoRegisterActivityV2 != null) {
                    return goodsInfoRegisterActivityV2;
                }
            }
        }
        return new GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2();
    }

    public String getRegisterContent() {
        String registerContent;
        GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 registerActivity;
        GoodsInfoGoodsAction.RegisterTag registerTag;
        List<GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2> registerActivityV2;
        SearchResult.ExtraValue extraValue = getPromoData().getExtraValue();
        // Needs the extra value, the register list, its first entry and that entry's registerTag
        // all to be non-null; any gap makes the result an empty string.
        if (extraValue != null && (registerActivityV2 = extraValue.getRegisterActivityV2()) != null
                && (registerActivity = kotlin.collections.CollectionsKt.getOrNull(registerActivityV2, 0)) != null
                && (registerTag = registerActivity.getRegisterTag()) != null) {
            registerContent = registerTag.getContent();
        } else {
            registerContent = null;
        }
        return registerContent == null ? "" : registerContent;
    }
}
