/*
 * Shows a table of product sets inside one goods detail row: a header row of column titles, then
 * one row per set with its type, average price and styled total price. bind turns a MultiSetInfo
 * into GoodsData entries whose viewType picks the row holder: Integer.MAX_VALUE for the header and
 * 2147483646 for set rows. MultiSetViewHolder copies those entries into a nested vertical
 * RecyclerView adapter, which creates and binds a holder for each entry. Tapping a set row runs
 * its SetAction, which reads the item's current onSetAction and reports the set's index to the
 * listener given to bind.
 */
package goods.detail.items;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GoodsDetailAdapter;
import app.binding.GoodsDetailMultiSetInfoItemBinding;
import app.search.text.BaseViewHolder;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import resources.FragmentResourceUtils;
import util.ViewUtils;


import java.util.ArrayList;
import java.util.List;

public final class MultiSetInfoItem extends GoodsDetailAdapter.Item {

    public static final Companion Companion = new Companion();

    /**
     * Rebuilt on every bind. The header entry is always first, so a set's position in this list is
     * its setInfoList index plus one.
     */
    public final List<GoodsData> items;

    /**
     * Receives a set's index in setInfoList; it stays a no-op until bind runs.
     */
    public Function1<Integer, Unit> onSetAction;

    public MultiSetInfoItem() {
        super(R.layout.goods_detail_item_multi_set_info);

        items = new ArrayList<>();
        onSetAction = NoOpIntListener.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "view");
        return new MultiSetViewHolder(itemView);
    }

    public final void bind(GoodsInfoRtnGoodsData.MultiSetInfo multiSetInfo, Function3<? super GoodsDetailAdapter.Item, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(multiSetInfo, "multiSetInfo");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // A set index of 2 reaches the adapter as actionListener(this, 0, 2); the middle argument
        // is always 0 for this item.
        onSetAction = (index -> {
            actionListener.invoke(this, 0, index);
            return Unit.INSTANCE;
        });

        // Clearing first keeps a rebind from appending to the entries of an earlier bind.
        items.clear();

        // The header keeps the given title list; its null action argument is replaced through the
        // defaults mask.
        items.add(new GoodsData(Integer.MAX_VALUE, multiSetInfo.getTitleInfoList(), null, null, 12, null));

        List<GoodsInfoRtnGoodsData.SetInfoList> setInfoList = multiSetInfo.getSetInfoList();
        // With no set list, the table shows the header alone.
        if (setInfoList == null) {
            return;
        }

        int index = 0;
        for (GoodsInfoRtnGoodsData.SetInfoList info : setInfoList) {

            // Mask 2 swaps the null title list for an empty one and keeps the passed set info and
            // SetAction. For example, the third set gets new SetAction(2).
            items.add(new GoodsData(2147483646, null, info, new SetAction(index), 2, null));
            index++;
        }
    }

    /**
     * Default for onSetAction; the index is discarded. The super(1) call declares a one-argument
     * function.
     */
    private static class NoOpIntListener extends Lambda<Unit> implements Function1<Integer, Unit> {

        private static final NoOpIntListener INSTANCE = new NoOpIntListener();

        NoOpIntListener() {
            super(1);
        }

        public final Unit invoke(Integer num) {
            ignore(num);
            return Unit.INSTANCE;
        }

        private void ignore(int index) {

        }
    }

    public static final class MultiSetViewHolder extends BaseViewHolder {

        public final RecyclerView recyclerView;

        public final SetInfoRowAdapter adapter;

        /**
         * The nested list and its adapter are created once per holder and reused on every bind.
         */
        public MultiSetViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "view");

            recyclerView = itemView.findViewById(R.id.rvList);
            adapter = new SetInfoRowAdapter();

            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void bind(int i, Object obj) {
            bindData(i, (MultiSetInfoItem) obj);
        }

        public void bindData(int position, MultiSetInfoItem multiSetInfoItem) {
            Intrinsics.checkNotNullParameter(multiSetInfoItem, "t");

            // The adapter copies the entries into its own list, so changes to items show only
            // after the next bindData.
            adapter.setDataList(multiSetInfoItem.items);
        }

        /**
         * Keeps its own copy of the entries and picks a row holder from each entry's viewType.
         */
        public static final class SetInfoRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            public final List<GoodsData> dataList = new ArrayList<>();

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");

                // Placeholder holders match neither branch and are left unbound.
                if (viewHolder instanceof SetActionViewHolder) {
                    ((SetActionViewHolder) viewHolder).bindAction(dataList.get(position));
                } else if (viewHolder instanceof SetInfoViewHolder) {
                    ((SetInfoViewHolder) viewHolder).bindData(dataList.get(position));
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                switch (viewType) {

                    // The header and the set rows inflate the same layout; only the holder that
                    // fills it differs.
                    case Integer.MAX_VALUE:
                        return new SetActionViewHolder(GoodsDetailMultiSetInfoItemBinding.inflate(inflater, parent, false));

                    case 2147483646:
                        return new SetInfoViewHolder(GoodsDetailMultiSetInfoItemBinding.inflate(inflater, parent, false));
                }

                // Any other viewType gets a bare, empty View.
                return new PlaceholderViewHolder(new View(parent.getContext()));
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }

            @Override
            public int getItemViewType(int position) {
                return dataList.get(position).getViewType();
            }

            public final void setDataList(List<GoodsData> dataList) {
                Intrinsics.checkNotNullParameter(dataList, "dataList");

                // Clearing before adding replaces the rows instead of appending;
                // notifyDataSetChanged then redraws every row.
                this.dataList.clear();
                this.dataList.addAll(dataList);

                notifyDataSetChanged();
            }

            private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

                PlaceholderViewHolder(View itemView) {
                    super(itemView);
                }
            }
        }

        public static final class SetInfoViewHolder extends RecyclerView.ViewHolder {

            public final GoodsDetailMultiSetInfoItemBinding binding;

            public SetInfoViewHolder(GoodsDetailMultiSetInfoItemBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");

                this.binding = binding;
            }

            /**
             * Fills one set row: the type and average price in black, and the total price in the
             * set's own color. A null set info leaves the type and average views with null text.
             */
            public final void bindData(GoodsData goodsData) {
                Intrinsics.checkNotNullParameter(goodsData, "data");

                final TextView tvType = binding.typeText;
                GoodsInfoRtnGoodsData.SetInfoList setInfoList = goodsData.getSetInfoList();
                tvType.setText((setInfoList == null) ? null : setInfoList.getSetType());
                tvType.setTextColor(FragmentResourceUtils.getColor(tvType, R.color.black));

                final TextView tvAvg = binding.avgText;
                GoodsInfoRtnGoodsData.SetInfoList avgInfoList = goodsData.getSetInfoList();
                tvAvg.setText((avgInfoList == null) ? null : avgInfoList.getAvgPrice());
                tvAvg.setTextColor(FragmentResourceUtils.getColor(tvAvg, R.color.black));

                final TextView tvPrice = binding.totalText;
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                GoodsInfoRtnGoodsData.SetInfoList setInfoPrice = goodsData.getSetInfoList();
                // A missing total price becomes empty text. Any price that fails the check below,
                // including a single character, leaves the builder empty and the price view blank.
                String name = (setInfoPrice == null) ? null : setInfoPrice.getTotalPrice();
                if (name == null) {
                    name = "";
                }

                // The last character of the total price is drawn smaller than the rest
                if (ViewUtils.hasText(name) && name.length() > 1) {

                    // Both halves use the same totalPriceColor, which is read and parsed once per
                    // half.
                    GoodsInfoRtnGoodsData.SetInfoList multiSetInfo = goodsData.getSetInfoList();
                    int color = ViewUtils.parseColor(multiSetInfo == null ? null : multiSetInfo.getTotalPriceColor());

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    int startIndex1 = ssb.length();
                    // Java evaluates the arguments left to right, so the start is read before the
                    // append and the end after it. For "12.50" the span runs from 0 to 4 and draws
                    // "12.5" at 17dp.
                    ssb.setSpan(new AbsoluteSizeSpan(17, true), ssb.length(), ssb.append(name.substring(0, name.length() - 1)).length(), 17);
                    ssb.setSpan(colorSpan, startIndex1, ssb.length(), 17);

                    GoodsInfoRtnGoodsData.SetInfoList multiSetInfo1 = goodsData.getSetInfoList();
                    int color2 = ViewUtils.parseColor(multiSetInfo1 == null
                            ? null : multiSetInfo1.getTotalPriceColor());
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                    int startIndex2 = ssb.length();
                    // Same pattern for the last character: for "12.50" this span runs from 4 to 5
                    // and draws "0" at 15dp.
                    ssb.setSpan(new AbsoluteSizeSpan(15, true), ssb.length(), ssb.append(name.substring(name.length() - 1, name.length())).length(), 17);
                    ssb.setSpan(colorSpan2, startIndex2, ssb.length(), 17);
                }

                // SpannedString takes a fixed copy of the styled text.
                tvPrice.setText(new SpannedString(ssb));

                View layoutContent = binding.contentLayout;
                // A tap runs the entry's action. For a set row this is SetAction, which forwards
                // its index through the item's onSetAction.
                layoutContent.setOnClickListener((view) -> {
                    goodsData.getActionListener().invoke();
                });
            }
        }

        public static final class SetActionViewHolder extends RecyclerView.ViewHolder {

            public final GoodsDetailMultiSetInfoItemBinding binding;

            public SetActionViewHolder(GoodsDetailMultiSetInfoItemBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");

                this.binding = binding;
            }

            public final void bindAction(GoodsData goodsData) {
                Intrinsics.checkNotNullParameter(goodsData, "data");

                final ImageView ivAction = binding.actionIcon;
                Intrinsics.checkNotNullExpressionValue(ivAction, "binding.ivAction");
                // The header always hides the action icon; set rows leave it as the layout defines
                // it.
                ViewUtils.gone(ivAction);

                // Titles 0 to 2 fill the type, average and total views. A missing title shows as
                // empty text, so a two-title list leaves the total header blank.
                binding.typeText.setText(goodsData.getSetInfoValue(0));
                binding.avgText.setText(goodsData.getSetInfoValue(1));
                binding.totalText.setText(goodsData.getSetInfoValue(2));
            }
        }
    }

    /**
     * One row of the nested table. viewType picks its holder, and only the fields that holder
     * reads matter.
     */
    public static final class GoodsData {

        public final int viewType;

        public final List<String> titleInfoList;

        public final GoodsInfoRtnGoodsData.SetInfoList setInfoList;

        public final Function0<Unit> actionListener;

        public GoodsData(int viewType,
                  List<String> titleInfoList,
                  GoodsInfoRtnGoodsData.SetInfoList setInfoList,
                  Function0<Unit> actionListener) {
            Intrinsics.checkNotNullParameter(actionListener, "actionListener");

            this.viewType = viewType;
            this.titleInfoList = titleInfoList;
            this.setInfoList = setInfoList;
            this.actionListener = actionListener;
        }

        // Bits of defaultsMask select defaults for titleInfoList (2), setInfoList (4) and actionListener (8)
        public GoodsData(int viewType,
                  List<String> titleInfoList,
                  GoodsInfoRtnGoodsData.SetInfoList setInfoList,
                  Function0<Unit> actionListener,
                  int defaultsMask,
                  DefaultConstructorMarker marker) {
            // Example: mask 12 sets bits 4 and 8, so titleInfoList is kept, setInfoList becomes a
            // new SetInfoList and actionListener becomes EmptyAction. A null action therefore
            // never reaches the null check in the four-argument constructor.
            this(viewType,
                    (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : titleInfoList,
                    (defaultsMask & 4) != 0
                            ? new GoodsInfoRtnGoodsData.SetInfoList()
                            : setInfoList,
                    (defaultsMask & 8) != 0 ? EmptyAction.INSTANCE : actionListener);
        }

        public final int getViewType() {
            return viewType;
        }

        /**
         * Returns "" when the title list is null or the index is outside it, e.g. index 2 on a
         * two-element list.
         */
        public final String getSetInfoValue(int index) {
            String value = (titleInfoList == null) ? null : CollectionsKt.getOrNull(titleInfoList, index);
            return (value == null) ? "" : value;
        }

        public final GoodsInfoRtnGoodsData.SetInfoList getSetInfoList() {
            return setInfoList;
        }

        public final Function0<Unit> getActionListener() {
            return actionListener;
        }

        /**
         * Two entries are equal only when all four fields match, the action included.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoodsData)) {
                return false;
            }
            GoodsData other = (GoodsData) o;
            if (viewType != other.viewType) {
                return false;
            }
            if (!Intrinsics.areEqual(titleInfoList, other.titleInfoList)) {
                return false;
            }
            if (!Intrinsics.areEqual(setInfoList, other.setInfoList)) {
                return false;
            }
            if (!Intrinsics.areEqual(actionListener, other.actionListener)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the four fields with a multiplier of 31; a null list or set info counts as
            // 0. actionListener needs no null guard because every constructor passes through the
            // null check.
            int result = Integer.hashCode(viewType) * 31;
            result = (result + (titleInfoList == null ? 0 : titleInfoList.hashCode())) * 31;
            return (result + (setInfoList != null ? setInfoList.hashCode() : 0)) * 31 + actionListener.hashCode();
        }

        @Override
        public String toString() {
            return "GoodsData(viewType=" + viewType + ", titleInfoList=" + titleInfoList + ", setInfoList=" + setInfoList
                    + ", actionListener=" + actionListener + ")";
        }

        /**
         * Default action for entries built without one, such as the header; invoking it does
         * nothing.
         */
        private static class EmptyAction extends Lambda<Unit> implements Function0<Unit> {

            static final EmptyAction INSTANCE = new EmptyAction();

            EmptyAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            private void run() {

            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * This is an inner class, so run reads onSetAction from the enclosing item at tap time. A
     * later bind that swaps the listener therefore also affects entries created earlier.
     */
    private class SetAction extends Lambda<Unit> implements Function0<Unit> {

        private final int index;

        SetAction(int index) {
            super(0);
            this.index = index;
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        private void run() {
            // Forwards the stored set index, e.g. 2 for the third set.
            onSetAction.invoke(index);
        }
    }
}
