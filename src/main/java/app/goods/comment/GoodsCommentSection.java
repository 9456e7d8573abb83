/*
 * Bundles the state of a comment section: a loading flag, a load-failure flag, and the overview,
 * user-comment and view-all parts. A section is replaced rather than changed: copyWith builds a
 * new one from five values, and copy$default first fills each argument whose mask bit is set from
 * the existing section. The masked constructor instead supplies starting values of loading true,
 * failure false and default-built parts, for a section that has no data yet. equals and hashCode
 * cover all five fields.
 */
package app.goods.comment;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsCommentSection {
    public final boolean isCommentLoadFail;
    public final boolean isLoading;
    @NonNull
    public final GoodsCommentOverview overviewWrapper;
    @NonNull
    public final UserCommentWrapper userCommentWrapper;
    @NonNull
    public final ViewAllCommentWrapper viewAllCommentWrapper;

    public GoodsCommentSection(boolean isLoading, boolean isCommentLoadFail, @NonNull GoodsCommentOverview overviewWrapper, @NonNull UserCommentWrapper userCommentWrapper, @NonNull ViewAllCommentWrapper viewAllCommentWrapper) {
        // Only the three object parts are checked, since the booleans cannot be null. A null part
        // throws before any field is assigned.
        Intrinsics.checkNotNullParameter(overviewWrapper, "overviewWrapper");
        Intrinsics.checkNotNullParameter(userCommentWrapper, "userCommentWrapper");
        Intrinsics.checkNotNullParameter(viewAllCommentWrapper, "viewAllCommentWrapper");
        this.isLoading = isLoading;
        this.isCommentLoadFail = isCommentLoadFail;
        this.overviewWrapper = overviewWrapper;
        this.userCommentWrapper = userCommentWrapper;
        this.viewAllCommentWrapper = viewAllCommentWrapper;
    }

    /**
     * A set bit keeps the current value instead of the argument: 1 isLoading, 2 isCommentLoadFail,
     * 4 overview, 8 user comments, 16 view-all. Example: mask = 30 with isLoading = false changes only
     * isLoading. obj is ignored.
     */
    public static GoodsCommentSection copy$default(GoodsCommentSection goodsCommentSectionWrapper, boolean isLoading, boolean isCommentLoadFail, GoodsCommentOverview goodsCommentOverviewWrapper, UserCommentWrapper goodsCommentUserCommentWrapper, ViewAllCommentWrapper goodsCommentViewAllCommentsWrapper, int mask, Object obj) {
        if ((mask & 1) != 0) {
            isLoading = goodsCommentSectionWrapper.isLoading;
        }
        if ((mask & 2) != 0) {
            isCommentLoadFail = goodsCommentSectionWrapper.isCommentLoadFail;
        }
        if ((mask & 4) != 0) {
            goodsCommentOverviewWrapper = goodsCommentSectionWrapper.overviewWrapper;
        }
        if ((mask & 8) != 0) {
            goodsCommentUserCommentWrapper = goodsCommentSectionWrapper.userCommentWrapper;
        }
        if ((mask & 16) != 0) {
            goodsCommentViewAllCommentsWrapper = goodsCommentSectionWrapper.viewAllCommentWrapper;
        }
        // Delegates to copyWith, so the merged parts are null-checked again. A mask of 0 combined
        // with a null part argument throws.
        return goodsCommentSectionWrapper.copyWith(isLoading, isCommentLoadFail, goodsCommentOverviewWrapper, goodsCommentUserCommentWrapper, goodsCommentViewAllCommentsWrapper);
    }

    @NonNull
    public final GoodsCommentSection copyWith(boolean isLoading, boolean isCommentLoadFail, @NonNull GoodsCommentOverview overviewWrapper, @NonNull UserCommentWrapper userCommentWrapper, @NonNull ViewAllCommentWrapper viewAllCommentWrapper) {
        Intrinsics.checkNotNullParameter(overviewWrapper, "overviewWrapper");
        Intrinsics.checkNotNullParameter(userCommentWrapper, "userCommentWrapper");
        Intrinsics.checkNotNullParameter(viewAllCommentWrapper, "viewAllCommentWrapper");
        return new GoodsCommentSection(isLoading, isCommentLoadFail, overviewWrapper, userCommentWrapper, viewAllCommentWrapper);
    }

    @NonNull
    public final GoodsCommentOverview getOverviewWrapper() {
        return this.overviewWrapper;
    }

    @NonNull
    public final UserCommentWrapper getUserCommentWrapper() {
        return this.userCommentWrapper;
    }

    @NonNull
    public final ViewAllCommentWrapper getViewAllCommentWrapper() {
        return this.viewAllCommentWrapper;
    }

    /**
     * Each part is compared by its own equals. UserCommentWrapper's equals looks only at
     * commentList, so sections whose mapped items differ can still be equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsCommentSection)) {
            return false;
        }
        GoodsCommentSection other = (GoodsCommentSection) obj;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (this.isCommentLoadFail != other.isCommentLoadFail) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overviewWrapper, other.overviewWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userCommentWrapper, other.userCommentWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewAllCommentWrapper, other.viewAllCommentWrapper)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same multiply-by-31 fold as GoodsCommentOverview. For example, isLoading true gives
     * 1 * 31 = 31, a false failure flag adds 0, and that sum is multiplied by 31 before the
     * overview hash is added.
     */
    public int hashCode() {
        boolean isLoading = this.isLoading;
        int loadFailHash = 1;
        int loadingHash = isLoading ? 1 : 0;
        int result = loadingHash * 31;
        boolean isCommentLoadFail = this.isCommentLoadFail;
        // loadFailHash ends as 1 for true and 0 for false, so both flags hash the same way.
        if (!isCommentLoadFail) {
            loadFailHash = isCommentLoadFail ? 1 : 0;
        }
        return (((((((result + loadFailHash) * 31) + this.overviewWrapper.hashCode()) * 31) + this.userCommentWrapper.hashCode()) * 31) + this.viewAllCommentWrapper.hashCode());
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public String toString() {
        return "GoodsCommentSectionWrapper(isLoading=" + this.isLoading + ", isCommentLoadFail=" + this.isCommentLoadFail + ", overviewWrapper=" + this.overviewWrapper + ", userCommentWrapper=" + this.userCommentWrapper + ", viewAllCommentWrapper=" + this.viewAllCommentWrapper + ')';
    }

    public GoodsCommentSection(boolean isLoading, boolean isCommentLoadFail, GoodsCommentOverview goodsCommentOverviewWrapper, UserCommentWrapper goodsCommentUserCommentWrapper, ViewAllCommentWrapper goodsCommentViewAllCommentsWrapper, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Unlike the other masked constructor, bit 1 defaults isLoading to true. Bit 4 builds an
        // overview with mask 127, which defaults every field, so its null rateStatus becomes
        // RateType.RateSales. Bits 8 and 16 call each wrapper's masked constructor with bit 1 set.
        // A mask of 31 yields a loading section with no data.
        this((mask & 1) != 0 ? true : isLoading, (mask & 2) != 0 ? false : isCommentLoadFail, (mask & 4) != 0 ? new GoodsCommentOverview(null, null, null, null, null, false, false, 127, null) : goodsCommentOverviewWrapper, (mask & 8) != 0 ? new UserCommentWrapper(null, 1, null) : goodsCommentUserCommentWrapper, (mask & 16) != 0 ? new ViewAllCommentWrapper(null, 1, null) : goodsCommentViewAllCommentsWrapper);
    }
}
