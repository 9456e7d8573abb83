/*
 * Binds R.layout.activity_login. inflate loads the layout without attaching it, adds it to
 * viewGroup when z is true, and passes the layout root to bind. bind checks seven child IDs in a
 * fixed order, each lookup nested inside the previous null check, so it either returns a binding
 * with every field set or throws at the first absent view. The root itself is cast to DrawerLayout
 * midway through, after the fragment layout is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

/**
 * Binds R.layout.activity_login, where every view is required. The root DrawerLayout is held
 * twice, in rootView and drawerLayout, so both fields always point at one instance.
 * bottomBarCompose is momoBottomBar and topBarCompose is cymeTor. Because both are ComposeViews,
 * swapping them in the constructor call would still compile.
 */
public final class LoginActivityBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Filled from R.id.appBarMainLayout. fragmentLayout, the other FrameLayout, comes from
     * R.id.fragmentLayout, and the constructor tells the two apart only by position.
     */
    @NonNull
    public final FrameLayout appBarMainLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout fragmentLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Filled from R.id.loginWebView, with the found view cast to MomoWebView.
     */
    @NonNull
    public final MomoWebView loginWebView;

    @NonNull
    public final ComposeView bottomBarCompose;

    @NonNull
    public final ComposeView topBarCompose;

    /**
     * Arguments are assigned in parameter order. frameLayout becomes appBarMainLayout and
     * frameLayout2 becomes fragmentLayout, while drawerLayout becomes rootView and drawerLayout2
     * becomes drawerLayout.
     */
    public LoginActivityBinding(@NonNull DrawerLayout drawerLayout, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout2, @NonNull DrawerLayout drawerLayout2, @NonNull MomoWebView momoWebView, @NonNull ComposeView composeView, @NonNull ComposeView composeView2) {
        this.rootView = drawerLayout;
        this.appBarLayout = appBarLayout;
        this.appBarMainLayout = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentLayout = frameLayout2;
        this.drawerLayout = drawerLayout2;
        this.loginWebView = momoWebView;
        this.bottomBarCompose = composeView;
        this.topBarCompose = composeView2;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the layout is neither attached nor given a parent's LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. The order appBarLayout, appBarMainLayout,
        // coordinatorLayout, fragmentLayout, loginWebView, momoBottomBar, cymeTor decides which ID
        // an error names when several are absent.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.appBarMainLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                if (coordinatorLayout != null) {
                    i = R.id.fragmentLayout;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout2 != null) {
                        // A root that is not a DrawerLayout throws a ClassCastException here. This
                        // happens after four lookups have succeeded and before loginWebView and
                        // the two ComposeViews are searched.
                        DrawerLayout drawerLayout = (DrawerLayout) view;
                        i = R.id.loginWebView;
                        MomoWebView momoWebView = (MomoWebView) ViewBindings.findChildViewById(view, i);
                        if (momoWebView != null) {
                            i = R.id.momoBottomBar;
                            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
                            if (composeView != null) {
                                i = R.id.cymeTor;
                                ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, i);
                                if (composeView2 != null) {
                                    // view is cast again for the first argument. Both casts yield
                                    // the same object, which is what makes rootView and drawerLayout identical.
                                    return new LoginActivityBinding((DrawerLayout) view, appBarLayout, frameLayout, coordinatorLayout, frameLayout2, drawerLayout, momoWebView, composeView, composeView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the ID whose lookup returned null. For example, if only cymeTor is absent,
        // the message names cymeTor.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout root rather than viewGroup, and bind
        // needs that root.
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        // viewGroup must be non-null when z is true, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
