/*
 * Wraps the raw comment cards of a goods comment result and, once at construction, maps each card
 * into a CardData.CardInfo field by field, in list order, storing the results in commentItems.
 * commentItems can be replaced later through its setter. equals, hashCode and toString look only
 * at commentList, so wrappers built from equal source lists compare equal whatever their items
 * hold.
 */
package app.goods.comment;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.goods.banner.CardData;

import com.dorviria.mobile.domain.data.model.goods.GoodsCommentResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserCommentWrapper {
    @NonNull
    public final List<GoodsCommentResult.GoodsDetailCardInfo> commentList;
    @NonNull
    public List commentItems;

    public UserCommentWrapper(@NonNull List<GoodsCommentResult.GoodsDetailCardInfo> commentList) {
        // The source list is kept by reference, while the mapped items go into a new ArrayList.
        // Later changes to the source list therefore do not reach commentItems, though they do
        // affect equals and hashCode.
        Intrinsics.checkNotNullParameter(commentList, "commentList");
        this.commentList = commentList;
        List arrayList = new ArrayList();
        Iterator<GoodsCommentResult.GoodsDetailCardInfo> it = commentList.iterator();
        while (it.hasNext()) {
            GoodsCommentResult.GoodsDetailCardInfo cardInfo = it.next();
            // The fourteen values are passed by position, so their order has to follow the
            // CardInfo constructor's parameter order.
            arrayList.add(new CardData.CardInfo(cardInfo.getCustomName(), cardInfo.getDate(), cardInfo.getGoodsType(), cardInfo.getScore(), cardInfo.getComment(), cardInfo.getVideoThumbnailImg(), cardInfo.getVideoUrl(), cardInfo.getImageUrlList(), cardInfo.getReplyDate(), cardInfo.getReplyContent(), cardInfo.isLike(), cardInfo.isShowLike(), cardInfo.getLikeCount(), cardInfo.getCommentId()));
        }
        this.commentItems = arrayList;
    }

    @NonNull
    public final List getCommentItems() {
        return this.commentItems;
    }

    public int hashCode() {
        return this.commentList.hashCode();
    }

    public final void setCommentItems(@NonNull List list) {
        // Replacing the items leaves commentList untouched, so the two lists can drift apart after
        // this call.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.commentItems = list;
    }

    public String toString() {
        return "GoodsCommentUserCommentWrapper(commentList=" + this.commentList + ')';
    }

    /**
     * Bit 1 of mask substitutes an empty list for commentList.
     */
    public UserCommentWrapper(List commentList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With bit 1 clear, commentList passes through unchanged, and a null then fails the check
        // in the main constructor.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : commentList);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UserCommentWrapper) && Intrinsics.areEqual(this.commentList, ((UserCommentWrapper) obj).commentList);
    }
}
