/*
 * Describes one promotion threshold card in a GoodsDetailAdapter list: a title, an optional
 * threshold tag and a nested list of gift rows. bindData uses promotionIndex to pick both the tag
 * label and a preview image, copies the title and gift list, and wraps the caller's listener so
 * clicks also report this item. On bind, MineBexViewHolder sets the title, with the EudcFont
 * typeface when needed, turns each gift into a GiftItem row in a fresh GoodsDetailAdapter, shows
 * or hides the threshold tag from titleVisible and sets a 15 dp bottom margin on the card.
 */
package app.gift;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.ThresholdGiftsBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import app.text.EudcFont;

import goods.video.decoration.ListDividerDecoration;

import util.ViewUtils;

import app.text.DimenUtils;

public final class MineBexRegItem extends GoodsDetailAdapter.Item {
    public MineBexRegItem() {
        super(R.layout.goods_activity_gift_goods_reg_v2);
    }

    /**
     * A no-op until bindData replaces it; clicks from the nested GiftItem rows are routed through
     * this field.
     */
    public Function1<Integer, Unit> onItemClick = new Function1<Integer, Unit>() {
        public Unit invoke(Integer i) {
            return Unit.INSTANCE;
        }
    };

    public String goodsImageUrl = "";
    public MoString title = new MoString();
    public String thresholdLabel = "";
    /**
     * bindData stores an empty list in place of null, so bind can iterate without a null check.
     */
    public List<GoodsInfoGoodsAction.GiftItem> giftItems = CollectionsKt.emptyList();
    public boolean titleVisible;

    @Override
    public BaseViewHolder createViewHolder(View view2) {
        Intrinsics.checkNotNullParameter(view2, "view");
        return new MineBexViewHolder(view2);
    }

    /**
     * Builds the tag by appending a numeral to 門檻; index 0 gives 門檻一, index 9 gives 門檻十, and any
     * index outside 0 to 9, negatives included, gives the bare 門檻.
     */
    public final String formatThreshold(int index) {
        String number;
        switch (index) {
            case 0:
                number = "一";
                break;
            case 1:
                number = "二";
                break;
            case 2:
                number = "三";
                break;
            case 3:
                number = "四";
                break;
            case 4:
                number = "五";
                break;
            case 5:
                number = "六";
                break;
            case 6:
                number = "七";
                break;
            case 7:
                number = "八";
                break;
            case 8:
                number = "九";
                break;
            case 9:
                number = "十";
                break;
            default:
                number = "";
                break;
        }
        return "門檻" + number;
    }

    public final void bindData(
            boolean titleVisible,
            int promotionIndex,
            GoodsInfoGoodsAction.Threshold data,
            Function2<? super MineBexRegItem, ? super Integer, Unit> actionListener) {

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // Captures this item so the caller learns which threshold card a gift click came from,
        // along with the Integer the gift row reports.
        this.onItemClick = new Function1<Integer, Unit>() {
            public Unit invoke(Integer num) {
                actionListener.invoke(MineBexRegItem.this, num);
                return Unit.INSTANCE;
            }
        };

        String imageUrl = null;

        // promotionIndex picks the preview image from the gift list; a null list, an index out of
        // range or a null image all leave goodsImageUrl empty, so with two gifts index 1 takes the
        // second gift's image and index 2 gives "".
        List<GoodsInfoGoodsAction.GiftItem> gifts = data.getGiftItems();

        if (gifts != null) {
            GoodsInfoGoodsAction.GiftItem target = CollectionsKt.getOrNull(gifts, promotionIndex);
            if (target != null) {
                imageUrl = target.getGoodsImage();
            }
        }

        this.goodsImageUrl = imageUrl != null ? imageUrl : "";
        this.title = new MoString(data.getTitle());
        // The same index drives the tag, so index 1 yields 門檻二.
        this.thresholdLabel = formatThreshold(promotionIndex);
        this.titleVisible = titleVisible;
        // The list is read again and its reference kept; only null is replaced, by an empty list.
        List<GoodsInfoGoodsAction.GiftItem> list = data.getGiftItems();

        this.giftItems = (list != null) ? list : CollectionsKt.emptyList();
    }

    public static final class MineBexViewHolder extends BaseViewHolder {

        public final Lazy binding;

        /**
         * The title typeface at construction time, restored for plain titles so a recycled holder
         * drops the EudcFont face.
         */
        private final Typeface defaultTypeface;

