/*
 * Plays a video from the launching intent's "video_url" extra and lists the goods passed as the
 * "video_goods" parcelable extra beside it. onCreate inflates the layout, then initViews wires
 * clicks, the product list and two constraint animations, loadVideo starts playback, and
 * updateBuyGoodsCode fills the list and picks the buy target; updateBuyGoodsCode needs the adapter
 * that initViews creates. The arrow and click area switch between two ConstraintSets with a
 * ChangeBounds animation, tracked by isFullScreen. Every exit (close, full-screen exit, buy, goods
 * tap, back, destroy) stops the VideoView through releaseVideo. The full-screen exit returns
 * RESULT_OK with the URL, while close and back set RESULT_CANCELED.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.PageType;
import app.base.BaseDrawerActivity;
import app.net.DisposableHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.live.TVVideoGood;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class TVLiveActivity extends BaseDrawerActivity implements View.OnClickListener, ProductAdapter.OnGoodsClickListener {

    public static final Companion Companion = new Companion(null);

    public static final int MAX_ITEMS = 8;

    /**
     * Passed as the tag to PageType.Companion.handleAction when a goods page is opened.
     */
    public final String logTag;

    /**
     * Each view below is looked up with findViewById on first access and the lazy caches the
     * result. None may be read before setContentView, or a null would be cached for good.
     */
    public final Lazy videoViewLazy;
    public final Lazy progressBarLazy;
    public final Lazy closeVideoLazy;
    public final Lazy openArrowLazy;
    public final Lazy viewClickScopeLazy;
    public final Lazy buyButtonLazy;
    public final Lazy fullScreenExitLazy;
    public final Lazy productListLazy;

    /**
     * Built by initHideTransition from the activity_tv_live_for_anim layout and applied by
     * enterFullScreen.
     */
    public ConstraintSet hideConstraintSet;
    public Transition hideTransition;
    /**
     * Built by initShowTransition from activity_tv_live, the layout set in onCreate, so applying
     * it restores the starting arrangement.
     */
    public ConstraintSet showConstraintSet;
    public Transition showTransition;
    /**
     * Re-fetched from layout_tv_full_screen on every enter and exit instead of once in initViews.
     */
    public ConstraintLayout constraintLayout;
    public ProductAdapter productAdapter;
    /**
     * Goods read from the intent in initViews. updateBuyGoodsCode hands this same list to the
     * adapter.
     */
    public List goodsList;
    /**
     * Empty list the adapter starts with, until updateBuyGoodsCode replaces it with goodsList.
     */
    public List adapterGoodsList;
    /**
     * Set by enterFullScreen and exitFullScreen; onClick reads it to choose which of the two to
     * run.
     */
    public boolean isFullScreen;
    /**
     * Last value passed to setVideoReady. The transition listeners re-apply it so the spinner
     * matches the player after the layout moves.
     */
    public boolean isVideoReady;
    public DisposableHolder eventTracker;
    /**
     * Stays null until updateBuyGoodsCode finds a goods whose second sale price is above 0.
     * Tapping buy while it is null does nothing.
     */
    public String goBuyGoodsCode;

    public TVLiveActivity() {
        logTag = "ecApp:GoodsHistoryFragment";
        videoViewLazy = LazyKt.lazy(new VideoViewProvider());
        progressBarLazy = LazyKt.lazy(new ProgressBarProvider());
        closeVideoLazy = LazyKt.lazy(new CloseVideoProvider());
        openArrowLazy = LazyKt.lazy(new OpenArrowProvider());
        viewClickScopeLazy = LazyKt.lazy(new ViewClickScopeProvider());
        buyButtonLazy = LazyKt.lazy(new BuyButtonProvider());
        fullScreenExitLazy = LazyKt.lazy(new FullScreenExitProvider());
        productListLazy = LazyKt.lazy(new ProductListProvider());
        goodsList = new ArrayList<>();
        adapterGoodsList = new ArrayList<>();
    }

    /**
     * A null view, or an id other than the five handled here, is ignored.
     */
    @Override public void onClick(View v) {
        if (v == null) return;
        int id = v.getId();
        if (id == R.id.close_video) {
            setResult(RESULT_CANCELED);
            releaseVideo();
            finish();
        } else if (id == R.id.full_screen_exit) {
            // Sends the same URL back with RESULT_OK, using "" when the extra is missing so the
            // result always carries the key.
            Intent returnIntent = new Intent();
            Intent intent = getIntent();
            String videoUrl = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    videoUrl = extras.getString("video_url");
                }
            }
            returnIntent.putExtra("video_url", videoUrl != null ? videoUrl : "");
            setResult(RESULT_OK, returnIntent);
            releaseVideo();
            finish();
        } else if (id == R.id.open_arrow || id == R.id.view_click_scope) {
            if (isFullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        } else if (id == R.id.buy_btns) {
            if (goBuyGoodsCode == null) {
                return;
            }
            // onGoodsClick opens the goods page and also releases the video and finishes the
            // activity.
            onGoodsClick(goBuyGoodsCode);
            releaseVideo();
            finish();
        }
    }

    /**
     * Order matters. Views are looked up only after setContentView, and initViews must create
     * productAdapter and the transitions before updateBuyGoodsCode or any toggle reads them.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tv_live);
        eventTracker = new DisposableHolder();

        initViews();
        loadVideo();
        updateBuyGoodsCode();

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "onBackPressedDispatcher");
        // Registered enabled and with no lifecycle owner, so each back press runs
        // BackPressedCallback and closes the screen with RESULT_CANCELED instead of the default
        // back handling.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, null, true, new BackPressedCallback());
    }

    @Override public void onDestroy() {
        releaseVideo();
        super.onDestroy();
    }

    /**
     * Clearing the prepared listener first stops a preparation that finishes later from starting
     * playback again. Exit paths call this before finish and onDestroy calls it again, so it can
     * run twice for one activity.
     */
    public final void releaseVideo() {
        getVideoView().setOnPreparedListener(null);
        getVideoView().stopPlayback();
    }

    public final TextView getBuyButton() {
        return (TextView) buyButtonLazy.getValue();
    }

    public final View getViewClickScope() {
        return (View) viewClickScopeLazy.getValue();
    }

    public final ImageView getFullScreenExit() {
        return (ImageView) fullScreenExitLazy.getValue();
    }

    public final ImageView getCloseVideo() {
        return (ImageView) closeVideoLazy.getValue();
    }

    public final ImageView getOpenArrow() {
        return (ImageView) openArrowLazy.getValue();
    }

    public final ProgressBar getProgressBar() {
        return (ProgressBar) progressBarLazy.getValue();
    }

    public final RecyclerView getProductList() {
        return (RecyclerView) productListLazy.getValue();
    }

    public final VideoView getVideoView() {
        return (VideoView) videoViewLazy.getValue();
    }

    /**
     * The flag is set before animating, so a tap during the 1000 ms animation already sees the new
     * state and toggles the other way.
     */
    public final void exitFullScreen() {
        isFullScreen = false;

        View viewById = findViewById(R.id.layout_tv_full_screen);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.layout_tv_full_screen)");
        ConstraintLayout constraintLayout = (ConstraintLayout) viewById;
        this.constraintLayout = constraintLayout;

        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
        }
        Transition transition = this.showTransition;
        // Throws only if initShowTransition has not run; onCreate runs it through initViews before
        // any click can arrive.
        if (transition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showTransition");
        }
        // beginDelayedTransition must come before applyTo. It records the current bounds so
        // ChangeBounds can animate from them to the bounds the show set produces.
        TransitionManager.beginDelayedTransition(constraintLayout2, transition);

        ConstraintSet constraintSet = this.showConstraintSet;
        if (constraintSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showConstraintSet");
        }
        ConstraintLayout constraintLayout3 = this.constraintLayout;
        if (constraintLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
        }
        constraintSet.applyTo(constraintLayout3);
    }

    /**
     * The progress bar is the only visible sign of readiness: true hides it with GONE, false shows
     * it.
     */
    public final void setVideoReady(boolean ready) {
        isVideoReady = ready;
        if (ready) {
            getProgressBar().setVisibility(View.GONE);
        } else {
            getProgressBar().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of exitFullScreen that uses the hide set and transition, and marks full screen before
     * the animation starts.
     */
    public final void enterFullScreen() {
        isFullScreen = true;

        View viewById = findViewById(R.id.layout_tv_full_screen);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.layout_tv_full_screen)");
        ConstraintLayout constraintLayout = (ConstraintLayout) viewById;
        this.constraintLayout = constraintLayout;

        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
        }
        Transition transition = this.hideTransition;
        if (transition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hideTransition");
        }
        // Starting the transition first lets ChangeBounds move each view from where it is to where
        // the activity_tv_live_for_anim constraints place it.
        TransitionManager.beginDelayedTransition(constraintLayout2, transition);

        ConstraintSet constraintSet = this.hideConstraintSet;
        if (constraintSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hideConstraintSet");
        }
        ConstraintLayout constraintLayout3 = this.constraintLayout;
        if (constraintLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
        }
        constraintSet.applyTo(constraintLayout3);
    }

    /**
     * Runs after setContentView. The adapter it builds shows the empty adapterGoodsList until
     * updateBuyGoodsCode supplies goodsList.
     */
    public final void initViews() {
        getCloseVideo().setOnClickListener(this);
        getOpenArrow().setOnClickListener(this);
        getViewClickScope().setOnClickListener(this);
        getFullScreenExit().setOnClickListener(this);
        getBuyButton().setOnClickListener(this);

        Intent intent = getIntent();
        // A missing intent or extra becomes an empty list, and toMutableList turns it into a new
        // mutable list held in goodsList.
        List goods = intent != null ? intent.getParcelableArrayListExtra("video_goods") : null;
        if (goods == null) {
            goods = CollectionsKt.emptyList();
        }
        goodsList = CollectionsKt.toMutableList(goods);

        this.productAdapter = new ProductAdapter(adapterGoodsList, this);

        RecyclerView productList = getProductList();
        productList.setLayoutManager(new LinearLayoutManager(productList.getContext()));
        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip relaying out the RecyclerView.
        productList.setHasFixedSize(true);
        ProductAdapter productAdapter = this.productAdapter;
        if (productAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
        }
        productList.setAdapter(productAdapter);

        initHideTransition();
        initShowTransition();
    }

    public final void initHideTransition() {
        ConstraintSet constraintSet = new ConstraintSet();
        this.hideConstraintSet = constraintSet;
        // clone copies only the constraints from that layout file; applying the set later
        // rearranges the views already on screen.
        constraintSet.clone(this, R.layout.activity_tv_live_for_anim);
        this.hideTransition = new ChangeBounds();
        Transition transition = this.hideTransition;
        // A tension of 1.0 makes views pull back slightly, then overshoot and settle; each move
        // lasts 1000 ms.
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0F));
        Transition transition2 = this.hideTransition;
        if (transition2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hideTransition");
        }
        transition2.setDuration(1000L);
        Transition transition3 = this.hideTransition;
        if (transition3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hideTransition");
        }
        transition3.addListener(new Transition.TransitionListener() {
            @Override public void onTransitionStart(Transition transition) {
                // The buy button is hidden as soon as the collapse starts, before any view moves.
                // The arrow switches to the right-pointing drawable.
                getOpenArrow().setImageResource(R.drawable.ic_arrow_right);
                getBuyButton().setVisibility(View.GONE);

                // Re-applies the stored readiness without changing it, so the spinner keeps
                // matching the player.
                setVideoReady(isVideoReady);
            }

            @Override public void onTransitionEnd(Transition transition) {

            }

            @Override public void onTransitionCancel(Transition transition) {

            }

            @Override public void onTransitionPause(Transition transition) {

            }

            @Override public void onTransitionResume(Transition transition) {

            }
        });
    }

    public final void initShowTransition() {
        ConstraintSet constraintSet = new ConstraintSet();
        this.showConstraintSet = constraintSet;
        constraintSet.clone(this, R.layout.activity_tv_live);
        this.showTransition = new ChangeBounds();
        Transition transition = this.showTransition;
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0F));
        Transition transition2 = this.showTransition;
        if (transition2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showTransition");
        }
        transition2.setDuration(1000L);
        Transition transition3 = this.showTransition;
        if (transition3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showTransition");
        }
        transition3.addListener(new Transition.TransitionListener() {
            @Override public void onTransitionStart(Transition transition) {

            }

            // Unlike the hide listener, this one acts only when the expand animation ends, so the
            // buy button does not appear while views are still moving.
            @Override public void onTransitionEnd(Transition transition) {
                getOpenArrow().setImageResource(R.drawable.ic_arrow_left);
                getBuyButton().setVisibility(View.VISIBLE);

                setVideoReady(isVideoReady);
            }

            @Override public void onTransitionCancel(Transition transition) {

            }

            @Override public void onTransitionPause(Transition transition) {

            }

            @Override public void onTransitionResume(Transition transition) {

            }
        });
    }

    /**
     * Needs productAdapter from initViews; the check below throws if it is missing.
     */
    public final void updateBuyGoodsCode() {
        ProductAdapter productAdapter = this.productAdapter;
        if (productAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
        }
        productAdapter.setItems(goodsList);
        // The buy button targets the goods with the highest second sale price
        int maxPrice = 0;
        // The comparison is strict and starts from 0. The first goods with the top price wins a
        // tie, and a goods whose price converts to 0 or less is never chosen. For example, second
        // prices "1,200", "990" and "1,200" lose their commas, and if toInt yields 1200, 990 and
        // 1200, only the first goods is stored.
        for (TVVideoGood good : (List<TVVideoGood>) goodsList) {
            List<String> salePrice = good.getSalePrice();
            // Reads index 1, the same entry ProductAdapter shows in productPrice1. A null list
            // becomes the string "null" before conversion.
            String temp = String.valueOf(salePrice != null ? salePrice.get(1) : null);
            String cleanPrice = StringsKt.replace(temp, ",", "", false);
            int price = ViewUtils.toInt(cleanPrice);
            if (price > maxPrice) {
                maxPrice = price;
                goBuyGoodsCode = good.getGoodsCode();
                // A null goods code is stored as "", so once any goods is chosen the buy button
                // reaches onGoodsClick.
                if (goBuyGoodsCode == null) {
                    goBuyGoodsCode = "";
                }
            }
        }
    }

    /**
     * Falls back to "" when there is no intent, no extras or no URL.
     */
    public final void loadVideo() {
        String videoUrl = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String url = extras.getString("video_url");
                if (url != null) {
                    videoUrl = url;
                }
            }
        }

        // The spinner stays visible until the player reports it is prepared.
        getProgressBar().setVisibility(View.VISIBLE);

        getVideoView().setVideoPath(videoUrl);
        getVideoView().requestFocus();
        // Playback starts on prepare. The info listener is attached to the prepared MediaPlayer so
        // later buffering events can switch the spinner.
        getVideoView().setOnPreparedListener((mediaPlayer) -> {
            setVideoReady(true);
            getVideoView().start();

            mediaPlayer.setOnInfoListener((mediaPlayer2, what, extra) -> {
                // Rendering start and buffering end mark the video ready, and buffering start
                // shows the spinner; each returns true to mark the event handled. Any other code
                // returns false.
                if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (what != MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        if (what != MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            return false;
                        }
                        else {
                            setVideoReady(true);
                            return true;
                        }
                    }
                    else {
                        setVideoReady(false);
                        return true;
                    }
                }
                else {
                    setVideoReady(true);
                    return true;
                }
            });
        });

        // Returning true consumes the error, so VideoView shows no error dialog and does not call
        // a completion listener. isVideoReady keeps its previous value.
        getVideoView().setOnErrorListener((mediaPlayer, what, extra) -> {
            getProgressBar().setVisibility(View.GONE);
            getVideoView().stopPlayback();
            return true;
        });
    }

    /**
     * Shared by row taps from ProductAdapter and by the buy button. It asks PageType to open the
     * GoodsInfo page for this code, then stops the video and closes this screen.
     */
    @Override public void onGoodsClick(String goodsCode) {
        ActionResult actionResult = new ActionResult();
        actionResult.setType(PageType.GoodsInfo.getCode());
        actionResult.setValue(goodsCode);
        PageType.Companion.handleAction(this, actionResult, false, logTag, null, null);
        releaseVideo();
        finish();
    }

    /**
     * The dispatcher passes the callback itself to invoke, which adapts the Kotlin Function1 call
     * to handleBack and returns Unit.
     */
    private final class BackPressedCallback extends Lambda implements Function1 {
        public BackPressedCallback() {
            super(1);
        }

        public final void handleBack(OnBackPressedCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            setResult(RESULT_CANCELED);
            releaseVideo();
            finish();
        }

        @Override
        public Object invoke(Object o) {
            handleBack((OnBackPressedCallback) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Each provider below backs one lazy view field. It runs findViewById once, on first access,
     * and casts the result without a null check.
     */
    private final class VideoViewProvider extends Lambda implements Function0 {
        public VideoViewProvider() {
            super(0);
        }

        public final VideoView invoke() {
            return (VideoView) findViewById(R.id.video_view);
        }
    }

    private final class ProgressBarProvider extends Lambda implements Function0 {
        public ProgressBarProvider() {
            super(0);
        }

        public final ProgressBar invoke() {
            return (ProgressBar) findViewById(R.id.progressBar);
        }
    }

    private final class CloseVideoProvider extends Lambda implements Function0 {
        public CloseVideoProvider() {
            super(0);
        }

        public final ImageView invoke() {
            return (ImageView) findViewById(R.id.close_video);
        }
    }

    private final class OpenArrowProvider extends Lambda implements Function0 {
        public OpenArrowProvider() {
            super(0);
        }

        public final ImageView invoke() {
            return (ImageView) findViewById(R.id.open_arrow);
        }
    }

    private final class ViewClickScopeProvider extends Lambda implements Function0 {
        public ViewClickScopeProvider() {
            super(0);
        }

        public final View invoke() {
            return findViewById(R.id.view_click_scope);
        }
    }

    private final class BuyButtonProvider extends Lambda implements Function0 {
        public BuyButtonProvider() {
            super(0);
        }

        public final TextView invoke() {
            return (TextView) findViewById(R.id.buy_btns);
        }
    }

    private final class FullScreenExitProvider extends Lambda implements Function0 {
        public FullScreenExitProvider() {
            super(0);
        }

        public final ImageView invoke() {
            return (ImageView) findViewById(R.id.full_screen_exit);
        }
    }

    private final class ProductListProvider extends Lambda implements Function0 {
        public ProductListProvider() {
            super(0);
        }

        public final RecyclerView invoke() {
            return (RecyclerView) findViewById(R.id.productList);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
