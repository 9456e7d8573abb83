/*
 * Wraps the single-view goods_detail_item_section_div layout. With no children to find, bind only
 * checks for null and stores the root as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Viewbinding 物件
 */
public final class SectionDividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public SectionDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionDividerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated divider as the root; parent supplies layout params and
        // receives the view only through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.goods_detail_item_section_div, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionDividerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so null input is rejected here with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made, so a root of any view type is accepted.
        return new SectionDividerBinding(rootView);
    }
}
