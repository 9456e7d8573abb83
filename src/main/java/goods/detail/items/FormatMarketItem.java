/*
 * Shows one form entry of the goods info as a row with a name, a content text, a coloured
 * marketing line and an optional action icon. bindForm picks the form entry at the given position
 * and copies its name and content. It joins the entry's market segments into one string, colours
 * each segment with its own parsed colour, and records whether the entry carries an action. On
 * bind, the view holder reads those fields and uses the flag to switch the icon and the content
 * colour. Row clicks go to the callback that bindForm stored, which reports this item, 0 and the
 * position to the caller's listener.
 */
package goods.detail.items;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.Iterator;
import java.util.List;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import util.ViewUtils;

public final class FormatMarketItem extends GoodsDetailAdapter.LayoutItem {
    public String formName;
    public CharSequence formContent;
    public CharSequence marketContent;
    public Function0 actionCallback;
    public boolean hasAction;

    public static final Function0 getActionCallback(FormatMarketItem item) {
        return item.actionCallback;
    }

    public static final CharSequence getFormContent(FormatMarketItem item) {
        return item.formContent;
    }

    public static final CharSequence getMarketContent(FormatMarketItem item) {
        return item.marketContent;
    }

    public static final String getFormName(FormatMarketItem item) {
        return item.formName;
    }

    public static final boolean hasActionFlag(FormatMarketItem item) {
        return item.hasAction;
    }

    /**
     * Defaults are empty texts and a no-op callback, so a row bound before bindForm shows blank
     * text and ignores clicks.
     */
    public FormatMarketItem() {
        super(R.layout.goods_detail_item_format_common_market);
        this.formName = "";
        this.formContent = "";
        this.marketContent = "";
        this.actionCallback = FormatMarketItem.NoOpCallback.instance;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new FormatMarketItem.FormatMarketViewHolder(view);
    }

    /**
     * The callback is installed before any lookup, so clicks reach the listener even when no form
     * entry exists for this position.
     */
    public final void bindForm(PurchaseData purchaseData, final int position, final Function3 actionListener) {
        this.actionCallback = new Function0() {
            public Object invoke() {
                actionListener.invoke(FormatMarketItem.this, 0, position);
                return Unit.INSTANCE;
            }
        };
        List formData = purchaseData.getGoodsInfo().getFormData();
        if (formData != null) {
            // getOrNull yields null for an index outside the list (for example, position 3 on a
            // two-entry list), and all text fields and the action flag are then left as they were.
            GoodsInfoFormData data = (GoodsInfoFormData) CollectionsKt.getOrNull(formData, position);
            if (data != null) {
                String name = data.getFormName();
                if (name == null) {
                    name = "";
                }

                this.formName = name;
                String content = data.getFormContent();
                if (content == null) {
                    content = "";
                }

                this.formContent = content;
                List marketContentArray = data.getFormMarketContentArray();
                String joined;
                if (marketContentArray != null) {
                    // Segments are concatenated with no separator, prefix or postfix. Limit -1
                    // means no truncation, so the "..." marker is never appended. Example:
                    // segments "Save " and "10%" give "Save 10%".
                    joined = CollectionsKt.joinToString(marketContentArray, "", "", "", -1, "...",
                            FormatMarketItem.MarketContentExtractor.instance);
                } else {
                    joined = null;
                }

                if (joined == null) {
                    joined = "";
                }

                SpannableString spannableString = new SpannableString(joined);
                List coloredContentArray = data.getFormMarketContentArray();
                if (coloredContentArray != null) {
                    Iterator iterator = coloredContentArray.iterator();

                    // Colour each market text segment inside the joined string.
                    while (iterator.hasNext()) {
                        GoodsInfoFormData.GoodsInfoFormMarketContentArray entry = (GoodsInfoFormData.GoodsInfoFormMarketContentArray) iterator.next();
                        String marketText = entry.getFormMarketContent();
                        if (marketText == null) {
                            marketText = "";
                        }

                        String colorText = entry.getFormMarketColor();
                        // A missing colour string gives colour 0, which as an ARGB int is fully
                        // transparent.
                        int color = colorText != null ? ViewUtils.parseColor(colorText) : 0;
                        // Each span covers the first occurrence of the segment's text in the
                        // joined string. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
                        // inserted at either edge is not coloured. With "Save 10%", segment "10%"
                        // is found at index 5 and coloured over 5 to 8.
                        spannableString.setSpan(new ForegroundColorSpan(color),
                                StringsKt.indexOf(spannableString, marketText, 0, false),
                                StringsKt.indexOf(spannableString, marketText, 0, false) + marketText.length(),
                                33);
                    }
                }

                this.marketContent = spannableString;
                boolean actionAvailable;
                // The flag is true when either the plain action or the goods action is present;
                // the view holder uses it for the icon visibility and the content text colour.
                if (data.getAction() == null && data.getGoodsAction() == null) {
                    actionAvailable = false;
                } else {
                    actionAvailable = true;
                }

                this.hasAction = actionAvailable;
            }
        }

    }

