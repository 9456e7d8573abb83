package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the layout item_categroy_list.xml
 *
 */
public final class CategoryListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, cast once in bind.
     */
    public final ConstraintLayout container;

    public final FrameLayout seeMoreLayout;

    public final RecyclerView categoryBar;

    public final View background;

    public CategoryListBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            FrameLayout seeMoreLayout,
            RecyclerView categoryBar,
            View background
    ) {
        this.rootView = rootView;
        this.container = container;
        this.seeMoreLayout = seeMoreLayout;
        this.categoryBar = categoryBar;
        this.background = background;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this ViewBinding class.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     *
     */
    public static CategoryListBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root's own layout_ attributes no LayoutParams; attachToParent
        // must stay false here, since addView would be called on null.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static CategoryListBinding bind(View rootView) {
        // A root other than ConstraintLayout fails with ClassCastException before any child is
        // searched.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        // Searches run in the order layoutSeeMore, rvCategoryBar, viewBg; id is updated just
        // before each one, so the first absent view is the one named.
        missingId: {
            id = R.id.layoutSeeMore;

            FrameLayout seeMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreLayout == null) {
                break missingId;
            }
            id = R.id.rvCategoryBar;

            RecyclerView categoryBar = ViewBindings.findChildViewById(rootView, id);
            if (categoryBar == null) {
                break missingId;
            }
            id = R.id.viewBg;

            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            return new CategoryListBinding((ConstraintLayout) rootView, container, seeMoreLayout,
                    categoryBar, background);
        }
        // No partial binding: any absent view ends here, and the message holds its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)
            ));
    }

    /**
     * Inflates the layout for this ViewBinding class and sets its parent view if {@code attachToParent} is true.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     * @param parent the parent view
     * @param attachToParent a boolean flag to indicate if parent should be associated with new layout file
     *
     */
    public static CategoryListBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // The parent only supplies layout params; attaching, when asked, happens after inflation.
        View root = inflater.inflate(R.layout.item_categroy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
