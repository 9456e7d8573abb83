/*
 * Wraps one goods comment as a card with an id and a sticky flag. On construction it copies the
 * comment's fields into a CardInfo snapshot, which callers read through getters that never return
 * null. CardInfo turns the nullable raw fields into display values: empty strings, empty lists,
 * false or zero in place of null, a float score, and MediaInfo lists for the images and the video.
 * CardData's equals, hashCode and toString use only cardId, sticky and comment. The mutable info
 * field is left out of all three, so replacing it does not change how two cards compare.
 */
package app.goods.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListResult;
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardData {
    /**
     * Source of the card; equality and hashing depend on it, and info is derived from it once, in
     * the constructor.
     */
    public final GoodsCommentListResult.GoodsComment comment;

    /**
     * Mutable and left out of equals, hashCode and toString; setInfo can swap it, but copy
     * rebuilds it from comment, so a replaced info is not carried into the copy.
     */
    public CardInfo info;
    public final boolean sticky ;
    public final int cardId;

    public CardData(int cardId, boolean sticky, GoodsCommentListResult.GoodsComment comment) {
        // A null comment is rejected before any field is set, so the CardInfo built below can read
        // every getter of it directly.
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.cardId = cardId;
        this.sticky = sticky;

        this.comment = comment;

        // Each CardInfo value is read here once, in the order CardInfo's constructor expects;
        // nothing re-reads the comment afterwards, so info changes only through setInfo.
        this.info = new CardInfo(comment.getCustomName(), comment.getDate(), comment.getGoodsType(), comment.getScore(), comment.getComment(), comment.getVideoThumbnailImg(), comment.getVideoUrl(), comment.getImageUrlList(), comment.getReplyDate(), comment.getReplyContent(), comment.isLike(), comment.isShowLike(), comment.getLikeCount(), comment.getCommentId());
    }

    // Default-argument constructor: each set bit of mask replaces the matching parameter with its default.
    public CardData(int cardId, boolean sticky, GoodsCommentListResult.GoodsComment comment, int mask, DefaultConstructorMarker marker) {
        // Defaults are cardId 2, sticky false and a fresh GoodsComment; for example mask 5 (bits 1
        // and 4) keeps only the given sticky.
        this((mask & 1) != 0 ? 2 : cardId, (mask & 2) != 0 ? false : sticky, (mask & 4) != 0 ? new GoodsCommentListResult.GoodsComment() : comment);
    }

    /**
     * A set mask bit keeps this card's own value instead of the argument: bit 1 cardId, bit 2
     * sticky, bit 4 comment. Mask 6 with cardId 9 yields a card with id 9 and the old sticky and
     * comment; obj is not read.
     */
    public static /* synthetic */ CardData copy$default(CardData cardData, int cardId, boolean sticky, GoodsCommentListResult.GoodsComment comment, int mask, Object obj) {
        if ((mask & 1) != 0) {
            cardId = cardData.cardId;
        }
        if ((mask & 2) != 0) {
            sticky = cardData.sticky;
        }
        if ((mask & 4) != 0) {
            comment = cardData.comment;
        }
        return cardData.copy(cardId, sticky, comment);
    }

    public final int getCardId() {
        return this.cardId;
    }

    /**
     * Goes through the main constructor, so the copy gets a CardInfo freshly built from comment,
     * not this card's current info.
     */
    public final CardData copy(int cardId, boolean sticky, GoodsCommentListResult.GoodsComment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        return new CardData(cardId, sticky, comment);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardData)) {
            return false;
        }
        CardData cardData = (CardData) obj;
        return this.cardId == cardData.cardId && this.sticky == cardData.sticky && Intrinsics.areEqual(this.comment, cardData.comment);
    }

    public int hashCode() {
        // Standard 31-multiplier mix with sticky counted as 1 or 0; for cardId 2 and sticky true
        // this is (2*31+1)*31 = 1953 plus the comment's hash.
        return (((Integer.hashCode(this.cardId) * 31) + (this.sticky ? 1 : 0)) * 31) + this.comment.hashCode();
    }

    public String toString() {
        return "CardData(id=" + this.cardId + ", isSticky=" + this.sticky + ", comment=" + this.comment + ")";
    }

    public final CardInfo getInfo() {
        return this.info;
    }

    public final void setInfo(CardInfo cardInfo) {
        // A null CardInfo is rejected before the field changes, so getInfo never returns null.
        Intrinsics.checkNotNullParameter(cardInfo, "<set-?>");
        this.info = cardInfo;
    }


    public int getSortOrder() {
        // Fixed value, Integer.MAX_VALUE minus 2, one below the value FilterData returns from its
        // own getSortOrder.
        return 2147483645;
    }

    /**
     * Holds the raw, possibly null values copied from a comment; the getters below give the
     * null-free view, while equals, hashCode and toString work on the raw fields.
     */
    public static final class CardInfo {
        public final String comment;
        public final String commentId;
        public final String customName;
        public final String date;
        public final String goodsType;
        public final Integer likeCount;
        public final List<String> imageUrlList;
        public final Boolean isLike;
        public final Boolean isShowLike;
        public final String replyContent;
        public final String replyDate;
        public final String score;
        public final String videoThumbnailImg;
        public final String videoUrl;

        /**
         * Stores every argument as given, nulls included; no argument is checked here.
         */
        public CardInfo(String customName, String date, String goodsType, String score, String comment, String videoThumbnailImg, String videoUrl, List<String> imageUrlList,String replyDate, String replyContent, Boolean isLike, Boolean isShowLike, Integer likeCount, String commentId) {
            this.customName = customName;
            this.date = date;
            this.goodsType = goodsType;
            this.score = score;
            this.comment = comment;
            this.videoThumbnailImg = videoThumbnailImg;
            this.videoUrl = videoUrl;
            // Kept by reference; the image list is not copied.
            this.imageUrlList = imageUrlList;

            this.replyDate=replyDate;
            this.replyContent=replyContent;
            this.isLike=isLike;
            this.isShowLike=isShowLike;
            this.likeCount=likeCount;
            this.commentId=commentId;
        }

        // Default-argument constructor: each set bit of mask replaces the matching parameter with its default.
        public CardInfo(String customName, String date, String goodsType, String score, String comment, String videoThumbnailImg, String videoUrl, List imageUrlList,String replyDate, String replyContent, Boolean isLike, Boolean isShowLike, Integer likeCount, String commentId,
                        int mask, DefaultConstructorMarker marker) {
            // Defaults are an empty string for each text field, an empty image list, isLike false,
            // isShowLike true and likeCount 0; bit 1 maps to customName and each next bit to the
            // next parameter, up to 8192 for commentId.
            this((mask & 1) != 0 ? "" : customName, (mask & 2) != 0 ? "" : date, (mask & 4) != 0 ? "" : goodsType, (mask & 8) != 0 ? "" : score, (mask & 16) != 0 ? "" : comment, (mask & 32) != 0 ? "" : videoThumbnailImg, (mask & 64) != 0 ? "" : videoUrl, (mask & 128) != 0 ? CollectionsKt.emptyList() : imageUrlList,
                    (mask & 256) != 0 ? "" : replyDate,(mask & 512) != 0 ? "" : replyContent,(mask & 1024) != 0 ? Boolean.FALSE : isLike,(mask & 2048) != 0 ? Boolean.TRUE : isShowLike,(mask & 4096) != 0 ? Integer.valueOf(0) : likeCount,(mask & 8192) != 0 ? "" : commentId);
        }

        /**
         * Same mask rule as the CardData version but over fourteen bits, 1 for customName through
         * 8192 for commentId. A set bit keeps this info's raw value, so mask 16 keeps the existing
         * comment text while the other thirteen values come from the arguments.
         */
        public static /* synthetic */ CardInfo copy$default(CardInfo cardInfo, String customName, String date, String goodsType, String score, String comment, String videoThumbnailImg, String videoUrl, List imageUrlList,String replyDate, String replyContent, Boolean isLike, Boolean isShowLike,  Integer likeCount, String commentId, int mask, Object obj) {
            if ((mask & 1) != 0) {
                customName = cardInfo.customName;
            }
            if ((mask & 2) != 0) {
                date = cardInfo.date;
            }
            if ((mask & 4) != 0) {
                goodsType = cardInfo.goodsType;
            }
            if ((mask & 8) != 0) {
                score = cardInfo.score;
            }
            if ((mask & 16) != 0) {
                comment = cardInfo.comment;
            }
            if ((mask & 32) != 0) {
                videoThumbnailImg = cardInfo.videoThumbnailImg;
            }
            if ((mask & 64) != 0) {
                videoUrl = cardInfo.videoUrl;
            }
            if ((mask & 128) != 0) {
                imageUrlList = cardInfo.imageUrlList;
            }
            if ((mask & 256) != 0) {
                replyDate = cardInfo.replyDate;
            }
            if ((mask & 512) != 0) {
                replyContent = cardInfo.replyContent;
            }
            if ((mask & 1024) != 0) {
                isLike = cardInfo.isLike;
            }
            if ((mask & 2048) != 0) {
                isShowLike = cardInfo.isShowLike;
            }
            if ((mask & 4096) != 0) {
                  likeCount = cardInfo.likeCount;
            }
            if ((mask & 8192) != 0) {
                commentId = cardInfo.commentId;
            }
            return cardInfo.copy(customName, date, goodsType, score, comment, videoThumbnailImg, videoUrl, imageUrlList,replyDate,replyContent,isLike,isShowLike,likeCount,  commentId);
        }

        public final String getComment() {
            String value = this.comment;
            // A null field reads as an empty string; the other String getters in this class follow
            // the same rule.
            return value == null ? "" : value;
        }

        public final String getCommentId() {
            String value = this.commentId;
            return value == null ? "" : value;
        }

        public final String getCustomName() {
            String value = this.customName;
            return value == null ? "" : value;
        }

        public final String getDate() {
            String value = this.date;
            return value == null ? "" : value;
        }

        public final String getGoodsType() {
            String value = this.goodsType;
            return value == null ? "" : value;
        }

        public final List<String> getImageUrlList() {
            List<String> list = this.imageUrlList;
            // A null list reads as an empty list, so callers can iterate without a null check.
            return list == null ? CollectionsKt.emptyList() : list;
        }

        public final boolean isLike() {
            // Only Boolean.TRUE gives true; a null isLike reads as false, the same as FALSE.
            return Intrinsics.areEqual(this.isLike, Boolean.TRUE);
        }
        public final boolean isShowLike() {
            // Same rule as isLike: a null value reads as false, even though the default
            // constructor fills in TRUE.
            return Intrinsics.areEqual(this.isShowLike, Boolean.TRUE);
        }
        public final int getLikeCount() {
            Integer count=this.likeCount;
            // A null count reads as 0; otherwise the boxed value is unboxed.
            return count!=null ? count :0;
        }

        /**
         * Builds a new list on each call, with one MediaInfo per image URL in list order; the list
         * is empty when there are no images. Only the URL is given; the other fields take their
         * defaults.
         */
        public final List<MediaInfo> getMediaList() {
            List mediaList = new ArrayList();
            // Reads through getImageUrlList, so a null raw list gives an empty result instead of
            // an exception.
            Iterator<String> it = getImageUrlList().iterator();
            while (it.hasNext()) {
                mediaList.add(new MediaInfo(it.next()));
            }
            return mediaList;
        }

        public final String getReplyContent() {
            String value = this.replyContent;
            return value == null ? "" : value;
        }

        public final String getReplyDate() {
            String value = this.replyDate;
            return value == null ? "" : value;
        }


        public final float getScoreValue() {
            String score = this.score;
            if (score == null) {
                score = "";
            }
            // A null score becomes an empty string, which parseFloat rejects with
            // NumberFormatException, as it does any non-numeric text; a score of "4.5" gives 4.5f.
            return Float.parseFloat(score);
        }

        /**
         * Gives one video entry only when both the URL and the thumbnail are non-empty. A URL
         * without a thumbnail yields an empty list. Only the URL and thumbnail are given.
         */
        public final List<MediaInfo> getVideoMedia() {
            String videoUrl = getVideoUrl();
            boolean hasThumbnail = false;
            // Returns before the thumbnail is read; a URL of "a.mp4" with an empty thumbnail
            // passes this check but still ends in an empty list below.
            if (videoUrl.length() <= 0) {
                return CollectionsKt.emptyList();
            }
            String videoThumbnailImg = getVideoThumbnailImg();
            if (videoThumbnailImg.length() > 0) {
                hasThumbnail = true;
            }
            return hasThumbnail ? CollectionsKt.listOf(new MediaInfo(getVideoUrl(), getVideoThumbnailImg())) : CollectionsKt.emptyList();
        }

        public final String getVideoThumbnailImg() {
            String value = this.videoThumbnailImg;
            return value==null ? "":value;
        }

        public final String getVideoUrl() {

            String value = this.videoUrl;
            return value==null ? "":value;
        }

        public final CardInfo copy(String customName, String date, String goodsType, String score, String comment, String videoThumbnailImg, String videoUrl, List<String> imageUrlList,String replyDate, String replyContent, Boolean isLike,Boolean isShowLike, Integer likeCount, String commentId) {
            return new CardInfo(customName, date, goodsType, score, comment, videoThumbnailImg, videoUrl, imageUrlList,replyDate,replyContent,isLike,isShowLike,likeCount,commentId);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardInfo)) {
                return false;
            }
            CardInfo cardInfo = (CardInfo) obj;
            // Compares raw fields, so a null field and an empty one are unequal even though their
            // getters return the same value.
            return Intrinsics.areEqual(this.customName, cardInfo.customName) && Intrinsics.areEqual(this.date, cardInfo.date) && Intrinsics.areEqual(this.goodsType, cardInfo.goodsType) && Intrinsics.areEqual(this.score, cardInfo.score) && Intrinsics.areEqual(this.comment, cardInfo.comment) && Intrinsics.areEqual(this.videoThumbnailImg, cardInfo.videoThumbnailImg) && Intrinsics.areEqual(this.videoUrl, cardInfo.videoUrl) && Intrinsics.areEqual(this.imageUrlList, cardInfo.imageUrlList)
                    && Intrinsics.areEqual(this.replyDate, cardInfo.replyDate) && Intrinsics.areEqual(this.replyContent, cardInfo.replyContent)
                    && Intrinsics.areEqual(this.isLike, cardInfo.isLike)&& Intrinsics.areEqual(this.isShowLike, cardInfo.isShowLike)
            &&Intrinsics.areEqual(this.likeCount, cardInfo.likeCount)
                    &&Intrinsics.areEqual(this.commentId, cardInfo.commentId)  ;
        }

        public int hashCode() {
            // Null fields hash as 0, matching how equals treats null, so infos that are equal
            // always hash equally.
            int result = this.customName == null ? 0 : this.customName.hashCode();
            result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
            result = result * 31 + (this.goodsType == null ? 0 : this.goodsType.hashCode());
            result = result * 31 + (this.score == null ? 0 : this.score.hashCode());
            result = result * 31 + (this.comment == null ? 0 : this.comment.hashCode());
            result = result * 31 + (this.videoThumbnailImg == null ? 0 : this.videoThumbnailImg.hashCode());
            result = result * 31 + (this.videoUrl == null ? 0 : this.videoUrl.hashCode());
            result = result * 31 + (this.imageUrlList == null ? 0 : this.imageUrlList.hashCode());
            result = result * 31 + (this.replyDate == null ? 0 : this.replyDate.hashCode());
            result = result * 31 + (this.replyContent == null ? 0 : this.replyContent.hashCode());
            result = result * 31 + (this.isLike == null ? 0 : this.isLike.hashCode());
            result = result * 31 + (this.isShowLike == null ? 0 : this.isShowLike.hashCode());
            result = result * 31 + (this.likeCount == null ? 0 : this.likeCount.hashCode());
            return result * 31 + (this.commentId == null ? 0 : this.commentId.hashCode());
        }

        public String toString() {
            return "CardInfo(customName=" + this.customName + ", date=" + this.date + ", goodsType=" + this.goodsType + ", score=" + this.score + ", comment=" + this.comment + ", videoThumbnailImg=" + this.videoThumbnailImg + ", videoUrl=" + this.videoUrl + ", imageUrlList=" + this.imageUrlList +", replyDate=" + this.replyDate
                    +", replyContent=" + this.replyContent +", isLike=" + this.isLike + ", isShowLike=" + this.isShowLike + ", likeCount=" + this.likeCount + ", commentId=" + this.commentId+ ")";
        }
    }
}
