/*
 * Pairs a view with the dispatch mode that InsetsTranslator.apply gives to that view's
 * TranslateCallback. Equality and the hash code depend on both the view and the mode.
 */
package app.insets;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateView {

    public final View view;
    public final int dispatchMode;

    public TranslateView(View view, int dispatchMode) {
        this.view = view;
        this.dispatchMode = dispatchMode;
    }

    public /* synthetic */ TranslateView(View view, int dispatchMode, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of defaultsMask marks dispatchMode as omitted, so 0 is used in its place.
        this(view, (defaultsMask & 2) != 0 ? 0 : dispatchMode);
    }

    public final View getView() {
        return this.view;
    }

    public final int getDispatchMode() {
        return this.dispatchMode;
    }

    public String toString() {
        View view = this.view;
        int i = this.dispatchMode;
        StringBuilder sb = new StringBuilder();
        sb.append("TranslateView(view=");
        sb.append(view);
        sb.append(", dispatchMode=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Combines both fields as the view's hash times 31 plus the mode's hash, consistent with
        // equals.
        return (this.view.hashCode() * 31) + Integer.hashCode(this.dispatchMode);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateView)) {
            return false;
        }
        TranslateView translateView = (TranslateView) obj;
        // areEqual treats two null views as equal and otherwise uses the view's own equals.
        if (!Intrinsics.areEqual(this.view, translateView.view)) {
            return false;
        }
        return this.dispatchMode == translateView.dispatchMode;
    }
}
