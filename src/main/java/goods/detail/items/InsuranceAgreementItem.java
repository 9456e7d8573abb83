/*
 * Shows an insurance agreement checker, rendered with Jetpack Compose inside a purchase-section
 * row, and reports taps to the caller. bindPurchaseData wraps the caller's listener into
 * selectAction, which passes this item and the tapped int. It then calls refresh, which loads the
 * agreed flag from PurchaseData and asks the adapter to redraw the row. On each bind, the view
 * holder sets new Compose content that reads agreed and calls selectAction from two callbacks; the
 * second of these flips agreed before it reports.
 */
package goods.detail.items;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.binding.ComposeRootBinding;
import app.search.text.BaseViewHolder;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase section item that renders the insurance agreement in a Compose view.
 */
public final class InsuranceAgreementItem extends GoodsDetailAdapter.ItemBase {

    private final GoodsDetailAdapter adapter;
    /**
     * Receives the int supplied by the checker's callbacks; it is a no-op until bindPurchaseData
     * replaces it.
     */
    private Function1<? super Integer, Unit> selectAction = i -> Unit.INSTANCE;
    /**
     * Set from purchaseData.isNeedInsurance() by refresh, and flipped locally by the checker's toggle callback.
     */
    private boolean agreed = false;

    public InsuranceAgreementItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_purchase_insurance_agreement);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new InsuranceViewHolder(view);
    }

    public static final class InsuranceViewHolder extends BaseViewHolder {
        private final ComposeRootBinding binding;

        public InsuranceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            binding = ComposeRootBinding.bind(view);
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (InsuranceAgreementItem) item);
        }

        /**
         * Replaces the Compose content on each bind. The lambda captures t and reads its agreed
         * flag whenever it composes.
         */
        public void bindItem(int position, InsuranceAgreementItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            binding.composeRootView.setContent(
                    (Function2) ComposableLambdaKt.composableLambdaInstance(
                            -729410653,
                            true,
                            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                                // Skip recomposition when nothing has changed.
                                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                                    composer.skipToGroupEnd();
                                } else {
                                    // The trace calls run only while composition tracing is
                                    // active, and they bracket the checker call.
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(
                                                -729410653,
                                                changed,
                                                -1,
                                                "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.viewholder.InsuranceAgreementViewData.MyViewHolder.bindView.<anonymous>.<anonymous> (InsuranceAgreementViewData.kt:53)");
                                    }
                                    // Passes the current flag, a callback that only reports, and a
                                    // callback that toggles the flag and then reports; the last
                                    // argument, 0, is the changed mask passed on to the checker.
                                    InsuranceAgreementKt.AgreementChecker(
                                            t.isAgreed(),
                                            i -> {
                                                t.selectAction.invoke(i);
                                                return Unit.INSTANCE;
                                            },
                                            i -> {
                                                // Flips the item's own flag before reporting, so a
                                                // listener that reads isAgreed during selectAction
                                                // sees the new value.
                                                t.setAgreed(!t.isAgreed());
                                                t.selectAction.invoke(i);
                                                return Unit.INSTANCE;
                                            },
                                            composer,
                                            0);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }
                                return Unit.INSTANCE;
                            }));
        }
    }

    public final boolean isAgreed() {
        return agreed;
    }

    public final void setAgreed(boolean value) {
        this.agreed = value;
    }

    /**
     * Stores a wrapper that calls actionListener with this item, the checker's int and 0, then
     * pulls the starting flag through refresh. Calling refresh alone leaves the default no-op
     * action in place.
     */
    public final void bindPurchaseData(PurchaseData purchaseData, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.selectAction = i -> {
            actionListener.invoke(this, i, 0);
            return Unit.INSTANCE;
        };
        refresh(purchaseData);
    }

    public final void refresh(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // Overwrites any local toggle with the value from purchaseData, so PurchaseData decides
        // the state after each refresh.
        this.agreed = purchaseData.isNeedInsurance();
        adapter.notifyItemChanged(this, "update-data");
    }
}
