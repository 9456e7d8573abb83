/*
 * Shows one label-and-value pair from the goods' form data as a row of the goods detail list. The
 * section holds the purchase data and the index of its entry. The view holder built in
 * createViewHolder fills the name and content texts, creating its binding on first use.
 */
package goods.detail.items;

import android.view.View;

import adapter.GoodsDetailAdapter;

import app.binding.NameContentBinding;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EstimatedDeliverySection extends GoodsDetailAdapter.Item {
    /**
     * Index into getGoodsInfo().getFormData(); an index past the end leaves the row's texts
     * unchanged.
     */
    public final int position;
    public final PurchaseData purchaseData;

    public EstimatedDeliverySection(PurchaseData purchaseData, int position) {
        super(R.layout.goods_detail_item_format_estimated_delivery);
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        this.purchaseData = purchaseData;
        this.position = position;
    }

    @Override
    public BaseViewHolder createViewHolder(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new BaseViewHolder(view) {
            // The binding is created on the first getBinding call, which only happens when an
            // entry exists.
            public final Lazy binding$delegate = LazyKt.lazy(new Function0<NameContentBinding>() {
                @Override
                public final NameContentBinding invoke() {
                    return NameContentBinding.bind(view);
                }
            });

            @Override
            public void bind(int i, Object o) {
                bindForm(i, (EstimatedDeliverySection) o);
            }

            public void bindForm(int i, EstimatedDeliverySection t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // A null form list, like a missing entry, skips the update, so a recycled view
                // keeps the texts from its previous bind.
                List<GoodsInfoFormData> formData = EstimatedDeliverySection.this.purchaseData.getGoodsInfo().getFormData();
                if (formData != null) {
                    GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) CollectionsKt.getOrNull(formData, EstimatedDeliverySection.this.position);
                    if (goodsInfoFormData != null) {
                        getBinding().tvName.setText(goodsInfoFormData.getFormName());
                        getBinding().tvContent.setText(goodsInfoFormData.getFormContent());
                    }
                }
            }

            public final NameContentBinding getBinding() {
                return (NameContentBinding) this.binding$delegate.getValue();
            }
        };
    }
}
