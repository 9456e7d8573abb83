/*
 * One page of video search results: total page count, total item count, the page's VideoContent
 * entries and a warning message. It is an immutable holder with value equality over all four
 * fields.
 */
package app.goods.video4;

import kotlin.jvm.internal.Intrinsics;



import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoodsVideosResult2 {
    private final int totalPage;
    private final int totalCount;
    @NotNull
    private final List<VideoContent> videos;
    @NotNull
    private final String warningMsg;

    public GoodsVideosResult2(int totalPage, int totalCount, @NotNull List<VideoContent> videos, @NotNull String warningMsg) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(warningMsg, "warningMsg");
        this.totalPage = totalPage;
        this.totalCount = totalCount;
        // Stores the caller's list reference as given, so later changes to that list show through
        // getVideos.
        this.videos = videos;
        this.warningMsg = warningMsg;
    }

    public final int getTotalPage() {
        return this.totalPage;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    @NotNull
    public final List<VideoContent> getVideos() {
        return this.videos;
    }

    @NotNull
    public final String getWarningMsg() {
        return this.warningMsg;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsVideosResult2)) {
            return false;
        }
        GoodsVideosResult2 goodsVideosResult2 = (GoodsVideosResult2) obj;
        // Ints compare by value; the list and string use null-safe equals, so two lists are equal
        // only with equal elements in the same order.
        return this.totalPage == goodsVideosResult2.totalPage && this.totalCount == goodsVideosResult2.totalCount && Intrinsics.areEqual(this.videos, goodsVideosResult2.videos) && Intrinsics.areEqual(this.warningMsg, goodsVideosResult2.warningMsg);
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with factor 31. Example: totalPage 2 and totalCount 5 give 2 *
        // 31 + 5 = 67, then (67 * 31 + videos hash) * 31 + warningMsg hash.
        return this.warningMsg.hashCode() + ((this.videos.hashCode() + (((Integer.hashCode(this.totalPage) * 31) + Integer.hashCode(this.totalCount)) * 31)) * 31);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output is labelled GoodsVideosResultEntity rather than with this class's name.
        sb.append("GoodsVideosResultEntity(totalPage=");
        sb.append(this.totalPage);
        sb.append(", totalCount=");
        sb.append(this.totalCount);
        sb.append(", videos=");
        sb.append(this.videos);
        sb.append(", warningMsg=");
        sb.append(this.warningMsg);
        sb.append(")");
        return sb.toString();
    }
}
