/*
 * Hosts a login web page on top of LoginWebFragment and wires it to a view model shared with the
 * hosting activity. The factory builds the fragment with arguments holding the URL, a loading flag
 * that is always true, and the post data. That view model acts as both the login presenter and the
 * loading model. The view then loads its content once the superclass has set up the web view.
 * Activity results are passed on to the Facebook, LINE and Google login helpers.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.intent.FacebookLoginHelper;
import app.intent.GoogleLoginHelper;
import app.intent.LineLoginHelper;

import browser.LoadingViewModel;

import callback.ResultCallback;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LoginFragment extends LoginWebFragment {
    /**
     * Shared builder. The DefaultConstructorMarker constructor only forwards to the no-argument
     * one.
     */
    public static final Factory factory = new Factory(null);
    public static final int $stable = 8;
    // View model shared with the hosting activity
    public final Lazy loginViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginActivityViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            // Uses the activity's store rather than the fragment's, so this fragment receives the
            // same LoginActivityViewModel instance the activity holds, and that instance lives as
            // long as the activity does.
            ViewModelStore viewModelStore = LoginFragment.this.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0<CreationExtras>() {
        // Always null here, so invoke always falls through to the activity's default creation
        // extras.
        private final Function0<CreationExtras> extrasProducer = null;

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0<CreationExtras> producer = this.extrasProducer;
            if (producer != null && (creationExtras = producer.invoke()) != null) {
                return creationExtras;
            }
            CreationExtras defaultViewModelCreationExtras = LoginFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            // requireActivity throws when the fragment is not attached, so the lazy value may
            // first be read only while attached.
            ViewModelProvider.Factory defaultViewModelProviderFactory = LoginFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    });

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LoginFragment newInstance(String url, String postData) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(postData, "postData");
            LoginFragment loginFragment = new LoginFragment();
            // Both strings were checked non-null above. bundle_show_loading is always true for
            // fragments built this way.
            loginFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("bundle_url", url), TuplesKt.to("bundle_show_loading", Boolean.TRUE), TuplesKt.to("bundle_post_data", postData)));
            return loginFragment;
        }
    }

    public final LoginActivityViewModel getLoginViewModel() {
        // The first read looks up or creates the view model in the activity's store, and later
        // reads return the cached instance.
        return (LoginActivityViewModel) this.loginViewModel$delegate.getValue();
    }

    @Override
    public ResultCallback getLoginPresenter() {
        // Because the shared view model is the presenter, the token and customer number verified
        // in LoginWebFragment reach the activity's view model.
        return getLoginViewModel();
    }

    @Override
    public LoadingViewModel getLoadingViewModel() {
        return getLoginPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, so the JavaScript page-info callback is registered
        // before the content starts loading.
        loadContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Every result goes to all three helpers in turn. If the fragment is detached, none of
            // them is called.
            FacebookLoginHelper.onActivityResult(activity, requestCode, resultCode, data);
            LineLoginHelper.handleLineLoginResult(activity, requestCode, resultCode, data);
            GoogleLoginHelper.handleGoogleLoginResult(activity, requestCode, resultCode, data);
        }
    }
}
