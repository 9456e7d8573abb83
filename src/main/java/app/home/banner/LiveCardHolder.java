/*
 * A home-page list item view holder that shows an optional ad banner, three goods slots and an
 * inline live-video panel. bindData stores the item's content list and main info, fills the ad,
 * pads the goods to three slots, styles the background and reports an impression. The click
 * handlers wired in the constructor read those stored fields at click time, looking items up by
 * slot index and either running their action or passing them to openContent. openContent either
 * plays an HLS stream in the panel through bindContent, recording the item in
 * tempContentInfoResult for the panel's own buttons, or hands the item to the VOD callback. A
 * shared Handler hides the mask three seconds after playback starts, and stopLivePlayback cancels
 * that pending hide.
 */
package app.home.banner;


import kotlin.Lazy;
import kotlin.LazyKt;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;
import java.util.Objects;

import app.intent.ViewAccessibilityUtils;
import app.action.PageType;
import alarm.TvChannelHelper;
import app.search.text.BaseViewHolder;
import app.home.common.AdImageBinder;
import app.binding.LiveGoodsBinding;
import app.binding.LiveVideoBinding;
import resources.FragmentResourceUtils;
import app.goods2.HomePageItemWrapper;
import app.home.model.TvLiveWrapper;
import util.ViewUtils;

public final class LiveCardHolder extends BaseViewHolder {

    /**
     * Wires every listener once per holder; because each lambda reads the fields at click time,
     * clicks act on whatever item was bound most recently rather than the one present at
     * construction.
     */
    public LiveCardHolder(HomePageType type, final kotlin.jvm.functions.Function1 onVodPlayClick,
                          final kotlin.jvm.functions.Function1 onLivePlayClick,
                          final kotlin.jvm.functions.Function2 onLivePlayFullClick,
                          final kotlin.jvm.functions.Function1 onLiveClosedClick,
                          final kotlin.jvm.functions.Function1 onActionClick,
                          final kotlin.jvm.functions.Function1 impressListener,
                          final View containerView) {
        super(containerView);
        this.type = type;
        this.onVodPlayClick = onVodPlayClick;
        this.onLivePlayClick = onLivePlayClick;
        this.onLivePlayFullClick = onLivePlayFullClick;
        this.onLiveClosedClick = onLiveClosedClick;
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;

        // getBinding() binds lazily through getContainerView(), so the containerView assignment
        // above must come before this first access. Each goods slot passes its fixed index 0, 1 or
        // 2 to onGoodsClicked.
        onClick(getBinding().goodsZero, clickTime0 -> {
            onGoodsClicked(0, getBinding().goodsZero);
        });

        onClick(getBinding().goodsOne, clickTime1 -> {
            onGoodsClicked(1, getBinding().goodsOne);
        });

        onClick(getBinding().goodsTwo, clickTime2 -> {
            onGoodsClicked(2, getBinding().goodsTwo);
        });

        onClick(getBinding().vodPlayZero, clickTime3 -> {
            onVideoPlayClicked(0);
        });

        onClick(getBinding().vodPlayOne, clickTime4 -> {
            onVideoPlayClicked(1);
        });

        onClick(getBinding().vodPlayTwo, clickTime5 -> {
            onVideoPlayClicked(2);
        });

        // The third goods name runs the item's second action when it has one, otherwise the same
        // card-click handling the goods slots use; both paths then report a click with the
        // video-goods label.
        onClick(getBinding().goodsNameTwo, clickTime6 -> {
            ContentInfoResult infoResult = (ContentInfoResult) kotlin.collections.CollectionsKt.getOrNull(contentInfoResultList, 2);
            if (infoResult != null) {
                if (infoResult.getSecondAction() != null) {
                    this.onActionClick.invoke(infoResult.getSecondAction() != null ?
                            infoResult.getSecondAction() :
                            new ActionResult()
                    );
                } else {
                    GoodsCardBinder.Companion.handleCardClick(getBinding().goodsNameTwo, infoResult, this.onActionClick);
                }
                String string = FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_goods);
                TvChannelHelper.INSTANCE.sendTvChannelClick(infoResult, string);
            }
        });

