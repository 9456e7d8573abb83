/*
 * Binds R.layout.advance_bottom_sheet_layout to typed fields. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and passes the layout root to bind. bind
 * searches for six child views by ID in a fixed order. Only if all six are found does it build the
 * binding around the root, cast to ConstraintLayout; otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AdvanceBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout a;

    /**
     * b, c, d, e, f and g hold, in that order, the views bind finds under R.id.clear, close,
     * dialog_ok, search_rv, title and titleBar.
     */
    @NonNull
    public final TextView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final RecyclerView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final ConstraintLayout g;

    /**
     * Arguments are matched only by position. The three TextViews share a type, and so do the two
     * ConstraintLayouts, so swapping two of them still compiles but fills the wrong fields.
     */
    public AdvanceBottomSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull RecyclerView recyclerView, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout2) {
        this.a = constraintLayout;
        this.b = textView;
        this.c = imageView;
        this.d = textView2;
        this.e = recyclerView;
        this.f = textView3;
        this.g = constraintLayout2;
    }

    @NonNull
    public static AdvanceBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdvanceBottomSheetBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup, so a failed check leaves it naming that
        // view. If close is absent, the message names R.id.close and no later lookup runs.
        int i = R.id.clear;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.dialog_ok;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.search_rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.titleBar;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                // The root is cast only here, after every lookup succeeds. A root
                                // of another type ends in a ClassCastException, not the
                                // NullPointerException below.
                                return new AdvanceBottomSheetBinding((ConstraintLayout) view, textView, imageView, textView2, recyclerView, textView3, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdvanceBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns the layout root, not viewGroup, for bind.
        // When z is true, viewGroup must be non-null, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.advance_bottom_sheet_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.a;
    }
}
