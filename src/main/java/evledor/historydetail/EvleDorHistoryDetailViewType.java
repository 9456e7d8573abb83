/*
 * Gives the four history-detail row layout ids through a shared LayoutIds singleton and asks each
 * implementer for its view type.
 */
package evledor.historydetail;

import com.dorviria.mobile.shoppingv2.android.R;

public interface EvleDorHistoryDetailViewType {

    /**
     * Same object as LayoutIds.instance; callers reach the static layout ids through its getters.
     */
    public static final LayoutIds LAYOUT_IDS = LayoutIds.instance;

    public static final class LayoutIds {

        public static final LayoutIds instance = new LayoutIds();

        /**
         * Each getter returns one of the static constants below, so every caller sees the same id.
         */
        public final int getEmptyLayout() {
            return emptyLayout;
        }

        public final int getHeaderLayout() {
            return headerLayout;
        }

        public final int getMoreLayout() {
            return moreLayout;
        }

        public final int getSingleLayout() {
            return singleLayout;
        }

        public static final int headerLayout = R.layout.living_pay_history_detail_header_item;

        public static final int singleLayout = R.layout.living_pay_history_detail_single_item;

        public static final int moreLayout = R.layout.living_pay_history_detail_more_item;

        public static final int emptyLayout = R.layout.living_pay_history_detail_empty_item;
    }

    int getViewType();
}
