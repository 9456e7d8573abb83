/*
 * Inflates or binds a layout whose root is a FrameLayout holding a single RecyclerView, and
 * exposes both as final fields. inflate builds the view tree from the layout resource and hands it
 * to bind. bind throws NullPointerException naming the ID when the RecyclerView is not found under
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvsaRioBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recyclerEvsaRio;

    public EvsaRioBinding(FrameLayout rootView, RecyclerView recyclerEvsaRio) {
        this.rootView = rootView;
        this.recyclerEvsaRio = recyclerEvsaRio;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EvsaRioBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater create layout params suited
        // to parent without adding the view. The add happens below only when requested, and in
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.frag_goods_detail_return_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EvsaRioBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.recyclerEvsaRio;
            RecyclerView recyclerEvsaRio = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEvsaRio == null) {
                break missingId;
            }

            // Reached only when recyclerEvsaRio was found. The root cast can still throw
            // ClassCastException.
            return new EvsaRioBinding((FrameLayout) rootView, recyclerEvsaRio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
