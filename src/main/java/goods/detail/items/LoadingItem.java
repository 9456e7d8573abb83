/*
 * A placeholder row with a fixed height and background color. The height is given in dp and
 * converted to pixels once, at construction, through the application instance.
 */
package goods.detail.items;

import android.view.View;
import android.view.ViewGroup;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import app.search.text.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import adapter.GoodsDetailAdapter;
import app.text.DimenUtils;

public class LoadingItem extends GoodsDetailAdapter.LayoutItem {

    public final int backgroundColor;
    public final int height;

    public LoadingItem(int heightDp, int backgroundColor) {
        super(R.layout.goods_detail_item_loading_view);
        this.backgroundColor = backgroundColor;
        // The pixel height is fixed for the life of the item. For example, the related-category
        // loading row passes 60 dp, which becomes pixels at the device density.
        this.height = DimenUtils.dpToPxForContext(App.companion.getInstance(), heightDp);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new LoadingViewHolder(view);
    }

    public static final class LoadingViewHolder extends BaseViewHolder<LoadingItem> {
        public LoadingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void bind(int position, LoadingItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            // The height is written on every bind, because a recycled view of this layout may
            // still hold another LoadingItem's height.
            layoutParams.height = t.height;
            this.itemView.setLayoutParams(layoutParams);
            // The color is applied as given, without any conversion.
            this.itemView.setBackgroundColor(t.backgroundColor);
        }
    }

}
