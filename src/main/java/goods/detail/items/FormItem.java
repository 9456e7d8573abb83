package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import app.search.text.BaseViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * A form row whose title, content, action flag and click action are filled by bindForm and read by
 * FormViewHolder at bind and click time.
 */
public final class FormItem extends GoodsDetailAdapter.LayoutItem {

    // Holds the title of the form item
    public String title = "";

    // Holds the content or description of the form item
    public CharSequence content = "";

    // Flag indicating if the form item has an associated action
    public boolean hasAction;

    // Callback invoked when the form item is clicked
    public Function0 onAction;

    /**
     * Starts with a no-op action so a click before bindForm does nothing.
     */
    public FormItem() {
        // Sets the default layout resource for this form item
        super(R.layout.goods_detail_item_format_common_multi_line);
        // Default no-op action for the form item
        this.onAction = EmptyAction.INSTANCE;
    }

    /**
     * Static accessors FormViewHolder uses to read the item's fields.
     */
    public static final Function0 getOnAction(FormItem item) {
        return item.onAction;
    }

    public static final CharSequence getContent(FormItem item) {
        return item.content;
    }

    public static final String getTitle(FormItem item) {
        return item.title;
    }

    public static final boolean getHasAction(FormItem item) {
        return item.hasAction;
    }

    /**
     * Creates the view holder for this form item.
     *
     * @param view The root view of the form item layout.
     * @return A new instance of FormViewHolder.
     */
    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new FormViewHolder(view);
    }

    /**
     * Binds the form data with the item view.
     *
     * @param purchaseData The purchase data associated with the form.
     * @param position The position of the form item in the list.
     * @param actionListener The callback action to trigger when the item is clicked.
     */
    public final void bindForm(PurchaseData purchaseData, int position, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // Set the action to be triggered when the item is clicked
        this.onAction = new Function0() {
            @Override
            public Object invoke() {
                // The listener receives this item, 0 and the form position.
                actionListener.invoke(FormItem.this, 0, position);
                return Unit.INSTANCE;
            }
        };

        // Attempt to retrieve form data from the purchase data
        List<GoodsInfoFormData> formData = purchaseData.getGoodsInfo().getFormData();
        // onAction is set before this lookup, so clicks still report position even when no form
        // data exists there; title, content and hasAction then keep their previous values.
        if (formData != null) {
            // An out-of-range position yields no entry rather than an exception.
            GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) CollectionsKt.getOrNull(formData, position);
            // hasAction is true when either action or goodsAction is present.
            if (goodsInfoFormData != null) {
                String formName = goodsInfoFormData.getFormName();
                this.title = formName != null ? formName : "";
                String formContent = goodsInfoFormData.getFormContent();
                this.content = formContent != null ? formContent : "";
                // Determine if an action is associated with the form data
                this.hasAction = (goodsInfoFormData.getAction() == null && goodsInfoFormData.getGoodsAction() == null) ? false : true;
            }
        }
    }

    public static final class FormViewHolder extends BaseViewHolder {
        public final TextView nameText;
        public final TextView contentText;
        public final ImageView actionIcon;

        public FormViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The layout passed to super by FormItem must contain tvName, tvContent and ivAction.
            nameText = (TextView) view.findViewById(R.id.tvName);
            contentText = (TextView) view.findViewById(R.id.tvContent);
            actionIcon = (ImageView) view.findViewById(R.id.ivAction);
        }

        /**
         * Reads onAction at click time, so a later bindForm takes effect without rebinding the
         * view.
         */
        public static final void onActionClick(FormItem item, View view) {
            Intrinsics.checkNotNullParameter(item, "$t");
            FormItem.getOnAction(item).invoke();
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (FormItem) item);
        }

        public void bindItem(int position, FormItem item) {
            Intrinsics.checkNotNullParameter(item, "t");
            nameText.setText(FormItem.getTitle(item));
            contentText.setText(FormItem.getContent(item));
            // GONE rather than INVISIBLE, so the icon takes no space when there is no action.
            actionIcon.setVisibility(FormItem.getHasAction(item) ? View.VISIBLE : View.GONE);
            // The listener is replaced on each bind, so a recycled holder always acts for the item
            // it last showed.
            itemView.setOnClickListener(view -> onActionClick(item, view));
        }
    }

    /**
     * EmptyAction is a no-op callback, used when there is no action for the form item.
     */
    private static final class EmptyAction extends Lambda implements Function0 {

        /**
         * One shared instance serves every FormItem that has no action yet.
         */
        public static final EmptyAction INSTANCE = new EmptyAction();

        // Private constructor to enforce the singleton pattern
        private EmptyAction() {
            super(0);
        }

        public final void noop() {
            // No operation (intentionally empty)
        }

        @Override
        public Object invoke() {
            noop();
            return Unit.INSTANCE;
        }
    }

}
