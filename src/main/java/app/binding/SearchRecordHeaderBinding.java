package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the layout item_search_record_header_holder.xml
 *
 */
public final class SearchRecordHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView.
     */
    public final ConstraintLayout container;

    public final ImageView deleteIcon;

    public final TextView title;

    public SearchRecordHeaderBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            ImageView deleteIcon,
            TextView title
    ) {
        this.rootView = rootView;
        this.container = container;
        this.deleteIcon = deleteIcon;
        this.title = title;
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
    public static SearchRecordHeaderBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_search_record_header_holder, parent, false);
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
    public static SearchRecordHeaderBinding bind(View rootView) {
        // A root other than ConstraintLayout fails with ClassCastException before either child is
        // searched.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        // id is set before each search, so if fl_search_delete is absent the message names it even
        // when tv_search_title is absent too.
        missingId: {
            id = R.id.fl_search_delete;

            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = R.id.tv_search_title;

            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Both children are non-null once this returns.
            return new SearchRecordHeaderBinding((ConstraintLayout) rootView, container, deleteIcon,
                    title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)
            ));
    }
}
