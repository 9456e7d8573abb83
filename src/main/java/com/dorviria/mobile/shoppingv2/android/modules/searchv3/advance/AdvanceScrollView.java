/*
 * Reports where a horizontal scroll settles after a finger lifts. ACTION_UP posts a Runnable that
 * samples getScrollX every 50 ms through a Handler and calls the ResultCallback's onSelected once
 * two samples match. ACTION_MOVE cancels that polling. Nothing is scheduled until
 * setOnToggleListener has stored a listener.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.callback2.ResultCallback;

public final class AdvanceScrollView extends HorizontalScrollView {
    /**
     * Starts at -1 so the first sample differs from any offset of zero or more; it is not reset
     * after a report.
     */
    public int lastScrollX = -1;
    public final long scrollCheckDelay;
    public final Handler handler;
    public final Runnable scrollChecker;
    public ResultCallback toggleListener;

    public AdvanceScrollView(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public AdvanceScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Default-argument constructor: set bits of mask mark the arguments to replace by their defaults.
    public AdvanceScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AdvanceScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.scrollCheckDelay = 50L;
        // The no-argument Handler is bound to the looper of the thread that builds the view, so
        // polling runs on that thread.
        this.handler = new Handler();
        // Polls the scroll position until it stops changing, then reports it to the listener.
        this.scrollChecker = new Runnable() {

            public void run() {
                // Example: a lift at offset 120 with lastScrollX -1 records 120 and reposts; 50 ms
                // later 180 is recorded and reposted; the next sample is 180 again, so
                // onSelected(180) is called.
                if (AdvanceScrollView.this.getScrollX() == AdvanceScrollView.this.lastScrollX) {

                    handler.removeCallbacks(scrollChecker);
                    ResultCallback resultCallback = toggleListener;
                    if (resultCallback != null) {
                        resultCallback.onSelected(AdvanceScrollView.this
                                .getScrollX());
                    }
                } else {
                    lastScrollX = AdvanceScrollView.this.getScrollX();
                    handler.postDelayed(scrollChecker, scrollCheckDelay);
                }
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (toggleListener == null) {
            return super.onTouchEvent(motionEvent);
        }
        Integer action = null;
        if (motionEvent != null) {
            action = Integer.valueOf(motionEvent.getAction());
        }
        // ACTION_MOVE cancels pending checks so nothing is reported mid-drag, and other actions
        // besides ACTION_UP schedule nothing; the result of super is returned in every case.
        if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
            if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                handler.post(scrollChecker);
            }
        } else {
            handler.removeCallbacks(scrollChecker);
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setOnToggleListener(ResultCallback resultCallback) {
        // Throws on null, so the listener cannot be cleared through this setter.
        Intrinsics.checkNotNullParameter(resultCallback, "l");
        toggleListener = resultCallback;
    }
}
