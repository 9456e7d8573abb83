/*
 * Wraps a layout whose root is a single TextView: inflate builds it and may attach it, bind wraps
 * an existing view, and both fields end up holding that same TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyBrandGoodsBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView emptyText;

    public EmptyBrandGoodsBinding(TextView rootView, TextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    public static EmptyBrandGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches the view; attaching is done below by addView, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_track_brand_goods_img_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyBrandGoodsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        TextView textView = (TextView) rootView;

        return new EmptyBrandGoodsBinding(textView, textView);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
