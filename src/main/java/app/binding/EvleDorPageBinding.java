/*
 * Binds the living_pay_common_page layout: inflate loads it and bind checks its children. bind
 * requires a ComposeView at cymeTor and then a FrameLayout at pageFragmentLayout. It stops at the
 * first one missing with a NullPointerException naming that resource. The root must be a
 * ConstraintLayout, or the final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class EvleDorPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout pageFragmentLayout;

    @NonNull
    public final ComposeView topBar;

    /**
     * The parameters run root, topBar, pageFragmentLayout, which is not the order the fields are
     * declared in; code that builds one directly must follow the parameter order.
     */
    public EvleDorPageBinding(@NonNull ConstraintLayout root, @NonNull ComposeView topBar,
                                 @NonNull FrameLayout pageFragmentLayout) {
        this.root = root;
        this.topBar = topBar;
        this.pageFragmentLayout = pageFragmentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Detached form: there is no parent, and attachToParent is false, so the caller adds the root
     * where it is needed.
     */
    @NonNull
    public static EvleDorPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvleDorPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false is passed so the inflater returns the page's own root even when a parent is given.
        // The optional addView below then attaches that same root.
        View root = inflater.inflate(R.layout.living_pay_common_page, parent, false);
        if (attachToParent) {
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static EvleDorPageBinding bind(@NonNull View rootView) {
        int id;
        // id is shared by both lookups so that the code after the block can report whichever one
        // failed.
        missingId: {
            // The top bar uses the id cymeTor, the same id used in other layouts. Lookups are
            // scoped to rootView, so ids can repeat across layouts.
            id = R.id.cymeTor;
            ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.pageFragmentLayout;
            FrameLayout pageFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageFragmentLayout == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the cast assumes the layout root is a
            // ConstraintLayout.
            return new EvleDorPageBinding((ConstraintLayout) rootView, topBar, pageFragmentLayout);
        }
        // For example, if pageFragmentLayout is missing, id still holds that resource, so its name
        // and not cymeTor's appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
