/*
 * Handles taps on a video card's goods image. It runs the holder's action handling for the item's
 * content, then reports a TV-channel click with the ga_label_video_play_video_goods label. Taps
 * within the debounce window of the last accepted tap are ignored.
 */
package app.home.banner;

import android.view.View;

import app.home.model.TvGoodsWrapper;

import com.dorviria.mobile.shoppingv2.android.R;

import alarm.TvChannelHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import resources.FragmentResourceUtils;

public final class VideoCardGoodsClickListener implements View.OnClickListener {
    private final LongRef clickTime;
    private final long debounceMillis;
    private final VideoCardViewHolder holder;
    private final TvGoodsWrapper item;

    public VideoCardGoodsClickListener(
        LongRef clickTime,
        long debounceMillis,
        VideoCardViewHolder videoCardViewHolder,
        TvGoodsWrapper tvGoodsWrapper
    ) {
        this.clickTime = clickTime;
        this.debounceMillis = debounceMillis;
        this.holder = videoCardViewHolder;
        this.item = tvGoodsWrapper;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        LongRef longRef = this.clickTime;
        if (currentTimeMillis - longRef.element > debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The tapped view is passed on, and the holder uses its context to preload the goods
            // image.
            VideoCardViewHolder.dispatchAction(holder, view, item.getContentInfo());
            TvChannelHelper.INSTANCE.sendTvChannelClick(
                item.getContentInfo(), FragmentResourceUtils.getString(
                    holder.itemView, R.string.ga_label_video_play_video_goods
                )
            );
            // Set only for accepted taps, so the window counts from the last tap that ran.
            clickTime.element = currentTimeMillis;
        }
    }
}
