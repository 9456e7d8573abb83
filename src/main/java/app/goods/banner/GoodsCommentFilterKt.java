/*
 * Maps a filter type string to display facts by comparing it with the type strings of the
 * GoodsCommentListParam.FilterType singletons. Five star-rating types, five stars down to one,
 * count as star filters and supply star counts. Four other types, HasComment, HasMedia,
 * BestComment and Total, supply display names. Any other type falls through to false, 0.0f or an
 * empty string, and the access$ methods only forward to these helpers.
 */
package app.goods.banner;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListParam;

public abstract class GoodsCommentFilterKt {
    // Accessors through which FilterData reaches the helpers below.
    public static final boolean access$isStarFilter(String type) {
        return isStarFilter(type);
    }

    public static final float access$starCountOf(String type) {
        return starCountOf(type);
    }

    public static final String access$typeNameOf(String type) {
        return typeNameOf(type);
    }

    public static final boolean isStarFilter(String type) {
        boolean matches;
        // The type matches when it equals any of the five star types' strings; Intrinsics.areEqual
        // compares with equals and accepts null on either side.
        if (!Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.FiveStar.INSTANCE.getType()) && !Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.FourStar.INSTANCE.getType()) && !Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.ThreeStar.INSTANCE.getType()) && !Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.TwoStar.INSTANCE.getType())) {
            matches = Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.OneStar.INSTANCE.getType());
        } else {
            matches = true;
        }
        if (!matches) {
            return false;
        }
        return true;
    }

    public static final float starCountOf(String type) {
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.FiveStar.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.FiveStar.INSTANCE.getStars();
        }
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.FourStar.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.FourStar.INSTANCE.getStars();
        }
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.ThreeStar.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.ThreeStar.INSTANCE.getStars();
        }
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.TwoStar.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.TwoStar.INSTANCE.getStars();
        }
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.OneStar.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.OneStar.INSTANCE.getStars();
        }
        // No star type matched, which includes the four named types, so those report zero stars.
        return 0.0f;
    }

    public static final String typeNameOf(String type) {
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.HasComment.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.HasComment.INSTANCE.getTypeName();
        }
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.HasMedia.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.HasMedia.INSTANCE.getTypeName();
        }
        if (Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.BestComment.INSTANCE.getType())) {
            return GoodsCommentListParam.FilterType.BestComment.INSTANCE.getTypeName();
        }
        // Star types reach this point unmatched and get an empty name, as does any unknown type.
        return Intrinsics.areEqual(type, GoodsCommentListParam.FilterType.Total.INSTANCE.getType()) ? GoodsCommentListParam.FilterType.Total.INSTANCE.getTypeName() : "";
    }
}
