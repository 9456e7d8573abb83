/*
 * Purchase-page row that shows a period-type summary and a terms checkbox whose trailing text is a
 * tappable link. The page pushes PurchaseData in through bind or refresh. updateSummary copies
 * that data into the item's fields, and the holder's bindItem reads those fields into the views.
 * Taps on the checkbox or the link are reported as TermsAction ordinals through listener.
 */
package goods.detail.items;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import resources.FragmentResourceUtils;
import util.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PeriodSummaryItem extends GoodsDetailAdapter.LayoutItem {
    public final GoodsDetailAdapter adapter;
    public boolean checked;
    public Function1 listener;
    public boolean summaryVisible;
    public String summaryText = "";
    public boolean termsRequired;

    public static final class PeriodSummaryHolder extends BaseViewHolder {
        public final ImageView summaryBackground;
        public final ImageView summaryIcon;
        public final TextView summaryText;
        public final CheckBox termsCheckBox;
        public final TextView termsError;

        public PeriodSummaryHolder(View view) {
            super(view);
            this.summaryBackground = (ImageView) view.findViewById(R.id.ivSummaryBg);
            this.summaryIcon = (ImageView) view.findViewById(R.id.ivSummary);
            this.summaryText = (TextView) view.findViewById(R.id.tvSummary);
            this.termsCheckBox = (CheckBox) view.findViewById(R.id.cbTerms);
            this.termsError = (TextView) view.findViewById(R.id.tvTermsError);
        }

        /**
         * The equality check drops events that would not change the state, so the listener fires
         * once per real toggle, with ordinal 0 (Checkbox). The item is updated before the
         * callback, so the callback sees the new value.
         */
        public static final void onTermsChecked(PeriodSummaryItem item, CompoundButton compoundButton, boolean checked) {
            Intrinsics.checkNotNullParameter(item, "$t");
            if (item.isChecked() == checked) {
                return;
            }
            item.setChecked(checked);

            PeriodSummaryItem.getListener(item).invoke(PeriodSummaryItem.TermsAction.Checkbox.ordinal());
        }

        @Override // app.search.text.BaseViewHolder
        public void bind(int position, Object item) {
            bindItem(position, (PeriodSummaryItem) item);
        }

        public void bindItem(int pos, PeriodSummaryItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // The summary is parsed as HTML so that any tags in it render.
            this.summaryText.setText(Html.fromHtml(PeriodSummaryItem.getSummaryText(t)));
            // 0 and 8 are View.VISIBLE and View.GONE, so with summaryVisible false the background,
            // icon and text take up no space.
            this.summaryBackground.setVisibility(PeriodSummaryItem.isSummaryVisible(t) ? 0 : 8);
            this.summaryIcon.setVisibility(PeriodSummaryItem.isSummaryVisible(t) ? 0 : 8);
            this.summaryText.setVisibility(PeriodSummaryItem.isSummaryVisible(t) ? 0 : 8);
            TermsClickableSpan span = new TermsClickableSpan(t);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append((CharSequence) FragmentResourceUtils.getString(this.itemView.getContext(), R.string.goods_split_period_terms_front));
            // length is taken after only the front string is appended, so the span starts where
            // the end string begins. For an 11-character front text, the link covers index 11 to
            // the end.
            int length = sb.length();
            sb.append((CharSequence) FragmentResourceUtils.getString(this.itemView.getContext(), R.string.goods_split_period_terms_end));
            // Only the trailing terms text is clickable
            sb.setSpan(span, length, sb.length(), 17);
            CharSequence text = SpannedString.valueOf(sb);
            // The old listener is detached before setChecked. Otherwise, restoring a recycled
            // row's state would fire the previous item's callback.
            this.termsCheckBox.setOnCheckedChangeListener(null);
            this.termsCheckBox.setChecked(t.isChecked());
            CharSequence chars = SpannedString.valueOf(text);
            Intrinsics.checkNotNullExpressionValue(chars, "valueOf(this)");
            this.termsCheckBox.setText(chars);
            // LinkMovementMethod is what lets the ClickableSpan inside the checkbox text receive
            // taps.
            this.termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            this.termsCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
                PeriodSummaryHolder.onTermsChecked(t, compoundButton, checked);
            });
            // The error shows only while terms are required and not yet accepted, for example when
            // termsRequired is true and checked is false.
            boolean showError = PeriodSummaryItem.isTermsRequired(t) && !t.isChecked();
            TextView textView = this.termsError;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTermsError");
            if (showError) {
                ViewUtils.show(textView);
            } else {
                ViewUtils.hide(textView);
            }
        }
    }

    /**
     * Only the ordinals leave this class: Checkbox is 0 and Terms is 1.
     */
    public enum TermsAction {
        Checkbox,
        Terms
    }

    public PeriodSummaryItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_purchase_period_summary);
        NoOpIndexListener listener;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        // Defaults to the no-op listener, so taps before bind are ignored.
        listener = NoOpIndexListener.INSTANCE;
        this.listener = listener;
    }

    public static final Function1 getListener(PeriodSummaryItem item) {
        return item.listener;
    }

    public static final boolean isTermsRequired(PeriodSummaryItem item) {
        return item.termsRequired;
    }

    public static final boolean isSummaryVisible(PeriodSummaryItem item) {
        return item.summaryVisible;
    }

    public static final String getSummaryText(PeriodSummaryItem item) {
        return item.summaryText;
    }

    @Override // adapter.GoodsDetailAdapter.LayoutItem
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new PeriodSummaryHolder(view);
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void bind(PurchaseData purchaseData, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Each bind wraps the given callback anew, so the latest callback wins. It is invoked as
        // (this item, ordinal, 0).
        this.listener = new IndexActionListener(actionListener, this);
        updateSummary(purchaseData);
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Copies PurchaseData into the fields that bindItem reads. It does not notify the adapter;
     * refresh does that.
     */
    public final void updateSummary(PurchaseData data) {
        String summary;
        // getOrNull makes an index outside the type-A list yield null. A null entry or a null
        // summary falls back to an empty string.
        PeriodInfo.TypeInfo typeInfo = (PeriodInfo.TypeInfo) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getPeriodTypeAInfoList(data.getGoodsInfo()), data.getPeriodTypeAIndex());
        if (typeInfo == null || (summary = typeInfo.getPeriodTypeSummary()) == null) {
            summary = "";
        }
        this.summaryText = summary;
        // Each literal DEF_QUANTITY is replaced case-sensitively by the quantity. With quantity 3,
        // "Buy DEF_QUANTITY" becomes "Buy 3".
        summary = StringsKt.replace(summary, "DEF_QUANTITY", String.valueOf(data.getQuantity()), false);
        this.summaryText = summary;
        // The summary shows for any period type other than 0. checked and termsRequired are also
        // reset from the data, which overrides any local toggle.
        this.summaryVisible = data.getPeriodType() != 0;
        this.checked = data.isPeriodTermsAccepted();
        this.termsRequired = data.isDataChecked();
    }

    public final void refresh(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        updateSummary(purchaseData);
        // The fields are recomputed first, so the rebind triggered by the "update-data" payload
        // reads fresh values.
        this.adapter.updateItem(this, "update-data");
    }
}
