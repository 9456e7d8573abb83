/*
 * Manages a recommendation block in the goods detail list: a visibility-tracked item, a title
 * header, a product list adapter and a divider footer, which is left out for the hot-sale type.
 * buildItems puts these items into the adapter and switches the product list to its loading state.
 * refresh later supplies the results and removes the visible parts when none arrive. Both methods
 * send user actions to the same three-argument listener, passing this section first.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RecommendType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RecommendSection extends GoodsDetailAdapter.Section {

    @NotNull
    public final GoodsDetailAdapter adapter;

    @NotNull
    public final RecommendType recommendType;

    @NotNull
    public final String title;

    @NotNull
    public final GoodsDetailAdapter.AdapterItem header;

    /**
     * Shows loading in buildItems and receives results in refresh; the same instance stays in the
     * adapter between those calls.
     */
    @NotNull
    public GoodsRecommendAdapter productList;

    /**
     * Added and removed only when recommendType is not HOT_SALE.
     */
    @NotNull
    public final DividerItem2 footer;

    public RecommendSection(
        @NotNull GoodsDetailAdapter adapter,
        @NotNull RecommendType recommendType,
        @NotNull String title
    ) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        Intrinsics.checkNotNullParameter(title, "title");
        this.adapter = adapter;
        this.recommendType = recommendType;
        this.title = title;
        this.header = new SectionTitleItem(title, -1, 0, 0, 12, null);
        this.productList = new GoodsRecommendAdapter(adapter, recommendType);
        this.footer = new DividerItem2(10, 0, 0, 0, 0, 30, null);
    }

    @NotNull
    public final RecommendType getRecommendType() {
        return this.recommendType;
    }

    /**
     * Items are added in display order. showLoading runs before setSectionItems, so the list is
     * already loading when the section is inserted.
     */
    public final void buildItems(@NotNull kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List result = new ArrayList();
        result.add(
            new VisibilityTrackedItem(this.adapter, 0, 3, new RecommendCountClickHandler(actionListener, this))
        );
        result.add(this.header);
        result.add(this.productList);
        if (RecommendType.HOT_SALE != this.recommendType) {
            result.add(this.footer);
        }
        this.productList.showLoading(new RecommendTypeSelectListener(actionListener, this));
        this.adapter.setSectionItems(this, result);
    }

    /**
     * Shows at most 40 results. For 55 results, subList(0, 40) passes a view of the first 40,
     * while 40 or fewer pass through whole. An empty list still reaches setResults; then the
     * header, the list and, for types other than HOT_SALE, the footer are removed, mirroring
     * buildItems, while the visibility-tracked item stays.
     */
    public final void refresh(@NotNull List result, @NotNull kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        if (result.size() > 40) {
            this.productList.setResults(result.subList(0, 40), actionListener);
        } else {
            this.productList.setResults(result, actionListener);
        }
        if (result.isEmpty()) {
            this.adapter.removeItem(this.header);
            this.adapter.removeItem(this.productList);
            if (RecommendType.HOT_SALE != this.recommendType) {
                this.adapter.removeItem(this.footer);
            }
        }
    }

    /**
     * Passes the recommend type's code, parsed as an int, as the second listener argument and 0 as
     * the third. A code that is not a decimal integer makes parseInt throw NumberFormatException.
     */
    public static final class RecommendCountClickHandler extends Lambda implements Function0 {

        @NotNull
        private final kotlin.jvm.functions.Function3 actionListener;

        @NotNull
        private final RecommendSection section;

        public RecommendCountClickHandler(@NotNull kotlin.jvm.functions.Function3 actionListener, @NotNull RecommendSection section) {
            super(0);
            this.actionListener = actionListener;
            this.section = section;
        }

        public final void dispatchClick() {
            kotlin.jvm.functions.Function3 listener = this.actionListener;
            RecommendSection recommendSection = this.section;
            listener.invoke(recommendSection, Integer.parseInt(recommendSection.getRecommendType().getCode()), 0);
        }

        @Override
        public Object invoke() {
            dispatchClick();
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the position and the selected type's value to the listener, after casting the
     * untyped Function2 arguments to Number and RecommendType.
     */
    public static final class RecommendTypeSelectListener extends Lambda implements Function2 {

        @NotNull
        private final kotlin.jvm.functions.Function3 actionListener;

        @NotNull
        private final RecommendSection section;

        public RecommendTypeSelectListener(@NotNull kotlin.jvm.functions.Function3 actionListener, @NotNull RecommendSection section) {
            super(2);
            this.actionListener = actionListener;
            this.section = section;
        }

        public final void onTypeSelected(int position, @NotNull RecommendType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.actionListener.invoke(this.section, position, type.getValue());
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onTypeSelected(((Number) obj).intValue(), (RecommendType) obj2);
            return Unit.INSTANCE;
        }
    }
}
