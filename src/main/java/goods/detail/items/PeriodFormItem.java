/*
 * Row for the period-type form of the purchase screen, showing the form's name and a content line.
 * bind sets the name from the period form, computes the content and wraps the click callback.
 * updateFormContent recomputes only the content and asks the adapter to redraw this item.
 * PeriodViewHolder copies both strings into its text views and routes taps on the whole row to the
 * wrapped callback.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.StringCompanionObject;
import util.ViewUtils;

public final class PeriodFormItem extends GoodsDetailAdapter.ViewItem {

    public final GoodsDetailAdapter adapter;
    public String formName = "";
    public String formContent = "";
    /**
     * No-op default until bind installs the real callback.
     */
    public Function0<Unit> listener = PeriodFormItemEmptyListener.instance;

    public PeriodFormItem(@NotNull GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_format_period);
        this.adapter = adapter;
    }

    @NotNull
    @Override
    public BaseViewHolder createViewHolder(@NotNull View view) {
        return new PeriodViewHolder(view);
    }

    @NotNull
    public final String buildFormContent(@NotNull PurchaseData purchaseData){
        // Looks up the period type A entry at the selected index. An out-of-range index yields
        // null, which is treated like an empty name.
        PeriodInfo.TypeInfo typeInfo = (PeriodInfo.TypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getPeriodTypeAInfoList(purchaseData.getGoodsInfo()), purchaseData.getPeriodTypeAIndex());
        String periodTypeName = typeInfo != null ? typeInfo.getPeriodTypeName() : null;
        if (periodTypeName == null) periodTypeName = "";
        // With no type name, the content falls back to the period form's own content, or to an
        // empty string when the form or its content is absent.
        if(periodTypeName.length() == 0){
            GoodsInfoFormData data = GoodsInfoExtensionsKt.findPeriodTypeForm(purchaseData.getGoodsInfo());
            String formContent = data != null ? data.getFormContent() : null;
            return (formContent != null) ? formContent : "";
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = ViewUtils.getString(App.Companion.getContext(), R.string.goods_detail_period_form_content);
        // Otherwise the goods_detail_period_form_content resource is used as a format pattern with
        // the type name as its only argument.
        String format = String.format(string, Arrays.copyOf(new Object[]{periodTypeName}, 1));
        return format;
    }

    /**
     * 依據紅新畫面資料建構 cell
     *
     * @param purchaseData purchase information
     * @param actionListener callback function for click events from Item
     */
    public final void bind(@NotNull PurchaseData purchaseData, @NotNull Function3<? super PeriodFormItem, ? super Integer, ? super Integer, Unit> actionListener) {
        listener = () ->  {
            // Both integer arguments are always 0, so the callback can tell this row apart only by
            // the item passed first.
            actionListener.invoke(PeriodFormItem.this, 0, 0);
            return Unit.INSTANCE;
        };
        GoodsInfoFormData formData = GoodsInfoExtensionsKt.findPeriodTypeForm(purchaseData.getGoodsInfo());
        String formName = formData != null ? formData.getFormName() : null;
        if(formName == null) formName = "";
        this.formName = formName;
        formContent = buildFormContent(purchaseData);
    }

    public final void updateFormContent(@NotNull PurchaseData purchaseData){
        // The name stays as bound and only the content is recomputed from the current selection.
        // The adapter is then told this item changed, with an update-data payload.
        formContent = buildFormContent(purchaseData);
        adapter.notifyItemChanged(this, "update-data");
    }

    public static final class PeriodViewHolder extends BaseViewHolder {

        public final TextView nameView;
        public final TextView contentView;

        public PeriodViewHolder(@NotNull View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tvName);
            contentView = (TextView) view.findViewById(R.id.tvContent);
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (PeriodFormItem) item);
        }

        public void bindItem(int position, @NotNull PeriodFormItem formItem) {
            nameView.setText(formItem.formName);
            contentView.setText(formItem.formContent);

            // The whole row is clickable rather than a single view, and the listener is replaced
            // on every bind.
            itemView.setOnClickListener(v -> {
                formItem.listener.invoke();
            });
        }
    }
}
