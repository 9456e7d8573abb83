/*
 * Shows a section-title row with a title, a notice text and a tappable image button; a tap passes
 * the bound item itself to the actionListener given at construction. The title is fixed at
 * construction, while buttonLabel starts empty and is shown in the notice text view. The view
 * holder reads both values on each bind and attaches a new click handler for the item being bound.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.search.text.BaseViewHolder;

public final class PurchaseTitleItem extends GoodsDetailAdapter.BaseItem {
    public final GoodsDetailAdapter adapter;
    public Function1<? super PurchaseTitleItem, Unit> actionListener;
    /**
     * Shown in the tvNotice text view, not on the image button; it is empty until something
     * assigns it.
     */
    public String buttonLabel;
    public final String title;

    public PurchaseTitleItem(GoodsDetailAdapter adapter, String title, Function1<? super PurchaseTitleItem, Unit> actionListener) {
        super(R.layout.goods_purchase_title_with_button);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.adapter = adapter;
        this.title = title;
        this.actionListener = actionListener;
        this.buttonLabel = "";
    }

    public static final Function1 getActionListener(PurchaseTitleItem purchaseTitleItem) {
        return purchaseTitleItem.actionListener;
    }

    public static final String getButtonLabel(PurchaseTitleItem purchaseTitleItem) {
        return purchaseTitleItem.buttonLabel;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new PurchaseTitleViewHolder(view);
    }

    public static final class PurchaseTitleViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView noticeView;
        public final ImageView buttonView;

        public PurchaseTitleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.noticeView = (TextView) view.findViewById(R.id.tvNotice);
            this.buttonView = (ImageView) view.findViewById(R.id.ivButton);
        }

        /**
         * Passes the item itself, so the listener can read its title or label.
         */
        public static final void onButtonClick(PurchaseTitleItem purchaseTitleItem, View view) {
            Intrinsics.checkNotNullParameter(purchaseTitleItem, "$t");
            PurchaseTitleItem.getActionListener(purchaseTitleItem).invoke(purchaseTitleItem);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (PurchaseTitleItem) obj);
        }

        public void bindItem(int i, PurchaseTitleItem purchaseTitleItem) {
            Intrinsics.checkNotNullParameter(purchaseTitleItem, "t");
            TextView textView = this.titleView;
            textView.setText(purchaseTitleItem.getTitle());
            TextView textView2 = this.noticeView;
            textView2.setText(PurchaseTitleItem.getButtonLabel(purchaseTitleItem));
            // Each bind replaces the button's listener, so a recycled holder reports the item it
            // was most recently bound to.
            this.buttonView.setOnClickListener(view -> onButtonClick(purchaseTitleItem, view));
        }
    }
}
