/*
 * Shows one spec form entry in the goods detail list: a name, its content and an optional action
 * icon. bindForm stores the values and the listener, then asks the adapter to refresh this row.
 * SpecFormHolder draws the row from those fields and sends the row's view id to actionListener on
 * each click.
 */
package goods.detail.items;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;
import app.text.EudcFont;

import kotlin.jvm.functions.Function1;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

/**
 * 規格表單項目
 */
public final class SpecFormItem extends GoodsDetailAdapter.BaseItem {

    public final GoodsDetailAdapter adapter;
    public String formName;
    public String formContent;
    public boolean showAction;
    public Function1 actionListener;

    public SpecFormItem(final GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_spec_form);
        this.adapter = adapter;
        this.formName = "";
        this.formContent = "";
        this.actionListener = NoOpSpecFormAction.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(final View view) {
        return new SpecFormHolder(view);
    }

    /**
     * Stores all four values before refreshItem so the rebind reads the new state; the listener
     * replaces any earlier one, including the no-op default.
     */
    public final void bindForm(final String formName, final String formContent, final boolean showAction, final Function1 actionListener) {
        this.formName = formName;
        this.formContent = formContent;
        this.showAction = showAction;
        this.actionListener = actionListener;
        this.adapter.refreshItem(this);
    }

    public static final class SpecFormHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView contentView;
        public final ImageView actionIcon;
        public final int normalColor;
        public final int highlightColor;
        private final Typeface defaultTypeface;

        public SpecFormHolder(final View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.tvName);
            this.contentView = (TextView)view.findViewById(R.id.tvContent);
            this.actionIcon = (ImageView)view.findViewById(R.id.ivAction);
            // Both colors are resolved once when the holder is built, not on every bind.
            this.normalColor = ViewUtils.getColor(view.getContext(), R.color.goods_detail_form_title_text_color);
            this.highlightColor = ViewUtils.getColor(view.getContext(), R.color.goods_detail_form_title_text_color);
            // Kept so the content can return to its original typeface after showing MoWord text.
            this.defaultTypeface = this.contentView.getTypeface();
        }

        @Override
        public void bind(final int position, final Object item) {
            bindItem(position, (SpecFormItem) item);
        }

        public void bindItem(final int position, final SpecFormItem specFormItem) {
            this.titleView.setText(specFormItem.formName);
            this.contentView.setText(specFormItem.formContent);
            final TextView contentView = this.contentView;
            int textColor;
            // showAction picks the highlight color for the content and shows the action icon;
            // otherwise the icon is GONE (8) and takes no space, while 0 is VISIBLE.
            if (specFormItem.showAction) {
                textColor = this.highlightColor;
            }
            else {
                textColor = this.normalColor;
            }
            contentView.setTextColor(textColor);
            final ImageView actionIcon = this.actionIcon;
            final int visibility = specFormItem.showAction ? 0 : 8;
            actionIcon.setVisibility(visibility);
            // The content is wrapped in a MoString only to ask isMoWord; a match loads the
            // EudcFont typeface, anything else restores the default cached in the constructor.
            if (new MoString(specFormItem.formContent).isMoWord()) {
                final TextView contentView2 = this.contentView;
                final EudcFont.FontLoader fontLoader = EudcFont.instance;
                final Context context = this.itemView.getContext();
                contentView2.setTypeface(fontLoader.loadTypeface(context));
            }
            else {
                this.contentView.setTypeface(this.defaultTypeface);
            }
            // The listener is set on the whole row on every bind and passes itemView's id, not a
            // child's, so the callback cannot tell which part of the row was tapped.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    specFormItem.actionListener.invoke(view.getId());
                }
            });
        }
    }
}
