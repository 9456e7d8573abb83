/*
 * Holds a goods comment summary: the average rating, the comment count, a sale amount and its
 * color, a rating type and two display flags. The getters turn null strings into "", and the
 * derived helpers build on them. getCommentAvgValue parses the average into a float, hasComments
 * and getOverviewTitle both treat a count of "0" or "" as having no comments, and toSaleAmountPair
 * pairs the amount with its color. equals and hashCode cover all seven fields, so instances
 * holding equal values compare equal.
 */
package app.goods.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cyletor.RateType;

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
        // rateStatus is the only argument checked, and a null throws here. Null strings are kept
        // as they are, and the getters turn them into "".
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
     * Empty text yields 0.0. Any other text goes to Float.parseFloat, so "4.5" gives 4.5f,
     * surrounding whitespace is tolerated, and non-numeric text such as "abc" throws
     * NumberFormatException.
     */
    public final float parseCommentAvg(String commentAvg) {
        if (commentAvg.length() == 0) {
            return 0.0f;
        }
        return Float.parseFloat(commentAvg);
    }

    /**
     * Strings are compared with null-safe equality, so two nulls match, while rateStatus is
     * compared by reference.
     */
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
        String value = this.commentAvg;
        return value == null ? "" : value;
    }

    /**
     * A null average becomes "" before parsing, so it reads as 0.0 instead of throwing.
     */
    public final float getCommentAvgValue() {
        String commentAvg = this.commentAvg;
        if (commentAvg == null) {
            commentAvg = "";
        }
        return parseCommentAvg(commentAvg);
    }

    @NonNull
    public final String getCommentCount() {
        String value = this.commentCount;
        return value == null ? "" : value;
    }

    @NonNull
    public final String getCommentSaleAmount() {
        String value = this.commentSaleAmount;
        return value == null ? "" : value;
    }

    @NonNull
    public final String getCommentSaleAmountColor() {
        String value = this.commentSaleAmountColor;
        return value == null ? "" : value;
    }

    @NonNull
    public final RateType getRateStatus() {
        return this.rateStatus;
    }

    /**
     * Returns true unless the count is null, "" or exactly "0". Values such as "00" or " 0" count
     * as having comments.
     */
    public final boolean hasComments() {
        return !isZeroOrEmpty(getCommentCount());
    }

    /**
     * Folds the seven fields together, multiplying by 31 at each step. Null strings contribute 0
     * and each flag contributes 1 or 0. For example, all strings null and both flags false give
     * rateStatus.hashCode() * 961. The int arithmetic wraps silently on overflow.
     */
    public int hashCode() {
        String commentAvg = this.commentAvg;
        int colorHash = 0;
        int hashCode = (commentAvg == null ? 0 : commentAvg.hashCode()) * 31;
        String commentCount = this.commentCount;
        int hashCode2 = (hashCode + (commentCount == null ? 0 : commentCount.hashCode())) * 31;
        String commentSaleAmount = this.commentSaleAmount;
        int hashCode3 = (hashCode2 + (commentSaleAmount == null ? 0 : commentSaleAmount.hashCode())) * 31;
        String commentSaleAmountColor = this.commentSaleAmountColor;
        if (commentSaleAmountColor != null) {
            colorHash = commentSaleAmountColor.hashCode();
        }
        int hashCode4 = (((colorHash + hashCode3) * 31) + this.rateStatus.hashCode()) * 31;
        boolean commentShow = this.isCommentShow;
        int infoIconHash = 1;
        int commentShowHash = commentShow ? 1 : 0;
        int i5 = (hashCode4 + commentShowHash) * 31;
        boolean showInfoIcon = this.isShowInfoIcon;
        // A true flag keeps infoIconHash at 1 and a false one sets it to 0, matching commentShowHash above.
        if (!showInfoIcon) {
            infoIconHash = showInfoIcon ? 1 : 0;
        }
        return i5 + infoIconHash;
    }

    public final boolean isCommentShow() {
        return this.isCommentShow;
    }

    public final boolean isShowInfoIcon() {
        return this.isShowInfoIcon;
    }

    @NonNull
    public final String getOverviewTitle() {
        // A count of null, "" or "0" selects the first literal, which is the no-comments title;
        // any other count selects the second.
        return isZeroOrEmpty(getCommentCount()) ? "尚無商品評價" : "商品評價";
    }

    @NonNull
    public final Pair toSaleAmountPair() {
        // The amount comes first and the color second, each already mapped from null to "".
        return new Pair(getCommentSaleAmount(), getCommentSaleAmountColor());
    }

    public String toString() {
        return "GoodsCommentOverviewWrapper(commentAvg=" + this.commentAvg + ", commentCount=" + this.commentCount + ", commentSaleAmount=" + this.commentSaleAmount + ", commentSaleAmountColor=" + this.commentSaleAmountColor + ", rateStatus=" + this.rateStatus + ", isCommentShow=" + this.isCommentShow + ", isShowInfoIcon=" + this.isShowInfoIcon + ')';
    }

    public final boolean isZeroOrEmpty(String count) {
        // Only exact string matches count, and a null argument returns false. The callers in this
        // class pass getter results, which are never null.
        return Intrinsics.areEqual(count, "0") || Intrinsics.areEqual(count, "");
    }

    /**
     * Each set bit of mask replaces its argument with a default. Bits 1, 2, 4 and 8 give "" for the
     * four strings, 16 gives RateType.RateSales, and 32 and 64 give false. A mask of 127 defaults
     * all seven.
     */
    public GoodsCommentOverview(String commentAvg, String commentCount, String commentSaleAmount, String commentSaleAmountColor, RateType rateStatus, boolean isCommentShow, boolean isShowInfoIcon, int mask, DefaultConstructorMarker marker) {
        // Bits left clear pass the argument through unchanged, nulls included. The seven-argument
        // constructor accepts null for the strings but rejects it for rateStatus, so a null
        // rateStatus needs bit 16 set.
        this((mask & 1) != 0 ? "" : commentAvg, (mask & 2) != 0 ? "" : commentCount, (mask & 4) != 0 ? "" : commentSaleAmount, (mask & 8) != 0 ? "" : commentSaleAmountColor, (mask & 16) != 0 ? RateType.RateSales : rateStatus, (mask & 32) != 0 ? false : isCommentShow, (mask & 64) != 0 ? false : isShowInfoIcon);
    }
}