        public MineBexViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = LazyKt.lazy(new Function0<ThresholdGiftsBinding>() {

                public ThresholdGiftsBinding invoke() {
                    return ThresholdGiftsBinding.bind(view);
                }
            });
            // Forces the lazy binding to bind now so the constructor can read the title's
            // typeface.
            this.defaultTypeface = getBinding().tvName.getTypeface();
        }

        public final ThresholdGiftsBinding getBinding() {
            return (ThresholdGiftsBinding) this.binding.getValue();
        }

        @Override
        public void bind(int position, Object data) {
            bindItem(position, (MineBexRegItem) data);
        }

        public void bindItem(int position, final MineBexRegItem data) {
            Intrinsics.checkNotNullParameter(data, "t");

            ThresholdGiftsBinding bindingInstance = this.getBinding();
            bindingInstance.tvName.setText(data.title.toString());
            if (data.title.isMoWord()) {
                TextView textView = bindingInstance.tvName;
                EudcFont.FontLoader fontLoader = EudcFont.instance;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                textView.setTypeface(fontLoader.loadTypeface(context));
            } else {
                bindingInstance.tvName.setTypeface(defaultTypeface);
            }
            List<GoodsDetailAdapter.Item> adapterItems = (List) (new ArrayList());

            // Each gift becomes a GiftItem whose count text comes from the stock count field and
            // whose sold-out tag is driven by the goods stock string.
            for (GoodsInfoGoodsAction.GiftItem giftItem : data.giftItems) {
                GiftItem regItem = new GiftItem();
                regItem.bindData(giftItem.getGetGoodsName(),
                        giftItem.getGetStockCount(),
                        giftItem.getGetGoodsStock(),
                        giftItem.getGetGoodsImage(),
                        giftItem.getGetDeliveryTime(),
                        new Function1<Integer, Unit>() {

                            // Forwards the position the GiftItem holder was bound at to
                            // data.onItemClick, read at click time, which adds this card and calls
                            // the caller's listener.
                            public Unit invoke(Integer prizePosition) {
                                Function1 onItemClick = data.onItemClick;
                                onItemClick.invoke(prizePosition);
                                return Unit.INSTANCE;
                            }
                        });

                adapterItems.add(regItem);
            }
            RecyclerView rvGifts = getBinding().rvGifts;
            // A new adapter is installed on every bind and filled with this card's rows, so gifts
            // from a previously bound card never remain.
            rvGifts.setAdapter((RecyclerView.Adapter) new GoodsDetailAdapter(null, 1, null));
            RecyclerView.Adapter adapter = rvGifts.getAdapter();
            GoodsDetailAdapter goodsDetailAdapter = adapter instanceof GoodsDetailAdapter ? (GoodsDetailAdapter) adapter : null;
            if (goodsDetailAdapter != null) {
                goodsDetailAdapter.clear();
            }
            RecyclerView.Adapter adapter2 = rvGifts.getAdapter();
            GoodsDetailAdapter goodsDetailAdapter2 = adapter2 instanceof GoodsDetailAdapter ? (GoodsDetailAdapter) adapter2 : null;
            if (goodsDetailAdapter2 != null) {
                goodsDetailAdapter2.setItems(adapterItems);
            }
            rvGifts.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
            // Adds the divider only once per RecyclerView, since recycled holders reach this line
            // on every bind.
            if (rvGifts.getItemDecorationCount() == 0) {
                rvGifts.addItemDecoration(new ListDividerDecoration());
            }
            rvGifts.setHasFixedSize(true);
            TextView tvThresholdTag = bindingInstance.tvThresholdTag;
            // The tag text is set only when it is shown; hiding it leaves the old text, which is
            // replaced before the next show.
            if (data.titleVisible) {
                tvThresholdTag.setText(data.thresholdLabel);
                Intrinsics.checkNotNullExpressionValue(tvThresholdTag, "bindView$lambda$5$lambda$3");
                ViewUtils.show(tvThresholdTag);
            } else {
                Intrinsics.checkNotNullExpressionValue(tvThresholdTag, "bindView$lambda$5$lambda$3");
                ViewUtils.hide(tvThresholdTag);
            }
            ViewGroup.LayoutParams layoutParams = bindingInstance.cardView.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            // A 15 dp bottom margin, converted with DimenUtils.dpToPxByXdpi, is applied only when
            // the card uses margin params, and the params are set back so layout sees the change.
            if (mlp != null) {
                mlp.bottomMargin = DimenUtils.dpToPxByXdpi(itemView.getContext(), 15);
            }
            bindingInstance.cardView.setLayoutParams(mlp);
        }
    }
}
