/*
 * Holds the display data for one registration-gift activity row and renders it through a shared
 * helper. bind looks up the activity at index among the goods' collected activities. It copies a
 * title, the text and background colours and the gift title list into public fields, and wraps the
 * caller's listener so that a selected position is reported together with this item and index. The
 * view holder binds RegisterItemBinding to its view on first use and hands those fields, the row's
 * view id and the selection callback to RegisterGiftViewHolderHelper.
 */
package goods.detail.items;

import android.view.View;

import app.binding.RegisterItemBinding;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegisterGiftViewHolderHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import adapter.GoodsDetailAdapter;

public final class RegisterGiftItem extends GoodsDetailAdapter.LayoutItem {

    public RegisterGiftItem() {
        super(R.layout.goods_detail_item_register_activity_v2);
    }
    /**
     * Set by bind, and true only for the activity at index 0.
     */
    public boolean first;
    public String title = "";
    public String textColor = "";
    public String bgColor = "";
    public List registerTitles = CollectionsKt.emptyList();
    /**
     * Both callbacks are no-ops by default; bind replaces onIndexSelected, and onAction is not
     * assigned in this class.
     */
    public Function1 onIndexSelected = position -> Unit.INSTANCE;
    public Function0 onAction = () -> Unit.INSTANCE;

    public final void bind(PurchaseData purchaseData, int index, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // This callback is assigned before the lookup, so it is wired even when no activity exists
        // at index. Example: with index 2, selecting position 1 calls actionListener(this, 1, 2).
        onIndexSelected = (position) -> {
            actionListener.invoke(this, position, index);
                    return Unit.INSTANCE;
        };
        // 獲取當前商品的註冊活動列表
        List registerActivities = GoodsInfoExtensionsKt.collectRegisterActivities(purchaseData.getGoodsInfo());
        GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 registerActivity =
                (GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2) CollectionsKt.getOrNull(registerActivities, index);


        // With no activity at index, every display field keeps its previous value (the empty
        // defaults for a new item).
        if( registerActivity == null) {
            return;
        }

        // 設置是否為第一項
        first = index == 0;
        String it;
        // 1:取用商品標題，沒有時改用商品資訊的標題
        if (purchaseData.getRegisterTag(index).length() == 0) {
            List itemInfoList = purchaseData.getGoodsInfo().getItemInfo();
            GoodsInfoRtnGoodsData.GoodsInfoItemInfo itemInfo = itemInfoList != null ? (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) itemInfoList.get(index) : null;
            it = itemInfo != null ? itemInfo.getItemTitle() : null;
            if (it == null) {
                it = "";
            }
        } else {
            it = purchaseData.getRegisterTag(index);
        }

        // 設置標題
        title = it;

        // 2:取用註冊禮文字色
        GoodsInfoGoodsAction.RegisterTag registerTag = registerActivity.getRegisterTag();
        // Each colour is "" when the activity has no register tag or the tag's colour is null.
        it = registerTag != null ? registerTag.getTextColor() : null;
        if (it == null) {
            it = "";
        }
        textColor = it;

        // 3:取用註冊禮背景色
        registerTag = registerActivity.getRegisterTag();
        it = registerTag != null ? registerTag.getBgColor() : null;
        if (it == null) {
            it = "";
        }
        bgColor = it;

        // 4:獲取註冊禮標題列表
        registerTitles = registerActivity.getGetRegisterTitles();

    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new RegisterViewHolder(view);
    }

    public static final class RegisterViewHolder extends BaseViewHolder {
        public final Lazy bindingDelegate;

        public final RegisterItemBinding getBinding() {
            return (RegisterItemBinding)this.bindingDelegate.getValue();
        }

        public RegisterViewHolder(View view) {
            super(view);
            // The binding is created on the first getBinding call and reused on every later bind
            // of this holder.
            this.bindingDelegate = LazyKt.lazy(() -> {
                return RegisterItemBinding.bind(view);
            });
        }

        public void bindItem(int position, RegisterGiftItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // The helper receives the row view's own id and the item's selection callback.
            RegisterGiftViewHolderHelper.INSTANCE.bindItemLabel(itemView, getBinding(), t.title, t.registerTitles, t.textColor, t.bgColor, itemView.getId(),  t.onIndexSelected);
        }

        @Override
        public void bind(int position, Object t) {
            this.bindItem(position, (RegisterGiftItem)t);
        }
    }

}
