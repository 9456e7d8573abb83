/*
 * Drives one binding-state update. On each resume it finishes at once if the requested state from
 * the navigation arguments is empty, and otherwise passes that state to UpdateStateViewModel. The
 * view model's result then decides the next step: "bothBind" finishes with that state, "pushOnly"
 * opens a biometric prompt, and anything else finishes with no result. Callbacks from the prompt
 * either finish or request "bothBind", which comes back through the same observer. A second
 * LiveData shows or hides a lazily built LoadingDialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.auth.update.HiltUpdateStateFragment;
import app.auth.update.UpdateStateFragmentArgs;
import app.dialog.LoadingDialog;
import app.biometric.ResultExtensionsKt;
import app.text.ConfirmDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.dorviria.biometric.BiometricAuthKt;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

public final class UpdateStateFragment extends HiltUpdateStateFragment {

    /**
     * The arguments are parsed on the first getValue(); at that point ArgumentsProvider throws if
     * the fragment has no arguments Bundle.
     */
    public final NavArgsLazy args = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(UpdateStateFragmentArgs.class),
            new ArgumentsProvider(this)
    );

    public final Lazy viewModel;

    public final Lazy loadingDialog;

    /**
     * Registered in the constructor because launchers must be registered before the fragment
     * reaches CREATED, and registering later throws IllegalStateException.
     */
    public final ActivityResultLauncher<Intent> authLauncher;

    public UpdateStateFragment() {
        super(R.layout.frag_binding_process_checking);
        // One owner lazy is shared by the store, extras and factory providers
        Lazy ownerLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new StoreOwnerProvider(new FragmentProvider(this))
        );
        // Nothing is resolved here; the owner, store, extras and factory are looked up on the
        // first getViewModel() call.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UpdateStateViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new DefaultFactoryProvider(this, ownerLazy)
        );
        // Built on the first getLoadingDialog() call via requireContext(), so it must not be read
        // before the fragment is attached.
        loadingDialog = LazyKt.lazy(new BiometricManagerProvider());
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

                    @Override
                    public void onActivityResult(ActivityResult data) {
                        // The ActivityResult is ignored, so any result code re-shows the prompt.
                        showBiometricPrompt();
                    }
                }
        );

        Intrinsics.checkNotNullExpressionValue(
                registerForActivityResult,
                "registerForActivityResul\u2026nticationFlow()\n        }"
        );
        authLauncher = registerForActivityResult;
    }

    /**
     * Only "pushOnly" gets an Intent. For example, updatedState "pushOnly" yields an Intent with
     * finalBindingState=pushOnly, while "bothBind" or any other value passes null. The outcome
     * follows the argument, not the view model.
     */
    public final void finishWithResult() {
        String value = getArgs().getUpdatedState();
        Intent intent = null;
        if (Intrinsics.areEqual(value, "pushOnly")) {
            intent = new Intent();
            intent.putExtra("finalBindingState", value);
        }
        ResultExtensionsKt.finishWithResult(this, intent);
    }

    public final UpdateStateFragmentArgs getArgs() {
        return (UpdateStateFragmentArgs) args.getValue();
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialog.getValue();
    }

    public final UpdateStateViewModel getViewModel() {
        return (UpdateStateViewModel) viewModel.getValue();
    }

    /**
     * CancelCallback and FallbackCallback finish through finishWithResult, ErrorDialogAction
     * finishes after a dialog, and BothBindCallback requests "bothBind" from the view model.
     */
    public final void showBiometricPrompt() {
        BiometricAuthKt.authenticateFragment(
                this,
                "",
                "",
                "",
                authLauncher, new CancelCallback(), new ErrorDialogAction(), new FallbackCallback(),
                new BothBindCallback()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only for an empty state: "" finishes with no result, while "pushOnly" calls
        // updateBindingState("pushOnly"). This runs on every resume, so the update is requested
        // again each time the fragment resumes.
        boolean condition = !(getArgs().getUpdatedState().length() > 0);
        if (condition) {
            ResultExtensionsKt.finishWithResult$default(this, null, 1, null);
        } else {
            getViewModel().updateBindingState(getArgs().getUpdatedState());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are added again on each onViewCreated.
        LiveData resultState = getViewModel().getResult();
        LifecycleOwner oneOwner = getViewLifecycleOwner();

        // Only the Pair's second element is read. "bothBind" finishes with an Intent holding
        // finalBindingState=bothBind, "pushOnly" shows the biometric prompt, and any other value
        // finishes with no Intent.
        Function1<Pair, Unit> stateObserver = pair -> {
            String bindingState = (String) pair.getSecond();
            if (Intrinsics.areEqual(bindingState, "bothBind")) {
                Intent intent = new Intent();
                intent.putExtra("finalBindingState", bindingState);

                ResultExtensionsKt.finishWithResult(this, intent);
            } else {
                if (Intrinsics.areEqual(bindingState, "pushOnly")) {
                    showBiometricPrompt();
                } else {
                    ResultExtensionsKt.finishWithResult$default(this, null, 1, null);
                }
            }
            return Unit.INSTANCE;
        };

        resultState.observe(oneOwner, new FunctionObserver(stateObserver));

        LiveData<Boolean> loadingState = getViewModel().getLoading();
        LifecycleOwner twoOwner = getViewLifecycleOwner();

        // The first true emission is what builds the dialog through getLoadingDialog().
        Function1<Boolean, Unit> loadingObserver = it -> {
            final LoadingDialog loadingDialog = getLoadingDialog();
            if (it) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
            return Unit.INSTANCE;
        };

        loadingState.observe(twoOwner, new FunctionObserver(loadingObserver));
    }

    private final class CancelCallback extends Lambda<Unit> implements Function0<Unit> {
        public CancelCallback() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            finishWithResult();
            return Unit.INSTANCE;
        }
    }

    private final class ErrorDialogAction extends Lambda<Unit> implements Function0<Unit> {
        public ErrorDialogAction() {
            super(0);
        }

        public final void showRetryDialog() {
            final Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The dialog cannot be cancelled, so OK is the only way out, and OK finishes with no
            // result Intent.
            new ConfirmDialogBuilder(context).setMessage(R.string.bind_biometric_try_next_time).setPositiveButton(
                    R.string.text_ok,
                    (dialog, which) -> {
                        ResultExtensionsKt.finishWithResult$default(UpdateStateFragment.this, null, 1, null);
                    }
            ).setCancelable(false).show();
        }

        @Override
        public final Unit invoke() {
            showRetryDialog();
            return Unit.INSTANCE;
        }
    }

    /**
     * Has the same outcome as CancelCallback.
     */
    private final class FallbackCallback extends Lambda<Unit> implements Function0<Unit> {
        public FallbackCallback() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            finishWithResult();
            return Unit.INSTANCE;
        }
    }


    private final class BothBindCallback extends Lambda<Unit> implements Function0<Unit> {
        public BothBindCallback() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            // If the view model reports "bothBind" back, the result observer finishes with that
            // state.
            getViewModel().updateBindingState("bothBind");
            return Unit.INSTANCE;
        }
    }

    private final class BiometricManagerProvider extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        public BiometricManagerProvider() {
            super(0);
        }

        @Override
        public final LoadingDialog invoke() {
            // requireContext() throws IllegalStateException when the fragment is detached.
            final Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new LoadingDialog(context);
        }
    }
}
