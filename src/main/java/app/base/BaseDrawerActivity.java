/*
 * Base for shopping screens that host an end-edge drawer with a goods-history fragment, a top
 * toolbar fragment and several dialogs: loading, alert, and a CategoriesMenuDialog kept in
 * progressDialog. The drawer, toolbar and dialogs are looked up or created on first use and cached
 * in public fields, so later calls reuse them; the layout must contain the ids these lookups use.
 * Creation checks the network and may register a back callback that opens the HotTopic page before
 * finishing. Finishing reads intent extras to set a result code and to choose whether the exit
 * animation runs, and destruction dismisses the loading and alert dialogs.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.action.PageType;
import app.dialog.LoadingDialog;
import app.goods.viewmodel.GoodsHistoryHost;
import app.intent.DeviceUtils;
import app.recycler2.CategoriesMenuDialog;
import app.text.ConfirmDialogBuilder;
import toolbar.ToolbarItem;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.components.history.GoodsHistoryFragment;
import com.dorviria.mobile.shoppingv2.android.components.toolbar.TopToolbarFragment;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.R;

import logging.Logger;

import goods.widgets.WebViewCallback;

public abstract class BaseDrawerActivity extends AppCompatActivity implements GoodsHistoryHost, WebViewCallback {
    /**
     * The dialog, toolbar and drawer fields are public and stay null until the matching show or
     * init method first fills them.
     */
    public AlertDialog alertDialog;
    public LoadingDialog loadingDialog;
    public TopToolbarFragment topToolbar;
    public CategoriesMenuDialog progressDialog;
    public DrawerLayout drawerLayout;

    public DrawerLayout.DrawerListener drawerListener;

    /**
     * The callback is enabled from construction, but it takes effect only once onCreate adds it to
     * the dispatcher; from then on it replaces the default back behaviour with handleBack.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            BaseDrawerActivity.this.handleBack();
        }
    };

    public BaseDrawerActivity(int layoutRes) {
        super(layoutRes);
    }

    public BaseDrawerActivity() {
    }

    @Override
    public void finish() {
        Intent intent = getIntent();
        String lastActivityName = intent.getStringExtra("bundle_from");
        // The XOR with true negates the instanceof test. Result 1019 is set only for activities
        // other than HomeActivityV2 whose "bundle_from" extra equals PassSingleTaskActivityV2's
        // simple class name; a missing extra skips it.
        if ((this instanceof com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2 ^ true) && lastActivityName != null && PassSingleTaskActivityV2.class.getSimpleName().equals(lastActivityName)) {
            setResult(1019);
        }
        super.finish();
        // This runs after super.finish so that it overrides the exit transition. When the extra is
        // absent the animation is kept, and overridePendingTransition(0, 0) removes it only when
        // "use_activity_anim" is false.
        if (!isUseActivityAnim()) {
            overridePendingTransition(0, 0);
        }
    }

    // Caps an enlarged system font scale at 1.1
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Any scale above 1, for example 1.05 or 1.3, becomes exactly 1.1, and scales of 1 or
            // below are left alone. updateConfiguration writes the change back into this Resources
            // object, and the check repeats on every call.
            if (configuration.fontScale > ((float) 1)) {
                configuration = resources.getConfiguration();
                configuration.fontScale = 1.1f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * Logs where the screen was opened from, opens the HotTopic page with an empty value through
     * PageType.navigate, then finishes this activity.
     */
    public void handleBack() {
        Logger.tag("ecApp:ActivityMain").i("onBack() LastInstance: " + getLastActivityClassName() + ", Current Activity Name: " + getClass().getSimpleName());
        ActionResult actionResult = new ActionResult();
        actionResult.setType(PageType.HotTopic.getCode());
        actionResult.setValue("");
        PageType.navigate(this, actionResult, true, "ecApp:ActivityMain");
        finish();
    }

    /**
     * The WebViewCallback methods from here on are no-op defaults: onFileChooser answers true and
     * shouldOverrideUrl answers false, so a subclass overrides only the ones it uses.
     */
    @Override
    public void onBack2() {
    }

    @Override
    public void onContextReady(Context context) {
    }

    @Override
    public boolean onFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return true;
    }

    @Override
    public void onLoginResult(boolean isLogin, String msg) {
    }

    @Override
    public void onLoadUrl(String url) {
    }

    @Override
    public void onUrlLoaded(String url) {
    }

    @Override
    public void onPageFinished(Context context) {
    }

    @Override
    public void onReload() {
    }

    @Override
    public boolean shouldOverrideUrl(String loadUrl) {
        return false;
    }

    @Override
    public void showTitle(String s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLastActivityClassName returns "" rather than null, so the callback is added only when
        // no "last_activity_class_name" extra is present and the runtime class is not
        // HomeActivityV2 or one of its supertypes. In every other case the dispatcher's default
        // back handling applies.
        if (getLastActivityClassName() == null || getLastActivityClassName().isEmpty() && !getClass().isAssignableFrom(HomeActivityV2.class)) {
            getOnBackPressedDispatcher().addCallback(backPressCallback);
        }
        // This runs on every creation; when offline it shows the network error dialog, and the
        // boolean result is ignored.
        checkNetwork();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialogs do not outlive the activity window.
        dismissLoadingDialog();
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the CategoriesMenuDialog is still showing when the activity resumes, toggleSideMenu
        // is called on it again.
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.toggleSideMenu();
        }
    }

    public void updateToolbarItems(ToolbarItem... items) {
        try {
            // If the toolbar fragment isn't found, topToolbar stays null, and the exception from
            // the next call is caught and printed, so nothing is shown.
            initToolbar();
            topToolbar.showToolbarItems(items);
        } catch (Exception exception) {
             exception.printStackTrace();
        }
    }

    public final synchronized void initToolbar() {
        // The result is cached only once it is found; a null result leaves the field null, so the
        // next call searches again. synchronized makes concurrent callers take turns on the check
        // and the lookup.
        if (this.topToolbar == null) {
            this.topToolbar = (TopToolbarFragment) getSupportFragmentManager().findFragmentById(com.dorviria.mobile.shoppingv2.android.R.id.fragTopToolbar);
        }
    }

    @Override
    public void closeGoodsHistory() {
        closeDrawer();
    }

    public void dismissProgressDialog() {
        // Skipped while finishing; cancel, unlike dismiss, also fires any cancel listener set on
        // the dialog.
        if (!isFinishing()) {
            Dialog categoriesDialog = this.progressDialog;
            if (categoriesDialog != null) {
                categoriesDialog.cancel();
            }
        }
    }

    public void showProgressDialog() {
        if (!isFinishing()) {
            // The dialog is created once and reused, so repeated calls show the same instance
            // again.
            if (this.progressDialog == null) {
                this.progressDialog = new CategoriesMenuDialog(this);
            }
            this.progressDialog.show();
        }
    }

    public void showLoadingDialog() {
        // FALSE selects the plain show() branch of setLoadingDialogVisible instead of
        // showDefault().
        setLoadingDialogVisible(Boolean.FALSE);
    }

    public void closeDrawer() {
        DrawerLayout mDrawerLayout = initDrawer();
        this.drawerLayout = mDrawerLayout;
        // Only the end-edge drawer is checked; closeDrawers then closes every open drawer.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            this.drawerLayout.closeDrawers();
        }
    }

    public void dismissLoadingDialog() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean checkNetwork() {
        // When online it returns true at once. In every offline path it returns false and first
        // hides the loading dialog.
        if (DeviceUtils.isNetworkAvailable(this)) {
            return true;
        }
        dismissLoadingDialog();
        if (isFinishing()) {
            return false;
        }
        // Keeps a second network dialog from stacking on top of one that is already on screen.
        Dialog dialog = this.alertDialog;
        if (dialog != null && dialog.isShowing()) {
            return false;
        }
        this.alertDialog = new ConfirmDialogBuilder(this).setMessageRes(com.dorviria.mobile.shoppingv2.android.R.string.txt_error_network).setDetailRes(com.dorviria.mobile.shoppingv2.android.R.string.txt_error_network_check).addCloseButton(R.string.text_sure).show();
        return false;
    }

    /**
     * add layers the fragment over whatever is in contentId, while replace removes that content
     * first. addToBackStack lets back undo the transaction. commitAllowingStateLoss avoids the
     * exception thrown after state is saved, but the change may then be lost on restore.
     */
    public void showFragment(Fragment fragment, int contentId, String tag, boolean add, boolean addToBackStack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (add) {
                transaction.add(contentId, fragment, tag);
            } else {
                transaction.replace(contentId, fragment, tag);
            }
            if (addToBackStack) {
                transaction.addToBackStack((String) null);
            }
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
    }

    /**
     * Targets the fragmentLayout container and follows the same add, replace and back-stack rules
     * as showFragment.
     */
    public void showFragmentInContent(Fragment fragment, String tag, boolean add, boolean addToBackStack) {
        showFragment(fragment, com.dorviria.mobile.shoppingv2.android.R.id.fragmentLayout, tag, add, addToBackStack);
    }

    /**
     * true calls showDefault() and false calls show() on a single reused LoadingDialog. Nothing
     * happens while finishing, and any exception from creating or showing the dialog is printed,
     * not thrown.
     */
    public void setLoadingDialogVisible(Boolean showDefaultImage) {
        try {
            if (isFinishing()) {
                return;
            }
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this);
            }
            if (showDefaultImage) {
                this.loadingDialog.showDefault();
            } else {
                this.loadingDialog.show();
            }
        } catch (Exception exception) {
             exception.printStackTrace();
        }
    }

    /**
     * The values are forwarded only when the toolbar fragment is found; otherwise they are dropped
     * without notice.
     */
    public void updateTopToolbar(String cat, String hottag, String title, String description, String vipPrice) {
        initToolbar();
        TopToolbarFragment topToolbar = this.topToolbar;
        if (topToolbar != null) {
            topToolbar.setExtraBuyInfo(cat, hottag, title, description, vipPrice);
        }
    }

    public void updateTopToolbarTitle(String title) {
        initToolbar();
        TopToolbarFragment topToolbar = this.topToolbar;
        if (topToolbar != null) {
            topToolbar.setToolbarTitle(title);
        }
    }

    /**
     * Never returns null: a missing intent, a missing "last_activity_class_name" extra or an
     * exception all give an empty string.
     */
    public String getLastActivityClassName() {
        String lastActivityName = "";
        try {
            Intent currentIntent = getIntent();
            if (currentIntent == null) {
                return "";
            }
            lastActivityName = currentIntent.getStringExtra("last_activity_class_name");
        } catch (Exception exception) {
             exception.printStackTrace();
            lastActivityName = "";
        }

        if (lastActivityName == null) {
            lastActivityName = "";
        }
        return lastActivityName;
    }

    /**
     * Defaults to true when there is no intent or no "use_activity_anim" extra. false comes only
     * from the extra itself or from an exception while reading it.
     */
    public boolean isUseActivityAnim() {
        boolean isUseAnim = false;
        try {
            Intent currentIntent = getIntent();
            if (currentIntent == null) {
                return true;
            }
            isUseAnim = currentIntent.getBooleanExtra("use_activity_anim", true);
        } catch (Exception exception) {
             exception.printStackTrace();
            isUseAnim = false;
        }
        return isUseAnim;
    }

    public void lockDrawer() {
        DrawerLayout drawerLayout = initDrawer();
        this.drawerLayout = drawerLayout;
        if (drawerLayout != null) {
            // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, applied to the start edge,
            // which blocks swipe-opening from there; refreshDrawerLock reapplies the same lock.
            drawerLayout.setDrawerLockMode(1, GravityCompat.START);
        }
    }

    public void refreshDrawerLock() {
        lockDrawer();
    }

    /**
     * Finds the id_drawer view once and attaches a single listener. The drawerListener check keeps
     * repeated calls from adding it twice, and later calls just return the cached view.
     */
    public DrawerLayout initDrawer() {
        if (this.drawerLayout == null) {
            this.drawerLayout = (DrawerLayout) findViewById(com.dorviria.mobile.shoppingv2.android.R.id.id_drawer);
        }
        if (this.drawerListener == null) {
            DrawerLayout.DrawerListener drawerListener = this.drawerListener = new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    // While a drawer is open, the start edge is unlocked (mode 0,
                    // LOCK_MODE_UNLOCKED); when one closes, it is locked closed again with mode 1.
                    BaseDrawerActivity.this.drawerLayout.setDrawerLockMode(0, GravityCompat.START);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    BaseDrawerActivity.this.drawerLayout.setDrawerLockMode(1, GravityCompat.START);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }
            };
            this.drawerLayout.addDrawerListener(drawerListener);
        }
        return this.drawerLayout;
    }

    public final void showGoodsHistory() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup means the history fragment is added only once, so opening the drawer
        // repeatedly does not stack copies.
        GoodsHistoryFragment historyFragment = (GoodsHistoryFragment) fragmentManager.findFragmentByTag("goods_history_fragment");
        if (historyFragment == null) {
            GoodsHistoryFragment fragment = GoodsHistoryFragment.create();
            fragmentManager.beginTransaction().add(com.dorviria.mobile.shoppingv2.android.R.id.goodsHistoryContent, fragment, "goods_history_fragment").commit();
        }
    }

    public void openDrawer() {
        DrawerLayout drawerLayout1 = initDrawer();
        this.drawerLayout = drawerLayout1;
        // Opens the end-edge drawer only if it is closed, then makes sure the history fragment
        // exists either way.
        if (drawerLayout1 != null && !drawerLayout1.isDrawerOpen(GravityCompat.END)) {
            this.drawerLayout.openDrawer(GravityCompat.END);
        }
        showGoodsHistory();
    }
}
