/*
 * Base activity for the app's screens. It owns the top toolbar fragment and the footer, both found
 * lazily from layout ids, and a right-edge drawer that holds a goods history fragment. It also
 * manages the loading, waiting and network dialogs. onCreate runs a network check and reports to
 * LifecycleTracker. onResume re-checks a showing waiting dialog and starts a 30-minute server-time
 * poll, which writes into shared static RowLayoutState fields and is held in disposables until
 * onPause clears it. Back presses first let a BrowserFragment step back through its web history,
 * then fall through to handleBackNavigation.
 */
package com.dorviria.mobile.shoppingv2.android.templates.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ServerTimeResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.ActivityNavigator;
import com.dorviria.mobile.shoppingv2.android.common.ec.EcActions;
import com.dorviria.mobile.shoppingv2.android.components.footer.Footer;
import toolbar.ToolbarItem;
import com.dorviria.mobile.shoppingv2.android.components.toolbar.TopToolbarFragment;
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PipLiveManagerV2;

import api.AskApi;

import compat.ContextColors;

import history.GoodsHistoryFragment;
import history.HistoryDrawerListener;

import java.util.concurrent.TimeUnit;

import lifecycle.LifecycleTracker;

import loading.LoadingDialog;

import logging.Logger;

import network.NetworkUtils;

import rxjava.Observable;
import rxjava.ObservableSource;

import rxsupport.AskTabObserver;
import rxsupport.DisposableBag;

import state.RowLayoutState;

import time.Clock;

import waiting.WaitingDialog;

import web.WebViewCallback;

public class ActivityMain extends AppCompatActivity implements WebViewCallback, HistoryDrawerListener {

    /**
     * Created on the first showProgress call and reused after that; dismissed by
     * dismissProgressDialog, by onDestroy, and by checkNetworkConnection when the device is
     * offline.
     */
    public LoadingDialog loadingDialog;
    /**
     * checkNetworkConnection builds a new dialog only when this is null or no longer showing, so
     * repeated offline checks do not stack dialogs.
     */
    public MaterialDialog networkDialog;
    /**
     * Created lazily by showLoading; onResume checks whether it expired while the activity was in
     * the background.
     */
    public WaitingDialog waitingDialog;

    /**
     * Looked up lazily by ensureToolbarFragment and left null when no fragment sits in
     * fragTopToolbar. That is why most toolbar setters call ensureToolbarFragment and null-check
     * first.
     */
    public TopToolbarFragment toolbarFragment;

    public LinearLayout footerLayout;
    public Footer footer;

    public PipLiveManagerV2 pipLiveManager;

    public DrawerLayout drawerLayout;

    /**
     * Holds the server-time subscription made in onResume; onPause clears it, so polling stops
     * while the activity is paused.
     */
    public DisposableBag disposables = new DisposableBag();

    /*Template*/
    public void setupMainPage() {
        // The history fragment is added before the right-edge drawer is locked closed, so the
        // drawer already has content when openDrawer later opens it.
        addGoodsHistoryFragment();
        lockDrawer();
    }

