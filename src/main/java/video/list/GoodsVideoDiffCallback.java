/*
 * Tells a list differ when two LimitProvider rows are the same entry and when their shown data is
 * unchanged. Both checks only match pairs of the same concrete type. Goods and activity video rows
 * match by content id, then by full content plus the last-video flag. Page states match by state,
 * and shimmer placeholders always match. Any mixed or unlisted pair counts as different, so the
 * differ removes and re-adds it rather than updating it.
 */
package video.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.goods.video4.ActivityVideoContent;
import app.goods.video4.GoodsVideoContent;
import app.goods.video4.VideoListShimmer;
import app.list.LimitProvider;
import app.list.PageState;

import kotlin.jvm.internal.Intrinsics;

/**
 * 影音差異性回調。
 */
public final class GoodsVideoDiffCallback extends DiffUtil.ItemCallback<LimitProvider> {

    /**
     * 單例模式：影音差異性回調。
     */
    public static final GoodsVideoDiffCallback instance = new GoodsVideoDiffCallback();

    @Override
    public boolean areItemsTheSame(@NonNull LimitProvider oldItem, @NonNull LimitProvider newItem) {
        return isSameItem(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull LimitProvider oldItem, @NonNull LimitProvider newItem) {
        return isSameContent(oldItem, newItem);
    }

    /**
     * 是否為相同項目。
     *
     * @param oldItem 舊資料。
     * @param newItem 新資料。
     * @return true：相同；false：不相同。
     */
    public boolean isSameItem(LimitProvider oldItem, LimitProvider newItem) {
        if (oldItem instanceof GoodsVideoContent && newItem instanceof GoodsVideoContent) {
            // Identity comes from the content id alone, so an edited video keeps its row and is
            // then checked by isSameContent.
            return ((GoodsVideoContent) oldItem).getContent().getId() ==
                    ((GoodsVideoContent) newItem).getContent().getId();
        }

        if (oldItem instanceof ActivityVideoContent && newItem instanceof ActivityVideoContent) {
            return ((ActivityVideoContent) oldItem).getContent().getId() ==
                    ((ActivityVideoContent) newItem).getContent().getId();
        }

        if (oldItem instanceof PageState && newItem instanceof PageState) {
            // Two page states are one row only when their state values match; a change of state
            // counts as a new row.
            return ((PageState) oldItem).getState() == ((PageState) newItem).getState();
        }

        if (oldItem instanceof VideoListShimmer && newItem instanceof VideoListShimmer) {
            // Any two shimmer placeholders count as the same row, so replacing one with another
            // causes no move or insert.
            return true;
        }

        // Mixed types, or types not listed above, fall through to false and are treated as
        // separate rows.
        return false;
    }

    /**
     * 是否為相同內容。
     *
     * @param oldItem 舊資料。
     * @param newItem 新資料。
     * @return true：相同；false：不相同。
     */
    public boolean isSameContent(LimitProvider oldItem, LimitProvider newItem) {
        if (oldItem instanceof GoodsVideoContent && newItem instanceof GoodsVideoContent) {
            // Content must be equal, with null-safe equals, and the last-video flag must be
            // unchanged; a row that stops being the last video is rebound even when its content is
            // equal.
            return Intrinsics.areEqual(((GoodsVideoContent) oldItem).getContent(),
                    ((GoodsVideoContent) newItem).getContent()) &&
                    ((GoodsVideoContent) oldItem).isLastVideo() ==
                            ((GoodsVideoContent) newItem).isLastVideo();
        }

        if (oldItem instanceof ActivityVideoContent && newItem instanceof ActivityVideoContent) {
            return Intrinsics.areEqual(((ActivityVideoContent) oldItem).getContent(),
                    ((ActivityVideoContent) newItem).getContent()) &&
                    ((ActivityVideoContent) oldItem).isLastVideo() ==
                            ((ActivityVideoContent) newItem).isLastVideo();
        }

        if (oldItem instanceof PageState && newItem instanceof PageState) {
            // The differ compares contents only after isSameItem has matched, so two page states
            // here already share a state and nothing more is compared.
            return true;
        }

        if (oldItem instanceof VideoListShimmer && newItem instanceof VideoListShimmer) {
            return true;
        }

        return false;
    }
}
