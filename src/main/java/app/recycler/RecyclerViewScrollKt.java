/*
 * Smoothly scrolls a RecyclerView until an item's centre meets the list's centre, freezing layout
 * meanwhile. Either of two paths ends the scroll: the scroll listener on reaching idle, or
 * ScrollCompletion when CenterSmoothScroller computes a zero distance. Each path runs the
 * callback, drops the listener and lifts the layout suppression.
 */
package app.recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public abstract class RecyclerViewScrollKt {
    public static final void scrollToCenter(RecyclerView recyclerView, int position, final Function0 onScrolled) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(onScrolled, "onScrolled");
        final RecyclerView recyclerView2 = recyclerView;
        // Layout stays suppressed until one of the two completion paths calls
        // suppressLayout(false).
        recyclerView2.suppressLayout(true);
        // Releases the layout once the scroll has come to rest.
        final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView3, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView3, "recyclerView");
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this path runs the callback only
                // after the scroll has stopped.
                if (newState == 0) {
                    onScrolled.invoke();
                    recyclerView2.removeOnScrollListener(this);
                    recyclerView2.suppressLayout(false);
                }
            }
        };
        recyclerView2.addOnScrollListener(scrollListener);
        Context context = recyclerView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        final class ScrollCompletion extends Lambda implements Function0 {
            public ScrollCompletion() {
                super(0);
            }

            public final void complete() {
                recyclerView2.removeOnScrollListener(scrollListener);
                onScrolled.invoke();
                recyclerView2.suppressLayout(false);
            }

            @Override
            public Object invoke() {
                complete();
                return Unit.INSTANCE;
            }
        }
        // Runs when CenterSmoothScroller computes a zero distance. Like the listener, it removes
        // the scroll listener.
        ScrollCompletion scrollCompletion = new ScrollCompletion();
        // CenterSmoothScroller calls scrollCompletion each time its computed offset is zero, so an
        // item that is already centred completes through this path.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(context, scrollCompletion);
        smoothScroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
        // Without a layout manager, no scroll is started.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Kotlin default-argument entry point: when the mask has its value-2 bit set, the callback
     * becomes NoOpAction.INSTANCE; marker is ignored.
     */
    public static void scrollToCenter$default(RecyclerView recyclerView, int position, Function0 onScrolled, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onScrolled = NoOpAction.INSTANCE;
        }
        scrollToCenter(recyclerView, position, onScrolled);
    }
}
