/*
 * Shows the web login page inside the checkout auth flow and reacts to the login view model's
 * events. On view creation it loads the login URL, then watches two LiveData streams from
 * LoginActivityViewModel: one makes the checkout entrance view model load checkout info, the other
 * shows or hides a lazily built LoadingDialog. Both view models are resolved from the hosting
 * activity's ViewModelStore, so they are shared with the activity rather than owned by this
 * fragment. Results returned to the fragment go to the Facebook, LINE and Google login helpers.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import alarm.UrlHelper;
import app.dialog.LoadingDialog;
import app.intent.FacebookLoginHelper;
import app.intent.GoogleLoginHelper;
import app.intent.LineLoginHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import browser.LoadingViewModel;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginWebFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * A simple [Fragment] subclass.
 */
public final class CheckoutAuthLoginFragment extends LoginWebFragment {

    /**
     * Resolved on first getValue; the suppliers call requireActivity at that point, so reading it
     * before the fragment is attached throws.
     */
    public final Lazy checkoutAuthEntranceViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(CheckoutAuthEntranceViewModel.class),
            new ActivityStoreSupplier(this),
            new ActivityExtrasSupplier(null, this),
            new ActivityFactorySupplier(this)
    );

    /**
     * Although built from the Fragment-named suppliers, those also read the activity's store,
     * extras and factory, so this instance is activity scoped too.
     */
    public final Lazy loginViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LoginActivityViewModel.class),
            new FragmentStoreSupplier(this),
            new FragmentExtrasSupplier(null, this),
            new FragmentFactorySupplier(this)
    );

    public final Lazy helper$delegate;

    public CheckoutAuthLoginFragment() {
        // Builds the loading dialog lazily from the fragment's context
        final class HelperFactory extends Lambda implements Function0 {
            @Override
            public final LoadingDialog invoke() {
                Context context = CheckoutAuthLoginFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new LoadingDialog(context);
            }

            public HelperFactory() {
                super(0);
            }
        }
        // The dialog is created once, on first access, because requireContext is unavailable while
        // the constructor runs.
        helper$delegate = LazyKt.lazy(new HelperFactory());
    }

    /**
     * Static accessors used by the local observer classes in onViewCreated to reach the entrance
     * view model and the dialog.
     */
    public static final CheckoutAuthEntranceViewModel entranceViewModelOf(CheckoutAuthLoginFragment fragment) {
        return fragment.getCheckoutAuthEntranceViewModel();
    }

    public static final LoadingDialog helperOf(CheckoutAuthLoginFragment fragment) {
        return fragment.getHelper();
    }

    @Override
    public ResultCallback getLoginPresenter() {
        // The login view model doubles as the result callback handed to the web login superclass.
        return this.requireLoginViewModel();
    }

    public final CheckoutAuthEntranceViewModel getCheckoutAuthEntranceViewModel() {
        return (CheckoutAuthEntranceViewModel) this.checkoutAuthEntranceViewModel$delegate.getValue();
    }

    public final LoadingDialog getHelper() {
        return (LoadingDialog) this.helper$delegate.getValue();
    }

    public final LoginActivityViewModel requireLoginViewModel() {
        return (LoginActivityViewModel) this.loginViewModel$delegate.getValue();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        FragmentActivity activity = this.getActivity();
        // Every result goes to all three login helpers with the same arguments; nothing is
        // forwarded while the fragment is detached.
        if (activity != null) {
            FacebookLoginHelper.onActivityResult(activity, requestCode, resultCode, data);
            LineLoginHelper.handleLineLoginResult(activity, requestCode, resultCode, data);
            GoogleLoginHelper.handleGoogleLoginResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public LoadingViewModel getLoadingViewModel() {
        return this.getLoginPresenter();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The login page loads on every view creation, including after the view is recreated.
        this.loadUrl(UrlHelper.loginUrl());
        LiveData loginData = this.requireLoginViewModel().getLoading2();
        // Observing with the view lifecycle owner ties each subscription to this view instance, so
        // observers are dropped when the view is destroyed and are not stacked on recreation.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class LoginStateObserver extends Lambda implements Function1 {
            public final void handle(Unit unit) {
                // The emitted Unit carries no data; each emission just asks the entrance view
                // model to reload checkout info.
                CheckoutAuthLoginFragment.entranceViewModelOf(CheckoutAuthLoginFragment.this).loadCheckoutInfo();
            }

            @Override
            public Object invoke(Object o) {
                handle((Unit) o);
                return Unit.INSTANCE;
            }

            LoginStateObserver() {
                super(1);
            }
        }

        LoginStateObserver loginStateObserver = new LoginStateObserver();
        loginData.observe(owner, new FunctionObserver(loginStateObserver));
        LiveData loadingData = this.requireLoginViewModel().getLoading();
        owner = this.getViewLifecycleOwner();
        final class LoadingObserver extends Lambda implements Function1 {
            public final void handle(Boolean it) {
                LoadingDialog helper = CheckoutAuthLoginFragment.helperOf(CheckoutAuthLoginFragment.this);
                // A null Boolean from the loading stream throws NullPointerException here instead
                // of being treated as false.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                helper.setVisible(it.booleanValue());
            }

            @Override
            public Object invoke(Object o) {
                handle((Boolean) o);
                return Unit.INSTANCE;
            }

            LoadingObserver() {
                super(1);
            }
        }

        LoadingObserver loadingObserver = new LoadingObserver();
        loadingData.observe(owner, new FunctionObserver(loadingObserver));
    }
}