        // Opens the first ad's action. A null ad list, an empty list or a null action each fall
        // back to a new ActionResult, so onActionClick never receives null; for example, an empty
        // list makes getOrNull(adInfo, 0) return null and selects the fallback.
        onClick(getBinding().rootAlias, clickTime7 -> {
            List<AdInfoResult> adInfo = mainInfoResult.getAdInfo();
            AdInfoResult firstAdInfo;
            ActionResult action;
            if (adInfo == null || (firstAdInfo = (AdInfoResult) kotlin.collections.CollectionsKt.getOrNull(adInfo, 0)) == null
                    || (action = firstAdInfo.getAction()) == null) {
                action = new ActionResult();
            }
            this.onActionClick.invoke(action);
        });

        // Same first-ad action as the root view, so tapping the card background and the
        // surrounding area behave alike.
        onClick(getBinding().cardBackground, clickTime8 -> {
            List<AdInfoResult> adInfo = mainInfoResult.getAdInfo();
            AdInfoResult firstAdInfo;
            ActionResult action;
            if (adInfo == null || (firstAdInfo = (AdInfoResult) kotlin.collections.CollectionsKt.getOrNull(adInfo, 0)) == null
                    || (action = firstAdInfo.getAction()) == null) {
                action = new ActionResult();
            }
            this.onActionClick.invoke(action);
        });

        // The buy button, title and three price views all navigate with the action of
        // tempContentInfoResult, the item last opened inline by openContent, and tag the
        // navigation "BUY_NOW_BTN".
        onClick(getLiveBinding().buyNowText, clickTime9 -> {
            PageType.Companion.navigate(getLiveBinding().buyNowText.getContext(), tempContentInfoResult.getAction(), false, "BUY_NOW_BTN");
        });

        onClick(getLiveBinding().liveTitle, clickTime10 -> {
            PageType.Companion.navigate(getLiveBinding().liveTitle.getContext(), tempContentInfoResult.getAction(), false, "BUY_NOW_BTN");
        });

        onClick(getLiveBinding().firstLivePrice, clickTime11 -> {
            PageType.Companion.navigate(getLiveBinding().liveTitle.getContext(), tempContentInfoResult.getAction(), false, "BUY_NOW_BTN");
        });

        onClick(getLiveBinding().secondLivePrice, clickTime12 -> {
            PageType.Companion.navigate(getLiveBinding().liveTitle.getContext(), tempContentInfoResult.getAction(), false, "BUY_NOW_BTN");
        });

        onClick(getLiveBinding().thirdLivePrice, clickTime13 -> {
            PageType.Companion.navigate(getLiveBinding().liveTitle.getContext(), tempContentInfoResult.getAction(), false, "BUY_NOW_BTN");
        });

        // Stops the stream, hides the panel and reports the close to onLiveClosedClick.
        onClick(getLiveBinding().closeButton, clickTime14 -> {
            stopLivePlayback();
        });

        // Passes the live URL and video goods to the full-screen callback, substituting "" and an
        // empty list for nulls.
        onClick(getLiveBinding().fullScreenButton, clickTime15 -> {
            this.onLivePlayFullClick.invoke(tempContentInfoResult.getLiveUrl() != null ? tempContentInfoResult.getLiveUrl() : "",
                    tempContentInfoResult.getVideoGoods() != null ? tempContentInfoResult.getVideoGoods() : kotlin.collections.CollectionsKt.emptyList());
        });

        // Hides the mask at once and cancels the pending delayed hide, so the runnable does not
        // fire later for a mask that is already hidden.
        onClick(getLiveBinding().mask, clickTime16 -> {
            ViewUtils.hide(getLiveBinding().mask);
            handler.removeCallbacks(hideMaskRunnable);
        });

