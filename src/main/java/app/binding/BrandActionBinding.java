package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the layout goods_detail_item_gift_activity.xml
 *
 */
public final class BrandActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills both from the single root it is given.
     */
    public final ConstraintLayout container;

    public final ImageView actionImage;

    public final LinearLayout titles;

    public final TextView label;

    public BrandActionBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            ImageView actionImage,
            LinearLayout titles,
            TextView label
    ) {
        this.rootView = rootView;
        this.container = container;
        this.actionImage = actionImage;
        this.titles = titles;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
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
    public static BrandActionBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params; attaching is a separate
        // step below and needs a non-null parent.
        View root = inflater.inflate(R.layout.goods_detail_item_gift_activity, parent, false);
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
    public static BrandActionBinding bind(View rootView) {
        // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
        // before any child is searched.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        // id is set before each search, so on break it still holds the first required view found
        // absent, in lookup order.
        missingId: {
            id = R.id.ivAction;

            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }
            id = R.id.llTitles;

            LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
            if (titles == null) {
                break missingId;
            }
            id = R.id.tvLabel;

            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new BrandActionBinding((ConstraintLayout) rootView, container, actionImage, titles,
                    label);
        }
        // Names the absent view by its full resource name, e.g. that of llTitles when only that
        // view is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
