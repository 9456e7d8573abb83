package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that follows an over-scroll of its nested scrolling child: pulled past the top or the
 * bottom it moves (damped by dragElasticity) and shrinks towards dragDismissScale; released past
 * dragDismissDistance (or dragDismissFraction of its height) it tells its listeners to dismiss,
 * otherwise it springs back. Dragging can be switched off with {@link #dragEnabled}.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout implements NestedScrollingParent {

    /** Told of drag progress and of a drag that went far enough to dismiss. */
    public abstract static class ElasticDragDismissCallback {
        public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        }

        public void onDragDismissed() {
        }
    }

    /** Finishes the activity once the drag dismisses it. */
    public static class ActivityDragListener extends ElasticDragDismissCallback {
        private final Activity activity;

        public ActivityDragListener(@NonNull Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDragDismissed() {
            activity.finishAfterTransition();
        }
    }

    /** While false the frame ignores over-scrolls (e.g. while the image is zoomed). */
    public boolean dragEnabled = true;

    private float dragDismissDistance = Float.MAX_VALUE;
    private float dragDismissFraction = -1f;
    private float dragDismissScale = 1f;
    private boolean shouldScale = false;
    private float dragElasticity = 0.8f;

    private float totalDrag;
    private boolean draggingDown = false;
    private boolean draggingUp = false;
    private final List<ElasticDragDismissCallback> callbacks = new ArrayList<>();

    public ElasticDragDismissFrameLayout(Context context) {
        this(context, null);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ElasticDragDismissFrameLayout, 0, 0);
        try {
            if (a.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissDistance)) {
                dragDismissDistance = a.getDimensionPixelSize(R.styleable.ElasticDragDismissFrameLayout_dragDismissDistance, 0);
            } else if (a.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissFraction)) {
                dragDismissFraction = a.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragDismissFraction, dragDismissFraction);
            }
            if (a.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissScale)) {
                dragDismissScale = a.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragDismissScale, dragDismissScale);
                shouldScale = dragDismissScale != 1f;
            }
            dragElasticity = a.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragElasticity, dragElasticity);
        } finally {
            a.recycle();
        }
    }

    public void addListener(ElasticDragDismissCallback listener) {
        callbacks.add(listener);
    }

    public void removeListener(ElasticDragDismissCallback listener) {
        callbacks.remove(listener);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        return dragEnabled && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // While the frame is pulled, scrolling back first undoes the pull.
        if ((draggingDown && dy > 0) || (draggingUp && dy < 0)) {
            dragScale(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dragScale(dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View child) {
        if (Math.abs(totalDrag) >= dragDismissDistance) {
            for (ElasticDragDismissCallback callback : new ArrayList<>(callbacks)) {
                callback.onDragDismissed();
            }
        } else {
            animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200L).start();
            totalDrag = 0;
            draggingDown = draggingUp = false;
            dispatchDragCallback(0f, 0f, 0f, 0f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (dragDismissFraction > 0f) {
            dragDismissDistance = h * dragDismissFraction;
        }
    }

    private void dragScale(int scroll) {
        if (scroll == 0 || !dragEnabled) {
            return;
        }
        totalDrag += scroll;
        // A new pull decides the direction and the pivot (the far edge stays put).
        if (scroll < 0 && !draggingUp && !draggingDown) {
            draggingDown = true;
            if (shouldScale) setPivotY(getHeight());
        } else if (scroll > 0 && !draggingDown && !draggingUp) {
            draggingUp = true;
            if (shouldScale) setPivotY(0f);
        }
        // The pull is damped: the further it goes, the less it moves (log10 curve).
        float dragFraction = (float) Math.log10(1 + (Math.abs(totalDrag) / dragDismissDistance));
        float dragTo = dragFraction * dragDismissDistance * dragElasticity;
        if (draggingUp) {
            dragTo *= -1;
        }
        setTranslationY(dragTo);
        if (shouldScale) {
            float scale = 1 - ((1 - dragDismissScale) * dragFraction);
            setScaleX(scale);
            setScaleY(scale);
        }
        // Back past the start: the pull is over.
        if ((draggingDown && totalDrag >= 0) || (draggingUp && totalDrag <= 0)) {
            totalDrag = dragTo = dragFraction = 0;
            draggingDown = draggingUp = false;
            setTranslationY(0f);
            setScaleX(1f);
            setScaleY(1f);
        }
        dispatchDragCallback(dragFraction, dragTo, Math.min(1f, Math.abs(totalDrag) / dragDismissDistance), totalDrag);
    }

    private void dispatchDragCallback(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        for (ElasticDragDismissCallback callback : callbacks) {
            callback.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
        }
    }
}
