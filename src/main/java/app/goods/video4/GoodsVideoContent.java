/*
 * Immutable list entry for a goods video together with its last-video flag. getViewType returns
 * the goods video row layout id, which tells the list adapter how to render the entry. equals,
 * hashCode, toString and copy are data-class style over content and isLastVideo.
 */
package app.goods.video4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo;
import com.dorviria.mobile.shoppingv2.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoodsVideoContent extends VideoContent {
    @NotNull
    private final GoodsVideo content;
    /**
     * Read through isLastVideo, which equals and hashCode also use.
     */
    private final boolean isLastVideo;

    /**
     * Mask bit 1 keeps the content and bit 2 keeps the flag. With mask = 3, the copy equals this
     * instance.
     */
    public static GoodsVideoContent copy$default(GoodsVideoContent goodsVideoContent, GoodsVideo goodsVideo, boolean isLastVideo, int mask, Object obj) {
        if ((mask & 1) != 0) {
            goodsVideo = goodsVideoContent.content;
        }
        if ((mask & 2) != 0) {
            isLastVideo = goodsVideoContent.isLastVideo;
        }
        return goodsVideoContent.copy(goodsVideo, isLastVideo);
    }

    @Override
    public int getViewType() {
        return R.layout.goods_video_content_item;
    }

    @Override
    @NotNull
    public GoodsVideo getContent() {
        return this.content;
    }

    @Override
    public long getContentId() {
        // Delegates to the video's own id, so this id ignores the last-video flag.
        return getContent().getId();
    }

    @Override
    public boolean isLastVideo() {
        return this.isLastVideo;
    }

    @NotNull
    public final GoodsVideoContent copy(@NotNull GoodsVideo goodsVideo, boolean isLastVideo) {
        Intrinsics.checkNotNullParameter(goodsVideo, "content");
        return new GoodsVideoContent(goodsVideo, isLastVideo);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching only this exact type keeps an ActivityVideoContent with identical fields
        // unequal to this one.
        if (!(obj instanceof GoodsVideoContent)) {
            return false;
        }
        GoodsVideoContent goodsVideoContent = (GoodsVideoContent) obj;
        return Intrinsics.areEqual(this.content, goodsVideoContent.content) && isLastVideo() == goodsVideoContent.isLastVideo();
    }

    @Override
    public int hashCode() {
        int hashCode = this.content.hashCode() * 31;
        // Turns the flag into 1 or 0. Example: content hash 7 with the flag true gives 7 * 31 + 1
        // = 218.
        boolean lastVideoFlag = true;
        boolean lastVideo = isLastVideo();
        if (!lastVideo) {
            lastVideoFlag = lastVideo;
        }
        return hashCode + (lastVideoFlag ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        GoodsVideo goodsVideo = this.content;
        boolean lastVideo = isLastVideo();
        return "GoodsVideoContent(content=" + goodsVideo + ", isLastVideo=" + lastVideo + ")";
    }

    public GoodsVideoContent(@NotNull GoodsVideo goodsVideo, boolean isLastVideo) {
        // Passes a null marker into the base class's synthetic constructor, its only reachable
        // one.
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(goodsVideo, "content");
        this.content = goodsVideo;
        this.isLastVideo = isLastVideo;
    }

    public /* synthetic */ GoodsVideoContent(GoodsVideo goodsVideo, boolean isLastVideo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of mask marks the flag as omitted, it defaults to false.
        this(goodsVideo, (mask & 2) != 0 ? false : isLastVideo);
    }
}
