/*
 * Shows a product's book preview in a dialog: a ViewPager of preview pages plus a purchase page,
 * with a seek bar, a page mark and previous/next labels kept in step with it, and buttons for
 * tracking, cart and stock notices. The constructor's steps run in a fixed order: loadBookPreview
 * fills bookPreviewList before bindGoodsInfo builds the adapter and sets pageCount, which the seek
 * bar range, the page mark and the arrow bounds rely on. Page moves can come from arrow taps,
 * swipes or the seek bar. onPageSelected and onProgressChanged pass each move on to the other
 * widgets. Button clicks go to the action listener, and each click also sends an analytics event.
 */
package app.goods.booktrail;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import ads.AnalyticsTracker;
import app.binding.BookTrailBinding;
import app.core.AppConfig;
import app.prefs2.AppPrefs;
import app.text.EudcFont;
import analytics3.AnalyticsTracker.TrackAction;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

public class BookTrailDialog extends AppCompatDialog implements SeekBar.OnSeekBarChangeListener, PageNavigator, ViewPager.OnPageChangeListener, Animation.AnimationListener {
    public BookPagerAdapter pagerAdapter;
    public final BookTrailBinding binding;
    /**
     * Preview count plus one for the purchase page; set in bindGoodsInfo and used as the upper
     * bound by the seek bar, the page mark and nextPage.
     */
    public int pageCount;
    /**
     * Holds the stored preference value from before this dialog sets it, so it is false only when
     * the preference was unset.
     */
    public boolean hasSeenIntro;
    /**
     * Cleared when any of the four animations starts, and set again in onAnimationEnd once the
     * title and control bar flags agree.
     */
    public boolean animationIdle = true;
    public Animation titleInAnimation;
    public Animation titleOutAnimation;
    public Animation controlBarInAnimation;
    public Animation controlBarOutAnimation;
    /**
     * Flipped by onAnimationEnd as the matching in or out animation finishes.
     */
    public boolean titleShown = false;
    public boolean controlBarShown = false;
    public GoodsInfoRtnGoodsData data;
    /**
     * Preview entries from the goods data; bindGoodsInfo replaces a null value with an empty list,
     * so after construction it is never null.
     */
    public List bookPreviewList;
    public BookTrailActionListener actionListener;

    public BookTrailDialog(Context context, GoodsInfoRtnGoodsData data, BookTrailActionListener actionListener) {
        super(context, R.style.ad_brand_dialog_style);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = BookTrailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The value is read before it is written, so hasSeenIntro keeps the state from before this
        // opening.
        hasSeenIntro = AppPrefs.isReadEbookDirection();
        if (!hasSeenIntro) {
            AppPrefs.setReadEbookDirection(true);
        }

        this.data = data;
        this.actionListener = actionListener;

        // bindGoodsInfo reads bookPreviewList, so loadBookPreview must run first; click listeners
        // are bound last, once the binding and data are in place.
        loadBookPreview();
        bindGoodsInfo();
        loadAnimations();
        bindClickListeners();
    }

  
    public final void bindClickListeners() {
        // Every button routes to onButtonClick, which picks the action by view id.
        binding.btnClose.setOnClickListener(this::onButtonClick);
        binding.btnTrack.setOnClickListener(this::onButtonClick);
        binding.btnCart.setOnClickListener(this::onButtonClick);
        binding.bottomAddCart.setOnClickListener(this::onButtonClick);
        binding.bottomAddCart.setOnClickListener(this::onButtonClick);
        binding.bottomCanOrderNotice.setOnClickListener(this::onButtonClick);
        binding.bottomSoldOut.setOnClickListener(this::onButtonClick);
        binding.bottomComingSoon.setOnClickListener(this::onButtonClick);
        binding.tvPrePage.setOnClickListener(this::onButtonClick);
        binding.tvNextPage.setOnClickListener(this::onButtonClick);
    }

