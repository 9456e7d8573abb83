/*
 * Shows a non-cancelable confirmation dialog whose layout and button labels depend on the fragment
 * tag, which is one of the BiometricType keys. Pressing the positive button starts biometric
 * authentication, and outcomes go to the notice callback as a string resource id, or -1.
 * onCreateDialog builds the dialog. onCreateView stores the tag in biometricType and observes the
 * UpdateStateViewModel's loading and result data. onStart attaches the button handlers. A
 * successful authentication asks the view model for the "bothBind" state, and the result observer
 * then finishes the flow. The view model and the loading dialog are both created lazily on first
 * use.
 */
package app.biometric;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dorviria.biometric.BiometricAuthKt;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.text.ConfirmDialogBuilder;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dialog.LoadingDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;

public final class BindBiometricDialogFragment extends HiltBaseFragment {
    /**
     * Lazily built LoadingDialog. Building it calls requireContext, so the first access must
     * happen while the fragment is attached.
     */
    public final Lazy biometricHelper$delegate;
    /**
     * Tag captured in onCreateView. It stays "" before that call or when the tag is null, and
     * every branch below compares it with the BiometricType keys.
     */
    public String biometricType;
    /**
     * Receives a string resource id to show, or -1 when authentication fails for either EC ticket
     * type.
     */
    public final Function1 notice;
    /**
     * View model delegate scoped to this fragment's own ViewModelStore.
     */
    public final Lazy updateStateViewModel$delegate;

    /**
     * Keys are matched against the fragment tag. Any tag other than the two EC ticket keys takes
     * the plain Biometric path, so the Biometric key itself is never compared.
     */
    public enum BiometricType {
        Biometric("biometric"),
        BiometricECTicket("biometric_ec_ticket"),
        BiometricECTicketEnable("biometric_ec_ticket_enable");
        
        public final String key;

        BiometricType(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }
    }

    /**
     * Passes mask 1, which selects the no-op notice.
     */
    public BindBiometricDialogFragment() {
        this(null, 1, null);
    }

    /**
     * Bit 1 of mask marks the callback as omitted. The marker argument is ignored.
     */
    public BindBiometricDialogFragment(Function1 function1, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // without a notice callback the message id is ignored
        this((mask & 1) != 0 ? (Function1) messageId -> Unit.INSTANCE : function1);
    }

