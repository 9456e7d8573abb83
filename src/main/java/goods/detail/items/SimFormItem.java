/*
 * Shows the SIM-type form of a goods item as a row with the form's name and a content line.
 * setData installs the click action, takes the name from the form that findSimTypeForm returns and
 * builds the content. refresh rebuilds only the content and then notifies the shared adapter with
 * the "update-data" payload. The content joins the apply and project SIM names when both are
 * present, and otherwise falls back to the form's own content. A row click calls the listener with
 * (this item, 0, 0).
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import adapter.GoodsDetailAdapter;

public final class SimFormItem extends GoodsDetailAdapter.LayoutItem {

    public final GoodsDetailAdapter adapter;
    public String name = "";
    public String content = "";
    /**
     * A no-op default, so a click before setData does nothing.
     */
    public Function0<Unit> action = EmptyAction.INSTANCE;

    public SimFormItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_format_sim);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SimFormViewHolder(view);
    }

    public final void updateFormText(PurchaseData purchaseData) {
        // purchaseData is not null-checked here; setData and refresh check it before calling.
        GoodsInfoFormData simForm = GoodsInfoExtensionsKt.findSimTypeForm(purchaseData.getGoodsInfo());
        if (simForm == null) {
            // With no SIM-type form the earlier content is kept unchanged, and setData has set the
            // name to "" in that case.
            return;
        }
        GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo info = purchaseData.getApplySimTypeInfo();
        String text = "";
        String sim1Name;
        // A missing info object and a null name both become "", and below they count the same as
        // an empty name.
        if (info == null || (sim1Name = info.getSimName()) == null) {
            sim1Name = "";
        }
        GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo info2 = purchaseData.getProjectSimTypeInfo();
        String sim2Name;
        if (info2 == null || (sim2Name = info2.getSimName()) == null) {
            sim2Name = "";
        }
        // Example: names "A" and "B" give "A | B". If either name is empty the form content is
        // used, and a null form content leaves the text empty.
        if (sim1Name.length() > 0 && sim2Name.length() > 0) {
            text = sim1Name + " | " + sim2Name;
        } else {
            String formContent = simForm.getFormContent();
            if (formContent != null) {
                text = formContent;
            }
        }
        this.content = text;
    }

    public final void setData(PurchaseData purchaseData, Function3<Object, Object, Object, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // handleClick reads action only when the row is clicked, so a bound row uses the new
        // action at once, without a rebind.
        this.action = new SimFormClickAction(actionListener, this);
        GoodsInfoFormData simForm = GoodsInfoExtensionsKt.findSimTypeForm(purchaseData.getGoodsInfo());
        String formName;
        if (simForm == null || (formName = simForm.getFormName()) == null) {
            formName = "";
        }
        // The name is set only here; refresh leaves it as it is.
        this.name = formName;
        updateFormText(purchaseData);
    }

    public final void refresh(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        updateFormText(purchaseData);
        // Setting content does not change a bound view by itself. The adapter is then called with
        // this item and the payload string.
        this.adapter.notifyUpdate(this, "update-data");
    }

    public static final class SimFormViewHolder extends BaseViewHolder<SimFormItem> {
        public final TextView nameView;
        public final TextView contentView;

        public SimFormViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
        }

        @Override
        public void bind(int position, SimFormItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.nameView.setText(t.name);
            this.contentView.setText(t.content);
            // Set again on every bind because holders are recycled; the lambda captures the item
            // bound at that moment.
            this.itemView.setOnClickListener((v) -> {
                SimFormViewHolder.handleClick(t, v);
            });
        }

        public static final void handleClick(SimFormItem item, View it) {
            Intrinsics.checkNotNullParameter(item, "$t");
            item.action.invoke();
        }
    }

    private static final class SimFormClickAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function3<Object, Object, Object, Unit> actionListener;
        private final SimFormItem item;

        public SimFormClickAction(Function3<Object, Object, Object, Unit> actionListener, SimFormItem simFormItem) {
            super(0);
            this.actionListener = actionListener;
            this.item = simFormItem;
        }

        public final void run() {
            Integer valueOf = 0;
            // Both numeric arguments are 0, so the listener tells this row apart by the item
            // argument alone.
            this.actionListener.invoke(this.item, valueOf, valueOf);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    private static final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
        public static final EmptyAction INSTANCE = new EmptyAction();

        EmptyAction() {
            super(0);
        }

        /**
         * Does nothing; this is the default action before setData.
         */
        public final void run() {
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }
}