    public final void loadAnimations() {
        titleInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_trail_title_in);
        titleInAnimation.setAnimationListener(this);
        titleOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_trail_title_out);
        titleOutAnimation.setAnimationListener(this);
        controlBarInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_trail_controlbar_in);
        controlBarInAnimation.setAnimationListener(this);
        controlBarOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_trail_controlbar_out);
        controlBarOutAnimation.setAnimationListener(this);
    }

    public final void bindGoodsInfo() {
        // The title text comes from the goods name object; when isMoWord is true the view switches
        // to the typeface from EudcFont.
        binding.tvBookTitle.setText(data.getGoodsName().toString());
        if (data.getGoodsName().isMoWord()) {
            binding.tvBookTitle.setTypeface(EudcFont.loadEudcTypeface(getContext()));
        }

        // Runs during construction, so the tracked state is drawn and its analytics event is sent
        // before any user action.
        updateTrackedState(data.isTracked(), getContext());
        refreshCartBadge();
        updateStockTips();
        pagerAdapter = new BookPagerAdapter(getContext(), data, actionListener);
        pagerAdapter.setNavigator(this);
        // With a null list setPages does nothing, so the adapter's pages stay null until the empty
        // list is set below.
        pagerAdapter.setPages(bookPreviewList);

        // The adapter is attached only after it holds a non-null page list, because getCount reads
        // the list size as soon as the pager uses it.
        if (bookPreviewList != null) {
            binding.pagerBookContent.setAdapter(pagerAdapter);
        }
        if (bookPreviewList == null) {
            bookPreviewList = new ArrayList<>();
            pagerAdapter.setPages(bookPreviewList);
            binding.pagerBookContent.setAdapter(pagerAdapter);
            // With no previews only the purchase page remains, so pageCount is 1 and the seek bar
            // max becomes 0.
            pageCount = 1;
        } else {
            // For example, 5 previews give pageCount 6, a seek bar range of 0 to 5, and page marks
            // from 1/6 to 6/6.
            pageCount = bookPreviewList.size() + 1;
        }

        binding.pagerBookContent.addOnPageChangeListener(this);
        // Seek bar progress equals the zero-based pager position.
        binding.seekbarSearchPage.setMax(pageCount - 1);
        binding.seekbarSearchPage.setOnSeekBarChangeListener(this);
        binding.tvPageMark.setText("1/" + pageCount);
    }

    
    /**
     * Maps the stock code to at most one of three bottom notices: "0" shows sold out, "1" the
     * order notice and "2" coming soon, and any other code hides all three. getCanTipStock must
     * not return null, because equals is called on its result.
     */
    public final void updateStockTips() {
        boolean soldOut = false;
        boolean canOrderNotice = false;
        boolean comingSoon = false;

        if (data.getCanTipStock().equals("0")) {
            soldOut = true;
            canOrderNotice = false;
            comingSoon = false;
        } else if (data.getCanTipStock().equals("1")) {
            canOrderNotice = true;
            soldOut = false;
            comingSoon = false;
        } else if (data.getCanTipStock().equals("2")) {
            comingSoon = true;
            soldOut = false;
            canOrderNotice = false;
        }

        if (soldOut) {
            binding.bottomSoldOut.setVisibility(View.VISIBLE);
        } else {
            binding.bottomSoldOut.setVisibility(View.GONE);
        }

        if (canOrderNotice) {
            binding.bottomCanOrderNotice.setVisibility(View.VISIBLE);
        } else {
            binding.bottomCanOrderNotice.setVisibility(View.GONE);
        }

        if (comingSoon) {
            binding.bottomComingSoon.setVisibility(View.VISIBLE);
        } else {
            binding.bottomComingSoon.setVisibility(View.GONE);
        }
    }

    
    /**
     * Performs the action for the clicked view, then always sends exactly one tracking event. The
     * label starts as the close string and each matched branch except track replaces it. The
     * sold-out and coming-soon notices only send the event.
     */
    public void onButtonClick(View view) {
        int name = R.string.ad_close;
        TrackAction action = TrackAction.BtnClick;
        if (view.getId() == R.id.btnClose) {
            cancel();
            name = R.string.ad_close;
        } else if (view.getId() == R.id.btnTrack) {
            actionListener.onTrackClicked();
        } else if (view.getId() == R.id.btnCart) {
            actionListener.onCartClicked();
            name = R.string.ga_label_shoppingcar;
        } else if (view.getId() == R.id.bottomAddCar) {
            actionListener.onAddToCartClicked();
            name = R.string.ga_label_joinShoppingCar;
        } else if (view.getId() == R.id.bottomCanOrderNotice){
            actionListener.onNoticeClicked();
            name = R.string.goods_detail_goods_txt_can_order_notice;
        } else if (view.getId() == R.id.tv_pre_page){
            previousPage();
            name = R.string.ev_goods_main_pre_page;
        } else if (view.getId() == R.id.tv_next_page){
            nextPage();
            name = R.string.ev_goods_main_next_page;
        } else if (view.getId() == R.id.bottomSoldOut){
            name = R.string.goods_detail_goods_txt_sold_out;
        } else if (view.getId() == R.id.bottomComingSoon){
            name = R.string.goods_detail_goods_txt_coming_soon;
        }
        sendTrackingEvent(name, action);
    }

    public final void loadBookPreview() {
        // This can yield null; bindGoodsInfo handles that case.
        bookPreviewList = data.getBookPreviewData();
    }

    /**
     * Builds a fixed two-part label from the photo and photo-read strings, pairs the given label
     * string with a null first element, and reports the action under the goods page name with this
     * product's goods code.
     */
    public final void sendTrackingEvent(int labelStringId, TrackAction action) {
        List<String> label = new ArrayList<>();
        label.add(getContext().getResources().getString(R.string.ev_goods_main_photo));
        label.add((getContext().getResources().getString(R.string.ev_goods_main_photo_read)));
        List<Pair> extraStringPair = new ArrayList<>();
        extraStringPair.add(new Pair<>(null, getContext().getResources().getString(labelStringId)));

        AnalyticsTracker.trackListAction(getContext().getResources().getString(R.string.ev_goods_page),
                "", label, extraStringPair,new ArrayList<>(),
                action,data.getGoodsCode());
    }

    public final void refreshCartBadge() {
        updateCartBadge();
    }

    /**
     * Uses the current value of the shared cart count flow. Zero or less hides the badge;
     * otherwise the count is shown, capped as "99+" above 99, so 120 shows "99+" and 7 shows "7".
     */
    public void updateCartBadge() {
        MutableStateFlow<Integer> cartCount = AppConfig.cartCountFlow;
        if (cartCount.getValue() == 0 || (cartCount.getValue() != null && cartCount.getValue() <= 0)) {
            binding.blockBadgeCart.setVisibility(View.GONE);
        } else {
            binding.blockBadgeCart.setVisibility(View.VISIBLE);
            binding.txtBadgeCartBook.setText(cartCount.getValue() > 99 ? "99+" : String.valueOf(cartCount.getValue()));
        }
    }

    /**
     * Switches the icon, label text and colour between the tracked and untracked looks, and sends
     * the matching add-favourite or cancel-favourite event each time it runs.
     */
    public void updateTrackedState(boolean isTracked, Context context) {
        if (isTracked) {
            binding.imgTrack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wishlistbtnbk_on));
            binding.tvAddTrack.setText(context.getResources().getString(R.string.tracked));
            binding.tvAddTrack.setTextColor(ContextCompat.getColor(context, R.color.momo_color));
            sendTrackingEvent(R.string.ga_label_img_search_fav, TrackAction.AddFavour);
        } else {
            binding.imgTrack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wishlistbtnbk_off));
            binding.tvAddTrack.setText(context.getResources().getString(R.string.add_to_tracklist));
            binding.tvAddTrack.setTextColor(ContextCompat.getColor(context, R.color.color_footer_icon_text));
            sendTrackingEvent(R.string.ga_label_img_search_cancel_fav, TrackAction.CancelFavour);
        }
    }

    //implements ViewPager.OnPageChangeListener


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The first and last pages grey out the arrow at that end and reset the other arrow to
        // black. A middle page resets both arrows to black. When pageCount is 1, position 0 takes
        // only the first branch.
        if (position == 0) {
            binding.tvPrePage.setTextColor(ContextCompat.getColor(getContext(), R.color.loading_txt_color));
            binding.tvNextPage.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else if (position == pageCount - 1) {
            binding.tvPrePage.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.tvNextPage.setTextColor(ContextCompat.getColor(getContext(), R.color.loading_txt_color));
        } else {
            binding.tvPrePage.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.tvNextPage.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        // Keeps the seek bar in step with swipes; onProgressChanged then finds the pager already
        // at that item and does not move it again.
        binding.seekbarSearchPage.setProgress(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //implementation of PageNavigator
    @Override
    public void nextPage() {
        // Stops at the last slot, the purchase page.
        if (binding.pagerBookContent.getCurrentItem() == pageCount - 1) return;
        binding.pagerBookContent.setCurrentItem(binding.pagerBookContent.getCurrentItem() + 1, true);
        binding.seekbarSearchPage.setProgress(binding.pagerBookContent.getCurrentItem());
    }

    @Override
    public void previousPage() {
        // Stops at the first page.
        if (binding.pagerBookContent.getCurrentItem() == 0) return;
        binding.pagerBookContent.setCurrentItem(binding.pagerBookContent.getCurrentItem() - 1, true);
        binding.seekbarSearchPage.setProgress(binding.pagerBookContent.getCurrentItem());
    }

    @Override
    public void onPageReset() {
    }

    @Override
    public void onPageDismissed() {
    }

    //seek bar callback
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The page mark is one-based: progress 0 with six pages shows "1/6".
        binding.tvPageMark.setText(progress + 1 + "/" + pageCount);
        // The pager is moved only when the positions differ, which ends the loop where
        // onPageSelected sets the progress back to the same value.
        if (binding.pagerBookContent.getCurrentItem() != progress) {
            binding.pagerBookContent.setCurrentItem(progress, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    //implement animation.AnimationListener
    @Override
    public void onAnimationStart(Animation animation) {
        // Any of the four animations starting marks the animations as busy.
        animationIdle = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each finished animation sets its part's flag. animationIdle returns to true only when
        // the title and control bar flags match; otherwise it stays false from onAnimationStart.
        if (animation.equals(titleInAnimation)) {
            titleShown = false;
        } else if (animation.equals(titleOutAnimation)) {
            titleShown = true;
        } else if (animation.equals(controlBarInAnimation)) {
            controlBarShown = false;
        } else if (animation.equals(controlBarOutAnimation)) {
            controlBarShown = true;
        }
        if (titleShown && controlBarShown) {
            animationIdle = true;
        } else if (!titleShown && !controlBarShown) {
            animationIdle = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
