/*
 * Describes an insurance threshold card in a GoodsDetailAdapter list: a title plus a nested list
 * of insurance entries. bindData stores the threshold and its title and wraps the caller's
 * two-argument listener so each click also reports this item. On bind the holder sets the title,
 * switching to the EudcFont typeface when the title is a MoWord, then fills the nested
 * RecyclerView with a fresh GoodsDetailAdapter of InsuranceItem rows and gives the card a 15 dp
 * bottom margin. Clicks in the nested rows pass through this item's onItemClick to the listener.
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

import java.util.ArrayList;
import java.util.List;

import app.binding.InsuranceCardBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.text.EudcFont;

import goods.video.decoration.ListDividerDecoration;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

public final class InsuranceThresholdItem extends GoodsDetailAdapter.Item {

    /**
     * A no-op until bindData replaces it, so nested row clicks do nothing on an item that was
     * never bound.
     */
    public Function1<Integer, Unit> onItemClick = new Function1<Integer, Unit>() {
        public Unit invoke(Integer i) {
            return Unit.INSTANCE;
        }
    };
    public MoString title = new MoString();
    /**
     * Starts as an empty threshold so bind has an object to read before bindData runs.
     */
    public GoodsInfoGoodsAction.GoodsInsuranceActivity.InsuranceThreshold threshold = new GoodsInfoGoodsAction.GoodsInsuranceActivity.InsuranceThreshold();

    public InsuranceThresholdItem() {
        super(R.layout.goods_insurance_threshold);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new InsuranceThresholdViewHolder(view);
    }

    public final void bindData(GoodsInfoGoodsAction.GoodsInsuranceActivity.InsuranceThreshold data, Function2<? super InsuranceThresholdItem, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // Captures this item so the listener learns which card the click came from; a nested row
        // reporting 2 calls actionListener(this, 2).
        this.onItemClick = new Function1<Integer, Unit>() {
            public Unit invoke(Integer num) {
                actionListener.invoke(InsuranceThresholdItem.this, num);
                return Unit.INSTANCE;
            }
        };
        this.threshold = data;
        this.title = new MoString(data.getTitle());
    }

    public static final class InsuranceThresholdViewHolder extends BaseViewHolder {

        public final Lazy binding;

        /**
         * The typeface the title view had at construction, kept so a recycled holder can drop the
         * EudcFont face when rebound to a plain title.
         */
        private final Typeface defaultTypeface;

        public InsuranceThresholdViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = LazyKt.lazy(new Function0<InsuranceCardBinding>() {

                public InsuranceCardBinding invoke() {
                    return InsuranceCardBinding.bind(view);
                }
            });
            // Reading the binding here forces the lazy bind during construction rather than on the
            // first bind.
            this.defaultTypeface = getBinding().tvName.getTypeface();
        }

        public final InsuranceCardBinding getBinding() {
            return (InsuranceCardBinding) this.binding.getValue();
        }

        @Override
        public void bind(int position, Object data) {
            bindItem(position, (InsuranceThresholdItem) data);
        }

        public void bindItem(int position, final InsuranceThresholdItem data) {
            Intrinsics.checkNotNullParameter(data, "t");
            InsuranceCardBinding bindingInstance = this.getBinding();

            bindingInstance.tvName.setText(data.title.toString());

            // Both branches set the typeface, since a holder reused after a MoWord title would
            // otherwise keep the custom font.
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
            List<GoodsInfoGoodsAction.GoodsInsuranceActivity.InsuranceItem> insuranceItems = data.threshold.getItems();

            // A null item list leaves the nested list empty instead of failing.
            if (insuranceItems != null) {
                for (GoodsInfoGoodsAction.GoodsInsuranceActivity.InsuranceItem insuranceItem : insuranceItems) {
                    InsuranceItem insuranceInfoItem = new InsuranceItem();
                    insuranceInfoItem.setData(
                            insuranceItem.getGetGoodsName(),
                            insuranceItem.getGetStockCount(),
                            insuranceItem.getGetGoodsImage(),
                            insuranceItem.getGetDeliveryTime(),
                            insuranceItem.getGetContactTime(),
                            insuranceItem.getGetExpireTime(),
                            new Function1<Integer, Unit>() {

                                // Reads data.onItemClick at click time, so a later bindData on the
                                // same item takes effect without rebuilding these rows.
                                public Unit invoke(Integer positionx) {
                                    Function1 onItemClick = data.onItemClick;
                                    onItemClick.invoke(positionx);
                                    return Unit.INSTANCE;
                                }
                            });

                    adapterItems.add(insuranceInfoItem);
                }
            }

            RecyclerView rvInsurance = getBinding().rvInsurance;
            // Each bind installs a new adapter and loads it with the rows just built, so rows from
            // a previously bound card never carry over.
            rvInsurance.setAdapter((RecyclerView.Adapter) new GoodsDetailAdapter(null, 1, null));
            RecyclerView.Adapter adapter = rvInsurance.getAdapter();
            GoodsDetailAdapter goodsDetailAdapter = adapter instanceof GoodsDetailAdapter ? (GoodsDetailAdapter) adapter : null;
            if (goodsDetailAdapter != null) {
                goodsDetailAdapter.clear();
            }
            RecyclerView.Adapter adapter2 = rvInsurance.getAdapter();
            GoodsDetailAdapter goodsDetailAdapter2 = adapter2 instanceof GoodsDetailAdapter ? (GoodsDetailAdapter) adapter2 : null;
            if (goodsDetailAdapter2 != null) {
                goodsDetailAdapter2.setItems(adapterItems);
            }
            rvInsurance.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
            // The divider is added only while none exists, so rebinding a recycled holder does not
            // stack dividers.
            if (rvInsurance.getItemDecorationCount() == 0) {
                rvInsurance.addItemDecoration(new ListDividerDecoration());
            }
            // Tells RecyclerView that changes to its content do not change its own size.
            rvInsurance.setHasFixedSize(true);
            // The card gets a 15 dp bottom margin when its params support margins, and the params
            // are set back so the change takes effect.
            ViewGroup.LayoutParams layoutParams = bindingInstance.cardView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLp = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;

            if (marginLp != null) {
                marginLp.bottomMargin = (int) ViewUtils.dpToPx(15.0f);
            }

            bindingInstance.cardView.setLayoutParams(marginLp);
        }
    }
}
