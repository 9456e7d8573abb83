/*
 * Binds an existing view tree with a ConstraintLayout root that holds a RecyclerView and a title
 * text view. bind finds rvServices and then tvTitle by ID and throws NullPointerException naming
 * the first absent one. It casts the root only once both exist.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServicesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView rvServices;

    public final TextView tvTitle;

    public ServicesBinding(ConstraintLayout rootView, RecyclerView rvServices, TextView tvTitle) {
        this.rootView = rootView;
        this.rvServices = rvServices;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ServicesBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.rvServices;
            RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // Reached only after rvServices was found, so with both views absent the message names
            // rvServices, not tvTitle.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only when
            // both children were found.
            return new ServicesBinding((ConstraintLayout) rootView, rvServices, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
