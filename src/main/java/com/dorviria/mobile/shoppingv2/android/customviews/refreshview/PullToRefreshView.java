/*
 * Wraps one scrollable child, the target, with a pull-to-refresh header. The header is a vertical
 * LinearLayout holding a looping Lottie animation and a status text, laid out just above the
 * content area. A downward pull while the target is at its top arrives either as raw touches
 * (onInterceptTouchEvent, then onTouchEvent) or as unconsumed nested scroll from the target
 * (onNestedScroll adds it to totalUnconsumed). Both paths feed moveSpinner, which turns the pull
 * into a new target top through setTargetOffsetTop. On release, a pull past TOTAL_DRAG_DISTANCE
 * animates the target to that distance and notifies the listener; a shorter pull animates it back
 * to zero. The shared fields currentOffsetTop, dragPercent, refreshing and notify tie the touch,
 * nested-scroll and animation code together.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.refreshview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.AnimationListenerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PullToRefreshView extends ViewGroup implements NestedScrollingParent {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_OFFSET_ANIMATION_DURATION = 600;
    public static final int $stable = 8;

    /**
     * Header band height, the resting offset while refreshing, and the release threshold, all in
     * pixels; its pixel value depends on screen density.
     */
    public static final int TOTAL_DRAG_DISTANCE = (int) ViewUtils.dpToPx(125.0f);

    public final Lazy<View> target;
    public final NestedScrollingChildHelper childHelper;
    public final NestedScrollingParentHelper parentHelper;
    public final LinearLayout refreshLayout;
    public final LottieAnimationView animationView;
    public final TextView refreshText;
    public final Interpolator decelerateInterpolator;
    /**
     * Pull progress as a fraction of TOTAL_DRAG_DISTANCE: 1.0 means a full pull, and it can go
     * above 1 or below 0.
     */
    public float dragPercent;
    public boolean refreshing;
    public OnRefreshListener refreshListener;
    /**
     * fromOffsetTop and fromDragPercent capture the offset and progress when an animation starts,
     * so each frame interpolates from that fixed start.
     */
    public int fromOffsetTop;
    public float fromDragPercent;
    /**
     * Y of the active pointer that the touch pull is measured from; it is moved down by touchSlop
     * once dragging starts.
     */
    public float initialMotionY;
    public boolean isBeingDragged;
    /**
     * Last known top of the target, read back from the target after each move; the header's
     * translation follows it.
     */
    public int currentOffsetTop;
    public final int touchSlop;
    /**
     * Downward nested-scroll distance collected since the nested scroll was accepted; it drives
     * moveSpinner and is cleared on stop.
     */
    public float totalUnconsumed;
    /**
     * True only for refreshes started by a user release; animateOffsetToCorrectPosition calls the
     * listener only when it is set.
     */
    public boolean notify;
    /**
     * Id of the pointer whose Y is tracked; -1 means no pointer is tracked and move or release
     * events are ignored.
     */
    public int activePointerId;
    public ChildScrollUpCallback childScrollUpCallback;
    public boolean nestedScrollInProgress;
    public final int[] parentScrollConsumed;
    public final int[] parentOffsetInWindow;
    public final Animation animateToStartPosition;
    public final Animation animateToCorrectPosition;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public interface ChildScrollUpCallback {
        boolean canChildScrollUp(PullToRefreshView pullToRefreshView, View view);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullToRefreshView(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public PullToRefreshView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits in mask mark arguments to default. 2 sets attributeSet to null, 4 sets defStyleAttr to 0 and 8
        // sets defStyleRes to 0, so 14 defaults all three and 12 keeps only attributeSet.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public PullToRefreshView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public PullToRefreshView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public PullToRefreshView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // The scrollable content is the first child that is not the refresh header.
        this.target = LazyKt.lazy(() -> {
            Iterator<View> iterator = ViewGroupKt.getChildren(PullToRefreshView.this).iterator();
            View found = null;
            while (iterator.hasNext()) {
                View child = iterator.next();
                if (child != PullToRefreshView.this.refreshLayout) {
                    found = child;
                    break;
                }
            }
            // Reached on first use of the target (measure, layout or a touch) when the only child
            // is the header.
            if (found == null) {
                throw sneakyThrow(new Exception("No target was found"));
            }
            return found;
        });
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        this.refreshLayout = linearLayout;
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setAnimation(R.raw.pullrefresh);
        // -1 makes the animation loop until cancelAnimation is called when the return-to-start
        // animation ends.
        lottieAnimationView.setRepeatCount(-1);
        this.animationView = lottieAnimationView;
        TextView textView = new TextView(context);
        textView.setGravity(17);
        this.refreshText = textView;
        this.decelerateInterpolator = new DecelerateInterpolator(2.0f);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.refreshListener = NoOpRefreshListener.INSTANCE;
        this.parentScrollConsumed = new int[2];
        this.parentOffsetInWindow = new int[2];
        setWillNotDraw(false);
        // The animation gets a fixed height of 100dp and wrap-content width; the text goes below
        // it.
        linearLayout.addView(lottieAnimationView, new LayoutParams(-2, (int) ViewUtils.dpToPx(100.0f)));
        linearLayout.addView(textView);
        addView(linearLayout);
        setChildrenDrawingOrderEnabled(true);
        this.parentHelper = new NestedScrollingParentHelper(this);
        this.childHelper = new NestedScrollingChildHelper(this);
        // This must come after childHelper is created, because the overridden
        // setNestedScrollingEnabled delegates to it.
        setNestedScrollingEnabled(true);
        this.animateToStartPosition = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                PullToRefreshView.this.moveToStart(interpolatedTime);
            }
        };
        this.animateToCorrectPosition = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                int totalDragDistance = PullToRefreshView.TOTAL_DRAG_DISTANCE;
                // Moves the target from fromOffsetTop toward TOTAL_DRAG_DISTANCE; subtracting the
                // current top turns the absolute goal into the delta setTargetOffsetTop expects.
                // For example, with from 300, distance 250 and time 0.5, the goal is 275.
                int offset = PullToRefreshView.this.fromOffsetTop + ((int) ((totalDragDistance - PullToRefreshView.this.fromOffsetTop) * interpolatedTime)) - PullToRefreshView.this.getMTarget().getTop();
                PullToRefreshView pullToRefreshView = PullToRefreshView.this;
                // Progress moves linearly from fromDragPercent to 1, for example from 1.2 at time
                // 0 to 1.1 at time 0.5.
                pullToRefreshView.dragPercent = pullToRefreshView.fromDragPercent - ((PullToRefreshView.this.fromDragPercent - 1.0f) * interpolatedTime);
                PullToRefreshView.this.setTargetOffsetTop(offset);
            }
        };
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Resolves the lazy target on first call and throws if no child besides the header exists.
     */
    private final View getMTarget() {
        return this.target.getValue();
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public final void setOnChildScrollUpCallback(ChildScrollUpCallback callback) {
        this.childScrollUpCallback = callback;
    }

    /**
     * Programmatic entry point: it passes notify as false, so refreshes started here do not call
     * the listener.
     */
    public final void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            setRefreshingInternal(refreshing, false);
        }
    }

    public final void setRefreshViewPadding(int left, int top, int right, int bottom) {
        this.refreshLayout.setPadding(left, top, right, bottom);
    }

    /**
     * Starts the animation to the refresh position, switches the text to the refreshing string and
     * starts the Lottie loop.
     */
    public final void animateOffsetToCorrectPosition() {
        this.fromOffsetTop = this.currentOffsetTop;
        this.fromDragPercent = this.dragPercent;
        Animation animation = this.animateToCorrectPosition;
        animation.reset();
        animation.setDuration(600L);
        animation.setInterpolator(this.decelerateInterpolator);
        LinearLayout linearLayout = this.refreshLayout;
        linearLayout.clearAnimation();
        linearLayout.startAnimation(this.animateToCorrectPosition);
        this.refreshText.setText(getResources().getText(R.string.pull_to_refresh_refreshing));
        this.animationView.playAnimation();
        if (this.notify) {
            // The listener runs 250ms later through the view's message queue, so it fires after
            // the header has started moving.
            postDelayed(() -> notifyRefresh(this), 250L);
        }
        // This runs right after the animation starts, so it records the target's top before any
        // frame has moved it.
        this.currentOffsetTop = getMTarget().getTop();
    }

    public static final void notifyRefresh(PullToRefreshView view) {
        view.refreshListener.onRefresh();
    }

    public final void animateOffsetToStartPosition() {
        this.fromOffsetTop = this.currentOffsetTop;
        this.fromDragPercent = this.dragPercent;
        Animation animation = this.animateToStartPosition;
        animation.reset();
        // Duration scales with how far the header was pulled: progress 0.5 gives 300ms and
        // progress 1.2 gives 720ms.
        animation.setDuration(Math.abs((long) (600 * this.fromDragPercent)));
        animation.setInterpolator(this.decelerateInterpolator);
        // Each call installs a new listener; when the animation ends it stops the Lottie loop and
        // stores the target's final top.
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                PullToRefreshView.this.animationView.cancelAnimation();
                PullToRefreshView pullToRefreshView = PullToRefreshView.this;
                pullToRefreshView.currentOffsetTop = pullToRefreshView.getMTarget().getTop();
            }
        });
        LinearLayout linearLayout = this.refreshLayout;
        linearLayout.clearAnimation();
        linearLayout.startAnimation(this.animateToStartPosition);
    }

    public final boolean canChildScrollUp() {
        ChildScrollUpCallback callback = this.childScrollUpCallback;
        if (callback != null) {
            // A callback, if set, decides by itself; the target's own check below is then skipped.
            return callback != null ? callback.canChildScrollUp(this, getMTarget()) : false;
        }
        // Negative direction asks whether the target can still scroll toward its top, in which
        // case a pull must not start.
        return getMTarget().canScrollVertically(-1);
    }

    public final void finishSpinner(float overscrollTop) {
        // The raw accumulated distance is compared here, while moveSpinner halves it before
        // placing the header.
        if (overscrollTop > TOTAL_DRAG_DISTANCE) {
            setRefreshingInternal(true, true);
        } else {
            this.refreshing = false;
            animateOffsetToStartPosition();
        }
    }

    public final void moveSpinner(float overscrollTop) {
        // The header moves at half the input distance, and progress is that half divided by
        // TOTAL_DRAG_DISTANCE.
        float scrollTop = overscrollTop * 0.5f;
        int totalDragDistance = TOTAL_DRAG_DISTANCE;
        float percent = scrollTop / totalDragDistance;
        this.dragPercent = percent;
        if (percent < 0.0f) {
            return;
        }
        // Below a full pull, the target top is simply progress times the drag distance. A negative
        // progress returns above without moving anything, though dragPercent is still updated.
        float boundedDragPercent = Math.min(1.0f, Math.abs(percent));
        float extraOffset = Math.abs(scrollTop) - totalDragDistance;
        float slingshotDistance = totalDragDistance;
        float factor = 2;
        // Past the drag distance the header keeps moving with increasing tension.
        double tensionPercent = Math.max(0.0f, Math.min(extraOffset, slingshotDistance * factor) / slingshotDistance) / 4;
        // Worked example with TOTAL_DRAG_DISTANCE 250 and currentOffsetTop 0: input 600 gives
        // scrollTop 300 and extraOffset 50. Tension is 0.2/4 = 0.05, and (0.05 - 0.0025) * 250 =
        // 11.875, so the target top goes to 261. Because extraOffset is capped at twice the
        // distance, tension reaches at most 0.5 and the top never passes 1.25 times the distance.
        setTargetOffsetTop((int) (slingshotDistance * boundedDragPercent + (float) (tensionPercent - Math.pow(tensionPercent, 2.0)) * 2.0f * slingshotDistance / factor) - this.currentOffsetTop);
    }

    public final void moveToStart(float interpolatedTime) {
        int from = this.fromOffsetTop;
        float percent = this.fromDragPercent * (1.0f - interpolatedTime);
        // The absolute goal is from * (1 - time), less the current top, giving the delta; at time
        // 1 the target is back at zero.
        int offset = from - (int) (from * interpolatedTime) - getMTarget().getTop();
        this.dragPercent = percent;
        setTargetOffsetTop(offset);
    }

    public final void onSecondaryPointerUp(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        // When the lifted pointer was the tracked one, tracking moves to the other of the first
        // two pointers: index 1 if index 0 was lifted, else index 0.
        if (event.getPointerId(actionIndex) == this.activePointerId) {
            this.activePointerId = event.getPointerId(actionIndex == 0 ? 1 : 0);
        }
    }

    public final void setRefreshingInternal(boolean refreshing, boolean notify) {
        if (this.refreshing != refreshing) {
            // Redundant calls do nothing, so an ongoing refresh animation is not restarted.
            this.notify = notify;
            this.refreshing = refreshing;
            if (refreshing) {
                animateOffsetToCorrectPosition();
            } else {
                animateOffsetToStartPosition();
            }
        }
    }

    private static final class NoOpRefreshListener implements OnRefreshListener {

        /**
         * Default listener, so refreshListener is never null before a listener is set.
         */
        static final NoOpRefreshListener INSTANCE = new NoOpRefreshListener();

        @Override
        public void onRefresh() {
        }
    }

    private final void setTargetOffsetTop(int offset) {
        getMTarget().offsetTopAndBottom(offset);
        // The header is translated by currentOffsetTop as it stood before this move; the field is
        // then refreshed from the target's new top.
        this.refreshLayout.setTranslationY(this.currentOffsetTop);
        this.currentOffsetTop = getMTarget().getTop();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public int getNestedScrollAxes() {
        return this.parentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only vertical nested scrolls are accepted (bit 2 is the vertical axis), and none while
        // refreshing or disabled.
        return isEnabled() && !this.refreshing && (axes & 2) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        this.parentHelper.onNestedScrollAccepted(child, target, axes);
        // This view also starts a vertical nested scroll with its own parent, so scroll it does
        // not use can be passed upward.
        startNestedScroll(axes & 2);
        this.totalUnconsumed = 0.0f;
        this.nestedScrollInProgress = true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // A positive dy means the content is moving up. While the header is pulled out, that
        // motion first takes back the pull. For example, with totalUnconsumed 30 and dy 10, the
        // pull drops to 20 and all 10 is consumed. When dy exceeds the pull, the pull is cleared
        // to zero.
        if (dy > 0) {
            float total = this.totalUnconsumed;
            if (total > 0.0f) {
                float scrollY = dy;
                if (scrollY > total) {
                    consumed[1] = dy - (int) total;
                    this.totalUnconsumed = 0.0f;
                } else {
                    this.totalUnconsumed = total - scrollY;
                    consumed[1] = dy;
                }
                moveSpinner(this.totalUnconsumed);
            }
        }
        int[] parentConsumed = this.parentScrollConsumed;
        // Whatever dy this view did not use is offered to its own parent, and the parent's share
        // is added to consumed.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, this.parentOffsetInWindow);
        // The parent's window shift is added back so only the scroll that nobody used counts
        // toward the pull.
        int dy = dyUnconsumed + this.parentOffsetInWindow[1];
        if (dy < 0 && !canChildScrollUp()) {
            // Negative dy means the content tried to scroll down past its top. For example, dy -12
            // adds 12 to totalUnconsumed and the header is moved to match.
            moveSpinner(this.totalUnconsumed += (float) Math.abs(dy));
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        this.parentHelper.onStopNestedScroll(target);
        this.nestedScrollInProgress = false;
        float total = this.totalUnconsumed;
        // Lifting the finger after a nested pull either starts a refresh or animates back, through
        // finishSpinner.
        if (total > 0.0f) {
            finishSpinner(total);
            this.totalUnconsumed = 0.0f;
        }
        stopNestedScroll();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The target and the header both get exactly the size
        // inside the padding.
        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec((getMeasuredWidth() - getPaddingRight()) - getPaddingLeft(), View.MeasureSpec.EXACTLY);
        int iMakeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom(), View.MeasureSpec.EXACTLY);
        getMTarget().measure(iMakeMeasureSpec, iMakeMeasureSpec2);
        this.refreshLayout.measure(iMakeMeasureSpec, iMakeMeasureSpec2);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        View mTarget = getMTarget();
        int offsetTop = this.currentOffsetTop;
        int childRight = measuredWidth + paddingLeft - paddingRight;
        // The target is placed at currentOffsetTop below the top padding, so a relayout keeps the
        // current pull.
        mTarget.layout(paddingLeft, paddingTop + offsetTop, childRight, measuredHeight + paddingTop - paddingBottom + offsetTop);
        // The header occupies a band of TOTAL_DRAG_DISTANCE directly above the top padding, hidden
        // until translated down with the target.
        this.refreshLayout.layout(paddingLeft, paddingTop - TOTAL_DRAG_DISTANCE, childRight, paddingTop);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        // Interception is considered only when the view is enabled, the target is at its top, no
        // refresh is running and no nested scroll is active.
        if (isEnabled() && !canChildScrollUp() && !this.refreshing && !this.nestedScrollInProgress) {
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked != MotionEvent.ACTION_UP) {
                    if (actionMasked == MotionEvent.ACTION_MOVE) {
                        int pointerId = this.activePointerId;
                        if (pointerId == -1) {
                            return false;
                        }
                        int pointerIndex = ev.findPointerIndex(pointerId);
                        if (pointerIndex == -1) {
                            return false;
                        }
                        float y = ev.getY(pointerIndex);
                        float initialY = this.initialMotionY;
                        int slop = this.touchSlop;
                        // Dragging starts only after the downward move passes touchSlop, and the
                        // start point is shifted by slop so the pull begins at zero. For example,
                        // with slop 16, start 100 and y 120, the start becomes 116.
                        if (y - initialY > slop && !this.isBeingDragged) {
                            this.initialMotionY = initialY + slop;
                            this.isBeingDragged = true;
                        }
                    } else if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                            onSecondaryPointerUp(ev);
                        }
                    } else {
                        this.isBeingDragged = false;
                        this.activePointerId = -1;
                    }
                } else {
                    this.isBeingDragged = false;
                    this.activePointerId = -1;
                }
            } else {
                // A zero delta does not move the target; it only syncs the header translation and
                // currentOffsetTop with the target's top.
                setTargetOffsetTop(0);
                int pointerId = this.activePointerId = ev.getPointerId(0);
                this.isBeingDragged = false;
                int pointerIndex = ev.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                this.initialMotionY = ev.getY(pointerIndex);
            }
            // Returning true once dragging has started hands the rest of the gesture to
            // onTouchEvent.
            return this.isBeingDragged;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (isEnabled() && !canChildScrollUp() && !this.refreshing && !this.nestedScrollInProgress) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex < 0) {
                        return false;
                    }
                    // The finger distance is halved here, and moveSpinner halves it again. For
                    // example, with TOTAL_DRAG_DISTANCE 250, a 600px drag gives overscrollTop 300
                    // and progress 1.2, which shows the start-refresh text, while the target moves
                    // to 150.
                    float overscrollTop = (event.getY(pointerIndex) - this.initialMotionY) * 0.5f;
                    float percent = this.dragPercent = overscrollTop / TOTAL_DRAG_DISTANCE;
                    TextView textView = this.refreshText;
                    Resources resources;
                    int textRes;
                    if (percent >= 1.0f) {
                        resources = getResources();
                        textRes = R.string.pull_to_refresh_start_refresh;
                    } else {
                        resources = getResources();
                        textRes = R.string.pull_to_refresh_drag;
                    }
                    textView.setText(resources.getText(textRes));
                    moveSpinner(overscrollTop);
                    return true;
                }
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                            onSecondaryPointerUp(event);
                        }
                    } else {
                        // A new finger becomes the tracked pointer, while initialMotionY stays as
                        // it was.
                        this.activePointerId = event.getPointerId(event.getActionIndex());
                    }
                    return true;
                }
            }
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = event.findPointerIndex(pointerId);
            if (pointerIndex < 0) {
                this.activePointerId = -1;
                return false;
            }
            float overscrollTop = (event.getY(pointerIndex) - this.initialMotionY) * 0.5f;
            this.isBeingDragged = false;
            // UP and CANCEL both reach this release step, using the same threshold as
            // finishSpinner. With a distance of 250, the finger must travel more than 500px past
            // the start point to trigger a refresh that notifies the listener.
            if (overscrollTop > TOTAL_DRAG_DISTANCE) {
                setRefreshingInternal(true, true);
            } else {
                this.refreshing = false;
                animateOffsetToStartPosition();
            }
            // Tracking is cleared after release, so later move events are ignored until the next
            // down event sets a pointer.
            this.activePointerId = -1;
        }
        return false;
    }
}
