/*
 * Hosts the fuel tax payment screen: it inflates the layout through a lazy view binding, draws it
 * edge to edge, and places a Compose top bar in the cymeTor view. The bar reads an observable
 * title and top bar settings, so setTitleAndStatus calls redraw it. renderTopBar provides a custom
 * color source, then FuelTaxThemeContent applies the theme and FuelTaxScreenContent draws the bar.
 * A selected bank code arrives through activity results.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax;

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

import app.binding.FuelTaxNavigationBinding;

import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper;
import com.dorviria.mobile.shoppingv2.android.R;

import app.text.ConfirmDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.preset.PresetW;
import app.compose.preset.PresetX;
import app.compose.preset.PresetY;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import resources.FragmentResourceUtils;


/**
 * Living Pay (KGI) fuel tax navigation activity with a Compose top bar.
 */
public final class FuelTaxNavigationActivity extends AppCompatActivity {

    /**
     * Inflates on first use; the first access is setContentView in onCreate, after the theme has
     * been applied.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return FuelTaxNavigationBinding.inflate(FuelTaxNavigationActivity.this.getLayoutInflater());
        }
    });

    /**
     * Observable top bar settings read by FuelTaxScreenContent; the start value PresetX matches
     * what setTitleAndStatus picks when both flags are true.
     */
    public MutableState uiState = SnapshotStateKt.mutableStateOf(PresetX.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Observable top bar title, empty until onCreate loads the fuel tax string resource.
     */
    public MutableState title = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Stays -1 until a result with code 1013 arrives; null data or a missing extra stores 0.
     */
    public int bankCode = -1;

    public final FuelTaxNavigationBinding getBinding() {
        return (FuelTaxNavigationBinding) this.binding$delegate.getValue();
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
        // isLoading decides first: (true, true) gives PresetX, (true, false) gives PresetW, and
        // isLoading false gives PresetY whatever hasContent is.
        if ((isLoading && hasContent)) {
            nextState = PresetX.INSTANCE;
        } else if (isLoading) {
            nextState = PresetW.INSTANCE;
        } else if (hasContent) {
            nextState = PresetY.INSTANCE;
        } else {
            nextState = PresetY.INSTANCE;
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
        // Only result code 1013 is handled, and requestCode is not checked; super runs for every
        // result.
        if (resultCode == 1013) {
            setBankCode(data != null ? data.getIntExtra("intent_living_pay_select_bank_code_key", 0) : 0);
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

        // Pads the root left, top and right, keeps its bottom padding, and leaves the insets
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
            // nesting is not two ViewGroups deep, no padding is set.
            return WindowInsetsCompat.CONSUMED;
        });
        title.setValue(FragmentResourceUtils.getString(this, com.dorviria.mobile.shoppingv2.android.R.string.fueltax_payment_title));
        // The root already carries the top inset, so the Compose view does not apply its own.
        getBinding().cymeTor.setFitsSystemWindows(false);
        getBinding().cymeTor.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1080814677, true, new Function2() {
            @Override
            public Object invoke(Object composer, Object changed) {
                return FuelTaxNavigationActivity.renderTopBar(FuelTaxNavigationActivity.this, (Composer) composer, ((Number) changed).intValue());
            }
        }));
    }

    private static Unit renderTopBar(final FuelTaxNavigationActivity activity, Composer composer, int changed) {
        // When the change flags show no new input and the composer is skipping, the whole group is
        // skipped.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1080814677, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxNavigationActivity.onCreate.<anonymous> (FuelTaxNavigationActivity.kt:61)");
            }
            // Provides ColorSource.Custom as the theme mode local, which FuelTaxThemeContent reads
            // back for MomoTheme.
            ProvidedValue[] providedValues = {MomoThemeKt.getLocalThemeMode().provides(ColorSource.Custom.INSTANCE)};
            Function2 themeContent = ComposableLambdaKt.composableLambda(composer, -225038443, true, new FuelTaxThemeContent(activity));
            CompositionLocalKt.CompositionLocalProvider(providedValues, themeContent, composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