    /**
     * The dialog can only be left through OK, which also dismisses this fragment.
     */
    public final void showRetryDialog() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        new ConfirmDialogBuilder(requireContext).setMessage(R.string.bind_biometric_try_next_time).setPositiveButton(R.string.text_ok, (dialogInterface, i) -> dismiss()).setCancelable(false).show();
    }

    /**
     * Each call after the first returns the same LoadingDialog instance.
     */
    public final LoadingDialog getBiometricHelper() {
        return (LoadingDialog) this.biometricHelper$delegate.getValue();
    }

    public final UpdateStateViewModel getUpdateStateViewModel() {
        return (UpdateStateViewModel) this.updateStateViewModel$delegate.getValue();
    }

    /**
     * Buttons get null listeners here because onStart attaches click handling directly on the
     * button views. Tags that match neither EC ticket key, including a null tag, fall to the last
     * branch.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        AlertDialog create;
        String readTypeArgument = getTag();
        if (Intrinsics.areEqual(readTypeArgument, BiometricType.BiometricECTicket.getKey())) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            create = new ConfirmDialogBuilder(requireContext).withResource(R.layout.biometric_ec_ticket_dialog).setCancelable(false).setPositiveButton(R.string.bind_biometric_ec_ticket_dialog_confirm, null).setNegativeButton(R.string.bind_biometric_ec_ticket_dialog_cancel, null).create();
            Intrinsics.checkNotNullExpressionValue(create, "{\n                MoMoMa…l).create()\n            }");
        } else if (Intrinsics.areEqual(readTypeArgument, BiometricType.BiometricECTicketEnable.getKey())) {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            create = new ConfirmDialogBuilder(requireContext2).withResource(R.layout.biometric_ec_ticket_dialog_enable).setCancelable(false).setPositiveButton(R.string.bind_biometric_ec_ticket_dialog_confirm, null).setNegativeButton(R.string.open_biometric_ec_ticket_dialog_cancel, null).create();
            Intrinsics.checkNotNullExpressionValue(create, "{\n                MoMoMa…l).create()\n            }");
        } else {
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            create = new ConfirmDialogBuilder(requireContext3).withResource(R.layout.biometric_dialog).setCancelable(false).setPositiveButton(R.string.bind_biometric_dialog_confirm, null).setNegativeButton(R.string.bind_biometric_dialog_cancel, null).create();
            Intrinsics.checkNotNullExpressionValue(create, "{\n                MoMoMa…l).create()\n            }");
        }
        return create;
    }

    /**
     * The loading observer toggles the LoadingDialog's visibility. Both observers are tied to this
     * fragment's lifecycle through observe(this, ...).
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        String readTypeArgument = getTag();
        if (readTypeArgument == null) {
            readTypeArgument = "";
        }
        this.biometricType = readTypeArgument;
        getUpdateStateViewModel().getLoading().observe(this, new ObserverFunctionAdapter(new Function1() {
            @Override
            public Object invoke(Object obj) {
                getBiometricHelper().setVisible((Boolean) obj);
                return Unit.INSTANCE;
            }
        }));
        getUpdateStateViewModel().getResult().observe(this, new ObserverFunctionAdapter(new Function1() {
            @Override
            public Object invoke(Object obj) {
                // Only the pair's second value is inspected, and the first is ignored.
                kotlin.Pair result = (kotlin.Pair) obj;
                // Only results whose state (the second value) is "bothBind" are acted on. The last
                // authentication callback below requests that state.
                if (Intrinsics.areEqual(result.getSecond(), "bothBind")) {
                    // The EC ticket types report success through notice and close at once. The
                    // plain type instead shows a success message, and its OK closes this fragment.
                    String type = biometricType;
                    if (Intrinsics.areEqual(type, BiometricType.BiometricECTicket.getKey())) {
                        notice.invoke(R.string.biometric_bind_transfer_success);
                        dismiss();
                    } else if (Intrinsics.areEqual(type, BiometricType.BiometricECTicketEnable.getKey())) {
                        notice.invoke(R.string.biometric_open_transfer_success);
                        dismiss();
                    } else {
                        Context context = requireContext();
                        new ConfirmDialogBuilder(context).setMessage(R.string.bind_biometric_success).setPositiveButton(R.string.text_ok, (dialogInterface, i) -> dismiss()).setCancelable(false).show();
                    }
                }
                return Unit.INSTANCE;
            }
        }));
        // getDialog may still be null at this point, in which case touch-outside dismissal is not
        // changed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * -1 and -2 are AlertDialog's positive and negative button ids. Both stay null when the dialog
     * is not an AlertDialog, and then no handlers are attached.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        View button;
        View view;
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog instanceof AlertDialog)) {
            dialog = null;
        }
        AlertDialog alertDialog = (AlertDialog) dialog;
        if (alertDialog != null) {
            button = alertDialog.getButton(-1);
        } else {
            button = null;
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 instanceof AlertDialog)) {
            dialog2 = null;
        }
        AlertDialog alertDialog2 = (AlertDialog) dialog2;
        if (alertDialog2 != null) {
            view = alertDialog2.getButton(-2);
        } else {
            view = null;
        }
        if (button != null) {
            // Starts at 0, so the first click always passes the 700 ms check. Each onStart creates
            // a fresh counter and listener, so the debounce resets whenever the fragment restarts.
            final LongRef lastClickTime = new LongRef();
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastClick = lastClickTime.element;
                    // clicks within 700 ms of the last handled one are ignored
                    if (!(currentTimeMillis - lastClick <= 700)) {
                        Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                        final BindBiometricDialogFragment bindBiometricDialogFragment = BindBiometricDialogFragment.this;
                        // Title, subtitle and description stay empty, there is no settings
                        // launcher and cancelling does nothing; only the last three callbacks act.
                        BiometricAuthKt.authenticateFragment(bindBiometricDialogFragment, "", "", "", null, new Function0() {
                            @Override
                            public Object invoke() {
                                return Unit.INSTANCE;
                            }
                        }, new Function0() {
                            @Override
                            public Object invoke() {
                                // Second callback: shows the retry dialog whatever the type is.
                                bindBiometricDialogFragment.showRetryDialog();
                                return Unit.INSTANCE;
                            }
                        }, new Function0() {
                            @Override
                            public Object invoke() {
                                // Third callback: the EC ticket types report -1 and close. The
                                // plain type shows the retry dialog instead.
                                if (Intrinsics.areEqual(bindBiometricDialogFragment.biometricType, BiometricType.BiometricECTicket.getKey()) || Intrinsics.areEqual(bindBiometricDialogFragment.biometricType, BiometricType.BiometricECTicketEnable.getKey())) {
                                    bindBiometricDialogFragment.notice.invoke(-1);
                                    bindBiometricDialogFragment.dismiss();
                                    return Unit.INSTANCE;
                                }
                                bindBiometricDialogFragment.showRetryDialog();
                                return Unit.INSTANCE;
                            }
                        }, new Function0() {
                            @Override
                            public Object invoke() {
                                // Success callback: requests the "bothBind" state, which the
                                // result observer in onCreateView then handles.
                                bindBiometricDialogFragment.getUpdateStateViewModel().updateBindingState("bothBind");
                                // For the EC enable type, biometric_open_success is reported here,
                                // and the result observer may report again later. The plain type
                                // gets no notice here, because its success dialog comes from the
                                // observer.
                                if (Intrinsics.areEqual(bindBiometricDialogFragment.biometricType, BiometricType.BiometricECTicketEnable.getKey())) {
                                    bindBiometricDialogFragment.notice.invoke(Integer.valueOf((int) R.string.biometric_open_success));
                                } else if (Intrinsics.areEqual(bindBiometricDialogFragment.biometricType, BiometricType.BiometricECTicket.getKey())) {
                                    bindBiometricDialogFragment.notice.invoke(Integer.valueOf((int) R.string.biometric_bind_transfer_success));
                                } else if (Intrinsics.areEqual(bindBiometricDialogFragment.biometricType, BiometricType.BiometricECTicketEnable.getKey())) {
                                    bindBiometricDialogFragment.notice.invoke(Integer.valueOf((int) R.string.biometric_open_transfer_success));
                                }
                                return Unit.INSTANCE;
                            }
                        });
                        // The time is recorded only for handled clicks, so ignored clicks do not
                        // extend the 700 ms window.
                        lastClickTime.element = currentTimeMillis;
                    }
                }
            });
        }
        if (view != null) {
            final LongRef lastClickTime2 = new LongRef();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastClick = lastClickTime2.element;
                    // clicks within 700 ms of the last handled one are ignored
                    if (!(currentTimeMillis - lastClick <= 700)) {
                        Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                        BindBiometricDialogFragment bindBiometricDialogFragment = BindBiometricDialogFragment.this;
                        // Plain type: the negative button only closes. EC ticket types first
                        // report ec_ticket_transfer_success.
                        if (!Intrinsics.areEqual(bindBiometricDialogFragment.biometricType, BiometricType.BiometricECTicket.getKey()) && !Intrinsics.areEqual(bindBiometricDialogFragment.biometricType, BiometricType.BiometricECTicketEnable.getKey())) {
                            bindBiometricDialogFragment.dismiss();
                        } else {
                            bindBiometricDialogFragment.notice.invoke(Integer.valueOf((int) R.string.ec_ticket_transfer_success));
                            bindBiometricDialogFragment.dismiss();
                        }
                        lastClickTime2.element = currentTimeMillis;
                    }
                }
            });
        }
    }

    /**
     * The view model delegate resolves its owner, creation extras and factory through this
     * fragment. extrasProducer is null, so extras come from the owner's default extras, or Empty
     * when there are none. The factory falls back to this fragment's default factory.
     */
    public BindBiometricDialogFragment(@NotNull Function1 notice) {
        Intrinsics.checkNotNullParameter(notice, "notice");
        this.notice = notice;
        final Function0 fragmentProducer = new Function0() {
            @Override
            public final Fragment invoke() {
                return BindBiometricDialogFragment.this;
            }
        };
        // LazyThreadSafetyMode.NONE does no locking, so this lazy is only correct when first read
        // from one thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });
        final Function0 extrasProducer = null;
        this.updateStateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UpdateStateViewModel.class), new Function0() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final CreationExtras invoke() {
                CreationExtras extrasBase;
                if (extrasProducer != null && (extrasBase = (CreationExtras) extrasProducer.invoke()) != null) {
                    return extrasBase;
                }
                ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
            }
        }, new Function0() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                defaultViewModelProviderFactory = BindBiometricDialogFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        });
        // Uses the default synchronised lazy, and nothing is built until getBiometricHelper is
        // first called.
        this.biometricHelper$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(BindBiometricDialogFragment.this.requireContext());
            }
        });
        this.biometricType = "";
    }
}
