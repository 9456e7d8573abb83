/*
 * Builds a car-viewing question-and-answer block in the goods detail list: a title, one expandable
 * item for each pair in questionPairs, and a closing divider. Question and answer strings are read
 * from resources through the App instance each time buildItems runs. When an item invokes its
 * listener, the item toggles its expansion, is redrawn through the adapter and is reported with
 * its index to the action listener.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class WatchCarSection extends GoodsDetailAdapter.Section {

    @NotNull
    public final GoodsDetailAdapter adapter;

    /**
     * Title row, always placed first in the section.
     */
    @NotNull
    public GoodsDetailAdapter.AdapterItem item;

    public WatchCarSection(@NotNull GoodsDetailAdapter adapter, @NotNull String title) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(title, "title");
        this.adapter = adapter;
        this.item = new SectionTitleItem(title, -1, 0, 11, 4, null);
    }

    /**
     * Rebuilds the whole section on each call. Only the item at the last index of questionPairs,
     * index 5 for the six pairs, gets setHidden(true); all the others keep their default.
     */
    public final void buildItems(@NotNull final kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List result = new ArrayList();
        result.add(this.item);
        int index = 0;
        for (Object obj : questionPairs) {
            int nextIndex = index + 1;
            Pair pair = (Pair) obj;
            // Copied on each iteration so each listener keeps its own position, from 0 to 5.
            final int finalIndex = index;
            CarWatchFaqItem carWatchFaqItem = new CarWatchFaqItem(
                    ViewUtils.getString(App.companion.getInstance(), ((Number) pair.getFirst()).intValue()),
                    ViewUtils.getString(App.companion.getInstance(), ((Number) pair.getSecond()).intValue()),
                    new WatchCarItemListener(finalIndex, this, actionListener)
            );
            if (index == CollectionsKt.getLastIndex(questionPairs)) {
                carWatchFaqItem.setHidden(true);
            }
            result.add(carWatchFaqItem);
            index = nextIndex;
        }
        result.add(new DividerItem2(15, 0, -1, 0, 0, 26, null));
        this.adapter.setSectionItems(this, result);
    }

    private static final class WatchCarItemListener extends Lambda implements Function1 {
        private final kotlin.jvm.functions.Function3 actionListener;
        private final int finalIndex;
        private final WatchCarSection section;

        public WatchCarItemListener(int finalIndex, WatchCarSection section, kotlin.jvm.functions.Function3 actionListener) {
            super(1);
            this.finalIndex = finalIndex;
            this.section = section;
            this.actionListener = actionListener;
        }

        @Override
        public Object invoke(Object p1) {
            onItemBound((CarWatchFaqItem) p1);
            return Unit.INSTANCE;
        }

        /**
         * The expansion flag is flipped before notifyItemChanged so the redraw shows the new
         * state. The listener then receives the item, 0 and the item's index.
         */
        public final void onItemBound(@NotNull CarWatchFaqItem item) {
            Intrinsics.checkNotNullParameter(item, "$this$$receiver");
            item.toggleExpanded();
            this.section.adapter.notifyItemChanged(item);
            this.actionListener.invoke(item, 0, Integer.valueOf(this.finalIndex));
        }
    }

    /**
     * Six pairs of string resource ids, question first and answer second. Their order sets the
     * order of the items and the indices reported by their listeners.
     */
    public static final List<Pair<Integer, Integer>> questionPairs = CollectionsKt.listOf(new Pair[]{new Pair(Integer.valueOf(R.string.goods_detail_watch_car_Q1), Integer.valueOf(R.string.goods_detail_watch_car_A1)), new Pair(Integer.valueOf(R.string.goods_detail_watch_car_Q2), Integer.valueOf(R.string.goods_detail_watch_car_A2)), new Pair(Integer.valueOf(R.string.goods_detail_watch_car_Q3), Integer.valueOf(R.string.goods_detail_watch_car_A3)), new Pair(Integer.valueOf(R.string.goods_detail_watch_car_Q4), Integer.valueOf(R.string.goods_detail_watch_car_A4)), new Pair(Integer.valueOf(R.string.goods_detail_watch_car_Q5), Integer.valueOf(R.string.goods_detail_watch_car_A5)), new Pair(Integer.valueOf(R.string.goods_detail_watch_car_Q6), Integer.valueOf(R.string.goods_detail_watch_car_A6))});

    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Has no members; it exists only for the static companion instance.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