        // Only TV pages get this listener. A press and release within 50 px on both axes counts as
        // a tap and shows the mask; every release still calls performClick. Example: down at
        // (100,200), up at (130,240) gives dx 30 and dy 40, so the mask shows; up at (160,200)
        // gives dx 60, so it does not. Returning true consumes every event, so VideoView's own
        // touch handling never runs.
        if (type == HomePageType.TV) {
            // One-element arrays let the lambda keep coordinates between the DOWN and UP events,
            // since captured locals must be effectively final.
            final int[] pDownX = {0};
            final int[] pDownY = {0};
            final int[] pUpX = {0};
            final int[] pUpY = {0};
            getLiveBinding().videoView.setOnTouchListener((v, event) -> {
                // A null event leaves action null, so neither branch runs and the event is still
                // consumed.
                Integer action = event != null ? event.getAction() : null;
                if (action != null && action == MotionEvent.ACTION_DOWN) {
                    pDownX[0] = (int) event.getX();
                    pDownY[0] = (int) event.getY();
                } else if (action != null && action == MotionEvent.ACTION_UP) {
                    pUpX[0] = (int) event.getX();
                    pUpY[0] = (int) event.getY();
                    if (Math.abs(pDownX[0] - pUpX[0]) <= 50
                            && Math.abs(pDownY[0] - pUpY[0]) <= 50) {
                        getLiveBinding().mask.setVisibility(View.VISIBLE);
                    }
                    getLiveBinding().videoView.performClick();
                }
                return true;
            });
        }
    }

    public final HomePageType type;
    public kotlin.jvm.functions.Function1 onVodPlayClick;
    public kotlin.jvm.functions.Function1 onLivePlayClick;
    public kotlin.jvm.functions.Function2 onLivePlayFullClick;
    public kotlin.jvm.functions.Function1 onLiveClosedClick;
    public final kotlin.jvm.functions.Function1 onActionClick;
    public final kotlin.jvm.functions.Function1 impressListener;
    /**
     * Set by bindData and never padded; index lookups use getOrNull, so a padded slot past its
     * size does nothing on click.
     */
    public List<ContentInfoResult> contentInfoResultList;
    /**
     * Assigned only by openContent for HLS URLs; the live panel's buttons read it.
     */
    public ContentInfoResult tempContentInfoResult;
    public final View containerView;
    public MainInfoResult mainInfoResult;

    /**
     * Binds the container view on first access and caches the result for every later getBinding()
     * call.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return LiveGoodsBinding.bind(getContainerView());
        }
    });

    public final LiveGoodsBinding getBinding() {
        return (LiveGoodsBinding) binding$delegate.getValue();
    }

    public View getContainerView() {
        return containerView;
    }

    /**
     * The live panel's binding is the livePlaying sub-binding of the main binding, resolved on
     * first use.
     */
    public final Lazy liveBinding$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return getBinding().livePlaying;
        }
    });

    public final LiveVideoBinding getLiveBinding() {
        return (LiveVideoBinding) liveBinding$delegate.getValue();
    }

    /**
     * Constructed with the looper of the thread that creates the holder; hideMaskRunnable is
     * posted here.
     */
    public final Handler handler = new Handler();
    /**
     * A single runnable instance, so removeCallbacks can cancel exactly the pending hide.
     */
    public Runnable hideMaskRunnable = () -> hideMask();

    // Ignores clicks that arrive within 700 ms of the last handled one.
    private static void onClick(View view, View.OnClickListener action) {
        // Each view gets its own timestamp array, so debouncing is per view, and the timestamp
        // advances only when the action runs. Example: clicks at 1000, 1500 and 1800 ms run, are
        // dropped (500 ms gap) and run (800 ms gap); the first click always runs because the
        // stored time starts at 0.
        final long[] lastClickTime = {0L};
        view.setOnClickListener(v -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime[0] > 700L) {
                action.onClick(v);
                lastClickTime[0] = currentTimeMillis;
            }
        });
    }

    /**
     * Hides the whole maskGroup, whereas tapping the mask hides only the mask view.
     */
    private void hideMask() {
        Group maskGroup = getLiveBinding().maskGroup;
        ViewUtils.hide(maskGroup);
    }

    /**
     * Cancelling before posting makes repeated calls restart the three-second countdown instead of
     * queuing several hides.
     */
    public final void scheduleHideMask() {
        handler.removeCallbacks(hideMaskRunnable);
        long delayMillis = 3000;
        handler.postDelayed(hideMaskRunnable, delayMillis);
    }

    /**
     * Clearing the prepared listener first means onLivePrepared, which calls start(), is no longer
     * invoked for this source.
     */
    public final void stopLivePlayback() {
        VideoView videoView = getLiveBinding().videoView;
        videoView.setOnPreparedListener(null);
        videoView.stopPlayback();
        // Any exception from clearing the URI is swallowed so the panel is still hidden and the
        // close still reported.
        try {
            videoView.setVideoURI(null);
        } catch (Exception ignore) {

        }
        ConstraintLayout livePlayingLayout = getBinding().livePlaying.getRoot();
        ViewUtils.hide(livePlayingLayout);
        handler.removeCallbacks(hideMaskRunnable);
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
        // bound to an adapter position.
        onLiveClosedClick.invoke(getBindingAdapterPosition());
    }

    /**
     * Stores the content list and main info that the click handlers read, then binds the ad, the
     * goods, the background and the impression.
     */
    public void bindData(int position, HomePageItemWrapper t) {
        this.contentInfoResultList = t.getContentInfoList();
        this.mainInfoResult = t.getMainInfoResult();
        List<AdInfoResult> adInfoList = t.getAdInfoList();
        // With ad items, shows the image and card and loads the first ad's image with a
        // placeholder; otherwise hides both, leaving the card-background click unreachable.
        if (ViewUtils.hasItems(adInfoList)) {
            ImageView ivAdImage = getBinding().adImage;
            ViewUtils.show(ivAdImage);
            CardView cvBackground = getBinding().cardBackground;
            ViewUtils.show(cvBackground);
            com.bumptech.glide.Glide.with(getBinding().adImage).load(adInfoList.get(0).getAdImage())
                    .placeholder(R.drawable.main_page_load_default).into(getBinding().adImage);
        } else {
            ImageView ivAdImage = getBinding().adImage;
            ViewUtils.hide(ivAdImage);
            CardView cvBackground = getBinding().cardBackground;
            ViewUtils.hide(cvBackground);
        }
        List<ContentInfoResult> list;
        // Pads a copy to three entries so every slot is rebound. Example: one item gives buffer 2,
        // so two empty ContentInfoResult objects are added. With three or more, the original list
        // is passed and bindGoodsItems ignores entries past index 2.
        if (contentInfoResultList.size() < 3) {
            list = kotlin.collections.CollectionsKt.toMutableList(contentInfoResultList);
            // Pad with empty items so all three slots get bound.
            int buffer = 3 - contentInfoResultList.size();
            for (int i = 1; i <= buffer; i++) {
                list.add(new ContentInfoResult());
            }
            bindGoodsItems(list, getContainerView().getContext());
        } else {
            list = contentInfoResultList;
            bindGoodsItems(list, getContainerView().getContext());
        }

        AdImageBinder instance = AdImageBinder.INSTANCE;
        // When applyBackgroundColor returns false the root falls back to white; the background
        // image is loaded afterwards in either case.
        if (!instance.applyBackgroundColor(getBinding().rootAlias,
                t.getMainInfoResult().getColumnBgColor())) {
            getBinding().rootAlias.setBackgroundResource(R.color.white);
        }

        instance.loadBackground(getBinding().rootAlias, t.getMainInfoResult().getColumnBgImage());

        instance.setVisibilityByFlag(getBinding().underSpace, t.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), t.getMainInfoResult().getColumnType());
        // Reports the impression with the mdiv value, or "" when it is null.
        impressListener.invoke(t.getMainInfoResult().getMdiv() != null ? t.getMainInfoResult().getMdiv() : "");
    }

    /**
     * Fills the live panel's title and prices, shows the panel with its spinner, starts loading
     * the live URL and schedules the mask hide.
     */
    public final void bindContent(ContentInfoResult contentInfoResult) {
        getLiveBinding().liveTitle.setText(contentInfoResult.getTitle() != null ? contentInfoResult.getTitle().toString() : null);
        List<String> adPriceString = contentInfoResult.getAdPriceString();
        if (adPriceString != null && !adPriceString.isEmpty()) {
            // Each price view takes entry i only when the list has at least i+1 entries, else "".
            // Example: ["a","b"] sets a, b and "". The first check always passes because the list
            // is known to be non-empty.
            String firstPrice = kotlin.collections.CollectionsKt.getLastIndex(adPriceString) >= 0 ? adPriceString.get(0) : "";
            getLiveBinding().firstLivePrice.setText(firstPrice);
            String secondPrice = 1 <= kotlin.collections.CollectionsKt.getLastIndex(adPriceString) ? adPriceString.get(1) : "";
            getLiveBinding().secondLivePrice.setText(secondPrice);
            String thirdPrice = 2 <= kotlin.collections.CollectionsKt.getLastIndex(adPriceString) ? adPriceString.get(2) : "";
            getLiveBinding().thirdLivePrice.setText(thirdPrice);
            // When the second price's text matches the sold-out string, the first price is cleared
            // and the second gets the smaller 15 style; otherwise it gets the 17 style.
            if (Objects.equals(getLiveBinding().secondLivePrice.getText(), ViewUtils.getString(getLiveBinding().liveTitle.getContext(), R.string.txt_sold_out))) {
                getLiveBinding().firstLivePrice.setText("");
                androidx.core.widget.TextViewCompat.setTextAppearance(getLiveBinding().secondLivePrice, R.style.Price15TextStyle);
            } else {
                androidx.core.widget.TextViewCompat.setTextAppearance(getLiveBinding().secondLivePrice, R.style.Price17TextStyle);
            }
        } else {
            getLiveBinding().firstLivePrice.setText("");
            getLiveBinding().secondLivePrice.setText("");
            getLiveBinding().thirdLivePrice.setText("");
        }

        ConstraintLayout livePlayingLayout = getBinding().livePlaying.getRoot();
        ViewUtils.show(livePlayingLayout);
        // The spinner stays visible until onLivePrepared or a rendering-start info event hides it.
        getLiveBinding().progressBar.setVisibility(View.VISIBLE);

        VideoView videoView = getLiveBinding().videoView;
        videoView.setVideoPath(contentInfoResult.getLiveUrl());
        videoView.requestFocus();
        // Preparation is routed to onLivePrepared. The error listener returns true, which tells
        // VideoView the error was handled so it shows no error dialog of its own.
        videoView.setOnPreparedListener(mp -> {
            onLivePrepared(mp);
        });

        videoView.setOnErrorListener((mp, what, extra) -> {
            onLiveError(mp, what, extra);
            return true;
        });

        // Starts the three-second countdown that hides the mask group.
        scheduleHideMask();
    }

    /**
     * Hides the spinner and starts playback. The info listener is attached to this MediaPlayer
     * only after preparation, so buffering events before then are not tracked.
     */
    private void onLivePrepared(MediaPlayer mp) {
        getLiveBinding().progressBar.setVisibility(View.GONE);
        getLiveBinding().videoView.start();
        mp.setOnInfoListener((mp1, what, extra) -> onLiveInfo(mp1, what, extra));
    }

    /**
     * Buffering start shows the spinner, while buffering end and rendering start hide it; those
     * three codes return true as handled and every other code returns false.
     */
    private boolean onLiveInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                getLiveBinding().progressBar.setVisibility(View.GONE);
                return true;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                getLiveBinding().progressBar.setVisibility(View.VISIBLE);
                return true;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                getLiveBinding().progressBar.setVisibility(View.GONE);
                return true;
            default:
                return false;
        }
    }

    /**
     * Hides the spinner and stops playback but leaves the panel visible and tempContentInfoResult
     * unchanged.
     */
    private boolean onLiveError(MediaPlayer mp, int what, int extra) {
        getLiveBinding().progressBar.setVisibility(View.GONE);
        getLiveBinding().videoView.stopPlayback();
        return true;
    }

    /**
     * Maps list positions 0 to 2 onto the three slot views; entries past index 2 match no case and
     * are skipped. A list shorter than three leaves later slots untouched, which is why bindData
     * pads it.
     */
    public final void bindGoodsItems(List<ContentInfoResult> contentInfoList, Context context) {
        LiveGoodsBinding binding = getBinding();
        int index = 0;
        for (ContentInfoResult item : contentInfoList) {
            switch (index) {
                case 0: {
                    GoodsCardBinder.Companion.bindGoodsCard(item,
                            binding.goodsPictureZero,
                            binding.vodPlayZero,
                            binding.liveZero,
                            binding.goodsNameZero,
                            binding.priceZeroZero,
                            binding.priceZeroOne,
                            binding.marketPriceZero,
                            type,
                            binding.frameTagZero,
                            context);
                    break;
                }
                case 1: {
                    GoodsCardBinder.Companion.bindGoodsCard(item,
                            binding.goodsPictureOne,
                            binding.vodPlayOne,
                            binding.liveOne,
                            binding.goodsNameOne,
                            binding.priceOneZero,
                            binding.priceOneOne,
                            binding.marketPriceOne,
                            type,
                            binding.frameTagOne,
                            context);
                    break;
                }
                case 2: {
                    GoodsCardBinder.Companion.bindGoodsCard(item,
                            binding.goodsPictureTwo,
                            binding.vodPlayTwo,
                            binding.liveTwo,
                            binding.goodsNameTwo,
                            binding.priceTwoZero,
                            binding.priceTwoOne,
                            binding.marketPriceTwo,
                            type,
                            binding.frameTagTwo,
                            context);
                    break;
                }
            }
            index++;
        }
    }

    /**
     * The adapter's item is cast to HomePageItemWrapper and passed to bindData.
     */
    @Override
    public void bind(int position, Object t) {
        HomePageItemWrapper wrapper = (HomePageItemWrapper) t;
        bindData(position, wrapper);
    }

    /**
     * getOrNull makes an index past the stored list, such as a padded slot, a no-op. Otherwise the
     * card click is handled and then reported with the video-goods label.
     */
    public final void onGoodsClicked(int index, View view) {
        ContentInfoResult infoResult = (ContentInfoResult) kotlin.collections.CollectionsKt.getOrNull(contentInfoResultList, index);
        if (infoResult != null) {
            GoodsCardBinder.Companion.handleCardClick(view, infoResult, onActionClick);

            String string = FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_goods);
            TvChannelHelper.INSTANCE.sendTvChannelClick(infoResult, string);
        }
    }

    /**
     * The click is reported with the video-play label whenever the item exists, even if
     * openContent finds no playable URL.
     */
    public final void onVideoPlayClicked(int index) {
        ContentInfoResult infoResult = (ContentInfoResult) kotlin.collections.CollectionsKt.getOrNull(contentInfoResultList, index);
        if (infoResult != null) {
            openContent(infoResult);

            String string = FragmentResourceUtils.getString(itemView, R.string.ga_label_video_play_video_play);
            TvChannelHelper.INSTANCE.sendTvChannelClick(infoResult, string);
        }
    }

    /**
     * The live URL takes precedence: the VOD URL is checked only when the live URL has no text. A
     * live URL containing "m3u8" plays inline, and one containing "youtube" goes to
     * onVodPlayClick; both checks are case-sensitive. Any other non-empty live URL does nothing,
     * even when a VOD URL is present.
     */
    public final void openContent(ContentInfoResult contentInfoResult) {
        String liveUrl = contentInfoResult.getLiveUrl();
        String vodUrl = contentInfoResult.getVodUrl();

        // HLS streams play inside the card; YouTube links go to the VOD player.
        if (ViewUtils.hasText(liveUrl)) {
            if (liveUrl != null
                    && kotlin.text.StringsKt.contains(liveUrl, "m3u8", false)) {
                // Recorded before bindContent so the panel's buy, price and full-screen buttons
                // act on this item.
                tempContentInfoResult = contentInfoResult;
                bindContent(contentInfoResult);
                // The listener gets a wrapper with null title, prices, goods and action replaced
                // by empty defaults.
                onLivePlayClick.invoke(
                        new TvLiveWrapper(
                                contentInfoResult.getTitle() != null ? contentInfoResult.getTitle() : new MoString(),
                                contentInfoResult.getAdPriceString() != null ? contentInfoResult.getAdPriceString() : kotlin.collections.CollectionsKt.emptyList(),
                                liveUrl,
                                contentInfoResult.getVideoGoods() != null ? contentInfoResult.getVideoGoods() : kotlin.collections.CollectionsKt.emptyList(),
                                contentInfoResult.getAction() != null ? contentInfoResult.getAction() : new ActionResult(),
                                null,
                                null,
                                null,
                                224, null)
                );
            } else if (liveUrl != null
                    && kotlin.text.StringsKt.contains(liveUrl, "youtube", false)) {
                onVodPlayClick.invoke(contentInfoResult);
            }
        } else if (ViewUtils.hasText(vodUrl)) {
            onVodPlayClick.invoke(contentInfoResult);
        }
    }
}
