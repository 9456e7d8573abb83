/*
 * Abstract base activity for list screens. onCreate asks the subclass for a SearchPresenterBase,
 * keeps it in bindings and its overlay binding in binding, and the setters then show, hide or
 * animate parts of those views. It also attaches a lazily built SearchFooterBehavior to the footer
 * view, and it enables, disables or locks app bar scrolling by changing the header's scroll flags
 * and the content's CoordinatorLayout behavior. While this activity is registered as the app bar's
 * offset listener, m keeps appBarExpanded current for enableAppBarLayout and lockAppBarLayout.
 * Every other method dereferences binding or bindings, so none may run before onCreate.
 */
package com.dorviria.mobile.shoppingv2.android.templates.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.ActivityNavigator;
import com.dorviria.mobile.shoppingv2.android.components.footer.SearchFooterBehavior;
import com.dorviria.mobile.shoppingv2.android.templates.activity.ActivityMain;

import databinding.ListOverlayBinding;

import footer.FooterListener;

import logging.Logger;

import search.SearchPresenterBase;

public abstract class ActivityList extends ActivityMain implements AppBarLayout.d_2, FooterListener {

    public ListOverlayBinding binding;

    /**
     * Null until the first setSearchFooterShown call, then reused.
     */
    public SearchFooterBehavior footerBehavior;
    public SearchPresenterBase bindings;

