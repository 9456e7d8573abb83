package app.goods.comment;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the comment section. All fields are final, so a change goes through copyWith to a new
 * instance.
 */
public final class GoodsCommentSection {
    public final boolean isCommentLoadFail;
    public final boolean isLoading;
    @NonNull
    public final GoodsCommentOverview overviewWrapper;
    @NonNull
    public final UserCommentWrapper userCommentWrapper;
    @NonNull
    public final ViewAllCommentWrapper viewAllCommentWrapper;

    /**
     * isLoading comes before isCommentLoadFail here even though the fields are declared the other
     * way round. A null wrapper makes the constructor throw before any field is set.
     */
    public GoodsCommentSection(boolean isLoading, boolean isCommentLoadFail, @NonNull GoodsCommentOverview overviewWrapper, @NonNull UserCommentWrapper userCommentWrapper, @NonNull ViewAllCommentWrapper viewAllCommentWrapper) {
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
     * 4 overview, 8 user comments, 16 view-all. Example: i = 30 with z = false changes only
     * isLoading. obj is ignored.
     */
    public static GoodsCommentSection copy$default(GoodsCommentSection goodsCommentSectionWrapper, boolean z, boolean z2, GoodsCommentOverview goodsCommentOverviewWrapper, UserCommentWrapper goodsCommentUserCommentWrapper, ViewAllCommentWrapper goodsCommentViewAllCommentsWrapper, int i, Object obj) {
        if ((i & 1) != 0) {
            z = goodsCommentSectionWrapper.isLoading;
        }
        if ((i & 2) != 0) {
            z2 = goodsCommentSectionWrapper.isCommentLoadFail;
        }
        if ((i & 4) != 0) {
            goodsCommentOverviewWrapper = goodsCommentSectionWrapper.overviewWrapper;
        }
        if ((i & 8) != 0) {
            goodsCommentUserCommentWrapper = goodsCommentSectionWrapper.userCommentWrapper;
        }
        if ((i & 16) != 0) {
            goodsCommentViewAllCommentsWrapper = goodsCommentSectionWrapper.viewAllCommentWrapper;
        }
        return goodsCommentSectionWrapper.copyWith(z, z2, goodsCommentOverviewWrapper, goodsCommentUserCommentWrapper, goodsCommentViewAllCommentsWrapper);
    }

    @NonNull
    public final GoodsCommentSection copyWith(boolean z, boolean z2, @NonNull GoodsCommentOverview overviewWrapper, @NonNull UserCommentWrapper userCommentWrapper, @NonNull ViewAllCommentWrapper viewAllCommentWrapper) {
        Intrinsics.checkNotNullParameter(overviewWrapper, "overviewWrapper");
        Intrinsics.checkNotNullParameter(userCommentWrapper, "userCommentWrapper");
        Intrinsics.checkNotNullParameter(viewAllCommentWrapper, "viewAllCommentWrapper");
        return new GoodsCommentSection(z, z2, overviewWrapper, userCommentWrapper, viewAllCommentWrapper);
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
     * Booleans count as 1 or 0 and are combined with the three wrappers by multiplier 31. The
     * user-comment part depends only on its commentList.
     */
    public int hashCode() {
        boolean z = this.isLoading;
        int i = 1;
        int i2 = z ? 1 : 0;
        int i4 = i2 * 31;
        boolean z2 = this.isCommentLoadFail;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return (((((((i4 + i) * 31) + this.overviewWrapper.hashCode()) * 31) + this.userCommentWrapper.hashCode()) * 31) + this.viewAllCommentWrapper.hashCode());
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public String toString() {
        return "GoodsCommentSectionWrapper(isLoading=" + this.isLoading + ", isCommentLoadFail=" + this.isCommentLoadFail + ", overviewWrapper=" + this.overviewWrapper + ", userCommentWrapper=" + this.userCommentWrapper + ", viewAllCommentWrapper=" + this.viewAllCommentWrapper + ')';
    }

    /**
     * Bits as in copy$default select the defaults. These are loading true, load failure false, an
     * overview with all seven defaults (mask 127), user comments from an empty list, and a
     * view-all wrapper built with mask 1.
     */
    public GoodsCommentSection(boolean goods, boolean goods1, GoodsCommentOverview goodsCommentOverviewWrapper, UserCommentWrapper goodsCommentUserCommentWrapper, ViewAllCommentWrapper goodsCommentViewAllCommentsWrapper, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? true : goods, (i & 2) != 0 ? false : goods1, (i & 4) != 0 ? new GoodsCommentOverview(null, null, null, null, null, false, false, 127, null) : goodsCommentOverviewWrapper, (i & 8) != 0 ? new UserCommentWrapper(null, 1, null) : goodsCommentUserCommentWrapper, (i & 16) != 0 ? new ViewAllCommentWrapper(null, 1, null) : goodsCommentViewAllCommentsWrapper);
    }
}
