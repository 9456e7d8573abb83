/*
 * Suspending waits for view layout, plus geometry checks on views and RecyclerViews. awaitLayout
 * and awaitMeasured are coroutine functions written in continuation-passing form. Each either
 * returns its value at once or returns the suspension marker and resumes the caller later from a
 * layout callback. The other methods read current positions, sizes or scroll limits synchronously,
 * and some log the values they compare.
 */
package app.text;

import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewLayoutExt {
    /**
     * 等待 View 完成佈局
     */
    public static final Object awaitLayout(View view, kotlin.coroutines.Continuation continuation) {
        // Intercepted so the caller is resumed on its own dispatcher; the wrapper also lets
        // cancellation be handled.
        final kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();

        // A view that is laid out and has no pending layout request resumes right away with the
        // view itself.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            if (cancellable.isActive()) {
                cancellable.resumeWith(view);
            }
        } else {
            final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Removed on its first call so the continuation is resumed only once.
                    view.removeOnLayoutChangeListener(this);
                    if (cancellable.isActive()) {
                        cancellable.resumeWith(view);
                    }
                }
            };
            view.addOnLayoutChangeListener(listener);
            // If the coroutine is cancelled before any layout happens, the listener is removed so
            // it no longer holds the view and the continuation.
            cancellable.invokeOnCancellation(new kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(Throwable cause) {
                    view.removeOnLayoutChangeListener(listener);
                    return kotlin.Unit.INSTANCE;
                }
            });
        }

        // COROUTINE_SUSPENDED here means the listener will resume the caller later; otherwise the
        // view is already the result.
        Object result = cancellable.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * 等待 View 測量完成
     */
    public static final Object awaitMeasured(View[] views, kotlin.coroutines.Continuation continuation) {
        final kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));

        // Filled in by the listeners and handed to the caller as the result once it holds one
        // entry per view.
        Map<View, Size> measuredSizes = new LinkedHashMap<>();
        for (final View view : views) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes where the view still has no size are skipped, and the listener
                    // stays registered.
                    if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        measuredSizes.put(view, new Size(view.getWidth(), view.getHeight()));
                        // For example, with three views, the third view to report a non-zero size
                        // resumes the caller.
                        if (measuredSizes.size() == views.length) {
                            safeContinuation.resumeWith(measuredSizes);
                        }
                    }
                }
            });
        }

        // Gives the suspension marker unless the map was delivered before this point.
        Object result = safeContinuation.getOrThrow();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * 檢查兩個視圖是否有重疊
     */
    public static final boolean isOverlapping(View mainView, View comparisionView) {
        // A null view never counts as overlapping.
        if (mainView == null || comparisionView == null) {
            return false;
        }

        int mainViewMeasuredHeight = mainView.getMeasuredHeight();
        int comparisioinViewMeasuredHeight = comparisionView.getMeasuredHeight();

        int[] mainViewLocation = new int[]{0, 0};
        int[] comparisionViewLocation = new int[]{0, 0};

        mainView.getLocationOnScreen(mainViewLocation);
        comparisionView.getLocationOnScreen(comparisionViewLocation);

        // Uses the height of whichever view is higher on screen: the comparison view's height if
        // it starts above the main view, otherwise the main view's.
        int measuredHeight = comparisionViewLocation[1] < mainViewLocation[1] ? comparisioinViewMeasuredHeight : mainViewMeasuredHeight;
        timber.log.Timber.Forest.tag("ViewExt").d("Main measuredHeight = " + mainViewMeasuredHeight);
        timber.log.Timber.Forest.tag("ViewExt").d("Comparision measuredHeight = " + comparisioinViewMeasuredHeight);
        timber.log.Timber.Forest.tag("ViewExt").d("measuredHeight = " + measuredHeight);
        timber.log.Timber.Forest.tag("ViewExt").i("mainViewLocation.screenLocation = " + mainViewLocation[1]);
        timber.log.Timber.Forest.tag("ViewExt").i("comparisionViewLocation.screenLocation = " + comparisionViewLocation[1]);
        timber.log.Timber.Forest.tag("ViewExt").e("difference = " + Math.abs(comparisionViewLocation[1] - mainViewLocation[1]));

        // Only vertical positions are compared. For example, main at y=100 with height 50 and
        // comparison at y=130: the comparison view is not above, so 50 is used, and |100 - 130| =
        // 30 < 50 gives true.
        return Math.abs(mainViewLocation[1] - comparisionViewLocation[1]) < measuredHeight;
    }

    public static final boolean isAtStartHorizontal(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // -1 asks about scrolling toward the start; if that is not possible, the list is at its
        // start.
        return !recyclerView.canScrollHorizontally(-1);
    }

    public static final boolean isAtTop(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // The list is at the top when it cannot scroll upward any further.
        return !recyclerView.canScrollVertically(-1);
    }

    public static final boolean isFullyVisible(View view) {
        if (view == null) {
            return false;
        }

        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        int visibleHeight = rect.height();
        int measuredHeight = view.getMeasuredHeight();

        int visibleWidth = rect.width();
        int measuredWidth = view.getMeasuredWidth();

        timber.log.Timber.Forest.tag("ViewExt").v("visibleHeight = " + visibleHeight);
        timber.log.Timber.Forest.tag("ViewExt").v("Main measuredHeight = " + measuredHeight);

        // True when the visible on-screen rectangle is at least the measured size in both
        // directions; any clipped edge makes it false.
        return visibleHeight >= measuredHeight && visibleWidth >= measuredWidth;
    }
}
