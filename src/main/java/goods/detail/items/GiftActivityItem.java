/*
 * Holds the data for one gift-activity row of the goods detail list and hands it to a view holder
 * that draws it. bind takes the gift activity at a given position from PurchaseData, copies its
 * tag, threshold titles and thresholds, and wraps the caller's action listener so that a selection
 * reports this item and that position. GiftViewHolder reads these fields through the getters and
 * passes them, with a BrandActionBinding created on first use, to RegisterGiftViewHolderHelper.
 * Until bind runs, the fields are empty and selections are ignored.
 */
package goods.detail.items;

import android.view.View;

import adapter.GoodsDetailAdapter;
import app.binding.BrandActionBinding;
import app.search.text.BaseViewHolder;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegisterGiftViewHolderHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GiftActivityItem extends GoodsDetailAdapter.Item {

    /**
     * Receives the selected id. bind sets it to forward to the adapter listener; before that it is
     * the no-op listener.
     */
    public Function1<Integer, Unit> onActionSelected;

    public String giftActivityTag;

    public List<String> thresholdTitles;

    public List<GoodsInfoGoodsAction.Threshold> thresholds;

    public GiftActivityItem() {
        super(R.layout.goods_detail_item_gift_activity);

        // These empty defaults are what the view holder receives if bind never ran, or if the
        // first bind found no activity at its index.
        this.onActionSelected = NoOpIntListener.INSTANCE;
        this.giftActivityTag = "";
        this.thresholdTitles = CollectionsKt.emptyList();
        this.thresholds = CollectionsKt.emptyList();
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "view");
        return new GiftViewHolder(itemView);
    }

    public final Function1<Integer, Unit> getOnActionSelected() {
        return onActionSelected;
    }

    public final String getGiftActivityTag() {
        return giftActivityTag;
    }

    public final List<String> getThresholdTitles() {
        return thresholdTitles;
    }

    public final List<GoodsInfoGoodsAction.Threshold> getThresholds() {
        return thresholds;
    }

    public final void bind(PurchaseData purchaseData, int index, Function3<? super GoodsDetailAdapter.Item, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // This is assigned before the lookup, so a selection still reports even when no activity
        // exists at index. For example, id 3 on the row at index 1 calls actionListener(this, 3,
        // 1).
        onActionSelected = (id -> {
            actionListener.invoke(this, id, index);
            return Unit.INSTANCE;
        });

        List<GoodsInfoGoodsAction.GoodsInfoGiftActivityV2> giftAction = GoodsInfoExtensionsKt.collectGiftActivities(purchaseData.getGoodsInfo());

        // An index past the end, or a negative one, yields null. The fields from the constructor
        // or an earlier bind are then left as they were.
        GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 giftActivity = CollectionsKt.getOrNull(giftAction, index);
        if (giftActivity == null) {
            return;
        }

        String tag = giftActivity.getGiftActivityTag();
        giftActivityTag = (tag == null) ? "" : tag;

        thresholdTitles = giftActivity.getGetThresholdTitles();
        thresholds = giftActivity.getGetThresholds();
    }

    /**
     * Shared default for onActionSelected; it discards the id. The super(1) call declares a
     * one-argument function.
     */
    private static class NoOpIntListener extends Lambda<Unit> implements Function1<Integer, Unit> {

        static final NoOpIntListener INSTANCE = new NoOpIntListener();

        NoOpIntListener() {
            super(1);
        }

        @Override
        public Unit invoke(Integer integer) {
            ignore(integer);
            return Unit.INSTANCE;
        }

        private void ignore(int i) {

        }
    }

    public static final class GiftViewHolder extends BaseViewHolder {

        public final Lazy binding;

        public GiftViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            // The binding is created on the first getBinding call, not in the constructor.
            binding = LazyKt.lazy(() -> BrandActionBinding.bind(view));
        }

        @Override
        public void bind(int i, Object obj) {
            // The adapter must pass a GiftActivityItem here; any other item type fails the cast
            // with ClassCastException.
            bindGift(i, (GiftActivityItem) obj);
        }

        public void bindGift(int position, GiftActivityItem giftActivityItem) {
            Intrinsics.checkNotNullParameter(giftActivityItem, "t");

            // All drawing and click wiring happens in the helper. The row's own view id is passed
            // along with the item's fields.
            RegisterGiftViewHolderHelper.INSTANCE.bindGiftItem(itemView, getBinding(), giftActivityItem.getOnActionSelected(),
                    giftActivityItem.getGiftActivityTag(), giftActivityItem.getThresholdTitles(),
                    itemView.getId(), giftActivityItem.getThresholds());
        }

        public final BrandActionBinding getBinding() {
            return (BrandActionBinding) binding.getValue();
        }
    }
}
