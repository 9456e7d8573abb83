/*
 * Binds a live TV card: the goods name, up to three price texts, a VideoView that streams the
 * wrapper's live URL, and debounced buttons for full screen, close and goods detail. A progress
 * bar is shown when binding starts and is toggled by the player's prepared, info and error
 * callbacks. Each bind installs new click listeners with fresh 700 ms debounce state. stopVideo,
 * reached through the close button, tears down playback and then reports the adapter position to
 * onCloseClick.
 */
package app.home.banner;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.TextViewCompat;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import app.binding.LiveTvItemBinding;
import app.home.common.AdImageBinder;
import app.home.model.TvLiveWrapper;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.text.EudcFont;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import resources.FragmentResourceUtils;
import util.ViewUtils;

/**
 * 直播影音卡片 ViewHolder：播放影片，並處理全螢幕、關閉與商品點擊。
 */
public final class VideoCardViewHolder2 extends BaseViewHolder {

    public Function2 onFullScreenClick;
    public Function1 onCloseClick;
    public final Function1 onActionClick;
    public final LiveTvItemBinding binding;

    public VideoCardViewHolder2(
            Function2 onFullScreenClick,
            Function1 onCloseClick,
            Function1 onActionClick,
            LiveTvItemBinding binding
    ) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onFullScreenClick, "onFullScreenClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.onFullScreenClick = onFullScreenClick;
        this.onCloseClick = onCloseClick;
        this.onActionClick = onActionClick;
        this.binding = binding;
    }

    @Override
    public void bind(int position, Object t) {
        bindVideo(position, (TvLiveWrapper) t);
    }

    public void bindVideo(int position, TvLiveWrapper t) {


        Intrinsics.checkNotNullParameter(t, "t");

        TextView nameText = binding.nameText;
        nameText.setText(t.getGoodsName().toString());
        Typeface typeface;
        // Names flagged by isMoWord are drawn with the typeface from EudcFont, and all others are
        // reset to the default, so a reused view does not keep the special typeface.
        if (t.getGoodsName().isMoWord()) {
            EudcFont.FontLoader fontLoader = EudcFont.instance;
            Context context = nameText.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            typeface = fontLoader.loadTypeface(context);
        } else {
            typeface = Typeface.DEFAULT;
        }

        nameText.setTypeface(typeface);

        List prices = t.getPriceList();
        // Missing entries become empty text: a single price fills price1 and blanks price2 and
        // price3, and an empty list blanks all three.
        if (!((Collection) prices).isEmpty()) {
            String price1 = (String) CollectionsKt.getOrNull(prices, 0);
            binding.price1Text.setText(price1 == null ? "" : price1);
            String price2 = (String) CollectionsKt.getOrNull(prices, 1);
            binding.price2Text.setText(price2 == null ? "" : price2);
            String price3 = (String) CollectionsKt.getOrNull(prices, 2);
            binding.price3Text.setText(price3 == null ? "" : price3);
            // When the second entry equals the sold-out string, price1 is cleared and price2 takes
            // the 15 style. Any other value gets the 17 style, which undoes an earlier sold-out
            // state on a reused view.
            if (Intrinsics.areEqual(binding.price2Text.getText(), FragmentResourceUtils.getString(binding.price2Text, R.string.txt_sold_out))) {
                binding.price1Text.setText("");
                TextViewCompat.setTextAppearance(binding.price2Text, R.style.Price15TextStyle);
            } else {
                TextViewCompat.setTextAppearance(binding.price2Text, R.style.Price17TextStyle);
            }

        } else {
            binding.price1Text.setText("");
            binding.price2Text.setText("");
            binding.price3Text.setText("");
        }

        Intrinsics.checkNotNullExpressionValue(binding.progressBar, "binding.progressBar");
        // Shown before the path is set; startPlayback, handleVideoInfo or handleVideoError hides
        // it again.
        ViewUtils.show((View) binding.progressBar);

        VideoView videoView = binding.videoView;
        videoView.setVideoPath(t.getLiveUrl());

        videoView.requestFocus();
        // Playback starts only once the player reports it is prepared, not directly after
        // setVideoPath.
        videoView.setOnPreparedListener(player -> startPlayback(VideoCardViewHolder2.this, videoView, player));

        videoView.setOnErrorListener((player, what, extra) -> handleVideoError(VideoCardViewHolder2.this, videoView, player, what, extra));

        ViewAccessibilityUtils.setAccessibleDescription((View) binding.getRoot(), HomePageType.TvLive.getCode());

        // Each listener gets its own new LongRef, so the three buttons debounce independently and
        // their timing restarts at 0 on every bind.
        binding.fullScreenImage.setOnClickListener(new VideoFullScreenClickListener(new Ref.LongRef(), 700L, this, t));
        binding.closeImage.setOnClickListener(new VideoStopClickListener(new Ref.LongRef(), 700L, this));
        binding.viewGoodsDetail.setOnClickListener(new VideoActionClickListener(new Ref.LongRef(), 700L, this, t));
        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(binding.underSpaceView, "binding.underSpaceView");
        adImageBinder.setVisibilityByFlag((View) binding.underSpaceView, t.getUnderSpace());
    }

    /**
     * The prepared listener is cleared first so that a prepare completing later cannot call
     * startPlayback; then playback stops and the URI is cleared, and any exception from clearing
     * it is swallowed. The close callback receives getBindingAdapterPosition(), which is
     * RecyclerView.NO_POSITION (-1) if the holder is not bound.
     */
    public final void stopVideo() {
        VideoView videoView = this.binding.videoView;
        videoView.setOnPreparedListener(null);
        videoView.stopPlayback();
        try {
            videoView.setVideoURI(null);
        } catch (Exception ignored) {
        }

        this.onCloseClick.invoke(this.getBindingAdapterPosition());
    }

    public static final Function1 getOnActionClickOf(VideoCardViewHolder2 holder) {
        return holder.onActionClick;
    }

    public static final Function2 getOnFullScreenClickOf(VideoCardViewHolder2 holder) {
        return holder.onFullScreenClick;
    }

    public static final void startPlayback(VideoCardViewHolder2 holder, VideoView videoView, MediaPlayer player) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(videoView, "$this_with");
        Intrinsics.checkNotNullExpressionValue(holder.binding.progressBar, "binding.progressBar");
        ViewUtils.hide((View) holder.binding.progressBar);
        videoView.start();
        // The info listener is attached to the prepared MediaPlayer only here, so buffering
        // updates are handled only after the first prepare.
        player.setOnInfoListener((player1, what, extra) -> handleVideoInfo(holder, player1, what, extra));
    }

    public static final boolean handleVideoInfo(VideoCardViewHolder2 holder, MediaPlayer player, int what, int extra) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // These are MediaPlayer info codes: 3 (video rendering start) and 702 (buffering end) hide
        // the progress bar, and 701 (buffering start) shows it. Returning true marks these as
        // handled; other codes return false.
        switch (what) {
            case 3:
            case 702:
                Intrinsics.checkNotNullExpressionValue(holder.binding.progressBar, "binding.progressBar");
                ViewUtils.hide((View) holder.binding.progressBar);
                return true;
            case 701:
                Intrinsics.checkNotNullExpressionValue(holder.binding.progressBar, "binding.progressBar");
                ViewUtils.show((View) holder.binding.progressBar);
                return true;
            default:
                return false;
        }
    }

    /**
     * Hides the progress bar and stops playback; returning true tells VideoView the error is
     * handled, so it does not show its own error dialog.
     */
    public static final boolean handleVideoError(VideoCardViewHolder2 holder, VideoView videoView, MediaPlayer player, int what, int extra) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(videoView, "$this_with");
        Intrinsics.checkNotNullExpressionValue(holder.binding.progressBar, "binding.progressBar");
        ViewUtils.hide((View) holder.binding.progressBar);
        videoView.stopPlayback();
        return true;
    }

}
