/*
 * Shows a goods-detail row with a single title; a click either opens a web page with a top bar and
 * logs an analytics event, or passes the clicked view's id to onOptionSelected, depending on
 * fastSpeed. Data comes in through setData (title, fastSpeed, goodsCode) or setPurchaseData.
 * setPurchaseData finds a matching entry in the goods' item list and installs a
 * PurchaseOptionListener, which hands the item, the view id and the entry's index to a
 * three-argument callback. Until then onOptionSelected is a no-op, and the view holder lets
 * through at most one click per 700 ms window.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import ads.AnalyticsTracker;

import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import navigation.Navigator;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import util.ViewUtils;

import app.search.text.BaseViewHolder;

public final class EvsaRioItem extends GoodsDetailAdapter.BaseItem {
    /**
     * Set only by setData; when true, a click opens the web page instead of calling
     * onOptionSelected.
     */
    public boolean fastSpeed;
    public String goodsCode;
    /**
     * Starts as the shared no-op listener, so a click before setPurchaseData does nothing in the
     * non-fastSpeed branch.
     */
    public Function1<? super Integer, Unit> onOptionSelected;
    /**
     * Result of indexOf on the goods' item list, so it is -1 if the found entry is not in that
     * list, and 0 until setPurchaseData sets it.
     */
    public int selectedIndex;
    public String title;

    /**
     * Stateless singleton that ignores the id; every new item shares the same instance.
     */
    public static final class DefaultIntListener extends Lambda<Unit> implements Function1<Integer, Unit> {
        public static final DefaultIntListener eventListener = new DefaultIntListener();

        public DefaultIntListener() {
            super(1);
        }

        public final void onOption(int i) {
        }

        @Override
        public Unit invoke(Integer viewId) {
            onOption(viewId.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts the one-argument onOptionSelected to a three-argument callback of (item, viewId,
     * selectedIndex).
     */
    public static final class PurchaseOptionListener extends Lambda<Unit> implements Function1<Integer, Unit> {
        public final kotlin.jvm.functions.Function3 actionListener;

        public final EvsaRioItem item;

        public PurchaseOptionListener(kotlin.jvm.functions.Function3 actionListener, EvsaRioItem evsaRioItem) {
            super(1);
            this.actionListener = actionListener;
            this.item = evsaRioItem;
        }

        public final void onOption(int viewId) {
            // selectedIndex is read at click time, so a later setPurchaseData on the same item
            // changes what is reported.
            this.actionListener.invoke(this.item, viewId, EvsaRioItem.getSelectedIndex(this.item));
        }

        @Override
        public Unit invoke(Integer viewId) {
            onOption(viewId.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Title and goodsCode start as empty strings, so binding or tracking never receives null
     * before any data is set.
     */
    public EvsaRioItem() {
        super(R.layout.goods_detail_item_option_return_notice);
        this.title = "";
        this.goodsCode = "";
        this.onOptionSelected = DefaultIntListener.eventListener;
    }

    public static final Function1 getOnOptionSelected(EvsaRioItem evsaRioItem) {
        return evsaRioItem.onOptionSelected;
    }

    public static final String getGoodsCode(EvsaRioItem evsaRioItem) {
        return evsaRioItem.goodsCode;
    }

    public static final int getSelectedIndex(EvsaRioItem evsaRioItem) {
        return evsaRioItem.selectedIndex;
    }

    public static final String getTitle(EvsaRioItem evsaRioItem) {
        return evsaRioItem.title;
    }

    public static final boolean isFastSpeed(EvsaRioItem evsaRioItem) {
        return evsaRioItem.fastSpeed;
    }

    /**
     * Leaves the item unchanged when no matching entry is found or the item list is null;
     * otherwise it sets the index, the listener, the title and the goods code together, and never
     * touches fastSpeed.
     */
    public final void setPurchaseData(PurchaseData purchaseData, kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo findEvsaRioItem = GoodsInfoExtensionsKt.findEvsaRioItem(purchaseData.getGoodsInfo());
        if (findEvsaRioItem == null) {
            return;
        }
        List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfo = purchaseData.getGoodsInfo().getItemInfo();
        if (itemInfo != null) {
            this.selectedIndex = itemInfo.indexOf(findEvsaRioItem);
            this.onOptionSelected = new PurchaseOptionListener(actionListener, this);
            String itemTitle = findEvsaRioItem.getItemTitle();
            // A null item title or goods code is stored as "", keeping both fields non-null.
            if (itemTitle == null) {
                itemTitle = "";
            }
            this.title = itemTitle;
            String goodsCode = purchaseData.getGoodsInfo().getGoodsCode();
            this.goodsCode = goodsCode != null ? goodsCode : "";
        }
    }

    /**
     * Sets display fields and fastSpeed, but keeps whatever onOptionSelected was installed before.
     */
    public final void setData(String title, boolean fastSpeed, String goodsCode) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        this.title = title;
        this.fastSpeed = fastSpeed;
        this.goodsCode = goodsCode;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new EvsaRioViewHolder(view);
    }

    public static final class EvsaRioViewHolder extends BaseViewHolder {
        public final TextView titleView;

        /**
         * Debounced click handler; each bind creates a new one with its own LongRef.
         */
        public static final class EvsaRioClickListener implements View.OnClickListener {
            /**
             * Starts at 0, so the first click after a bind always passes the interval check.
             */
            public final Ref.LongRef lastClickTime;

            public final long interval;

            public final EvsaRioItem item;

            public final EvsaRioViewHolder holder;

            public EvsaRioClickListener(Ref.LongRef longRef, long interval, EvsaRioItem evsaRioItem, EvsaRioViewHolder evsaRioViewHolder) {
                this.lastClickTime = longRef;
                this.interval = interval;
                this.item = evsaRioItem;
                this.holder = evsaRioViewHolder;
            }

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that arrive within the interval of the last handled one
                if (currentTimeMillis - this.lastClickTime.element > this.interval) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    if (EvsaRioItem.isFastSpeed(this.item)) {
                        // Builds the page from two string resources, using the holder's context at
                        // click time.
                        Navigator.WebPageNavigator.instance.openBrowserWithTopBar(this.holder.itemView.getContext(), new WebPageURLResult(ViewUtils.getString(this.holder.itemView.getContext(), R.string.goods_detail_return_fastspeed), ViewUtils.getString(this.holder.itemView.getContext(), R.string.goods_detail_title_fast_speed), Boolean.FALSE), 0);
                        // Logs the event with this item's goodsCode.
                        AnalyticsTracker.trackSubLocation$default(ViewUtils.getString(this.holder.itemView.getContext(), R.string.ev_goods_page), null, ViewUtils.getString(this.holder.itemView.getContext(), R.string.goods_detail_title_fast_speed), new Pair(null, ViewUtils.getString(this.holder.itemView.getContext(), R.string.goods_detail_title_fast_speed)), null, null, EvsaRioItem.getGoodsCode(this.item), 50, null);
                    } else {
                        // The id passed on is that of the clicked view, which is the holder's
                        // itemView.
                        EvsaRioItem.getOnOptionSelected(this.item).invoke(Integer.valueOf(view.getId()));
                    }
                    // Updated only for handled clicks, so ignored clicks do not extend the window.
                    this.lastClickTime.element = currentTimeMillis;
                }
            }
        }

        public EvsaRioViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (EvsaRioItem) obj);
        }

        public void bindItem(int i, EvsaRioItem evsaRioItem) {
            Intrinsics.checkNotNullParameter(evsaRioItem, "t");
            TextView textView = this.titleView;
            textView.setText(EvsaRioItem.getTitle(evsaRioItem));
            // Replacing the listener on every bind also resets the debounce time for the newly
            // bound item.
            this.itemView.setOnClickListener(new EvsaRioClickListener(new Ref.LongRef(), 700L, evsaRioItem, this));
        }
    }
}
