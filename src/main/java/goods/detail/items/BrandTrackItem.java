/*
 * Shows one brand row of the goods detail list: a name, a content text, an optional action icon
 * and a track or tracked label. bind copies the form entry at a given index of PurchaseData's
 * goods form data into the item's fields. It also wraps the caller's three-argument listener in
 * clickAction. BrandTrackViewHolder later reads those fields through the static getters to fill
 * its views, and routes throttled clicks on the row or the label through clickAction, together
 * with this item and its index. refreshTracked changes only the tracked flag and asks the adapter
 * to update the item.
 */
package goods.detail.items;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import app.search.text.BaseViewHolder;
import app.text.EudcFont;
import kotlin.collections.CollectionsKt;
import adapter.GoodsDetailAdapter;
import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class BrandTrackItem extends GoodsDetailAdapter.BaseItem {
    public final GoodsDetailAdapter adapter;
    /**
     * Takes a view id. It holds the no-op handler until bind replaces it, so clicks before bind do
     * nothing.
     */
    public kotlin.jvm.functions.Function1 clickAction;
    public CharSequence content;
    public boolean hasAction;
    public boolean isTrackedBrand;
    public String name;

    public BrandTrackItem(GoodsDetailAdapter goodsDetailAdapter) {
        super(R.layout.goods_detail_item_format_common_brand_track);
        this.adapter = goodsDetailAdapter;
        this.name = "";
        this.content = "";
        this.clickAction = BrandTrackNoOpIntHandler.INSTANCE;
    }

    /**
     * Static accessors the view holder uses to read the item's fields while it binds.
     */
    public static final kotlin.jvm.functions.Function1 getClickAction(BrandTrackItem item) {
        return item.clickAction;
    }

    public static final CharSequence getContent(BrandTrackItem item) {
        return item.content;
    }

    public static final String getName(BrandTrackItem item) {
        return item.name;
    }

    public static final boolean getHasAction(BrandTrackItem item) {
        return item.hasAction;
    }

    public static final boolean isTrackedBrand(BrandTrackItem item) {
        return item.isTrackedBrand;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BrandTrackViewHolder(view);
    }

    /**
     * clickAction is replaced first, so it changes even when no form entry exists at index. In
     * that case name, content, hasAction and isTrackedBrand keep their earlier values, which start
     * as empty strings and false.
     */
    public final void bind(PurchaseData purchaseData, int index, kotlin.jvm.functions.Function3 actionListener) {
        this.clickAction = new BrandTrackClickHandler(actionListener, this, index);
        List<GoodsInfoFormData> formData = purchaseData.getGoodsInfo().getFormData();
        if (formData != null) {
            // getOrNull yields null for an index outside the list, including a negative one,
            // instead of throwing.
            GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) CollectionsKt.getOrNull(formData, index);
            if (goodsInfoFormData != null) {
                String content = "";
                String formName = goodsInfoFormData.getFormName();
                if (formName == null) {
                    formName = content;
                }
                this.name = formName;
                String formContent = goodsInfoFormData.getFormContent();
                if (formContent != null) {
                    content = formContent;
                }
                this.content = content;
                // hasAction is true when either action or goodsAction is set, and false only when
                // both are null.
                boolean hasAnyAction = true;
                if (goodsInfoFormData.getAction() == null && goodsInfoFormData.getGoodsAction() == null) {
                    hasAnyAction = false;
                }
                this.hasAction = hasAnyAction;
                this.isTrackedBrand = purchaseData.isBrandTracked();
            }
        }
    }

    /**
     * Re-reads only the tracked flag and leaves name and content as bound. It then passes this
     * item and the "update-data" tag to the adapter's updateItem.
     */
    public final void refreshTracked(PurchaseData purchaseData) {
        this.isTrackedBrand = purchaseData.isBrandTracked();
        this.adapter.updateItem(this, "update-data");
    }

    public static final class BrandTrackViewHolder extends BaseViewHolder {
        public final TextView brandNameText;
        public final TextView contentText;
        public final ImageView action;
        public final TextView brandTrackedText;
        private final Typeface defaultContentTypeface;

        public BrandTrackViewHolder(View view) {
            super(view);
            brandNameText = (TextView) view.findViewById(R.id.tvName);
            contentText = (TextView) view.findViewById(R.id.tvContent);
            // Captured once so a recycled holder can switch back after an earlier item applied the
            // EudcFont typeface. Without the restore, a later item would keep that typeface.
            defaultContentTypeface = contentText.getTypeface();
            action = (ImageView) view.findViewById(R.id.ivAction);
            brandTrackedText = (TextView) view.findViewById(R.id.tvBrandTrack);
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (BrandTrackItem) item);
        }

        public void bindItem(int position, BrandTrackItem t) {
            brandNameText.setText(BrandTrackItem.getName(t));
            contentText.setText(BrandTrackItem.getContent(t));
            // Html.fromHtml with flag 0 parses the label's string resource, so markup in it is
            // rendered rather than shown as raw text.
            brandTrackedText.setText(BrandTrackItem.isTrackedBrand(t) ? Html.fromHtml(FragmentResourceUtils.getString(itemView, R.string.goods_detail_brand_tracked), 0)
                    : Html.fromHtml(FragmentResourceUtils.getString(itemView, R.string.goods_detail_brand_track), 0));
            // The content is wrapped in MoString. When its isMoWord is true, the typeface is
            // loaded from EudcFont for the holder's context; otherwise the captured default is put
            // back.
            if (new MoString(BrandTrackItem.getContent(t).toString()).isMoWord()) {
                Context context = itemView.getContext();
                contentText.setTypeface(EudcFont.instance.loadTypeface(context));
            } else {
                contentText.setTypeface(defaultContentTypeface);
            }
            // The action icon is shown only when bind found an action or a goodsAction.
            if (BrandTrackItem.getHasAction(t)) {
                ViewUtils.show(action);
            } else {
                ViewUtils.hide(action);
            }
            // Each bind creates fresh LongRef values that start at 0, so the first click after
            // binding always passes the 700 ms check and the throttle never carries over from a
            // previous item. The row and the label are throttled separately.
            Ref.LongRef lastItemClick = new Ref.LongRef();
            itemView.setOnClickListener(new BrandTrackNameClickListener(lastItemClick, 700L, t));
            Ref.LongRef lastTrackClick = new Ref.LongRef();
            brandTrackedText.setOnClickListener(new BrandTrackContentClickListener(lastTrackClick, 700L, t));
        }

        public static final class BrandTrackNameClickListener implements View.OnClickListener {
            public final Ref.LongRef lastClickTime;
            public final long interval;
            public final BrandTrackItem t;

            public BrandTrackNameClickListener(Ref.LongRef lastClickTime, long interval, BrandTrackItem brandTrackItem) {
                this.lastClickTime = lastClickTime;
                this.interval = interval;
                this.t = brandTrackItem;
            }

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that follow the previous one within the interval
                if (currentTimeMillis - lastClickTime.element > interval) {
                    // Row clicks pass 0 instead of a view id, so the listener receives (item, 0,
                    // index).
                    BrandTrackItem.getClickAction(t).invoke(0);
                    // Stamped only on accepted clicks. With clicks 500 ms and 800 ms after an
                    // accepted one, the first is dropped and the second passes, since 800 > 700.
                    lastClickTime.element = currentTimeMillis;
                }
            }
        }

        public static final class BrandTrackContentClickListener implements View.OnClickListener {
            public final Ref.LongRef lastClickTime;
            public final long interval;
            public final BrandTrackItem t;

            public BrandTrackContentClickListener(Ref.LongRef lastClickTime, long interval, BrandTrackItem brandTrackItem) {
                this.lastClickTime = lastClickTime;
                this.interval = interval;
                this.t = brandTrackItem;
            }

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that follow the previous one within the interval
                if (currentTimeMillis - lastClickTime.element > interval) {
                    // Label clicks pass the clicked view's id, unlike row clicks, which pass 0.
                    BrandTrackItem.getClickAction(t).invoke(view.getId());
                    lastClickTime.element = currentTimeMillis;
                }
            }
        }
    }

    /**
     * Default clickAction: it unboxes the argument, discards it and returns Unit.
     */
    public static final class BrandTrackNoOpIntHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final BrandTrackNoOpIntHandler INSTANCE = new BrandTrackNoOpIntHandler();

        public BrandTrackNoOpIntHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object index) {
            handleIndex(((Number) index).intValue());
            return kotlin.Unit.INSTANCE;
        }

        public final void handleIndex(int index) {
        }
    }

    public static final class BrandTrackClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final kotlin.jvm.functions.Function3 actionListener;
        public final BrandTrackItem owner;
        public final int index;

        public BrandTrackClickHandler(kotlin.jvm.functions.Function3 actionListener, BrandTrackItem owner, int index) {
            super(1);
            this.actionListener = actionListener;
            this.owner = owner;
            this.index = index;
        }

        @Override
        public Object invoke(Object viewId) {
            dispatchClick(((Number) viewId).intValue());
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Forwards the owning item, the view id and the form index fixed when bind ran, so each
         * click carries the position of its form entry.
         */
        public final void dispatchClick(int viewId) {
            this.actionListener.invoke(this.owner, viewId, this.index);
        }
    }
}
