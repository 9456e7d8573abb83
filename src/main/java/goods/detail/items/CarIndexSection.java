/*
 * Collects car index name/value pairs and draws the first three of them as the left, middle and
 * right columns of one card. bindCarIndexes appends to two parallel lists and turns a null name or
 * value into an empty string, so index k of one list always pairs with index k of the other. On
 * each bind the view holder reads indexes 0 to 2 from those lists and treats an absent entry as an
 * empty pair. bindColumn then decides which of a column's views to show from whether the name and
 * the value are empty.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 車況指數主卡片
 * 負責顯示車況指數區塊內容
 */
public final class CarIndexSection extends GoodsDetailAdapter.SectionItem {

    /**
     * Parallel to carIndexValues: bindCarIndexes adds to both lists together, so they always have
     * equal length.
     */
    public final List<String> carIndexNames = new ArrayList<>();
    public final List<String> carIndexValues = new ArrayList<>();

    /**
     * Appends without clearing, so after two calls the lists hold both batches and only the first
     * three pairs overall reach the card. An empty list adds nothing and leaves every column
     * blank.
     */
    public void bindCarIndexes(@NotNull List<GoodsInfoRtnGoodsData.GoodsInfoCarColumn.GoodsInfoCarIndexArray> carIndexList) {
        Intrinsics.checkNotNullParameter(carIndexList, "carIndexList");
        for (GoodsInfoRtnGoodsData.GoodsInfoCarColumn.GoodsInfoCarIndexArray carIndex : carIndexList) {
            // A null name or value becomes "", which bindColumn reads as absent.
            carIndexNames.add(carIndex.getCarIndexName() == null ? "" : carIndex.getCarIndexName());
            carIndexValues.add(carIndex.getCarIndexValue() == null ? "" : carIndex.getCarIndexValue());
        }
    }

    @NotNull
    public BaseViewHolder createViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CarIndexViewHolder(view);
    }

    /**
     * Hands the car index card layout to SectionItem. CarIndexViewHolder looks up the tvName*,
     * tvValue*, tvValue2* and viewBackground* ids in views of this layout.
     */
    public CarIndexSection() {
        super(R.layout.goods_detail_item_car_info_index);
    }

    /**
     * Each column has a name view, a value view, a second value view used when the name is empty,
     * and a background view that is shown only together with that second value.
     */
    public static final class CarIndexViewHolder extends BaseViewHolder {
        public final View backgroundLeft;
        public final View backgroundMiddle;
        public final View backgroundRight;

        public final TextView nameLeft;
        public final TextView nameMiddle;
        public final TextView nameRight;

        public final TextView valueLeft;
        public final TextView valueMiddle;
        public final TextView valueRight;

        public final TextView value2Left;
        public final TextView value2Middle;
        public final TextView value2Right;

        /**
         * Fills the three columns from list indexes 0, 1 and 2. getOrNull returns null past the
         * end of a list, so with two pairs the right column gets ("", "") and is hidden.
         */
        public void bindColumns(int column, @NotNull CarIndexSection t) {
            Intrinsics.checkNotNullParameter(t, "t");
            
            // First column
            String name = CollectionsKt.getOrNull(t.carIndexNames, 0);
            if (name == null) name = "";
            
            String value = CollectionsKt.getOrNull(t.carIndexValues, 0);
            if (value == null) value = "";
            
            bindColumn(name, value, 
                nameLeft, valueLeft, value2Left, backgroundLeft);

            // Second column
            String name2 = CollectionsKt.getOrNull(t.carIndexNames, 1);
            if (name2 == null) name2 = "";
            
            String value2 = CollectionsKt.getOrNull(t.carIndexValues, 1);
            if (value2 == null) value2 = "";
            
            bindColumn(name2, value2,
                nameMiddle, valueMiddle, value2Middle, backgroundMiddle);

            // Third column
            String name3 = CollectionsKt.getOrNull(t.carIndexNames, 2);
            if (name3 == null) name3 = "";
            
            String value3 = CollectionsKt.getOrNull(t.carIndexValues, 2);
            if (value3 == null) value3 = "";
            
            bindColumn(name3, value3,
                nameRight, valueRight, value2Right, backgroundRight);
        }

        /**
         * Looks up each column's four views once per holder, so bindColumns only has to set
         * visibility and text.
         */
        public CarIndexViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            nameLeft = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvNameLeft);
            valueLeft = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvValueLeft);
            value2Left = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvValue2Left);
            backgroundLeft = view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.viewBackgroundLeft);

            nameMiddle = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvNameMiddle);
            valueMiddle = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvValueMiddle);
            value2Middle = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvValue2Middle);
            backgroundMiddle = view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.viewBackgroundMiddle);

            nameRight = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvNameRight);
            valueRight = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvValueRight);
            value2Right = (TextView) view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.tvValue2Right);
            backgroundRight = view.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.viewBackgroundRight);
        }

        /**
         * Chooses by emptiness: if both name and value are empty, all four views are hidden. An
         * empty name with a value, e.g. ("", "A"), shows "A" in textViewNoName over the
         * background. Any non-empty name shows the name and value views and hides the other two,
         * even when the value is "". INVISIBLE keeps each view's space in the layout, so a hidden
         * column still holds its slot.
         */
        public final void bindColumn(String name, String value, 
            TextView textViewName, TextView textViewValue, TextView textViewNoName, View background) {
            if (name.length() == 0 && value.length() == 0) {
                textViewName.setVisibility(View.INVISIBLE);
                textViewValue.setVisibility(View.INVISIBLE);
                textViewNoName.setVisibility(View.INVISIBLE);
                background.setVisibility(View.INVISIBLE);
            } else if (name.length() == 0) {
                textViewName.setVisibility(View.INVISIBLE);
                textViewValue.setVisibility(View.INVISIBLE);
                textViewNoName.setVisibility(View.VISIBLE);
                background.setVisibility(View.VISIBLE);
                textViewNoName.setText(value);
            } else {
                textViewName.setVisibility(View.VISIBLE);
                textViewValue.setVisibility(View.VISIBLE);
                textViewNoName.setVisibility(View.INVISIBLE);
                background.setVisibility(View.INVISIBLE);
                textViewName.setText(name);
                textViewValue.setText(value);
            }
        }

        /**
         * The adapter passes the section itself as the model; any other type makes this cast throw
         * ClassCastException.
         */
        @Override
        public void bind(int i, Object t) {
            bindColumns(i, (CarIndexSection) t);
        }
    }
}
