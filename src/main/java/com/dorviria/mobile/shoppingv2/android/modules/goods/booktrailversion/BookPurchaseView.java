/*
 * Builds the last preview page of a book, a purchase card with price, promotion text, name and
 * cover image taken from GoodsInfoRtnGoodsData, and routes taps to page navigation or ordering
 * callbacks. The constructor stores the goods data and both listeners, inflates the layout, fills
 * it, picks which stock-state bar to show, then attaches the views and click handlers. Page-turn
 * taps use the same scheme as the page view: strips record a block on ACTION_DOWN and the
 * container's listener turns a short tap into a PageNavigator call. Buttons report to
 * BookTrailActionListener instead.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.booktrailversion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.goods.booktrail.BookTouchListener;
import app.goods.booktrail.BookTrailActionListener;
import app.goods.booktrail.PageNavigator;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.BookTrailPurchaseBinding;

import app.text.EudcFont;

import logging.Logger;

import java.util.List;

public class BookPurchaseView extends FrameLayout {
    public final BookTrailPurchaseBinding binding;
    public static final int CLICKED_BLOCK_LEFT = 1;
    public static final int CLICKED_BLOCK_CENTER = 2;
    public static final int CLICKED_BLOCK_RIGHT = 3;

    public PageNavigator pageListener;

    /**
     * Shared between onTouchListener, which writes it, and mOnTouchListener.handleTap, which reads
     * it; 0 selects no action.
     */
    public int mClickedBlock = 0;

    public GoodsInfoRtnGoodsData goodsInfo;

    public BookTrailActionListener orderListener;

    /**
     * goodsInfo must be assigned before bindData and setPurchaseTipVisibility run, because both
     * read it immediately and neither checks it for null.
     */
    public BookPurchaseView(final Context mContext, GoodsInfoRtnGoodsData goodsData, PageNavigator pageNavigator, BookTrailActionListener orderListener) {
        super(mContext);
        this.pageListener = pageNavigator;
        this.orderListener = orderListener;
        this.goodsInfo = goodsData;
        this.binding = BookTrailPurchaseBinding.inflate(LayoutInflater.from(mContext));
        bindData();
        setPurchaseTipVisibility();
        addView(this.binding.getRoot());
        setOnClick();
    }

    /**
     * All four bottom views share onClick, which decides by view id what to report.
     */
    public final void setOnClick(){
        binding.buyNow.setOnClickListener(this::onClick);
        binding.bottomCanOrderNotice.setOnClickListener(this::onClick);
        binding.bottomSoldOut.setOnClickListener(this::onClick);
        binding.bottomComingSoon.setOnClickListener(this::onClick);
    }
    /**
     * 是否需要顯示現在訂購底下按鈕&說明文字
     * soldOut: 售完
     * canOrderNotice: 到貨通知
     */
    public final void setPurchaseTipVisibility() {
        // At most one flag becomes true, so at most one bottom bar is shown.
        boolean soldOut = false;
        boolean canOrderNotice = false;
        boolean comingSoon = false;


        // getCanTipStock() must not be null or equals throws. The codes map as follows: "0" is
        // sold out, "1" is notify on arrival, "2" is coming soon; any other value hides all three
        // bars.
        if (goodsInfo.getCanTipStock().equals("0")) {
            soldOut = true;
        }
        else if (goodsInfo.getCanTipStock().equals("1")) {
            canOrderNotice = true;
        }
        else if (goodsInfo.getCanTipStock().equals("2")) {
            comingSoon = true;
        }


        // Every bar is set explicitly, either VISIBLE or GONE, so the result does not depend on
        // the layout's defaults.
        if (soldOut)
            binding.bottomSoldOut.setVisibility(VISIBLE);
        else
            binding.bottomSoldOut.setVisibility(GONE);


        if (canOrderNotice)
            binding.bottomCanOrderNotice.setVisibility(VISIBLE);
        else
            binding.bottomCanOrderNotice.setVisibility(GONE);


        if (comingSoon)
            binding.bottomComingSoon.setVisibility(VISIBLE);
        else
            binding.bottomComingSoon.setVisibility(GONE);

    }


    ///////////binding 資料
    public final void bindData(){
        // Registers the strip recorders and the tap detector on the container, so page turning
        // also works from the purchase page.
        binding.viewLeft.setOnTouchListener(onTouchListener);
        binding.viewCenter.setOnTouchListener(onTouchListener);
        binding.viewRight.setOnTouchListener(onTouchListener);
        binding.container.setOnTouchListener(mOnTouchListener);

        String price = "";
        // Only the first form entry is read, so a non-null but empty list throws here.
        if (goodsInfo.getFormData() != null) {
             price = goodsInfo.getFormData().get(0).getFormContent();
            // Keeps the text before the first 元 and prefixes "$". For example "1200元" becomes
            // "$1200", and "980" without the suffix becomes "$980".
            if (price.contains("元")) {
                price = "$"+price.substring(0, price.indexOf("元"));
            } else {
                price = "$"+price;
            }
            binding.bookPrice.setText(price) ;
        } else {
            binding.bookPrice.setText("") ;

        }

        binding.bookPromoText.setText(goodsInfo.getPromotText());
        // getGoodsName() returns an object, not a String; its toString() supplies the text, and
        // its isMoWord() below decides the font.
        binding.bookName.setText(goodsInfo.getGoodsName().toString());


        // Only the first image URL is used; a null or empty list leaves the cover unloaded.
        List<String> imgTypeUrlArray = goodsInfo.getImgTypeUrlArray();
        if (imgTypeUrlArray != null && imgTypeUrlArray.size() != 0) {
            setPageView(imgTypeUrlArray.get(0));
        }


        // Switches the name to the typeface from EudcFont when isMoWord() reports it is needed.
        if (goodsInfo.getGoodsName().isMoWord()) {
            binding.bookName.setTypeface(EudcFont.loadEudcTypeface(getContext()));

        };
    }




    /**
     * Compares against layout ids: the buy-now id maps to onPurchaseClicked and the arrival-notice
     * bar maps to onNoticeClicked.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_buy_now) {
            orderListener.onPurchaseClicked();
        } else if (id == R.id.bottomCanOrderNotice) {
            orderListener.onNoticeClicked();
        }
    }




    public void setPageInfo(int pageNo, int totalPages) {
        binding.pageInfo.setText(pageNo + "/" + totalPages);
    }

    public void setPageView(String url) {
        // Unlike the page view, the cover is centre-cropped to fill imgPageView.
        Glide.with(binding.imgPageView)
                .load(url)
                .placeholder(R.drawable.main_page_load_default)
                .centerCrop()
                .into(binding.imgPageView);
    }

    /**
     * Records the pressed strip and returns false so the touch is not consumed here.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Logger.tag("TouchView").log("ACTION_DOWN");
                    int viewId = v.getId();
                    if (viewId == R.id.view_left) {
                        mClickedBlock = CLICKED_BLOCK_LEFT;
                    }
                    else if (viewId == R.id.view_center) {
                        mClickedBlock = CLICKED_BLOCK_CENTER;
                    }
                    else if (viewId == R.id.view_right) {
                        mClickedBlock = CLICKED_BLOCK_RIGHT;
                    }
                    break;
                }
                default:
                    break;
            }

            return false;
        }
    };

    /**
     * A tap-only version of the page gesture detector: there is no pinch or mode tracking, so any
     * gesture that stays within 20 px counts as a tap.
     */
    public BookTouchListener mOnTouchListener = new BookTouchListener() {
        public float downX, downY, deltaX, deltaY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int actionEvent = event.getAction();
            switch (actionEvent & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    deltaX = 0;
                    deltaY = 0;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Example: a down at (50,50) with a last move to (65,60) gives deltas 15 and
                    // 10, so handleTap runs.
                    if (Math.abs (deltaX) < 20 && Math.abs (deltaY) < 20)
                    {
                        handleTap();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    deltaX = event.getX() - downX;
                    deltaY = event.getY() - downY;
                    break;
                }
            }
            return true;
        }
        public void handleTap(){
            // Turns the recorded block into previous page, dismiss or next page on pageListener.
            switch (mClickedBlock) {
                case CLICKED_BLOCK_LEFT:
                    pageListener.previousPage();
                    break;
                case CLICKED_BLOCK_CENTER:
                    pageListener.onPageDismissed();
                    break;
                case CLICKED_BLOCK_RIGHT:
                    pageListener.nextPage();
                    break;
            }
        }
    };

}
