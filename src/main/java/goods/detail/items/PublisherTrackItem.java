/*
 * Displays one form field of the goods info, its name and content, with a publisher-track label
 * and an optional action icon. bind copies the field at a position out of PurchaseData and records
 * two things: whether the field has an action and whether the publisher is tracked. updateData
 * later refreshes only the tracked flag and asks the adapter to redraw this item.
 * PublisherTrackHolder renders these fields, picks a typeface for the content and wires two
 * throttled click listeners that call back through the stored listener.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import app.text.EudcFont;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PublisherTrackItem extends GoodsDetailAdapter.LayoutItem {

    private final GoodsDetailAdapter adapter;
    private String formName;
    private CharSequence formContent;
    /**
     * Starts as a no-op and is replaced in bind. The holder's click handlers read this field at
     * click time, so they call whichever listener is stored then.
     */
    private Function1<Integer, Unit> actionListener;
    /**
     * Chooses between the tracked and not-tracked label text; set by both bind and updateData.
     */
    private boolean enabled = false;

    /**
     * True when the form field carries either kind of action; controls whether the action icon is
     * shown.
     */
    private boolean hasAction = false;

    public PublisherTrackItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_format_common_publisher_track);
        this.adapter = adapter;
        formName = "";
        formContent = "";
        actionListener = (id) -> {
            //nothing to do
            return Unit.INSTANCE;
        };
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new PublisherTrackHolder(view);
    }

    public final void bind(PurchaseData purchaseData, int pos, Function3<? super PublisherTrackItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Wraps the caller's listener so it receives this item, the id passed by the holder and
        // the bound position.
        this.actionListener = (id) -> {
            actionListener.invoke(this, id, pos);
            return Unit.INSTANCE;
        };
        List<GoodsInfoFormData> formData = purchaseData.getGoodsInfo().getFormData();
        GoodsInfoFormData data = formData != null ? CollectionsKt.getOrNull(formData, pos) : null;
        // A null form list or an out-of-range position leaves the previous name, content and flags
        // unchanged.
        if (data == null) { return; }
        String formName2 = data.getFormName();
        if (formName2 == null) {
            formName2 = "";
        }
        this.formName = formName2;
        String formContent2 = data.getFormContent();
        if (formContent2 == null) {
            formContent2 = "";
        }
        this.formContent = formContent2;
        this.hasAction = data.getAction() != null || data.getGoodsAction() != null;
        this.enabled = purchaseData.isPublishingHouseTracked();
    }

    public final void updateData(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        this.enabled = purchaseData.isPublishingHouseTracked();
        // Only the tracked flag changes here. The item is re-rendered through the adapter with an
        // "update-data" payload instead of being rebound with all its fields.
        this.adapter.notifyItemUpdated(this, "update-data");
    }

    public static final class PublisherTrackHolder extends BaseViewHolder<PublisherTrackItem> {
        private final TextView nameView;
        private final TextView contentView;
        private final ImageView actionIcon;
        private final TextView brandTrackView;
        private final Typeface contentTypeface;

        public PublisherTrackHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            this.actionIcon = (ImageView) view.findViewById(R.id.ivAction);
            this.brandTrackView = (TextView) view.findViewById(R.id.tvBrandTrack);
            // The layout's own typeface is captured once, so bind can restore it when a holder
            // that showed the special font is reused for ordinary content.
            this.contentTypeface = this.contentView.getTypeface();
        }

        @Override
        public void bind(int position, PublisherTrackItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.nameView.setText(t.formName);
            this.contentView.setText(t.formContent);
            if (t.enabled) {
                // The label strings are parsed as HTML with flag 0, the legacy mode, so markup in
                // the resources is rendered.
                this.brandTrackView.setText(Html.fromHtml(FragmentResourceUtils.getString(itemView, R.string.goods_detail_brand_tracked), 0));
            } else {
                this.brandTrackView.setText(Html.fromHtml(FragmentResourceUtils.getString(itemView, R.string.goods_detail_brand_track), 0));
            }

            // Content for which MoString reports isMoWord is drawn with the typeface EudcFont
            // loads for this context. Any other content gets the captured default back; otherwise
            // a reused holder would keep the special font.
            boolean isMoWord = new MoString(String.valueOf(t.formContent)).isMoWord();
            if (isMoWord) {
                TextView textView = this.contentView;
                EudcFont.FontLoader fontLoader = EudcFont.instance;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                textView.setTypeface(fontLoader.loadTypeface(context));
            } else {
                this.contentView.setTypeface(this.contentTypeface);
            }

            if (t.hasAction) {
                ImageView imageView = this.actionIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivAction");
                ViewUtils.show(imageView);
            } else {
                ImageView imageView2 = this.actionIcon;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivAction");
                ViewUtils.hide(imageView2);
            }

            View view = this.itemView;
            // Each bind creates a new timestamp holder starting at 0, so the first click after
            // binding always passes the check and rebinding resets the throttle. The row and the
            // label each keep their own timestamp.
            Ref.LongRef lastClick = new Ref.LongRef();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // ignore clicks within 700 ms of the last handled one
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: a click at 10,000 ms is handled and stored. One at 10,500 ms gives
                    // 500, not above 700, and is ignored; one at 10,701 ms gives 701 and is
                    // handled.
                    long currentTimeMillis2 = currentTimeMillis - lastClick.element;
                    if (currentTimeMillis2 > 700L) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // A click on the row sends id 0, while the label's listener sends its own
                        // view id, letting the listener tell the two apart.
                        t.actionListener.invoke(0);
                        lastClick.element = currentTimeMillis;
                    }
                }
            });
            View view2 = this.brandTrackView;
            Ref.LongRef lastClick2 = new Ref.LongRef();
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // ignore clicks within 700 ms of the last handled one
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = currentTimeMillis - lastClick2.element;
                    if (currentTimeMillis2 > 700L) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        t.actionListener.invoke(view.getId());
                        lastClick2.element = currentTimeMillis;
                    }
                }
            });
        }
    }
}
