/*
 * Builds one insurance choice row in the goods detail list, showing a tag and a list of insurance
 * names taken from the product's insurance activities. bindInsurance picks the activity at a given
 * index and installs a listener that reports the chosen position together with that index. The
 * view holder hands the listener, tag and names to RegisterGiftViewHolderHelper, which renders
 * them into a GoodsInsuranceBinding created on first use. Until bindInsurance runs, the row
 * carries an empty tag, no names and a listener that ignores selections.
 */
package goods.detail.items;

import android.view.View;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegisterGiftViewHolderHelper;
import app.binding.GoodsInsuranceBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import java.util.List;

public final class InsuranceSection extends GoodsDetailAdapter.LayoutItem {

    /**
     * Names listed in the row. bindInsurance replaces the whole list; nothing here changes it in
     * place.
     */
    @NotNull
    public List<String> insuranceNames;

    /**
     * Called with the selected position, boxed as a Number.
     */
    @NotNull
    public Function1 onInsuranceSelected;

    @NotNull
    public String tag;

    public InsuranceSection() {
        super(R.layout.goods_detail_insurance);
        this.onInsuranceSelected = NoOpIndexListener.INSTANCE;
        this.tag = "";
        this.insuranceNames = CollectionsKt.emptyList();
    }

    @Override
    @NotNull
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new InsuranceViewHolder(view);
    }

    @NotNull
    public final Function1 getListener() {
        return this.onInsuranceSelected;
    }

    @NotNull
    public final List<String> getInsuranceNames() {
        return this.insuranceNames;
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    /**
     * The listener is replaced before the lookup, so even with an out-of-range insuranceIndex a
     * selection still reports that index. getOrNull returns null for an index past the end, such
     * as index 2 with two activities. In that case tag and names keep their earlier values, which
     * on a first call are the defaults.
     */
    public final void bindInsurance(@NotNull PurchaseData purchaseData, int insuranceIndex, @NotNull kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.onInsuranceSelected = new InsuranceSelectListener(actionListener, this, insuranceIndex);
        GoodsInfoGoodsAction.GoodsInsuranceActivity insurance = (GoodsInfoGoodsAction.GoodsInsuranceActivity) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.collectInsuranceActivities(purchaseData.getGoodsInfo()), insuranceIndex);
        if (insurance == null) {
            return;
        }
        this.tag = insurance.getGetTag();
        this.insuranceNames = insurance.getGetInsuranceName();
    }

    /**
     * Forwards section, position and insuranceIndex to actionListener. insuranceIndex is fixed
     * when bindInsurance builds the listener, while position comes from each selection.
     */
    public static final class InsuranceSelectListener extends Lambda implements Function1 {
        private final kotlin.jvm.functions.Function3 actionListener;
        private final int insuranceIndex;
        private final InsuranceSection section;

        public InsuranceSelectListener(kotlin.jvm.functions.Function3 actionListener, InsuranceSection section, int insuranceIndex) {
            super(1);
            this.actionListener = actionListener;
            this.section = section;
            this.insuranceIndex = insuranceIndex;
        }

        @Override
        public Object invoke(Object position) {
            onSelect(((Number) position).intValue());
            return Unit.INSTANCE;
        }

        public final void onSelect(int position) {
            this.actionListener.invoke(this.section, Integer.valueOf(position), Integer.valueOf(this.insuranceIndex));
        }
    }

    /**
     * Default selection listener that unboxes the position and discards it.
     */
    public static final class NoOpIndexListener extends Lambda implements Function1 {
        public static final NoOpIndexListener INSTANCE = new NoOpIndexListener();

        public NoOpIndexListener() {
            super(1);
        }

        public final void onSelect(int it) {
        }

        @Override
        public Object invoke(Object position) {
            onSelect(((Number) position).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class InsuranceViewHolder extends BaseViewHolder {

        /**
         * Created on the first getBinding call rather than in the constructor, so the binding is
         * looked up only when the holder is first bound.
         */
        @NotNull
        public final Lazy binding$delegate;

        public InsuranceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding$delegate = LazyKt.lazy(new BindingFactory(view));
        }

        @Override
        public void bind(int adapterPosition, Object item) {
            bindItem(adapterPosition, (InsuranceSection) item);
        }

        /**
         * Passes the row view and its id, the binding, and the section's current listener, tag and
         * names to the helper, which does all the view work. The holder caches nothing besides the
         * binding.
         */
        public void bindItem(int adapterPosition, @NotNull InsuranceSection item) {
            Intrinsics.checkNotNullParameter(item, "t");
            RegisterGiftViewHolderHelper.Companion companion = RegisterGiftViewHolderHelper.INSTANCE;
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            GoodsInsuranceBinding binding = getBinding();
            Intrinsics.checkNotNullExpressionValue(binding, "binding");
            companion.bindInsuranceItem(view, binding, item.getListener(), item.getTag(), item.getInsuranceNames(), this.itemView.getId());
        }

        public final GoodsInsuranceBinding getBinding() {
            return (GoodsInsuranceBinding) this.binding$delegate.getValue();
        }

        /**
         * Supplies the Lazy with GoodsInsuranceBinding.bind over the holder's root view.
         */
        public static final class BindingFactory extends Lambda implements Function0 {
            private final View view;

            public BindingFactory(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public final GoodsInsuranceBinding invoke() {
                return GoodsInsuranceBinding.bind(this.view);
            }
        }
    }
}
