/*
 * Declares a goods-detail adapter row that inflates the announcement layout and binds no data to
 * it, so the row shows only what the layout itself holds.
 */
package goods.detail.items;

import android.view.View;

import com.dorviria.mobile.shoppingv2.android.R;
import app.search.text.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import adapter.GoodsDetailAdapter;

public final class AnnouncementItem extends GoodsDetailAdapter.LayoutItem {

    public AnnouncementItem() {
        super(R.layout.goods_detail_recycle_announcement);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each inflated view gets a new holder, and the layout resource is fixed by the
        // constructor.
        return new AnnouncementViewHolder(view);
    }

    public static final class AnnouncementViewHolder extends BaseViewHolder {

        public AnnouncementViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void bind(int position, Object t) {
            // Only the null check runs here, and no view changes with the position.
            Intrinsics.checkNotNullParameter(t, "t");
        }
    }

}
