/*
 * Handles taps on a video card's goods-name area. The holder runs the content's second action, or
 * its main action when there is none. A TV-channel click is then reported with the same goods
 * label the image tap uses, and taps within the debounce window are ignored.
 */
package app.home.banner;

import android.view.View;

import app.home.model.TvGoodsWrapper;

import com.dorviria.mobile.shoppingv2.android.R;

import alarm.TvChannelHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import resources.FragmentResourceUtils;

public final class VideoCardSecondActionClickListener implements View.OnClickListener {
    private final LongRef clickTime;
    private final long debounceMillis;
    private final VideoCardViewHolder holder;
    private final TvGoodsWrapper item;

    public VideoCardSecondActionClickListener(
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
        // With a new LongRef the stored time is 0, so the first tap always passes; the time is
        // updated only after both calls return.
        if (currentTimeMillis - longRef.element > debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            VideoCardViewHolder.dispatchSecondAction(holder, view, item.getContentInfo());
            TvChannelHelper.INSTANCE.sendTvChannelClick(
                item.getContentInfo(), FragmentResourceUtils.getString(
                    holder.itemView, R.string.ga_label_video_play_video_goods
                )
            );
            clickTime.element = currentTimeMillis;
        }
    }
}
