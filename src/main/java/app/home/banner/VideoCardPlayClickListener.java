/*
 * Handles taps on a video card's play icon. It hands the item's live and VOD URLs, content and
 * main info to the holder's play handling, then reports a TV-channel click labelled
 * ga_label_video_play_video_play. Taps within the debounce window of the last accepted tap are
 * ignored.
 */
package app.home.banner;

import android.view.View;

import app.home.model.TvGoodsWrapper;

import com.dorviria.mobile.shoppingv2.android.R;

import alarm.TvChannelHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import resources.FragmentResourceUtils;

public final class VideoCardPlayClickListener implements View.OnClickListener {
    private final LongRef clickTime;
    private final long debounceMillis;
    private final VideoCardViewHolder holder;
    private final TvGoodsWrapper item;

    public VideoCardPlayClickListener(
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
            // The holder picks live or VOD playback from the URLs. A tap may reach no callback, as
            // when both URLs are empty, and the click is still reported below.
            VideoCardViewHolder.dispatchPlay(
                holder, item.getLiveUrl(), item.getVodUrl(), item.getContentInfo(),
                item.getMainInfo()
            );
            TvChannelHelper.INSTANCE.sendTvChannelClick(
                item.getContentInfo(), FragmentResourceUtils.getString(
                    holder.itemView, R.string.ga_label_video_play_video_play
                )
            );
            clickTime.element = currentTimeMillis;
        }
    }
}
