/*
 * Hosts a MomoWebView from the frag_browser layout and loads a URL, optionally as a POST, taken
 * from the fragment arguments. onViewCreated builds a fresh WatchDog, wires pull-to-refresh,
 * clears stored form data, configures WebSettings and hooks the WebView's start and stop loading
 * callbacks to the LoadingViewModel that each subclass supplies. The loadingEnabled flag is shared
 * between the refresh listener and those callbacks, so a pull-to-refresh reload shows only the
 * refresh spinner and not the loading view. The WatchDog is started last in onViewCreated and
 * stopped in onDestroy or when a new view replaces it.
 */
package browser;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewDatabase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.BrowserFragmentBinding;
import app.intent.UrlCheckUtils;
import app.session.SessionManager;
import app.text.SafeExecutor;
import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.apache.http.util.EncodingUtils;

public abstract class BrowserFragment2 extends Fragment {
    public static final int ENTRY_LIMIT = 8;
    /**
     * Property key handed to the ViewBindingDelegate in getBinding; its single entry describes the
     * binding property.
     */
    public static final KProperty[] bindingDelegates = {Reflection.property1(new PropertyReference1Impl(BrowserFragment2.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragBrowserBinding;", 0))};
    /**
     * Starts true; a pull-to-refresh sets it false so the next start-loading callback skips
     * showLoading, and that callback sets it back to true.
     */
    public boolean loadingEnabled;
    /**
     * Created in the constructor and read only through getBinding.
     */
    public final ReadOnlyProperty bindingProperty;

    /**
     * Both lazies read the arguments on first access only, so arguments set or changed afterwards
     * are not seen.
     */
    public final Lazy postDataLazy;

    public final Lazy urlLazy;
    public WatchDog watchDog;

    public BrowserFragment2() {
        super(R.layout.frag_browser);
        BindingFunction bindingFunction = new BindingFunction(new ViewBindingBinder(BrowserFragmentBinding.class));
        this.bindingProperty = new ViewBindingDelegate(bindingFunction);

        final class PostDataProvider extends Lambda implements Function0 {
            PostDataProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                String it;
                BaseBundle arguments = BrowserFragment2.this.getArguments();
                if (arguments != null) {
                    it = arguments.getString("bundle_post_data");
                } else {
                    it = null;
                }
                // A missing arguments bundle or key yields an empty string, which loadContent
                // treats as absent.
                return it == null ? "" : it;
            }
        }
        this.postDataLazy = LazyKt.lazy(new PostDataProvider());

        final class UrlProvider extends Lambda implements Function0 {
            UrlProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                String it;
                BaseBundle arguments = BrowserFragment2.this.getArguments();
                if (arguments != null) {
                    it = arguments.getString("bundle_url");
                } else {
                    it = null;
                }
                return it == null ? "" : it;
            }
        }
        this.urlLazy = LazyKt.lazy(new UrlProvider());
        this.loadingEnabled = true;
    }

    /**
     * Static accessors through which the local classes below read and write loadingEnabled.
     */
    public static final boolean access$isLoadingEnabled$p(BrowserFragment2 browserFragment) {
        return browserFragment.loadingEnabled;
    }

    public static final void access$setLoadingEnabled$p(BrowserFragment2 browserFragment, boolean enabled) {
        browserFragment.loadingEnabled = enabled;
    }

    /**
     * Removes saved form data and saved HTTP auth usernames and passwords from the WebView
     * database, each only when some is stored; the work runs through SafeExecutor.run.
     */
    public final void clearWebFormData() {
        final class ClearFormDataAction extends Lambda implements Function0 {
            ClearFormDataAction() {
                super(0);
            }

            public final void perform() {
                WebViewDatabase instance = WebViewDatabase.getInstance(BrowserFragment2.this.getActivity());
                if (instance != null) {
                    if (instance.hasFormData()) {
                        instance.clearFormData();
                    }
                    if (instance.hasHttpAuthUsernamePassword()) {
                        instance.clearHttpAuthUsernamePassword();
                    }
                }
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        SafeExecutor.run(new ClearFormDataAction());
    }

    public final BrowserFragmentBinding getBinding() {
        // Reads the binding through the delegate, passing this fragment and the single KProperty
        // in bindingDelegates.
        return (BrowserFragmentBinding) this.bindingProperty.getValue(this, bindingDelegates[0]);
    }

    public final String getUrl() {
        return (String) this.urlLazy.getValue();
    }

    public final String getPostData() {
        return (String) this.postDataLazy.getValue();
    }

    /**
     * Does nothing when the URL is empty. With empty post data it issues a plain loadUrl;
     * otherwise it POSTs, so URL U with post data a=1 sends the UTF-8 bytes of a=1 to U through
     * postUrl.
     */
    public final void loadContent() {
        if (getUrl().length() > 0) {
            if (getPostData().length() == 0) {
                getBinding().browser.loadUrl(getUrl());
            } else {
                getBinding().browser.postUrl(getUrl(), EncodingUtils.getBytes(getPostData(), "UTF-8"));
            }
        }
    }

    public final void loadUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        getBinding().browser.loadUrl(url);
    }

    /**
     * Subclasses supply the view model whose showLoading and hideLoading the loading callbacks
     * drive.
     */
    public abstract LoadingViewModel getLoadingViewModel();

    @Override
    public void onDestroy() {
        // watchDog stays null until onViewCreated has run, hence the check.
        WatchDog watchDog = this.watchDog;
        if (watchDog != null) {
            watchDog.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is re-applied on every onResume call so the WebView carries the current session token.
        getBinding().browser.updateUserAgent("userToken", SessionManager.getToken());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        boolean showLoading;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Without this, a recreated view would leave the old WatchDog's pending task scheduled on
        // the main looper while the field points at the new one.
        WatchDog previous = this.watchDog;
        if (previous != null) {
            previous.stop();
        }
        WatchDog watchDog = new WatchDog(activity, getBinding().browser);
        this.watchDog = watchDog;
        BaseBundle arguments = getArguments();
        // Without arguments or the bundle_show_loading key, the loading view is enabled.
        if (arguments != null) {
            showLoading = arguments.getBoolean("bundle_show_loading", true);
        } else {
            showLoading = true;
        }
        this.loadingEnabled = showLoading;
        PullToRefreshView pullToRefreshView = getBinding().swipe;
        pullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Clearing the flag first makes the reload's start callback skip showLoading; the
                // stop callback then sees the flag restored to true and still stops the spinner.
                BrowserFragment2.access$setLoadingEnabled$p(BrowserFragment2.this, false);
                BrowserFragment2.this.getBinding().browser.reload();
            }
        });
        pullToRefreshView.setOnChildScrollUpCallback(new PullToRefreshView.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(PullToRefreshView parent, View child) {
                // Reports the child as able to scroll up whenever scrollY is above 0; at the page
                // top, scrollY 0 gives false.
                return BrowserFragment2.this.getBinding().browser.getScrollY() > 0;
            }
        });
        // Pull-to-refresh stays enabled only for URLs that UrlCheckUtils.isEdmPageUrl accepts.
        if (!UrlCheckUtils.isEdmPageUrl(getUrl())) {
            pullToRefreshView.setEnabled(false);
        }
        MomoWebView momoWebView = getBinding().browser;
        clearWebFormData();
        WebSettings settings = momoWebView.getSettings();
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: cached resources are used even when expired,
        // and the network only when nothing is cached.
        settings.setCacheMode(1);
        settings.setAllowFileAccess(true);
        // File URLs may be loaded, but scripts in a file URL may not read other file URLs.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        // setImportantForAutofill exists from API 26; 2 is View.IMPORTANT_FOR_AUTOFILL_NO, which
        // keeps the WebView out of autofill.
        if (Build.VERSION.SDK_INT >= 26) {
            momoWebView.setImportantForAutofill(2);
        }
        final class StartLoadingAction extends Lambda implements Function0 {
            StartLoadingAction() {
                super(0);
            }

