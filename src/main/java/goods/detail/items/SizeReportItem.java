/*
 * Shows one form's content text as a tappable size-report row. setPurchaseData installs the click
 * handler first and then copies the content of form n from the goods info's form data. The view
 * holder sets that text and makes the whole row call onClick. After setPurchaseData, onClick
 * reports (item, 0, n) to the three-argument listener.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SizeReportItem extends GoodsDetailAdapter.BaseItem {
    public CharSequence content = "";
    /**
     * No-op until setPurchaseData runs, so tapping an item that was never filled does nothing.
     */
    public Function0 onClick = NoOpAction.INSTANCE;

    public SizeReportItem() {
        super(R.layout.goods_detail_item_format_common_size_report);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SizeReportViewHolder(view);
    }

    public final void setPurchaseData(PurchaseData purchaseData, int n,
                                      Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // Set before the lookups, so even when form n is missing, a tap still reports index n
        // while the content text stays unchanged.
        onClick = new SizeReportClickHandler(actionListener, this, n);

        // get form content of the given index from the purchase data
        List formList = purchaseData.getGoodsInfo().getFormData();
        if (formList == null) {
            return;
        }

        // getOrNull turns an out-of-range n into null; for example, n = 2 on a two-form list
        // returns early and leaves the content empty.
        GoodsInfoFormData form = (GoodsInfoFormData) CollectionsKt.getOrNull(formList, n);
        if (form == null) {
            return;
        }

        String formContent = form.getFormContent();
        if (formContent == null) {
            formContent = "";
        }

        content = formContent;
    }

    public static final class SizeReportViewHolder extends BaseViewHolder {
        public final TextView contentView;

        public SizeReportViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            contentView = (TextView) view.findViewById(R.id.tvContent);
        }

        @Override
        public void bind(int n, Object item) {
            bindItem(n, (SizeReportItem) item);
        }

        public void bindItem(int n, SizeReportItem sizeReportItem) {
            Intrinsics.checkNotNullParameter(sizeReportItem, "t");
            contentView.setText(getContent(sizeReportItem));
            // The listener is attached to the whole row view, not only the text, and each bind
            // replaces it with one that captures the current item.
            itemView.setOnClickListener(view -> onContentClick(sizeReportItem, view));
        }

        // perform onClick
        public static final void onContentClick(SizeReportItem sizeReportItem, View v) {
            Intrinsics.checkNotNullParameter(sizeReportItem, "$t");
            getOnClick(sizeReportItem).invoke();
        }
    }

    /**
     * Placeholder click action that does nothing and returns Unit.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        public final void handle() {
        }

        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    /**
     * actionListener.invoke(this, 0, index)
     */
    public static final class SizeReportClickHandler extends Lambda implements Function0 {
        public final Function3 actionListener;
        public final SizeReportItem item;
        public final int index;

        public SizeReportClickHandler(Function3 actionListener, SizeReportItem item,
                                      int n) {
            super(0);
            this.actionListener = actionListener;
            this.item = item;
            index = n;
        }

        public final void handle() {
            // The middle argument is always 0, and the last is the form index given to
            // setPurchaseData.
            actionListener.invoke(item, 0, index);
        }

        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    public static final CharSequence getContent(SizeReportItem sizeReportItem) {
        return sizeReportItem.content;
    }

    public static final Function0 getOnClick(SizeReportItem sizeReportItem) {
        return sizeReportItem.onClick;
    }

}
