/*
 * Binds the activity_home layout, whose root is a DrawerLayout, to typed fields for its app bar,
 * coordinator, fragment and tab containers, two ComposeViews, a MotionLayout, a view pager with
 * its tab strip, and plain mask and shadow views. inflate builds the tree and passes it to bind.
 * bind searches fifteen ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The layoutFloating child is not kept as a view; it is passed to
 * FloatingLayoutBinding.bind and the returned binding is stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.NonSwipeableViewPager;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils.SmartTabCustomLayout;

/**
 * A view binding class for the layout activity_home.xml
 *
 */
public final class HomeActivityBinding implements ViewBinding {
    /**
     * The DrawerLayout root returned by getRoot; drawerRoot holds the same instance.
     */
    public final DrawerLayout rootView;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ImageView arrowDown;

    public final CoordinatorLayout coordinator;

    public final FrameLayout fragmentLayout;

    public final FrameLayout frameTabList;

    /**
     * Not a separate child: bind fills it with rootView cast to DrawerLayout, so it and rootView
     * are one object.
     */
    public final DrawerLayout drawerRoot;

    /**
     * A nested binding, not a View; the floating layout's views are reached through its own
     * fields.
     */
    public final FloatingLayoutBinding floatingLayout;

    public final ConstraintLayout tabLayout;

    public final ComposeView bottomBar;

    public final ComposeView topBar;

    public final MotionLayout motionLayout;

    public final View viewMask;

    public final NonSwipeableViewPager viewPager;

    public final SmartTabCustomLayout viewPagerTab;

    public final View viewShadow;

    /**
     * Arguments are stored without checks; only bind guarantees that none is null.
     */
    public HomeActivityBinding(
            DrawerLayout rootView,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            ImageView arrowDown,
            CoordinatorLayout coordinator,
            FrameLayout fragmentLayout,
            FrameLayout frameTabList,
            DrawerLayout drawerRoot,
            FloatingLayoutBinding floatingLayout,
            ConstraintLayout tabLayout,
            ComposeView bottomBar,
            ComposeView topBar,
            MotionLayout motionLayout,
            View viewMask,
            NonSwipeableViewPager viewPager,
            SmartTabCustomLayout viewPagerTab,
            View viewShadow
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.arrowDown = arrowDown;
        this.coordinator = coordinator;
        this.fragmentLayout = fragmentLayout;
        this.frameTabList = frameTabList;
        this.drawerRoot = drawerRoot;
        this.floatingLayout = floatingLayout;
        this.tabLayout = tabLayout;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.motionLayout = motionLayout;
        this.viewMask = viewMask;
        this.viewPager = viewPager;
        this.viewPagerTab = viewPagerTab;
        this.viewShadow = viewShadow;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this ViewBinding class.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     *
     */
    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        // For callers with no parent: the root gets no layout params generated from a parent and
        // is never attached to one.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static HomeActivityBinding bind(View rootView) {
        // id is assigned before each search, so after a break it names the child that was missing.
        int id;
        missingId: {
            // Lookups run in this order. Example: appBarLayout and appBarMainLayout are found but
            // arrow_layout_down is absent, so the block breaks with id = R.id.arrow_layout_down
            // and the remaining twelve ids are never searched.
            id = R.id.appBarLayout;

            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.appBarMainLayout;

            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.arrow_layout_down;

            ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }
            id = R.id.coordinatorLayout;

            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }
            id = R.id.fragmentLayout;

            FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }
            id = R.id.frame_tab_list;

            FrameLayout frameTabList = ViewBindings.findChildViewById(rootView, id);
            if (frameTabList == null) {
                break missingId;
            }
            // This cast sits between lookups, so a root that is not a DrawerLayout throws
            // ClassCastException only after the first six children have been found; an earlier
            // missing child is reported first.
            DrawerLayout drawerRoot = (DrawerLayout) rootView;

            id = R.id.layoutFloating;

            FloatingLayoutBinding floatingLayout;
            {
                // Here only presence is checked; the found view is then handed whole to
                // FloatingLayoutBinding.bind.
                View layoutFloating = ViewBindings.findChildViewById(rootView, id);
                if (layoutFloating == null) {
                    break missingId;
                }
                // The call has no try block around it, so anything it throws leaves this method
                // directly, before the later ids are searched.
                floatingLayout = FloatingLayoutBinding.bind(layoutFloating);
            }
            id = R.id.layout_tab;

            ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.momoBottomBar;

            ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // The topBar field is bound from id cymeTor; look for that id, not the field name,
            // when tracing it in the layout.
            id = R.id.cymeTor;

            ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.motionLayout;

            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }
            id = R.id.viewMask;

            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }
            id = R.id.viewPager;

            NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.viewPagerTab;

            SmartTabCustomLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerTab == null) {
                break missingId;
            }
            id = R.id.viewShadow;

            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }
            // Reached only when every lookup found its view; rootView is cast a second time for
            // the root argument, the same object as drawerRoot.
            return new HomeActivityBinding((DrawerLayout) rootView, appBar, collapsingToolbar, arrowDown,
                    coordinator, fragmentLayout, frameTabList, drawerRoot, floatingLayout, tabLayout,
                    bottomBar, topBar, motionLayout, viewMask, viewPager, viewPagerTab, viewShadow);
        }
        // Building the message with + here gives the same text as the concat form used in the
        // sibling bindings.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Inflates the layout for this ViewBinding class and sets its parent view if {@code attachToParent} is true.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     * @param parent the parent view
     * @param attachToParent a boolean flag to indicate if parent should be associated with new layout file
     *
     */
    public static HomeActivityBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // The inflater uses parent only to build layout params; attaching is done below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
