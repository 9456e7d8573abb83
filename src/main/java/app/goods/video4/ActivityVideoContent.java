/*
 * Immutable list entry that pairs one GoodsVideo with a flag marking it the last video. Its view
 * type is the activity video layout resource id, which the list uses to choose a row layout.
 * Equality, hash, string form and copy follow data-class rules over both fields.
 */
package app.goods.video4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo;
import com.dorviria.mobile.shoppingv2.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityVideoContent extends VideoContent {
    @NotNull
    private final GoodsVideo content;
    /**
     * Exposed through isLastVideo; it takes part in equals and hashCode.
     */
    private final boolean isLastVideo;

    /**
     * Bit 1 of mask keeps the current content and bit 2 keeps the current flag. For example, mask = 2
     * takes the given video and keeps isLastVideo.
     */
    public static ActivityVideoContent copy$default(ActivityVideoContent activityVideoContent, GoodsVideo goodsVideo, boolean isLastVideo, int mask, Object obj) {
        if ((mask & 1) != 0) {
            goodsVideo = activityVideoContent.content;
        }
        if ((mask & 2) != 0) {
            isLastVideo = activityVideoContent.isLastVideo;
        }
        return activityVideoContent.copy(goodsVideo, isLastVideo);
    }

    @Override
    public int getViewType() {
        return R.layout.activity_video_content_item;
    }

    @Override
    @NotNull
    public GoodsVideo getContent() {
        return this.content;
    }

    @Override
    public long getContentId() {
        // The id comes from the wrapped video, so two entries with the same video share an id even
        // when their flags differ.
        return getContent().getId();
    }

    @Override
    public boolean isLastVideo() {
        return this.isLastVideo;
    }

    @NotNull
    public final ActivityVideoContent copy(@NotNull GoodsVideo goodsVideo, boolean isLastVideo) {
        Intrinsics.checkNotNullParameter(goodsVideo, "content");
        return new ActivityVideoContent(goodsVideo, isLastVideo);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is tested against this class, so a GoodsVideoContent holding the same video
        // and flag is never equal to this one.
        if (!(obj instanceof ActivityVideoContent)) {
            return false;
        }
        ActivityVideoContent activityVideoContent = (ActivityVideoContent) obj;
        return Intrinsics.areEqual(this.content, activityVideoContent.content) && isLastVideo() == activityVideoContent.isLastVideo();
    }

    @Override
    public int hashCode() {
        int hashCode = this.content.hashCode() * 31;
        // true adds 1 and false adds 0. Example: content hash 10 with the flag true gives 10 * 31
        // + 1 = 311, and with the flag false gives 310.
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
        return "ActivityVideoContent(content=" + goodsVideo + ", isLastVideo=" + lastVideo + ")";
    }

    public ActivityVideoContent(@NotNull GoodsVideo goodsVideo, boolean isLastVideo) {
        // VideoContent's no-arg constructor is private, so this marker constructor is the only way
        // to reach it; the null marker is never read.
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(goodsVideo, "content");
        this.content = goodsVideo;
        this.isLastVideo = isLastVideo;
    }

    public /* synthetic */ ActivityVideoContent(GoodsVideo goodsVideo, boolean isLastVideo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask means the flag was omitted, and it then defaults to false.
        this(goodsVideo, (mask & 2) != 0 ? false : isLastVideo);
    }
}
