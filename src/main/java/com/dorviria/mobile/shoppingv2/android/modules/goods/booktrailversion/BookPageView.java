/*
 * Shows one page image of a book preview and turns taps and pinches on it into page navigation
 * calls. Three strip views (left, centre, right) record which block a finger went down on. The
 * image's own touch listener then decides whether the gesture was a tap or a spreading pinch and
 * reports it to the PageNavigator. The two listeners share state only through mClickedBlock, so a
 * tap is routed by whichever strip saw the most recent ACTION_DOWN.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.booktrailversion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.goods.booktrail.BookTouchListener;
import app.goods.booktrail.PageNavigator;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.BookTrailPageBinding;

import logging.Logger;

public class BookPageView extends FrameLayout {

    /**
     * Values stored in mClickedBlock; 0, its initial value, matches no case in handleTap, so a tap
     * before any strip is touched calls nothing.
     */
    public static final int CLICKED_BLOCK_LEFT = 1;
    public static final int CLICKED_BLOCK_CENTER = 2;
    public static final int CLICKED_BLOCK_RIGHT = 3;
    /**
     * Written by onTouchListener on a strip's ACTION_DOWN and read by mTouchListener.handleTap, so
     * it keeps its last value until another strip is pressed.
     */
    public int mClickedBlock = 0;
    public final BookTrailPageBinding binding;

    /**
     * Stays null when the one-argument constructor is used alone, and every tap or pinch
     * dereferences it, so it must be assigned before the view gets touches.
     */
    public PageNavigator pageListener;

    /**
     * Delegates first so the binding and listeners exist before the navigator is stored and the
     * image load is started.
     */
    public BookPageView(final Context mContext, String url, PageNavigator pageNavigator) {
        this(mContext);
        this.pageListener = pageNavigator;
        setPageView(url);
    }

    /**
     * Instance field initializers run right after super(), so both listener fields are already set
     * when bindTouchListeners reads them.
     */
    public BookPageView(final Context mContext) {
        super(mContext);
        this.binding = BookTrailPageBinding.inflate(LayoutInflater.from(mContext));
        bindTouchListeners();
        addView(this.binding.getRoot());
    }

    /**
     * The strips get the block recorder and the image gets the gesture detector; the two listeners
     * together produce one navigation call.
     */
    public final void bindTouchListeners() {
        binding.leftView.setOnTouchListener(onTouchListener);
        binding.centerView.setOnTouchListener(onTouchListener);
        binding.rightView.setOnTouchListener(onTouchListener);
        binding.imagePage.setOnTouchListener(mTouchListener);
    }

    /**
     * Holds per-gesture state across calls, so a single instance is expected to serve only
     * imagePage.
     */
    public BookTouchListener mTouchListener = new BookTouchListener() {

        public float downX, downY, deltaX, deltaY;
        // mode starts at 0, which matches none of these, until the first ACTION_DOWN sets drag
        // mode.
        public int modeDrag = 1, modeZoom = 2, modeIdle = 3;
        public int mode = 0;
        public float pinchStartDistance;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int actionEvent = event.getAction();
            // Masking strips the pointer index bits, so secondary-finger events reach the
            // POINTER_DOWN and POINTER_UP cases.
            switch (actionEvent & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    Logger.tag("TouchImageView").log("ACTION_DOWN");
                    mode = modeDrag;
                    downX = event.getX();
                    downY = event.getY();
                    deltaX = 0;
                    deltaY = 0;
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    Logger.tag("TouchImageView").log("ACTION_POINTER_DOWN");
                    // The start distance is the baseline for detecting a spread; zoom mode is
                    // entered only when the two fingers start more than 10 px apart.
                    pinchStartDistance = pinchDistance (event);
                    if (pinchDistance(event) > 10f) {
                        mode = modeZoom;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    Logger.tag("TouchImageView").log("ACTION_UP");
                    // Example: down at (100,200) and last move at (112,215) gives deltas 12 and
                    // 15, so it counts as a tap; a move to (130,200) gives 30 and does not. With
                    // no MOVE at all the deltas stay 0 and it is a tap.
                    if (mode == modeDrag && Math.abs (deltaX) < 20 && Math.abs (deltaY) < 20)
                    {
                        handleTap();
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    Logger.tag("TouchImageView").log("ACTION_POINTER_UP");
                    // Switching to idle means the final ACTION_UP of a pinch is never treated as a
                    // tap.
                    mode = modeIdle;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    Logger.tag("TouchImageView").log("ACTION_MOVE");
                    if (mode == modeDrag) {
                        deltaX = event.getX() - downX;
                        deltaY = event.getY() - downY;
                    }
                    else if (mode == modeZoom) {
                        float distance = pinchDistance (event);
                        // Fires on every move while the fingers are farther apart than at the
                        // start, so one spread can call onPageReset many times.
                        if (distance > 10f && distance > pinchStartDistance) {
                            pageListener.onPageReset();
                        }
                    }
                    break;
                }
            }
            return true;
        }

        public void handleTap(){
            // Maps the recorded block to previous page, dismiss or next page.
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

        // Distance between the first two pointers
        public float pinchDistance(MotionEvent event) {
            // Needs at least two pointers. Example: pointers at (10,20) and (40,60) give dx -30
            // and dy -40, a distance of 50.
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float)Math.sqrt(x * x + y * y);
        }
    };



    /**
     * Only records which strip was pressed. The raw getAction() is enough here because a
     * first-finger down carries no pointer index bits.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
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
            // Returning false leaves the event unconsumed, so the strip's normal touch handling
            // still runs.
            return false;
        }
    };

    public void setPageInfo(int pageNo, int totalPages) {
        // Example: pageNo 3 and totalPages 10 show "3/10".
        binding.pageInfo.setText(pageNo + "/" + totalPages);
    }

    public void setPageView(String url) {
        // The request is tied to imagePage, and the placeholder shows until the URL loads; a later
        // load into the same view replaces the earlier one.
        Glide.with(binding.imagePage)
                .load(url)
                .placeholder(R.drawable.main_page_load_default)
                .into(binding.imagePage);
    }

    public void setPageView(int res) {
        // Sets a local drawable directly, with no placeholder or async load.
        binding.imagePage.setImageResource(res);
    }



}
