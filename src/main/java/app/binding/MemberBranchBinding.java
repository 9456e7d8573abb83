/*
 * Binds activity_member_branch, whose root is a DrawerLayout containing a fragment container and
 * two ComposeViews. inflate creates the view, optionally attaches it, and passes it to bind. bind
 * looks up fragmentLayout, momoBottomBar and cymeTor in order. Between the first two lookups it
 * casts the root to the drawer, so root and drawer are always the same object. The first missing
 * id ends the method with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
public final class MemberBranchBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final FrameLayout fragmentLayout;

    @NonNull
    public final DrawerLayout drawer;

    /**
     * Filled from the view with id momoBottomBar; the field name differs from the resource name.
     */
    @NonNull
    public final ComposeView bottomBar;

    @NonNull
    public final ComposeView topBar;

    public MemberBranchBinding(@NonNull DrawerLayout root,
                                @NonNull FrameLayout fragmentLayout, @NonNull DrawerLayout drawer,
                                @NonNull ComposeView bottomBar, @NonNull ComposeView topBar) {
        this.root = root;
        this.fragmentLayout = fragmentLayout;
        this.drawer = drawer;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * Detached shorthand: no parent and no attaching.
     */
    @NonNull
    public static MemberBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false makes the inflater return the DrawerLayout root itself, which the casts in
        // bind need. Attaching to parent is done afterwards only on request.
        View root = inflater.inflate(R.layout.activity_member_branch, parent, false);
        if (attachToParent) {
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static MemberBranchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragmentLayout;
            FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }

            // Cast rather than looked up. If the root is not a DrawerLayout, this throws
            // ClassCastException after fragmentLayout was found but before the bars are checked.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.momoBottomBar;
            ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // cymeTor is searched only below this root, so the same id in other layouts does
            // not clash.
            id = R.id.cymeTor;
            ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root is cast again for the root parameter, so it matches drawer.
            return new MemberBranchBinding((DrawerLayout) rootView, fragmentLayout, drawer, bottomBar, topBar);
        }
        // Reports the id of the first failed lookup, for example momoBottomBar when only the
        // bottom bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
