/*
 * Tells ListAdapter how to diff VideoGoods: a row is the same item when the two objects are equal
 * by equals, and its content is unchanged when their numbers match.
 */
package app.hotsale2;

import androidx.recyclerview.widget.DiffUtil;

import com.dorviria.mobile.domain.data.model.live.VideoGoods;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Holds no state, so one shared instance serves every adapter.
     */
    public static final GoodsDiffCallback INSTANCE = new GoodsDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameItem((VideoGoods) oldItem, (VideoGoods) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return hasSameContent((VideoGoods) oldItem, (VideoGoods) newItem);
    }

    public boolean isSameItem(VideoGoods oldItem, VideoGoods newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is a null-safe equals; goods that are not equal are diffed as a removal plus an
        // insertion, not as a change.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean hasSameContent(VideoGoods oldItem, VideoGoods newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getNumber() == newItem.getNumber();
    }
}
