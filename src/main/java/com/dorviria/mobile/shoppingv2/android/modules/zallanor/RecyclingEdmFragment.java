/*
 * Shows a recycling page in a MomoWebView whose URL is supplied by RecyclingViewModel. The view
 * model lives in the host activity's ViewModelStore through ViewModelStoreProvider and is built
 * through ViewModelFactoryHolder, so the activity and this fragment share one instance.
 * onViewCreated wires the web view: loading start and stop toggle the host ZallaNorActivity's
 * loading state, the finished page's title is written back to the view model, and page
 * notifications go to WebNotifyHandler. Each URL the view model emits is loaded unless the web
 * view already shows it. The inflated root view is kept across view recreation, and each onStart
 * reloads the page.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import recycling.RecyclingViewModel;

import util.TextResolver;

public final class RecyclingEdmFragment extends Fragment {
    public View rootView;
    /**
     * Resolved on the first getViewModel() call; since the store comes from requireActivity(),
     * that call must happen while the fragment is attached.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.b(RecyclingViewModel.class),
            new ViewModelStoreProvider(this),
            ViewModelFactoryHolder.INSTANCE);

    public final RecyclingViewModel getViewModel() {
        return (RecyclingViewModel)viewModelLazy.getValue();
    }

    /**
     * Loading only on a change means a URL equal to the page already shown does not reload it.
     * Called from the observer registered in onViewCreated, which is tied to the view lifecycle,
     * so the view exists when it runs.
     */
    public static final void loadUrlIfChanged(RecyclingEdmFragment this$0, String url) {
        Intrinsics.e(this$0, "this$0");
        MomoWebView momoWebView = (MomoWebView)(this$0.getView() == null ? null : this$0.getView().findViewById(R.id.webView));
        if (!Intrinsics.areEqual(momoWebView.getUrl(), url)) {
            MomoWebView target = (MomoWebView)(this$0.getView() == null ? null : this$0.getView().findViewById(R.id.webView));
            target.loadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.e(inflater, "inflater");
        View view = rootView;
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself. The first inflated view is kept in rootView and returned on every
            // later call, so the web view and its loaded page survive view recreation.
            rootView = inflater.inflate(R.layout.frag_recycling_web_only, container, false);
        } else {
            // Detach the cached view from its old parent before it is reused
            ViewGroup parentGroup = null;
            ViewParent viewParent;
            if (view == null) {
                viewParent = null;
            } else {
                viewParent = view.getParent();
            }
            if (viewParent instanceof ViewGroup) {
                parentGroup = (ViewGroup) viewParent;
            }
            if (parentGroup != null) {
                // A view can have only one parent, so the cached view must leave its old container
                // before the fragment manager adds it again; otherwise adding it throws
                // IllegalStateException.
                parentGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        MomoWebView momoWebView = (MomoWebView)(getView() == null ? null : getView().findViewById(R.id.webView));
        // On the fixed landing page a start reloads it; on any other page it reloads the
        // current page and keeps its history.
        if (Intrinsics.areEqual(momoWebView.getUrl(), "https://www.shop.example/edm/cmmedm.jsp?npn=1vEI6UFxlTfO&n=1")) {
            MomoWebView webView = (MomoWebView)(getView() == null ? null : getView().findViewById(R.id.webView));
            webView.reload();
        } else {
            MomoWebView webView = (MomoWebView)(getView() == null ? null : getView().findViewById(R.id.webView));
            webView.reload();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final MomoWebView momoWebView = (MomoWebView)(getView() == null ? null : getView().findViewById(R.id.webView));
        // Notifications from the page are handed to WebNotifyHandler, which forwards two known
        // keys to the host activity.
        momoWebView.setOnJsNotifyAppResult(new WebNotifyHandler(momoWebView, this));
        // Adapts the web view's start-of-load hook, a Kotlin zero-argument function whose invoke
        // returns Unit.
        final class StartLoadingCallback extends Lambda implements Function0 {
            public final void onStartLoading() {
                FragmentActivity activity = RecyclingEdmFragment.this.getActivity();
                ZallaNorActivity recyclingActivity;
                if (activity instanceof ZallaNorActivity) {
                    recyclingActivity = (ZallaNorActivity) activity;
                } else {
                    recyclingActivity = null;
                }
                // Only a ZallaNorActivity host shows the loading state; any other host or a
                // detached fragment does nothing.
                if (recyclingActivity != null) {
                    recyclingActivity.showLoading();
                }
            }

            @Override
            public Object invoke() {
                onStartLoading();
                return Unit.INSTANCE;
            }

            public StartLoadingCallback() {
                super(0);
            }
        }
        momoWebView.setOnStartLoading(new StartLoadingCallback());
        // UrlFilter answers false for every URL passed to this hook.
        momoWebView.setOnShouldOverrideUrlLoading(UrlFilter.INSTANCE);
        // Holds the web view so the title of the page just loaded can be read when loading stops.
        final class StopLoadingCallback extends Lambda implements Function0 {
            public final MomoWebView webView;

            public final void onStopLoading() {
                FragmentActivity activity = RecyclingEdmFragment.this.getActivity();
                ZallaNorActivity recyclingActivity;
                if (activity instanceof ZallaNorActivity) {
                    recyclingActivity = (ZallaNorActivity) activity;
                } else {
                    recyclingActivity = null;
                }
                if (recyclingActivity != null) {
                    recyclingActivity.hideLoading();
                }
                RecyclingViewModel viewModel = RecyclingEdmFragment.this.getViewModel();
                // Only a null title falls back to the recycling_edm_title string; an empty title
                // is passed on as it is.
                String title = webView.getTitle();
                // Falls back to the default title when the page has none
                viewModel.setTitle(title == null
                        ? TextResolver.getString(RecyclingEdmFragment.this, R.string.recycling_edm_title) : title);
            }

            @Override
            public Object invoke() {
                onStopLoading();
                return Unit.INSTANCE;
            }

            public StopLoadingCallback(MomoWebView webView) {
                super(0);
                this.webView = webView;
            }
        }
        momoWebView.setOnStopLoading(new StopLoadingCallback(momoWebView));
        // The observer is bound to getViewLifecycleOwner(), so it is removed when the view is
        // destroyed and registered anew each time onViewCreated runs.
        getViewModel().getUrl().h(getViewLifecycleOwner(), url -> loadUrlIfChanged(this, (String) url));
    }
}
