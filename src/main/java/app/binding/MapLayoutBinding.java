package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the layout lay_map.xml
 *
 */
public final class MapLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The only required child view.
     */
    public final ComposeView topBar;

    public MapLayoutBinding(
            LinearLayout rootView,
            ComposeView topBar
    ) {
        this.rootView = rootView;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this ViewBinding class.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     *
     */
    public static MapLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root's layout_ attributes no LayoutParams; attachToParent stays
        // false, since addView would hit null.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static MapLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cymeTor;

            ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // The LinearLayout cast comes after the search, so an absent cymeTor is reported
            // before a wrong root type.
            return new MapLayoutBinding((LinearLayout) rootView, topBar);
        }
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
    public static MapLayoutBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // Inflated detached; attaching, when asked, is a separate addView on parent.
        View root = inflater.inflate(R.layout.lay_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