    /**
     * Starts true and is updated by m only while the offset listener is registered.
     */
    public boolean appBarExpanded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createBinding runs after super.onCreate, and the presenter must supply an overlay
        // binding, since its envelope icon is wired at once.
        bindings = createBinding();
        binding = bindings.getOverlayBinding();
        binding.envelopeIcon.setOnClickListener(this::onClick);
    }

    public abstract SearchPresenterBase createBinding();

    // The search bar is only shown when both its title and subtitle are set.
    public void setSearchBarVisible(boolean isVisible) {

        if (binding.searchBar.titleText.getText().length() == 0 || binding.searchBar.subtitleText.getText().length() == 0) {

            binding.searchBar.getRoot().setVisibility(View.GONE);

        } else {

            if (isVisible) {

                binding.searchBar.getRoot().setVisibility(View.VISIBLE);
                // Showing the bar makes the fade overlay INVISIBLE, which keeps its layout space,
                // unlike the GONE that setFadeVisible(false) uses.
                binding.fadeOverlay.getRoot().setVisibility(View.INVISIBLE);

            } else {

                binding.searchBar.getRoot().setVisibility(View.GONE);
            }
        }
    }

    public void setTitleAndSubtitle(String title, String subtitle) {

        binding.searchBar.titleText.setText(title);
        binding.searchBar.subtitleText.setText(subtitle);
    }

    public void setPanelVisible(boolean isVisible) {

        if (isVisible) {
            binding.panel.setVisibility(View.VISIBLE);
        } else {
            binding.panel.setVisibility(View.GONE);
        }
    }

    public void setFadeVisible(boolean isVisible) {

        if (isVisible) {

            binding.fadeOverlay.getRoot().setVisibility(View.VISIBLE);

            AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
            fadeInAnimation.setDuration(500);

            binding.fadeOverlay.getRoot().startAnimation(fadeInAnimation);

        } else {

            // The animation is cleared first so that a fade-in still in progress stops before the
            // view leaves the layout.
            binding.fadeOverlay.getRoot().clearAnimation();
            binding.fadeOverlay.getRoot().setVisibility(View.GONE);
        }
    }

    public void setFooterViewVisible(boolean isVisible) {

        if (isVisible) {
            // This toggles the whole overlay root, not the presenter's footer view that the footer
            // behavior moves.
            binding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    public void setBannerVisible(boolean isVisible) {

        if (isVisible) {
            binding.envelopeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.envelopeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void animateFooter(boolean animateUp) {

        if (animateUp) {

            // translationY is an absolute offset in pixels from the layout position, so repeated
            // calls do not add up: up ends 40 px above and down ends 60 px below.
            binding.getRoot().animate()
                    .translationY(-40)
                    .setDuration(250)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();

        } else {

            binding.getRoot().animate()
                    .translationY(60)
                    .setDuration(250)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
    }

    public void setSearchFooterShown(boolean shown) {
        // Built once, with the footer view and this activity as its listener.
        if (footerBehavior == null) {
            footerBehavior = new SearchFooterBehavior(bindings.getFooterView(), this);
        }
        footerBehavior.setFooterShown(shown);
        // The cast requires the footer view's parent to be a CoordinatorLayout; otherwise it
        // throws ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bindings.getFooterView().getLayoutParams();
        layoutParams.setBehavior(footerBehavior);
    }

    public void setSearchFooterEnabled(boolean enabled) {
        // Until setSearchFooterShown has built the behavior, this does nothing and the value is
        // not kept.
        if (footerBehavior != null) {
            footerBehavior.setFooterEnabled(enabled);
        }
    }

    public boolean isFooterEnabled() {
        // Reports enabled while no behavior exists yet.
        return footerBehavior == null || footerBehavior.isFooterEnabled();
    }

    public void setAppBarExpanded(boolean expanded) {
        bindings.getAppBarLayout().setExpanded(expanded, true);
    }

    public void enableAppBarLayout() {

        Logger.tag("ecApp:ActivityList").info("Call enable appBarLayout.");
        // Restores the last tracked state without animation, then registers this activity so that
        // m tracks it again.
        bindings.getAppBarLayout().setExpanded(appBarExpanded, false);
        bindings.getAppBarLayout().addOnOffsetChangedListener(this);

        ((CoordinatorLayout.LayoutParams)bindings.getScrollingContent().getLayoutParams()).setBehavior(new AppBarLayout.ScrollingViewBehavior());

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)bindings.getScrollingHeader().getLayoutParams();
        // scroll flags: scroll | enterAlways | snap
        params.d(21);
        bindings.getScrollingHeader().setLayoutParams(params);

        // The content's behavior was replaced above, and lockAppBarLayout may have cleared it, so
        // a layout pass is requested to apply it.
        bindings.getScrollingContent().requestLayout();
    }

    public void disableAppBarLayout() {

        Logger.tag("ecApp:ActivityList").info("Call disable appBarLayout.");
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)bindings.getScrollingHeader().getLayoutParams();
        // scroll flags: snap only
        params.d(16);
        bindings.getScrollingHeader().setLayoutParams(params);
    }

    public void lockAppBarLayout() {

        Logger.tag("ecApp:ActivityList").info("Call lock appBarLayout.");
        // Unregistering freezes appBarExpanded at its last value, which picks the branch below and
        // which enableAppBarLayout later restores.
        bindings.getAppBarLayout().removeOnOffsetChangedListener(this);

        if (appBarExpanded) {

            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)bindings.getScrollingHeader().getLayoutParams();
            // scroll flags: snap only
            params.d(16);
            bindings.getScrollingHeader().setLayoutParams(params);

        } else {

            // When collapsed, the content's behavior is removed instead, so the content stops
            // following the app bar until enableAppBarLayout sets a new one.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bindings.getScrollingContent().getLayoutParams();
            layoutParams.setBehavior(null);
            bindings.getScrollingContent().requestLayout();
        }
    }

    public View getFooterView() {

        return bindings.getFooterView();
    }

    @Override
    public void m(AppBarLayout appBarLayout, int verticalOffset) {

        // An offset of 0 means fully expanded; any other value, such as -30 part way up, counts as
        // not expanded.
        if (verticalOffset == 0) {
            appBarExpanded = true;
        } else {
            appBarExpanded = false;
        }
    }

    public void onClick(final View v) {

        int id = v.getId();

        if (id == R.id.envelope_icon) {

            ActivityNavigator.instance.open(this, "001", false);
        }
    }
}
