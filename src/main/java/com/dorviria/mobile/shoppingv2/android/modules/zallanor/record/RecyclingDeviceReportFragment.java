/*
 * Shows a web report inside a fragment and passes the URLs it opens to the app's action handling.
 * The view binding is inflated lazily on the first getBinding call, and onCreateView returns its
 * root. onViewCreated installs a URL handler on the binding's web view and then loads the report
 * URL read from the navigation arguments. onDestroyView swaps in a new lazy binding for the next
 * view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.action.PageType;

import app.binding.FragRecyclingWebOnlyBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.recycling2.RecyclingDeviceReportArgs;

public final class RecyclingDeviceReportFragment extends Fragment {
    /**
     * Built on first access and replaced in onDestroyView, so each new view of the fragment gets its own
     * root view.
     */
    public Lazy bindingLazy;
    /**
     * Reads the navigation arguments into RecyclingDeviceReportArgs on first access, getting the
     * Bundle from ArgumentsProvider.
     */
    public final NavArgsLazy argsLazy;

    /**
     * Receives each URL the web view passes to its override callback and hands it to PageType's
     * action handling.
     */
    private static final class UrlHandler extends Lambda<Boolean>
            implements kotlin.jvm.functions.Function1<String, Boolean> {
        private final RecyclingDeviceReportFragment fragment;
        private final MomoWebView webView;

        @Override
        public final Boolean invoke(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Wraps the URL as an ActionResult of type 2, and passes the handler the web view's
            // context and this fragment's class name.
            ActionResult action = new ActionResult();
            action.setType(2);
            action.setValue(url);
            PageType.Companion navigator = PageType.Companion;
            Context context = this.webView.getContext();
            String simpleName = this.fragment.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this@RecyclingDeviceRepo…ment.javaClass.simpleName");
            navigator.handleAction(context, action, false, simpleName, null, null);
            // Returns true for every URL, whatever the handler did with it.
            return Boolean.TRUE;
        }

        public UrlHandler(MomoWebView webView, RecyclingDeviceReportFragment fragment) {
            super(1);
            this.webView = webView;
            this.fragment = fragment;
        }
    }

    private static final class ArgumentsProvider extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
        private final Fragment fragment;

        @Override
        public final Bundle invoke() {
            // Throws IllegalStateException when the fragment has no arguments Bundle, so missing
            // navigation arguments fail on the first getArgs call.
            Bundle result = this.fragment.getArguments();
            if (result == null) {
                throw new IllegalStateException(
                        "Fragment " + this.fragment + " has null arguments");
            } else {
                return result;
            }
        }

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public RecyclingDeviceReportFragment() {
        super();
        final class BindingProvider extends Lambda<FragRecyclingWebOnlyBinding>
                implements kotlin.jvm.functions.Function0<FragRecyclingWebOnlyBinding> {
            @Override
            public final FragRecyclingWebOnlyBinding invoke() {
                // Inflates with the fragment's own layout inflater and no parent, so the root is
                // not attached until the fragment adds it.
                return FragRecyclingWebOnlyBinding.inflate(RecyclingDeviceReportFragment.this.getLayoutInflater());
            }

            BindingProvider() {
                super(0);
            }
        }

        this.bindingLazy = LazyKt.lazy(new BindingProvider());
        this.argsLazy = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(RecyclingDeviceReportArgs.class),
                new ArgumentsProvider(this)
        );
    }

    public final FragRecyclingWebOnlyBinding getBinding() {
        return (FragRecyclingWebOnlyBinding) this.bindingLazy.getValue();
    }

    public final RecyclingDeviceReportArgs getArgs() {
        return (RecyclingDeviceReportArgs) this.argsLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MomoWebView webView = getBinding().webView;
        webView.setOnShouldOverrideUrlLoading(new UrlHandler(webView, this));
        // The handler is set before loadUrl so that the URL callback is in place before the first
        // page starts loading.
        webView.loadUrl(getArgs().getReportUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Kotlin's Lazy cannot be reset, so a new one is installed, and the next onCreateView
        // inflates a fresh layout.
        this.bindingLazy = LazyKt.lazy(() -> FragRecyclingWebOnlyBinding.inflate(getLayoutInflater()));
    }
}
