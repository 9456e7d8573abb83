package app.goods.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cyletor.RateType;

/**
 * Comment summary. equals and hashCode cover all seven fields, including the mutable rateStatus
 * and flags.
 */
public final class GoodsCommentOverview {
    @Nullable
    public final String commentAvg;
    @Nullable
    public final String commentCount;
    @Nullable
    public final String commentSaleAmount;
    @Nullable
    public final String commentSaleAmountColor;
    @NonNull
    public RateType rateStatus;
    public boolean isCommentShow;
    public boolean isShowInfoIcon;

    public GoodsCommentOverview(@Nullable String commentAvg, @Nullable String commentCount, @Nullable String commentSaleAmount, @Nullable String commentSaleAmountColor, @NonNull RateType rateStatus, boolean isCommentShow, boolean isShowInfoIcon) {
        Intrinsics.checkNotNullParameter(rateStatus, "rateStatus");
        this.commentAvg = commentAvg;
        this.commentCount = commentCount;
        this.commentSaleAmount = commentSaleAmount;
        this.commentSaleAmountColor = commentSaleAmountColor;
        this.rateStatus = rateStatus;
        this.isCommentShow = isCommentShow;
        this.isShowInfoIcon = isShowInfoIcon;
    }

    /**
     * "" yields 0.0f, and "4.5" yields 4.5f. Any other text that is not a float makes
     * Float.parseFloat throw NumberFormatException.
     */
    public final float parseCommentAvg(String str) {
        if (str.length() == 0) {
            return 0.0f;
        }
        return Float.parseFloat(str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsCommentOverview)) {
            return false;
        }
        GoodsCommentOverview other = (GoodsCommentOverview) obj;
        if (!Intrinsics.areEqual(this.commentAvg, other.commentAvg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentCount, other.commentCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentSaleAmount, other.commentSaleAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentSaleAmountColor, other.commentSaleAmountColor)) {
            return false;
        }
        if (this.rateStatus != other.rateStatus) {
            return false;
        }
        if (this.isCommentShow != other.isCommentShow) {
            return false;
        }
        return this.isShowInfoIcon == other.isShowInfoIcon;
    }

    @NonNull
    public final String getCommentAvg() {
        String str = this.commentAvg;
        return str == null ? "" : str;
    }

    /**
     * A null average becomes "" first, so a missing average reads as 0.0f instead of failing.
     */
    public final float getCommentAvgValue() {
        String str = this.commentAvg;
        if (str == null) {
            str = "";
        }
        return parseCommentAvg(str);
    }

    @NonNull
    public final String getCommentCount() {
        String str = this.commentCount;
        return str == null ? "" : str;
    }

    @NonNull
    public final String getCommentSaleAmount() {
        String str = this.commentSaleAmount;
        return str == null ? "" : str;
    }

    @NonNull
    public final String getCommentSaleAmountColor() {
        String str = this.commentSaleAmountColor;
        return str == null ? "" : str;
    }

    @NonNull
    public final RateType getRateStatus() {
        return this.rateStatus;
    }

    /**
     * Null, "" and "0" all mean no comments. The match is exact, so "00" or " 0" count as having
     * comments.
     */
    public final boolean hasComments() {
        return !isZeroOrEmpty(getCommentCount());
    }

    public int hashCode() {
        String str = this.commentAvg;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.commentCount;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.commentSaleAmount;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.commentSaleAmountColor;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // Each field is folded in with multiplier 31. A null string counts as 0.
        int hashCode4 = (((i + hashCode3) * 31) + this.rateStatus.hashCode()) * 31;
        boolean z = this.isCommentShow;
        int i2 = 1;
        int i3 = z ? 1 : 0;
        int i5 = (hashCode4 + i3) * 31;
        boolean z2 = this.isShowInfoIcon;
        // A true flag keeps i2 at 1 and a false one sets it to 0, matching i3 above.
        if (!z2) {
            i2 = z2 ? 1 : 0;
        }
        return i5 + i2;
    }

    public final boolean isCommentShow() {
        return this.isCommentShow;
    }

    public final boolean isShowInfoIcon() {
        return this.isShowInfoIcon;
    }

    @NonNull
    public final String getOverviewTitle() {
        // Uses the same zero-or-empty rule as hasComments, so the title and hasComments always
        // agree.
        return isZeroOrEmpty(getCommentCount()) ? "尚無商品評價" : "商品評價";
    }

    /**
     * Holds amount first and color second; each is "" when absent.
     */
    @NonNull
    public final Pair toSaleAmountPair() {
        return new Pair(getCommentSaleAmount(), getCommentSaleAmountColor());
    }

    public String toString() {
        return "GoodsCommentOverviewWrapper(commentAvg=" + this.commentAvg + ", commentCount=" + this.commentCount + ", commentSaleAmount=" + this.commentSaleAmount + ", commentSaleAmountColor=" + this.commentSaleAmountColor + ", rateStatus=" + this.rateStatus + ", isCommentShow=" + this.isCommentShow + ", isShowInfoIcon=" + this.isShowInfoIcon + ')';
    }

    public final boolean isZeroOrEmpty(String str) {
        return Intrinsics.areEqual(str, "0") || Intrinsics.areEqual(str, "");
    }

    /**
     * Each set bit of i replaces its argument with a default. Bits 1, 2, 4 and 8 give "" for the
     * four strings, 16 gives RateType.RateSales, and 32 and 64 give false. A mask of 127 defaults
     * all seven.
     */
    public GoodsCommentOverview(String str, String str2, String str3, String str4, RateType rateType, boolean goods3, boolean goods4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? RateType.RateSales : rateType, (i & 32) != 0 ? false : goods3, (i & 64) != 0 ? false : goods4);
    }
}
