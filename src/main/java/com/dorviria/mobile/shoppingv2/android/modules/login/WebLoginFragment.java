/*
 * Runs the web part of the OAuth login on top of LoginWebFragment. It reads an optional client id
 * from the arguments and shares the activity-scoped OAuthViewModel, which serves as both the login
 * presenter and the loading view model. After the view is created it adds the client id to the web
 * view's user agent, then calls loadContent.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import browser.LoadingViewModel;

import callback.ResultCallback;

import app.feature.clientinfo.OAuthViewModel;

import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginWebFragment;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WebLoginFragment extends LoginWebFragment {
    public final Lazy clientId;
    public final Lazy viewModel;

    @Override
    public LoadingViewModel getLoadingViewModel() {
        // Both roles resolve to the same OAuthViewModel instance.
        return getLoginPresenter();
    }

    @Override
    public ResultCallback getLoginPresenter() {
        return getViewModel();
    }

    public final String getClientId() {
        String clientId = (String) this.clientId.getValue();
        // Missing arguments and a missing or null key both give "", so callers can check length
        // instead of null.
        return clientId == null ? "" : clientId;
    }

    public final OAuthViewModel getViewModel() {
        return (OAuthViewModel) this.viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 若 clientId 不為空，將其加入 webView 的 User-Agent
        MomoWebView webView = getBinding().browser;

        String id = getClientId();
        // With an empty id the user agent is left unchanged.
        boolean flag = id.length() > 0;
        if (flag) {
            // The second getClientId returns the cached lazy value, so it matches id.
            webView.updateUserAgent("oauthClientID", getClientId());
        }

        // Called after the user-agent update, so the tag is already set when loading starts.
        loadContent();
    }

    public WebLoginFragment() {
        // 從 arguments 讀取 clientId
        class ClientIdLazyInit extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                String clientId;
                Bundle arguments = getArguments();
                if (arguments != null) {
                    // The key must match the one written in Companion.newInstance.
                    clientId = arguments.getString("bundle_open_id_client_id");
                } else {
                    clientId = null;
                }
                return clientId;
            }

            public ClientIdLazyInit() {
                super(0);
            }

        }
        ClientIdLazyInit clientIdInit = new ClientIdLazyInit();

        // clientId 延遲初始化，首次取用時才從 Bundle 讀取並快取結果
        clientId = LazyKt.lazy(clientIdInit);

        // Built exactly like OpenIdFragment's lazy: the activity's store, the activity's default
        // extras and the activity's factory. Both fragments therefore get the same OAuthViewModel.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(OAuthViewModel.class),
                new ViewModelStoreSupplier(this),
                new CreationExtrasSupplier(null, this),
                new ViewModelFactorySupplier(this)
        );
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * A null clientId is stored as is; getClientId later turns it into "".
         */
        public final WebLoginFragment newInstance(String url, String clientId) {
            WebLoginFragment webLoginFragment = new WebLoginFragment();
            webLoginFragment.setArguments(
                    BundleKt.bundleOf(
                            TuplesKt.to("bundle_url", url),
                            TuplesKt.to("bundle_open_id_client_id", clientId)
                    )
            );
            return webLoginFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Same value as View.GONE.
     */
    public static final int GONE = 8;

}