    public final void addGoodsHistoryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        GoodsHistoryFragment historyFragment = (GoodsHistoryFragment) fragmentManager.Y("goods_history_fragment");
        // An existing fragment under the goods_history_fragment tag, such as one restored by the
        // system, is kept as it is. A new one is created only when the lookup returns null, so
        // repeated calls add no duplicates.
        if (historyFragment == null) {
            historyFragment = GoodsHistoryFragment.newInstance();
            fragmentManager.i().c(R.id.goodsHistoryContent, historyFragment, "goods_history_fragment").j();
        }
    }

    /*ECApp-Toolbar*/
    public void setToolbarButtons(ToolbarItem... toolbarItems) {
        // A missing toolbar or a failing setter is only logged, so the screen simply shows no new
        // buttons.
        try {
            ensureToolbarFragment();
            toolbarFragment.setButtons(toolbarItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isToolbarActionActive() {
        ensureToolbarFragment();

        if (toolbarFragment != null) {
            return toolbarFragment.isActionActive();
        }
        return false;
    }

    /**
     * Unlike the setters that call ensureToolbarFragment, this one and setToolbarIcon and
     * setToolbarEnabled need toolbarFragment already resolved, or they throw NullPointerException.
     */
    public void setToolbarMode(boolean mode) {
        toolbarFragment.setMode(mode);
    }

    /*ECApp-組件*/
    public boolean checkNetworkConnection() {
        // When offline, any progress dialog is dismissed and false is returned whether or not a
        // network dialog gets shown. A finishing activity gets no dialog at all.
        if (!NetworkUtils.isConnected(this)) {
            dismissProgressDialog();
            if (isFinishing()) {
                return false;
            }
            if (networkDialog == null || !networkDialog.isShowing()) {
                networkDialog = new MaterialDialog.Builder(this)
                        .C(R.string.txt_error_network)
                        .g(R.string.txt_error_network_check)
                        .y(R.string.text_sure).A();
            }
            return false;
        }
        return true;
    }

    private int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public DrawerLayout getDrawerLayout() {
        if (drawerLayout == null) {
            drawerLayout = findViewById(R.id.id_drawer);
        }
        return drawerLayout;
    }

    public String getLastActivityClassName() {
        try {
            Intent intent = getIntent();

            if (intent == null) {
                return "";
            }
            String lastActivityClassName = intent.getStringExtra("last_activity_class_name");
            return lastActivityClassName == null ? "" : lastActivityClassName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public boolean handlesViewType(String viewType) {
        return false;
    }

    @Override
    public void onToggleChanged(String boolString) {

    }

    @Override
    public void onScoreLockChanged(boolean lock, String scoreUrl) {

    }

    @Override
    public void onDismissRequested() {

    }

    @Override
    public void onRefreshRequested() {

    }

    @Override
    public void onCloseDrawerRequested() {
        closeDrawer();
    }

    @Override
    public void onContextReady(Context eCMobile) {

    }

    @Override
    public void onContextReleased(Context eCMobile) {

    }

    @Override
    public void onShare(String share) {

    }

    public void setFooterVisible(boolean visible) {
        try {
            if (footerLayout == null) {
                footerLayout = findViewById(R.id.footerLayout);
            }

            if (footerLayout != null) {
                ViewGroup.LayoutParams params = footerLayout.getLayoutParams();

                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The early return skips a layout
                // request when the height already matches. Any other fixed height is overwritten
                // on the first call.
                if ((params.height == -2 && visible) || (params.height == 0 && !visible)) {
                    return;
                }

                params.height = visible ? -2 : 0;
                footerLayout.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToolbarFragmentVisible(boolean visible) {
        try {
            // toolbarFragment is not null-checked here; if no toolbar fragment exists, the
            // exception raised is caught and logged.
            ensureToolbarFragment();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().i();
            if (visible) {
                fragmentTransaction.z(toolbarFragment).j();
            } else {
                fragmentTransaction.q(toolbarFragment).j();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToolbarIcon(int iconId) {
        toolbarFragment.setIconColor(iconId);
    }

    private Fragment getCurrentFragment() {
        String tag;

        FragmentManager fragmentManager = getSupportFragmentManager();

        // When the count reads zero, the fixed BrowserFragment tag is used. Otherwise the name of
        // the entry at count minus one becomes the tag, and the result is null if no fragment
        // carries it.
        if (fragmentManager.d0() == 0) {
            tag = "BrowserFragment";
        } else {
            tag = fragmentManager.c0(fragmentManager.d0() - 1).getName();
        }

        return getSupportFragmentManager().Y(tag);
    }

    public void handleBackNavigation() {
        String lastActivityClassName = getLastActivityClassName();
        Logger.tag("ecApp:ActivityMain").i("onBack() LastInstance: " + lastActivityClassName + ", Current Activity Name: " + this.getClass().getSimpleName());
        // A non-empty previous-activity extra means a screen is expected beneath this one, so the
        // default back behaviour returns to it.
        if (lastActivityClassName != null && !lastActivityClassName.isEmpty()) {
            super.onBackPressed();
        } else if (!this.getClass().isAssignableFrom(HomeActivityV2.class)) {
            // For any other screen opened without a previous activity, back resolves a HotTopic
            // action with an empty value and then finishes this screen.
            ActionResult ActionResult = new ActionResult();
            ActionResult.setType(EcActions.ActionType.HotTopic.getType());
            ActionResult.setValue("");
            EcActions.ActionType.resolveAction(this, ActionResult, "ecApp:ActivityMain");

            finish();
        }
    }

    /**
     * Only IllegalStateException is caught, for example a commit after state was saved; the screen
     * is then left unchanged instead of crashing.
     */
    public void commitFragment(Fragment fragment, int viewId, String tag, boolean replace, boolean backStack) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().i();
            if (replace) {
                fragmentTransaction.c(viewId, fragment, tag);
            } else {
                fragmentTransaction.u(viewId, fragment, tag);
            }
            if (backStack) {
                fragmentTransaction.h(null);
            }
            fragmentTransaction.k();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void showFragment(Fragment fragment, String tag, boolean replace, boolean backStack) {
        // Content fragments shown this way all go into the fragmentLayout container.
        commitFragment(fragment, R.id.fragmentLayout, tag, replace, backStack);
    }


    public void setToolbarTitle(String title) {
        ensureToolbarFragment();

        if (toolbarFragment != null) {
            toolbarFragment.setTitle(title);
        }
    }

    public void setToolbarTexts(String text1, String text2, String text3, String text4, String text5) {
        ensureToolbarFragment();

        if (toolbarFragment != null) {
            toolbarFragment.setTexts(text1, text2, text3, text4, text5);
        }
    }

    public void setToolbarSubtitle(String subTitle) {
        ensureToolbarFragment();

        if (toolbarFragment != null) {
            toolbarFragment.setSubtitle(subTitle);
        }
    }

    public void setToolbarRightText(String text) {
        ensureToolbarFragment();

        if (toolbarFragment != null) {
            toolbarFragment.setRightText(text);
        }
    }

    public void setToolbarSearchEnabled(boolean enabled) {
        try {
            toolbarFragment.setSearchEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToolbarCaption(String caption) {
        try {
            toolbarFragment.setCaption(caption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToolbarSelectMode(boolean selectMode) {
        try {
            // Leaving select mode also resets the caption to the text_select string.
            toolbarFragment.setSelectMode(selectMode);

            if (!selectMode) {
                toolbarFragment.setCaption(getString(R.string.text_select));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToolbarEnabled(boolean enable) {
        toolbarFragment.setEnabledState(enable);
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }

        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.show();
    }

    public void showProgressDialog() {
        // Passes false, so the non-dismissible show path is used.
        showProgress(Boolean.FALSE);
    }

    /**
     * A null argument fails on unboxing and, like any other exception here, is only logged.
     */
    public void showProgress(Boolean dissmiss) {
        try {
            if (isFinishing()) {
                return;
            }

            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }

            if (dissmiss) {
                loadingDialog.showDismissible();
            } else {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PiP manager is created before the network check, so it exists even when the device
        // is offline at launch.
        pipLiveManager = new PipLiveManagerV2(this);
        this.checkNetworkConnection();
        LifecycleTracker.getInstance(this).onCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An expired waiting dialog restarts the flow through ActivityNavigator.Launcher; one that
        // has not expired is refreshed in place.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            if (waitingDialog.isExpired()) {
                ActivityNavigator.Launcher.start(this, false);
            } else {
                waitingDialog.refresh();
            }
        }
        LifecycleTracker.getInstance(this).onResumed();
        // Runs on every resume; onPause clears the previous subscription, so this activity has one
        // poll running per foreground period.
        startServerTimeSync();
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleTracker.getInstance(this).onPaused();
        disposables.clear();
    }

    public final void startServerTimeSync() {
        long now = new Clock().now();
        // serverTime is a shared static, so a sync made by another activity also counts toward the
        // delay here.
        long diff = now - RowLayoutState.serverTime;
        long firstInterval = 0;

        // Sync every 30 minutes; the first sync waits for the rest of the current period
        if (RowLayoutState.serverTime != 0 && diff < 1800000L) {
            // Example: a sync 10 minutes ago gives diff 600000 and a first delay of 1200000 ms (20
            // minutes). With serverTime 0, or a sync 30 or more minutes old, the first fetch runs
            // at once.
            firstInterval = 1800000L - diff;
        }

        disposables.add(Observable.interval(firstInterval, 1800000L, TimeUnit.MILLISECONDS)
                .concatMap(i -> fetchServerTime(i))
                .subscribeWith(new AskTabObserver<ServerTimeResult>() {
                    @Override
                    public void onNext(ServerTimeResult result) {
                        if (result == null) {
                            return;
                        }
                        if (result.getServerCurrentTime() != null) {
                            RowLayoutState.serverTime = result.getServerCurrentTime().getTime();
                        } else {
                            // With no server time, the local clock is stored instead; the offset
                            // becomes about zero and the next resume still waits out a full
                            // period.
                            RowLayoutState.serverTime = new Clock().now();
                        }
                        // A positive offset means the server is ahead. For example, a server
                        // reading of 1005000 against a local 1000000 gives +5000 ms.
                        RowLayoutState.serverTimeOffset = RowLayoutState.serverTime - new Clock().now();
                    }
                }));
    }

    /**
     * The tick index is ignored; each tick issues one getServerTime request.
     */
    public static ObservableSource fetchServerTime(Long i) throws Exception {
        return AskApi.getServerTime();
    }

    public void refreshFooter() {
        try {
            // getFooter caches the fragment once it is found, so later refreshes reuse it.
            footer = getFooter();
            if (footer != null) {
                footer.refreshBadges();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void cancelLoading() {
        if (isFinishing()) {
            return;
        }

        if (waitingDialog != null) {
            waitingDialog.cancel();
        }
    }

    public void dismissProgressDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }


    public void applyToolbarTheme() {
        ensureToolbarFragment();

        if (toolbarFragment != null) {
            // Background, title, both side icons and the status bar all use
            // main_page_indicator_focused_bg, and only the main icon is white. applyColors runs
            // after every setter so that it picks them all up.
            toolbarFragment.setBackgroundColor(ContextColors.getColor(this, R.color.main_page_indicator_focused_bg));
            toolbarFragment.setIconColor(ContextColors.getColor(this, R.color.white));
            toolbarFragment.setTitleColor(ContextColors.getColor(this, R.color.main_page_indicator_focused_bg));
            toolbarFragment.setLeftIconColor(ContextColors.getColor(this, R.color.main_page_indicator_focused_bg));
            toolbarFragment.setRightIconColor(ContextColors.getColor(this, R.color.main_page_indicator_focused_bg));
            toolbarFragment.setStatusBarColorRes(R.color.main_page_indicator_focused_bg);
            toolbarFragment.applyColors();
            toolbarFragment.setLightStyle(true);
        }

        // The footer is hidden with GONE through a fresh local lookup. setFooterVisible changes
        // only the height, so it does not bring the footer back.
        LinearLayout footerLayout = findViewById(R.id.footerLayout);

        if (footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * synchronized guards the lazy assignment; the field can still be null afterwards.
     */
    public final synchronized void ensureToolbarFragment() {
        if (toolbarFragment == null) {
            toolbarFragment = (TopToolbarFragment) getSupportFragmentManager()
                    .X(R.id.fragTopToolbar);
        }
    }

    public void closeDrawer() {
        DrawerLayout drawer = getDrawerLayout();
        drawerLayout = drawer;
        if (drawerLayout != null) {
            // The open-state check makes closing an already closed drawer a no-op; closeDrawers
            // closes every drawer in the layout.
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers();
            }
        }
    }

    public void lockDrawer() {
        DrawerLayout drawer = getDrawerLayout();
        drawerLayout = drawer;
        if (drawerLayout != null) {
            // Locks only the right-edge drawer closed, so it cannot be swiped open; openDrawer
            // still opens it from code.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        }
    }

    public void openDrawer() {
        DrawerLayout drawer = getDrawerLayout();
        drawerLayout = drawer;
        if (drawerLayout != null) {
            if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        }
        // Runs even when the drawer was already open; it does nothing if the history fragment
        // already exists.
        addGoodsHistoryFragment();
    }

    public Footer getFooter() {
        if (footer == null) {
            // A null lookup is not cached, so the next call tries again.
            footer = (Footer) getSupportFragmentManager().X(R.id.fragBottomToolbar);
        }
        return footer;
    }

    public int getFooterHeight() {
        try {
            if (footerLayout == null) {
                footerLayout = findViewById(R.id.footerLayout);
            }

            if (footerLayout != null) {
                // measure(0, 0) passes an UNSPECIFIED MeasureSpec, so the result is the footer's
                // natural content height, independent of the height set by setFooterVisible.
                footerLayout.measure(0, 0);
                return footerLayout.getMeasuredHeight();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return true;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();

        // A BrowserFragment with web history steps back one page instead of leaving the screen.
        if (fragment instanceof BrowserFragment && ((BrowserFragment) fragment).canGoBack()) {
            ((BrowserFragment) fragment).goBack();
        } else {
            handleBackNavigation();
        }
    }

    @Override
    public void onEventWabViewShare(String url) {

    }

    @Override
    public void finish() {
        String bundleFrom = getIntent().getStringExtra("bundle_from");
        // The result must be set before super.finish() to reach the caller, so a screen opened
        // from PassSingleTaskActivityV2 gets result code 1019.
        if (bundleFrom != null && PassSingleTaskActivityV2.class.getSimpleName().equals(bundleFrom)) {
            setResult(1019);
        }

        super.finish();
        // When the use_activity_anim extra is false, the exit transition is turned off.
        if (!shouldUseActivityAnim()) {
            overridePendingTransition(0, 0);
        }
    }

    public boolean shouldUseActivityAnim() {
        boolean use_activity_anim = false;
        try {
            Intent intent = getIntent();

            if (intent == null) {
                return true;
            } else {
                // A missing extra or a null intent gives true; an exception leaves the initial
                // false.
                use_activity_anim = intent.getBooleanExtra("use_activity_anim", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return use_activity_anim;
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading and network dialogs while the activity window still exists, before
        // super.onDestroy().
        dismissProgressDialog();
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();

        // Large font scales are capped. A user scale of 1.3 becomes 1.1, a scale between 1.0 and
        // 1.1 is raised to 1.1, and 1.0 or below is left alone. The shared Configuration is
        // changed on every call.
        if (resources != null && resources.getConfiguration().fontScale > 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.1F;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }


        return resources;
    }
}
