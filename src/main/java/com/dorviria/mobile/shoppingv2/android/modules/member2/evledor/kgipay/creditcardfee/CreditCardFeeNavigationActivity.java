/*
 * Hosts the credit card fee screen: it inflates the layout through a lazy view binding, draws it
 * edge to edge, and places a Compose top bar in the cymeTor view. The bar reads two observable
 * states, the title and the top bar settings, so setTitleAndStatus calls redraw it. Rendering runs
 * renderTopBar, which provides a custom color source, then CreditCardFeeThemeContent applies the
 * theme and CreditCardFeeScreenContent draws the bar with a close action. Bank and issuing bank
 * codes come in through activity results.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import app.binding.CreditCardFeeNavigationBinding;

import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper;
import com.dorviria.mobile.shoppingv2.android.R;

import app.text.ConfirmDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.config.search.CompactSearchConfig;
import app.config.search.DefaultSearchConfig;
import app.config.search.WideSearchConfig;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import resources.FragmentResourceUtils;


/**
 * Living Pay (KGI) credit card fee navigation activity with a Compose top bar.
 */
public final class CreditCardFeeNavigationActivity extends AppCompatActivity {

    /**
     * Inflates on first use; the first access is setContentView in onCreate, after the theme has
     * been applied.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return CreditCardFeeNavigationBinding.inflate(CreditCardFeeNavigationActivity.this.getLayoutInflater());
        }
    });

    /**
     * Stays -1 until a result with code 1017 arrives; a result with null data or without the extra
     * stores 0 instead.
     */
    public int issuingBankCode = -1;

    /**
     * Stays -1 until a result with code 1013 arrives, with the same fallback to 0.
     */
    public int bankCode = -1;

    /**
     * Observable top bar settings read by CreditCardFeeScreenContent; the start value
     * WideSearchConfig matches what setTitleAndStatus picks when both flags are true.
     */
    public MutableState uiState = SnapshotStateKt.mutableStateOf(WideSearchConfig.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Observable top bar title, empty until onCreate loads the credit card string resource.
     */
    public MutableState title = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public final CreditCardFeeNavigationBinding getBinding() {
        return (CreditCardFeeNavigationBinding) this.binding$delegate.getValue();
    }

    /**
     * Getter for issuing bank code.
     * @return Issuing bank code.
     */
    public final int getIssuingBankCode() {
        return this.issuingBankCode;
    }

    /**
     * Setter for issuing bank code.
     * @param value Issuing bank code.
     */
    public final void setIssuingBankCode(int value) {
        this.issuingBankCode = value;
    }

    /**
     * Getter for bank code.
     * @return Bank code.
     */
    public final int getBankCode() {
        return this.bankCode;
    }

    /**
     * Setter for bank code.
     * @param value Bank code.
     */
    public final void setBankCode(int value) {
        this.bankCode = value;
    }

    /**
     * Updates the top bar title and picks the top bar settings from the two flags.
     * @param title Top bar title.
     */
    public final void setTitleAndStatus(String title, boolean isLoading, boolean hasContent) {
        // A null title is stored as an empty string rather than as null.
        this.title.setValue(title == null ? "" : title);
        Object nextState;
        // isLoading decides first: (true, true) gives WideSearchConfig, (true, false) gives
        // DefaultSearchConfig, and isLoading false gives CompactSearchConfig whatever hasContent
        // is.
        if ((isLoading && hasContent)) {
            nextState = WideSearchConfig.INSTANCE;
        } else if (isLoading) {
            nextState = DefaultSearchConfig.INSTANCE;
        } else if (hasContent) {
            nextState = CompactSearchConfig.INSTANCE;
        } else {
            nextState = CompactSearchConfig.INSTANCE;
        }
        uiState.setValue(nextState);
    }

    /**
     * Show api error. title, content, close button.
     */
    public final void showApiError() {
        // Built as not cancelable with a single close button, using the shared living pay error
        // title and content strings.
        new ConfirmDialogBuilder(this).setCancelable(false).setMessageRes(com.dorviria.mobile.shoppingv2.android.R.string.living_pay_common_api_error_title).setDetailRes(com.dorviria.mobile.shoppingv2.android.R.string.living_pay_common_api_error_content).addCloseButton(R.string.text_sure).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code chooses the field; requestCode is not checked, and super runs for
        // every result.
        if (resultCode == 1013) {
            setBankCode(data != null ? data.getIntExtra("intent_living_pay_select_bank_code_key", 0) : 0);
        } else if (resultCode == 1017) {
            setIssuingBankCode(data != null ? data.getIntExtra("intent_living_pay_select_issuing_bank_code_key", 0) : 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the binding inflates views, so the layout is built
        // with this theme.
        ActivityThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Content now draws behind the system bars, so the two inset listeners below add the
        // padding by hand.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().getRoot());

        // Pads the root left, top and right, keeps its own bottom padding, and returns the insets
        // unconsumed so the fragment container still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), (View v, WindowInsetsCompat windowInsets) -> {
            Insets systemBarsInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBarsInset.left, systemBarsInset.top, systemBarsInset.right, v.getPaddingBottom());
            return windowInsets;
        });
        // Pads the view nested two levels inside the fragment container by the bottom system bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().navCreditCardFeeFragment, (View v, WindowInsetsCompat windowInsets) -> {
            Insets systemBarsInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup container = v instanceof ViewGroup ? (ViewGroup) v : null;
            View childAt = container != null ? container.getChildAt(0) : null;
            ViewGroup vg = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
            View childAt2 = vg != null ? vg.getChildAt(0) : null;
            if (childAt2 != null) {
                childAt2.setPadding(childAt2.getPaddingLeft(), childAt2.getPaddingTop(), childAt2.getPaddingRight(), systemBarsInset.bottom);
            }
            // Returning CONSUMED stops the insets from reaching views below the container; if the
            // container or its first child is not a ViewGroup, no padding is set.
            return WindowInsetsCompat.CONSUMED;
        });
        title.setValue(FragmentResourceUtils.getString(this, com.dorviria.mobile.shoppingv2.android.R.string.living_pay_name_creditcard));
        // The root already carries the top inset, so the Compose view does not apply its own.
        getBinding().cymeTor.setFitsSystemWindows(false);
        getBinding().cymeTor.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1322681923, true, new Function2() {
            @Override
            public Object invoke(Object composer, Object changed) {
                return CreditCardFeeNavigationActivity.renderTopBar(CreditCardFeeNavigationActivity.this, (Composer) composer, ((Number) changed).intValue());
            }
        }));
    }

    private static Unit renderTopBar(final CreditCardFeeNavigationActivity activity, Composer composer, int changed) {
        // When the change flags show no new input and the composer is skipping, the whole group is
        // skipped.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1322681923, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardFeeNavigationActivity.onCreate.<anonymous> (CreditCardFeeNavigationActivity.kt:63)");
            }
            // Provides ColorSource.Custom as the theme mode local, which CreditCardFeeThemeContent
            // reads back and passes to MomoTheme.
            ProvidedValue[] providedValues = {MomoThemeKt.getLocalThemeMode().provides(ColorSource.Custom.INSTANCE)};
            Function2 themeContent = ComposableLambdaKt.composableLambda(composer, -285119235, true, new CreditCardFeeThemeContent(activity));
            CompositionLocalKt.CompositionLocalProvider(providedValues, themeContent, composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
