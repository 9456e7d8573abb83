/*
 * Shows a list of banks and returns the one the user picks to the activity that launched this
 * screen. BankCodeViewModel supplies the bank list and a loading flag through LiveData, which
 * onCreate observes. The list feeds the RecyclerView adapter and the flag shows or hides a loading
 * dialog. Tapping a bank puts its code and display string into a result intent, sets RESULT_OK and
 * finishes. The Companion builds the launch intent and reads those two extras back, using "" when
 * an extra is absent. The top bar is a Compose view with a title and a back action, which also
 * calls finish.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.bankselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.evledor.bankcode.BankCodeAdapter;
import ui.evledor.bankcode.BankCodeDefaultState;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import app.binding.BankSelectBinding;

import app.ui.divider.LineItemDecoration;

import app.dialog.LoadingDialog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import resources.FragmentResourceUtils;

import app.bankcode.BankCodeViewModel;

public final class BankSelectActivity extends AppCompatActivity {
    public static final BankSelectActivity.Companion Companion;
    public static final int $stable = 8;
    /**
     * The binding is inflated on first access, which is the getBinding call in onCreate, so
     * construction doesn't touch the layout inflater.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<BankSelectBinding>() {
        @Override
        public final BankSelectBinding invoke() {
            return BankSelectBinding.inflate(BankSelectActivity.this.getLayoutInflater());
        }
    });
    /**
     * This is assigned in the constructor rather than inline, because its producers capture the
     * activity.
     */
    public final Lazy viewModel$delegate;
    /**
     * The dialog is built only when the first loading update arrives, and the same instance is
     * then reused for every later show and dismiss.
     */
    public final Lazy loadingDialog$delegate = LazyKt.lazy(new Function0<LoadingDialog>() {
        @Override
        public final LoadingDialog invoke() {
            return new LoadingDialog(BankSelectActivity.this);
        }
    });
    /**
     * The adapter is created once, together with its click handler, the first time getBankAdapter
     * is called, which happens in onCreate.
     */
    public final Lazy bankAdapter$delegate = LazyKt.lazy(new Function0<BankCodeAdapter>() {
        @Override
        public final BankCodeAdapter invoke() {
            BankCodeAdapter adapter = new BankCodeAdapter();
            // Returns the chosen bank to the caller and closes the screen.
            adapter.setOnBankClick(new Function2<String, String, Unit>() {
                @Override
                public Unit invoke(String id, String string) {
                    Intrinsics.checkNotNullParameter(id, "id");
                    Intrinsics.checkNotNullParameter(string, "string");
                    Intent intent = new Intent();
                    // These two keys must match the ones the Companion getters read.
                    intent.putExtra("intent_key_selected_bank_code", id);
                    intent.putExtra("intent_key_selected_bank_string", string);
                    // -1 is Activity.RESULT_OK. The caller gets the intent holding both extras.
                    BankSelectActivity.this.setResult(-1, intent);
                    // finish is overridden below, so closing after a selection also plays the
                    // slide-out animation.
                    BankSelectActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
            return adapter;
        }
    });

    static {
        Companion = new BankSelectActivity.Companion((DefaultConstructorMarker) null);
    }

    /**
     * ViewModelLazy looks up BankCodeViewModel in this activity's ViewModelStore on the first
     * getViewModel call. It uses the default factory, so the same model instance outlives a
     * configuration change of this activity.
     */
    public BankSelectActivity() {
        final Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory factory = BankSelectActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        };
        // With no extras producer, the lambda below always falls through to the activity's default
        // creation extras.
        final Function0 extrasProducer = null;
        this.viewModel$delegate = (Lazy) (new ViewModelLazy(Reflection.getOrCreateKotlinClass(BankCodeViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore store = BankSelectActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                return store;
            }
        }, factoryProducer, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                Function0 producer = extrasProducer;
                CreationExtras extras;
                if (producer != null) {
                    extras = (CreationExtras) producer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }

                extras = BankSelectActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
                return extras;
            }
        }));
    }

    /**
     * The observers in onCreate go through these static helpers to reach the lazily created
     * adapter and dialog.
     */
    public static final BankCodeAdapter access$adapterOf(BankSelectActivity activity) {
        return activity.getBankAdapter();
    }

    public static final LoadingDialog access$loadingDialogOf(BankSelectActivity activity) {
        return activity.getLoadingDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so it replaces the exit transition both when a bank is
        // chosen and when the user goes back.
        this.overridePendingTransition(R.anim.sublist_slide_left_in, R.anim.sublist_slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling getBinding here is what inflates the layout, so the root view must be set before
        // any binding views are used below.
        this.setContentView(this.getBinding().getRoot());
        // The top bar nests three composable layers. The outer one provides ColorSource.Custom as
        // the theme mode. The middle one reads that mode back and applies MomoTheme. The inner one
        // draws the compact bar with the bank-code title and a back action.
        this.getBinding().topBar.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-264790179, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                this.Content(composer, changed);
                return Unit.INSTANCE;
            }

            public final void Content(Composer composer, int changed) {
                // When the changed flags show no new input and the composer allows skipping, the
                // body is skipped through skipToGroupEnd. Otherwise it recomposes.
                if (((changed & 11) != 2) || !composer.getSkipping()) {
                    // Trace events are recorded only while a composition trace is running, and
                    // each start is paired with traceEventEnd below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-264790179, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.bankselect.BankSelectActivity.onCreate.<anonymous> (BankSelectActivity.kt:49)");
                    }

                    // The value provided here is what composer.consume reads in the next layer, so
                    // the two must use the same getLocalThemeMode key.
                    CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{(ProvidedValue) MomoThemeKt.getLocalThemeMode().provides(ColorSource.Custom.INSTANCE)}, (Function2) ComposableLambdaKt.composableLambda(composer, -576179555, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer composer, Integer changed) {
                            this.Content(composer, changed);
                            return Unit.INSTANCE;
                        }

                        public final void Content(Composer composer, int changed) {
                            if (((changed & 11) != 2) || !composer.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-576179555, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.bankselect.BankSelectActivity.onCreate.<anonymous>.<anonymous> (BankSelectActivity.kt:50)");
                                }

                                MomoThemeKt.MomoTheme((ColorSource) composer.consume(MomoThemeKt.getLocalThemeMode()), false, (Function2) ComposableLambdaKt.composableLambda(composer, 882663077, true, new Function2<Composer, Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Composer composer, Integer changed) {
                                        this.Content(composer, changed);
                                        return Unit.INSTANCE;
                                    }

                                    public final void Content(Composer composer, int changed) {
                                        if (((changed & 11) != 2) || !composer.getSkipping()) {
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventStart(882663077, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.bankselect.BankSelectActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (BankSelectActivity.kt:51)");
                                            }

                                            // The title comes from a string resource. The back
                                            // callback calls the overridden finish, so it returns
                                            // without setting a result, and the caller sees a
                                            // cancel with no bank extras.
                                            CymeTorCompactKt.CymeTorCompact(BankCodeDefaultState.Default, null, null, null, null, null, null, null, null, null, null, null, null, null, FragmentResourceUtils.getString(BankSelectActivity.this, R.string.living_pay_bank_code_title), false, false, null, null, new Function0<Unit>() {
                                                @Override
                                                public Unit invoke() {
                                                    BankSelectActivity.this.finish();
                                                    return Unit.INSTANCE;
                                                }
                                            }, 0, null, null, false, false, null, false, null, null, composer, 6, 0, 0, 536330238);
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                            }

                                        } else {
                                            composer.skipToGroupEnd();
                                        }
                                    }
                                }), composer, 384, 2);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }

                            } else {
                                composer.skipToGroupEnd();
                            }
                        }
                    }), composer, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer.skipToGroupEnd();
                }
            }
        }));
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // setHasFixedSize tells RecyclerView that content changes won't resize the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this));
        recyclerView.addItemDecoration(new LineItemDecoration((Context) this, false, false));
        // The first call to getBankAdapter creates the adapter here, with its click handler
        // already attached.
        recyclerView.setAdapter(this.getBankAdapter());
        // The activity is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        this.getViewModel().getBankData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onBankListChanged((List) value);
            }

            public final void onBankListChanged(List bankList) {
                // Each update hands the whole new list to the adapter, which replaces what it
                // showed before.
                access$adapterOf(BankSelectActivity.this).submitList(bankList);
            }
        });
        this.getViewModel().getLoading().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onBusyChanged((Boolean) value);
            }

            public final void onBusyChanged(Boolean isBusy) {
                // A null value would throw here, so the ViewModel is expected to post only true or
                // false.
                Intrinsics.checkNotNullExpressionValue(isBusy, "isBusy");
                if (isBusy.booleanValue()) {
                    access$loadingDialogOf(BankSelectActivity.this).show();
                } else {
                    access$loadingDialogOf(BankSelectActivity.this).dismiss();
                }
            }
        });
    }

    public final BankCodeAdapter getBankAdapter() {
        return (BankCodeAdapter) this.bankAdapter$delegate.getValue();
    }

    public final BankSelectBinding getBinding() {
        return (BankSelectBinding) this.binding$delegate.getValue();
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) this.loadingDialog$delegate.getValue();
    }

    public final BankCodeViewModel getViewModel() {
        return (BankCodeViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The intent must be non-null. A caller that receives a cancelled result with no data
         * intent has to check that first. If the extra is missing, this returns "" instead of
         * null.
         */
        public final String getSelectedBankCode(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            String stringExtra = intent.getStringExtra("intent_key_selected_bank_code");
            if (stringExtra == null) {
                stringExtra = "";
            }

            return stringExtra;
        }

        /**
         * This mirrors getSelectedBankCode but reads the bank's display string, again using ""
         * when it is absent.
         */
        public final String getSelectedBankString(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            String stringExtra = intent.getStringExtra("intent_key_selected_bank_string");
            if (stringExtra == null) {
                stringExtra = "";
            }

            return stringExtra;
        }

        /**
         * This is an explicit intent for this activity. The caller launches it for a result and
         * reads the choice with the two getters above.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, BankSelectActivity.class);
        }
    }
}
