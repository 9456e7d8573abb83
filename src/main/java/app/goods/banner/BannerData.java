/*
 * Holds one banner entry: an id, a sticky flag and the header info it was built from. The OrEmpty
 * accessors read that header info and turn a null into an empty string or list, so callers get
 * non-null values. equals and hashCode cover all three fields. A masked constructor fills in
 * omitted arguments with defaults.
 */
package app.goods.banner;

import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 商品活動資料
 * @property id Int ID
 * @property isSticky Boolean 是否固定
 * @property goodsHeaderInfo Banner 內容資訊
 */
public final class BannerData {
    public final int bannerId;
    public final boolean isSticky;
    /**
     * Must be non-null, because the accessors and hashCode dereference it, yet neither constructor
     * checks it.
     */
    public final GoodsCommentListResult.GoodsHeaderInfo goodsHeaderInfo;

    /**
     * Returns the header's comment average or "" when it is null; the next three accessors apply
     * the same rule to color, count and image URL.
     */
    public final String commentAvgOrEmpty() {
        String commentAvg = this.goodsHeaderInfo.getCommentAvg();
        return commentAvg == null ? "" : commentAvg;
    }

    public final String commentAvgColorOrEmpty() {
        String commentAvgColor = this.goodsHeaderInfo.getCommentAvgColor();
        return commentAvgColor == null ? "" : commentAvgColor;
    }

    public final String commentCountOrEmpty() {
        String commentCount = this.goodsHeaderInfo.getCommentCount();
        return commentCount == null ? "" : commentCount;
    }

    public final String headerImageUrlOrEmpty() {
        String headerImageUrl = this.goodsHeaderInfo.getHeaderImageUrl();
        return headerImageUrl == null ? "" : headerImageUrl;
    }

    public final List scoreInfoOrEmpty() {
        List<GoodsCommentListResult.ScoreInfo> scoreInfo = this.goodsHeaderInfo.getScoreInfo();
        // A null score list yields CollectionsKt.emptyList() rather than null.
        return scoreInfo == null ? CollectionsKt.emptyList() : scoreInfo;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object other) {
        if(this == other) {
            return true;
        }else if(!(other instanceof BannerData)) {
            return false;
        }else {
            BannerData that = (BannerData)other;
            // Compares id, then sticky flag, then header info through Intrinsics.areEqual, which
            // treats two nulls as equal and otherwise calls equals.
            if(this.bannerId != that.bannerId) {
                return false;
            }else if(this.isSticky != that.isSticky) {
                return false;
            }else if(!Intrinsics.areEqual(this.goodsHeaderInfo, that.goodsHeaderInfo)) {
                return false;
            }else {
                return true;
            }
        }
    }

    public final int getId() {
        return this.bannerId;
    }

    /**
     * Returns Integer.MAX_VALUE whatever the fields hold, so every banner reports the same,
     * largest possible, int.
     */
    public int getSortOrder() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode of an int is the int itself; for id 3, sticky true and header hash h,
        // the result is (3*31+1)*31+h = 2914+h.
        int result = Integer.hashCode(this.bannerId);
        int sticky = this.isSticky ? 1 : 0;
        return (result * 31 + sticky) * 31 + this.goodsHeaderInfo.hashCode();
    }

    @Override
    public String toString() {
        return "BannerData(id=" + this.bannerId + ", isSticky=" + this.isSticky + ", goodsHeaderInfo=" + this.goodsHeaderInfo + ")";
    }

    public BannerData(int id, boolean isSticky, GoodsCommentListResult.GoodsHeaderInfo goodsHeaderInfo) {
        super();
        this.bannerId = id;
        this.isSticky = isSticky;
        this.goodsHeaderInfo = goodsHeaderInfo;
    }

    public BannerData(int id, boolean isSticky, GoodsCommentListResult.GoodsHeaderInfo goodsHeaderInfo, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2 and 4 replace id, isSticky and goodsHeaderInfo with 0, false and a new
        // GoodsHeaderInfo; mask 7, as used by BaseRateData, replaces all three, so the null passed
        // there is never stored.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? false : isSticky,
                (mask & 4) != 0 ? new GoodsCommentListResult.GoodsHeaderInfo() : goodsHeaderInfo);
    }

}