    /**
     * Maps each market segment to its text for joinToString, turning a null text into an empty
     * string so it adds nothing to the joined line.
     */
    static final class MarketContentExtractor extends Lambda implements Function1 {
        public static final FormatMarketItem.MarketContentExtractor instance = new FormatMarketItem.MarketContentExtractor();

        public final CharSequence invoke(GoodsInfoFormData.GoodsInfoFormMarketContentArray it) {
            String content = it.getFormMarketContent();
            if (content == null) {
                content = "";
            }

            return content;
        }

        /**
         * Untyped bridge required by Function1; it casts the argument and delegates to the typed
         * invoke.
         */
        public Object invoke(Object value) {
            return this.invoke((GoodsInfoFormData.GoodsInfoFormMarketContentArray) value);
        }

        MarketContentExtractor() {
            super(1);
        }
    }

    public static final class FormatMarketViewHolder extends BaseViewHolder {
        public final TextView nameView;
        public final TextView contentView;
        public final TextView marketContentView;
        public final ImageView actionIcon;
        public final int normalColor;
        public final int highlightColor;

        /**
         * Reads the item's callback at click time, so a callback replaced by a later bindForm is
         * used without rebinding.
         */
        public static final void onIconClick(FormatMarketItem t, View view) {
            FormatMarketItem.getActionCallback(t).invoke();
        }

        public void bindFormItem(int position, FormatMarketItem t) {
            this.nameView.setText(FormatMarketItem.getFormName(t));
            this.contentView.setText(FormatMarketItem.getFormContent(t));
            int textColor;
            if (FormatMarketItem.hasActionFlag(t)) {
                textColor = this.highlightColor;
            } else {
                textColor = this.normalColor;
            }

            this.contentView.setTextColor(textColor);
            this.marketContentView.setText(FormatMarketItem.getMarketContent(t));
            // 0 and 8 are View.VISIBLE and View.GONE, so without an action the icon takes no space
            // in the row.
            this.actionIcon.setVisibility(FormatMarketItem.hasActionFlag(t) ? 0 : 8);
            // The listener is attached to the whole row, not only the icon, and is set whatever
            // the action flag is.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    onIconClick(t, view);
                }
            });
        }

        @Override
        public void bind(int position, Object t) {
            this.bindFormItem(position, (FormatMarketItem) t);
        }

        public FormatMarketViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            this.marketContentView = (TextView) view.findViewById(R.id.tvMarketContent);
            this.actionIcon = (ImageView) view.findViewById(R.id.ivAction);
            this.normalColor = ViewUtils.getColor(view.getContext(), R.color.black);
            this.highlightColor = ViewUtils.getColor(view.getContext(), R.color.black);
        }
    }

    static final class NoOpCallback extends Lambda implements Function0 {
        public static final FormatMarketItem.NoOpCallback instance = new FormatMarketItem.NoOpCallback();

        // Placeholder used until bindForm sets the real callback.
        public Object invoke() {
            return Unit.INSTANCE;
        }

        NoOpCallback() {
            super(0);
        }
    }
}
