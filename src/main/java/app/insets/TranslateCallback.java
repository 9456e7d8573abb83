/*
 * Drives one view's translation from an insets animation. Each progress frame uses the
 * deferred-type insets minus the persistent-type insets, clamped at zero on every side. When the
 * animation ends the translation is cleared, and a RecyclerView with an adapter jumps to its last
 * item.
 */
package app.insets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import androidx.core.graphics.Insets;

/**
 * While an insets animation runs, translates the view by the deferred insets minus the persistent
 * insets.
 */
public class TranslateCallback extends WindowInsetsAnimationCompat.Callback {

    public final View view;
    /** Inset types subtracted from the deferred insets. */
    public final int persistentInsetTypes;
    /** Inset types whose insets translate the view. */
    public final int deferredInsetTypes;

    public TranslateCallback(View view, int persistentInsetTypes, int deferredInsetTypes, int dispatchMode) {
        super(dispatchMode);
        this.view = view;
        this.persistentInsetTypes = persistentInsetTypes;
        this.deferredInsetTypes = deferredInsetTypes;

        // The two masks must share no type bit. For instance, passing the same mask for both
        // throws IllegalArgumentException.
        if ((persistentInsetTypes & deferredInsetTypes) != 0) {
            throw new IllegalArgumentException("persistentInsetTypes and deferredInsetTypes can not contain " +
                    "any of  same WindowInsetsCompat.Type values");
        }
    }

    public /* synthetic */ TranslateCallback(View view, int persistentInsetTypes, int deferredInsetTypes,
            int dispatchMode, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 8 of defaultsMask marks dispatchMode as omitted, and then 0 is passed in place of
        // the given value.
        this(view, persistentInsetTypes, deferredInsetTypes, (defaultsMask & 8) != 0 ? 0 : dispatchMode);
    }

    /** Clears the translation and, for a RecyclerView, scrolls to its last item. */
    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationX(0);
        view.setTranslationY(0);

        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            if (adapter != null) {
                ((RecyclerView) view).scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        // A RecyclerView that cannot scroll further up is left where it is for this frame.
        if (view instanceof RecyclerView && !view.canScrollVertically(-1)) {
            return insets;
        }

        Insets typesInset = insets.getInsets(deferredInsetTypes);
        Insets otherInset = insets.getInsets(persistentInsetTypes);
        Insets subtract = Insets.subtract(typesInset, otherInset);
        // Clamping each side keeps the view from moving the other way when persistent insets
        // exceed deferred ones. For example, bottom 800 minus 120 gives 680, so translationY
        // becomes -680, while 100 minus 120 clamps to 0.
        Insets diff = Insets.max(subtract, Insets.NONE);
        view.setTranslationX(diff.left - diff.right);
        view.setTranslationY(diff.top - diff.bottom);
        // The insets are returned as received, unconsumed.
        return insets;
    }

}
