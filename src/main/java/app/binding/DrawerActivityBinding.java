/*
 * Binds the drawer screen layout: inflate creates it from drawer_activity, and bind wraps the
 * resulting view. bind needs one child, compose_root, and treats the root itself as the drawer, so
 * root and drawer refer to the same DrawerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class DrawerActivityBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final ComposeView composeRoot;

    @NonNull
    public final DrawerLayout drawer;

    public DrawerActivityBinding(@NonNull DrawerLayout root, @NonNull ComposeView composeRoot,
                                  @NonNull DrawerLayout drawer) {
        this.root = root;
        this.composeRoot = composeRoot;
        this.drawer = drawer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * Shorthand with no parent, so the view is created detached and no parent is used when it is
     * inflated.
     */
    @NonNull
    public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater always gets false here. If attachToParent were passed through, inflate
        // would return the parent, not the layout root. Attaching is done separately below, so
        // bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.drawer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static DrawerActivityBinding bind(@NonNull View rootView) {
        // Only one child is required; if it is absent, the full resource name of compose_root goes
        // into the NullPointerException.
        int id = R.id.compose_root;
        ComposeView composeRoot = ViewBindings.findChildViewById(rootView, id);
        if (composeRoot == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast here and again in the constructor call, giving the same object for root
        // and drawer. A root that is not a DrawerLayout throws ClassCastException.
        DrawerLayout drawer = (DrawerLayout) rootView;

        return new DrawerActivityBinding((DrawerLayout) rootView, composeRoot, drawer);
    }
}
