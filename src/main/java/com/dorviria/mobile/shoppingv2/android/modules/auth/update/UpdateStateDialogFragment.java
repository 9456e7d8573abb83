/*
 * Dialog fragment that asks UpdateStateViewModel, once per instance, to update a binding state
 * taken from its navigation arguments, then reacts to that ViewModel's LiveData. The constructor
 * only sets up lazies: a fragment-scoped update ViewModel, an activity-scoped
 * CheckoutAuthEntranceViewModel, the navigation args and a LoadingDialog. onViewCreated observes
 * the result and loading state, and onStart starts the update. A result marked "pushOnly"
 * refreshes checkout access; any other result, or an empty state argument, finishes with a result.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthEntranceViewModel;

import app.dialog.LoadingDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import app.biometric.ResultExtensionsKt;

import app.auth.update.HiltUpdateStateDialogFragment;
import app.auth.update.UpdateStateDialogFragmentArgs;

public final class UpdateStateDialogFragment extends HiltUpdateStateDialogFragment {

    public final NavArgsLazy args;
    public final Lazy checkoutViewModel$delegate;
    public final Lazy loadingDialog$delegate;
    public final Lazy updateViewModel$delegate;
    /**
     * Set on the first onStart, so that later starts (for example after the fragment was stopped)
     * neither send the update again nor finish again.
     */
    private boolean updateRequested;

    public UpdateStateDialogFragment() {
        super(R.layout.frag_binding_process_checking);
        // One Lazy of the owner, which is this fragment through FragmentProvider, is shared by the
        // store, extras and factory providers so that they all agree on one owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        // The update ViewModel is fragment-scoped: it lives in this fragment's store and is
        // created on the first getUpdateViewModel call.
        updateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UpdateStateViewModel.class), new OwnerStoreProvider(ownerLazy), new OwnerCreationExtrasProvider(null, ownerLazy), new OwnerViewModelFactoryProvider(this, ownerLazy));
        // The args are built from getArguments on the first getArgs call; FragmentArgsProvider
        // throws if the fragment has no arguments.
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(UpdateStateDialogFragmentArgs.class), new FragmentArgsProvider(this));
        // The checkout ViewModel is activity-scoped, so this instance is shared with the host
        // activity and with other fragments that request it the same way; refreshCheckoutAccess
        // acts on that shared instance.
        checkoutViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CheckoutAuthEntranceViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
        // The dialog is created on its first show or dismiss; since it uses requireContext, that
        // first use must happen while the fragment is attached.
        loadingDialog$delegate = LazyKt.lazy(new LoadingDialogFactory(this));
    }

    /**
     * Static accessors like this one let the nested observer classes reach the lazy properties
     * through the fragment reference they hold.
     */
    public static final CheckoutAuthEntranceViewModel getCheckoutViewModelOf(UpdateStateDialogFragment updateStateDialogFragment) {
        return updateStateDialogFragment.getCheckoutViewModel();
    }

    public final UpdateStateDialogFragmentArgs getArgs() {
        return (UpdateStateDialogFragmentArgs) args.getValue();
    }

    public final CheckoutAuthEntranceViewModel getCheckoutViewModel() {
        return (CheckoutAuthEntranceViewModel) checkoutViewModel$delegate.getValue();
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialog$delegate.getValue();
    }

    public final UpdateStateViewModel getUpdateViewModel() {
        return (UpdateStateViewModel) updateViewModel$delegate.getValue();
    }

    public static final class ResultObserver extends Lambda implements Function1 {
        final UpdateStateDialogFragment this$0;

        public ResultObserver(UpdateStateDialogFragment updateStateDialogFragment) {
            super(1);
            this.this$0 = updateStateDialogFragment;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Pair) obj);
            return Unit.INSTANCE;
        }

        /**
         * Only the pair's second element is read here. The value "pushOnly" keeps the dialog open
         * and refreshes the activity-scoped checkout ViewModel with true.
         */
        public final void invoke(Pair pair) {
            if (Intrinsics.areEqual(pair.getSecond(), "pushOnly")) {
                UpdateStateDialogFragment.getCheckoutViewModelOf(this.this$0).refreshCheckoutAccess(true);
            } else {
                // Any other second element ends the flow and finishes with the default result
                // argument.
                ResultExtensionsKt.finishWithResult$default(this.this$0, null, 1, null);
            }
        }
    }

    public static final class LoadingDialogFactory extends Lambda implements Function0 {
        final UpdateStateDialogFragment this$0;

        public LoadingDialogFactory(UpdateStateDialogFragment updateStateDialogFragment) {
            super(0);
            this.this$0 = updateStateDialogFragment;
        }

        @Override
        public final LoadingDialog invoke() {
            Context context = this.this$0.requireContext();
            return new LoadingDialog(context);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The dialog itself comes from the superclass; this method only changes its window flags,
        // and only when a window exists.
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(2);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (updateRequested) {
            return;
        }
        updateRequested = true;
        // An empty updated state means there is nothing to send, so the fragment finishes at once
        // without calling the ViewModel or showing the loading dialog.
        if (getArgs().getUpdatedState().length() > 0) {
            // The outcome arrives later through the observers registered in onViewCreated, which
            // runs before onStart, so the result is not missed.
            getUpdateViewModel().updateBindingState(getArgs().getUpdatedState());
        } else {
            ResultExtensionsKt.finishWithResult$default(this, null, 1, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LiveData resultState = getUpdateViewModel().getResult();
        ResultObserver resultObserver = new ResultObserver(this);
        // Both observers use the fragment as their lifecycle owner, so they receive updates only
        // while it is started and are removed when it is destroyed.
        resultState.observe(this, new FunctionObserver(resultObserver));
        LiveData loadingState = getUpdateViewModel().getLoading();
        LoadingObserver loadingObserver = new LoadingObserver(this);
        loadingState.observe(this, new FunctionObserver(loadingObserver));
    }

    public static final class LoadingObserver extends Lambda implements Function1 {
        final UpdateStateDialogFragment this$0;

        public LoadingObserver(UpdateStateDialogFragment updateStateDialogFragment) {
            super(1);
            this.this$0 = updateStateDialogFragment;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Boolean) obj);
            return Unit.INSTANCE;
        }

        /**
         * Each true shows the same lazily created dialog and each false dismisses it; a null value
         * throws when it is unboxed.
         */
        public final void invoke(Boolean isLoading) {
            LoadingDialog loadingDialog = UpdateStateDialogFragment.getLoadingDialogOf(this.this$0);
            if (isLoading.booleanValue()) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Accessor used by LoadingObserver to reach the lazily created LoadingDialog from its stored
     * fragment reference.
     */
    public static final LoadingDialog getLoadingDialogOf(UpdateStateDialogFragment updateStateDialogFragment) {
        return updateStateDialogFragment.getLoadingDialog();
    }
}
