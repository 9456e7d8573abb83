/*
 * Wraps the activity_coupon_search_result layout, whose root is a DrawerLayout, in typed view
 * references. inflate creates the tree and optionally adds it to a parent, then calls bind. bind
 * resolves a fragment container, a floating sub-layout handed to EnvelopeLayoutBinding and two
 * ComposeView bars, then calls the constructor. Any absent id makes bind throw rather than return.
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

public final class CouponSearchResultBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final ComposeView bottomBar;

    @NonNull
    public final FrameLayout fragmentLayout;

    @NonNull
    public final DrawerLayout fragmentRootView;

    @NonNull
    public final EnvelopeLayoutBinding layoutFloating;

    @NonNull
    public final ComposeView topBar;

    /**
     * Parameter order differs from field order: fragmentLayout, fragmentRootView, layoutFloating,
     * bottomBar, topBar. bind passes its arguments in this order, so any reordering here must be
     * mirrored there.
     */
    public CouponSearchResultBinding(
        @NonNull DrawerLayout rootView,
        @NonNull FrameLayout fragmentLayout,
        @NonNull DrawerLayout fragmentRootView,
        @NonNull EnvelopeLayoutBinding layoutFloating,
        @NonNull ComposeView bottomBar,
        @NonNull ComposeView topBar
    ) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.fragmentLayout = fragmentLayout;
        this.fragmentRootView = fragmentRootView;
        this.layoutFloating = layoutFloating;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root that bind expects; parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.activity_coupon_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponSearchResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.fragmentLayout;
            FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }

            // Same object as rootView. A root that is not a DrawerLayout throws ClassCastException
            // here, after fragmentLayout was already found.
            DrawerLayout fragmentRootView = (DrawerLayout) rootView;

            id = R.id.layoutFloating;
            View layoutFloating = ViewBindings.findChildViewById(rootView, id);
            if (layoutFloating == null) {
                break missingId;
            }
            // Runs only after the null check, so EnvelopeLayoutBinding.bind never receives null;
            // any exception it throws propagates out of this bind.
            EnvelopeLayoutBinding binding_layoutFloating = EnvelopeLayoutBinding.bind(layoutFloating);

            // Both bars are found by resource ids whose names differ from the field names
            // bottomBar and topBar, so renaming a field does not change which view is looked up.
            id = R.id.momoBottomBar;
            ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.cymeTor;
            ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new CouponSearchResultBinding((DrawerLayout) rootView, fragmentLayout,
                fragmentRootView, binding_layoutFloating, bottomBar, topBar);
        }
        // id names whichever lookup broke out first, in the order fragmentLayout, layoutFloating,
        // then the two bars.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
