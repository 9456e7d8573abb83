/*
 * Lists the bank codes passed in the launching intent and returns the tapped entry's position to
 * the caller. onCreate inflates the lazily built binding, mounts a Compose top bar with a fixed
 * title and a close button, and then readBankCodesFromIntent fills bankCodes before
 * setupRecyclerView hands that same list to the adapter. A tap reports a bank id, and the activity
 * finishes with result code 1013 and the matching index in an extra. Closing from the top bar
 * finishes without setting any result.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BankCodesPageBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import app.ui.divider.LineItemDecoration;
import ui.evledor.bankcode.BankCodeAdapter;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.compose3.DefaultComposeConfig;

import app.ui.theme2.MomoThemeKt;
import app.ui.theme2.ColorSource;

import resources.FragmentResourceUtils;

public final class EvleDorBankCodeActivity extends AppCompatActivity {

    /**
     * Inflation waits until the first getBinding call, which can come from onCreate or from the
     * first getRecyclerView call.
     */
    public final Lazy binding$delegate;

    /**
     * Resolves bankCodeList from the binding on first use, which also forces the binding to
     * inflate if it has not yet.
     */
    public final Lazy recyclerViewHolder;

    /**
     * Replaced from the intent in onCreate; the click handler reads this field at tap time, so the
     * index it returns is always an index into the list the adapter was given.
     */
    public List bankCodes;

    /**
     * Created in setupRecyclerView; it is null until then.
     */
    public BankCodeAdapter bankCodeAdapter;

    /**
     * Implemented once in this activity, inside setupRecyclerView, where it turns a position into
     * the activity result.
     */
    public interface BankCodeSelectListener {
        void onBankCodeSelected(int position);
    }

    public EvleDorBankCodeActivity() {
        final class BindingFactory extends Lambda implements Function0 {

            public BindingFactory() {
                super(0);
            }

            @Override
            public final BankCodesPageBinding invoke() {
                return BankCodesPageBinding.inflate(EvleDorBankCodeActivity.this.getLayoutInflater());
            }
        }
        binding$delegate = LazyKt.lazy(new BindingFactory());
        final class RecyclerViewLookup extends Lambda implements Function0 {

            public RecyclerViewLookup() {
                super(0);
            }

            @Override
            public final RecyclerView invoke() {
                return EvleDorBankCodeActivity.bindingOf(EvleDorBankCodeActivity.this).bankCodeList;
            }
        }
        recyclerViewHolder = LazyKt.lazy(new RecyclerViewLookup());
        this.bankCodes = new ArrayList();
    }

    /**
     * Static accessor used by RecyclerViewLookup to reach the binding.
     */
    public static final BankCodesPageBinding bindingOf(EvleDorBankCodeActivity activity) {
        return activity.getBinding();
    }

    public final BankCodesPageBinding getBinding() {
        return (BankCodesPageBinding) this.binding$delegate.getValue();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewHolder.getValue();
    }

    /**
     * A missing extras bundle or a missing key both give a new empty list, so bankCodes is never
     * null and the screen then shows no rows.
     */
    public final void readBankCodesFromIntent() {
        List bankCodes;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bankCodes = extras.getParcelableArrayList("bundle_living_pay_bank_codes_data");
        } else {
            bankCodes = null;
        }
        if (bankCodes == null) {
            bankCodes = new ArrayList();
        }
        this.bankCodes = bankCodes;
    }

    public final void setupRecyclerView() {
        // addItemDecoration adds to the existing decorations, so calling this method twice would
        // draw each one twice.
        getRecyclerView().addItemDecoration(new LineItemDecoration(this, false, false));
        final BankCodeSelectListener selectListener = new BankCodeSelectListener() {
            @Override
            public void onBankCodeSelected(int position) {
                // Hand the chosen position back to the caller and close.
                Intent intent = new Intent();
                // The extra carries the index into bankCodes, not the bank id.
                intent.putExtra("intent_living_pay_select_bank_code_key", position);
                EvleDorBankCodeActivity.this.setResult(1013, intent);
                EvleDorBankCodeActivity.this.finish();
            }
        };
        // The adapter reports the tapped bank's id; its position in bankCodes is what goes back.
        this.bankCodeAdapter = new BankCodeAdapter();
        // Scans from index 0, treats a null bank id on an entry as "", and stops at the first
        // match, so duplicate ids always return the earlier index. If no entry matches, nothing
        // happens and the screen stays open. For example, with ids ["004", "005"], tapping "005"
        // matches at i = 1, and 1 is returned.
        this.bankCodeAdapter.setOnBankClick(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String bankId, String bank) {
                for (int i = 0; i < bankCodes.size(); i++) {
                    BankCode bankCode = (BankCode) bankCodes.get(i);
                    if (bankId.equals(bankCode.getBankId() == null ? "" : bankCode.getBankId())) {
                        selectListener.onBankCodeSelected(i);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        });
        RecyclerView recyclerView = getRecyclerView();
        // The layout manager is built from the RecyclerView's own context and stacks rows
        // vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Declares that content changes do not resize the RecyclerView itself, which lets it skip
        // relayout of its own bounds when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.bankCodeAdapter);
        // Submits the same list instance the click handler scans, which keeps displayed rows and
        // returned indices in step.
        this.bankCodeAdapter.submitList(this.bankCodes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        final class ContentLambda extends Lambda implements Function2 {

            public ContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void render(Composer composer, int changed) {
                // Same skip rule as in every render here: changed & 11 equal to 2 plus a skipping
                // composer means nothing changed, so the group is skipped.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1151960692, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity.onCreate.<anonymous> (EvleDorBankCodeActivity.kt:37)");
                }

                final class ThemeWrapper extends Lambda implements Function2 {
                    public final EvleDorBankCodeActivity activity;

                    public ThemeWrapper(EvleDorBankCodeActivity activity) {
                        super(2);
                        this.activity = activity;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        render((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void render(Composer composer, int changed) {
                        if ((changed & 11) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1789641140, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity.onCreate.<anonymous>.<anonymous> (EvleDorBankCodeActivity.kt:38)");
                        }

                        final class ScreenContent extends Lambda implements Function2 {
                            public final EvleDorBankCodeActivity activity;

                            public ScreenContent(EvleDorBankCodeActivity activity) {
                                super(2);
                                this.activity = activity;
                            }

                            @Override
                            public Object invoke(Object composer, Object changed) {
                                render((Composer) composer, ((Number) changed).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void render(Composer composer, int changed) {
                                if ((changed & 11) == 2 && composer.getSkipping()) {
                                    composer.skipToGroupEnd();
                                    return;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-797243068, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (EvleDorBankCodeActivity.kt:39)");
                                }

                                final class CloseAction extends Lambda implements Function0 {
                                    public final EvleDorBankCodeActivity activity;

                                    public CloseAction(EvleDorBankCodeActivity activity) {
                                        super(0);
                                        this.activity = activity;
                                    }

                                    public final void close() {
                                        this.activity.finish();
                                    }

                                    @Override
                                    public Object invoke() {
                                        close();
                                        return Unit.INSTANCE;
                                    }
                                }
                                // Unlike a state-driven title, this title is read from the string
                                // resource on each composition, and the settings are the fixed
                                // DefaultComposeConfig.DEFAULT. CloseAction only finishes, so the
                                // caller gets no result code from it.
                                CymeTorCompactKt.CymeTorCompact(DefaultComposeConfig.DEFAULT, null, null, null, null, null, null, null, null, null, null, null, null, null, FragmentResourceUtils.getString(activity, R.string.living_pay_bank_code_title), false, false, null, null, new CloseAction(activity), 0, null, null, false, false, null, false, null, null, composer, 6, 0, 0, 536330238);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                        }
                        // MomoTheme receives the ColorSource consumed from LocalThemeMode, which
                        // is ColorSource.Custom here because of the enclosing provider.
                        MomoThemeKt.MomoTheme((ColorSource) composer.consume(MomoThemeKt.getLocalThemeMode()), false, (Function2) ComposableLambdaKt.composableLambda(composer, -797243068, true, new ScreenContent(activity)), composer, 384, 2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // Provides ColorSource.Custom for LocalThemeMode to the nested theme and top bar.
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{(ProvidedValue) MomoThemeKt.getLocalThemeMode().provides(ColorSource.Custom.INSTANCE)}, (Function2) ComposableLambdaKt.composableLambda(composer, -1789641140, true, new ThemeWrapper(EvleDorBankCodeActivity.this)), composer, 56);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // Mounts the Compose top bar on the topBar view of the inflated layout before the list is
        // filled.
        getBinding().topBar.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1151960692, true, new ContentLambda()));
        // Must come before setupRecyclerView, which submits bankCodes as it stands at that moment.
        readBankCodesFromIntent();
        setupRecyclerView();
    }
}
