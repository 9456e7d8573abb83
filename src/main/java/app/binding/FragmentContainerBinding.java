/*
 * Binds an existing view tree whose root is a ConstraintLayout containing a FragmentContainerView
 * and a ComposeView, which callers reach through the public fields. bind finds the two children by
 * ID under the root and aborts with NullPointerException naming the first absent one. Otherwise it
 * casts the root once and stores it as both rootView and containerLayout.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView fragmentContainerView;

    public final ComposeView cymeTor;

    public final ConstraintLayout containerLayout;

    public FragmentContainerBinding(ConstraintLayout rootView,
            FragmentContainerView fragmentContainerView, ComposeView cymeTor,
            ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.cymeTor = cymeTor;
        this.containerLayout = containerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * fragmentContainerView is checked before cymeTor, and only the first absent one is named.
     */
    public static FragmentContainerBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.fragmentContainerView;
            // findChildViewById is generic, so a view with this ID but a different class throws
            // ClassCastException on this assignment instead of taking the missing-view path.
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.cymeTor;
            ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
            if (cymeTor == null) {
                break missingId;
            }

            // Reached only when both children were found. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainerView,
                    cymeTor, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
