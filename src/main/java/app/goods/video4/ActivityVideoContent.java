package app.goods.video4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo;
import com.dorviria.mobile.shoppingv2.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Video row using the activity layout. Equality and hash cover both the video and the last-video
 * flag, so the same video with a different flag is a different item.
 */
public final class ActivityVideoContent extends VideoContent {
    @NotNull
    private final GoodsVideo content;
    private final boolean isLastVideo;

    /**
     * Bit 1 of i keeps the current content and bit 2 keeps the current flag. For example, i = 2
     * takes the given video and keeps isLastVideo.
     */
    public static ActivityVideoContent copy$default(ActivityVideoContent activityVideoContent, GoodsVideo goodsVideo, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            goodsVideo = activityVideoContent.content;
        }
        if ((i & 2) != 0) {
            z = activityVideoContent.isLastVideo;
        }
        return activityVideoContent.copy(goodsVideo, z);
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
        return getContent().getId();
    }

    @Override
    public boolean isLastVideo() {
        return this.isLastVideo;
    }

    @NotNull
    public final ActivityVideoContent copy(@NotNull GoodsVideo goodsVideo, boolean z) {
        Intrinsics.checkNotNullParameter(goodsVideo, "content");
        return new ActivityVideoContent(goodsVideo, z);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityVideoContent)) {
            return false;
        }
        ActivityVideoContent activityVideoContent = (ActivityVideoContent) obj;
        return Intrinsics.areEqual(this.content, activityVideoContent.content) && isLastVideo() == activityVideoContent.isLastVideo();
    }

    @Override
    public int hashCode() {
        // Data-class hash: the content hash times 31, plus 1 when this is the last video and 0
        // otherwise.
        int hashCode = this.content.hashCode() * 31;
        boolean z = true;
        boolean lastVideo = isLastVideo();
        if (!lastVideo) {
            z = lastVideo;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        GoodsVideo goodsVideo = this.content;
        boolean lastVideo = isLastVideo();
        return "ActivityVideoContent(content=" + goodsVideo + ", isLastVideo=" + lastVideo + ")";
    }

    public ActivityVideoContent(@NotNull GoodsVideo goodsVideo, boolean z) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(goodsVideo, "content");
        this.content = goodsVideo;
        this.isLastVideo = z;
    }

    public /* synthetic */ ActivityVideoContent(GoodsVideo goodsVideo, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i means the flag was omitted, and it then defaults to false.
        this(goodsVideo, (i & 2) != 0 ? false : z);
    }
}
