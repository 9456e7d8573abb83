package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the layout goods_list_empty_item.xml
 *
 */
public final class GoodsListEmptyItemBinding implements ViewBinding {
    public final View rootView;

    /**
     * Same object as rootView; this layout exposes no child views.
     */
    public final View container;

    public GoodsListEmptyItemBinding(
            View rootView,
            View container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this ViewBinding class and sets its parent view if {@code attachToParent} is true.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     * @param parent the parent view
     * @param attachToParent a boolean flag to indicate if parent should be associated with new layout file
     *
     */
    public static GoodsListEmptyItemBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // Passing false keeps the parent only as a source of layout params; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.goods_list_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static GoodsListEmptyItemBinding bind(View rootView) {
        // With no child lookups below, this null guard is the only way bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        View container = rootView;
        return new GoodsListEmptyItemBinding((View) rootView, container);
    }
}