            public final void perform() {
                // When a refresh has cleared the flag, this load only restores it; otherwise the
                // loading view is shown, unless the fragment's view is already gone.
                if (!BrowserFragment2.access$isLoadingEnabled$p(BrowserFragment2.this)) {
                    BrowserFragment2.access$setLoadingEnabled$p(BrowserFragment2.this, true);
                } else if (BrowserFragment2.this.getView() != null) {
                    BrowserFragment2.this.getLoadingViewModel().showLoading();
                }
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        momoWebView.setOnStartLoading(new StartLoadingAction());

        final class StopLoadingAction extends Lambda implements Function0 {
            StopLoadingAction() {
                super(0);
            }

            /**
             * Stops the refresh spinner and hides the loading view; it runs from the runnable
             * posted below.
             */
            public static final void reloadOnMain(BrowserFragment2 browserFragment2) {
                Intrinsics.checkNotNullParameter(browserFragment2, "this$0");
                browserFragment2.getBinding().swipe.setRefreshing(false);
                browserFragment2.getLoadingViewModel().hideLoading();
            }

            public final void perform() {
                // With bundle_show_loading false, the first load acts like a refresh: the start
                // callback sets the flag true without showing anything, and this callback then
                // posts a hide.
                if (BrowserFragment2.access$isLoadingEnabled$p(BrowserFragment2.this) && BrowserFragment2.this.getView() != null) {
                    View rootView = BrowserFragment2.this.getBinding().getRoot();
                    BrowserFragment2 browserFragment = BrowserFragment2.this;
                    // View.post runs the hide on the main thread, where LiveData.setValue in
                    // hideLoading must run.
                    rootView.post(() -> reloadOnMain(browserFragment));
                }
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        momoWebView.setOnStopLoading(new StopLoadingAction());
        // Started only after every listener is set, so the WatchDog countdown begins once the
        // WebView is configured.
        WatchDog task = this.watchDog;
        if (task != null) {
            task.start();
        }
    }
}
