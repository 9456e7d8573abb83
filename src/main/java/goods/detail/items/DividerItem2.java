/*
 * Describes a divider row: a coloured bar of a set height inside a row that has its own background
 * colour and side padding. Sizes come in as dp and are converted to pixels once, when the item is
 * built, using the application instance as context. On every bind, the view holder copies the
 * stored colours, bar height and paddings onto its views.
 */
package goods.detail.items;

import android.view.View;
import android.view.ViewGroup;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DividerItem2 extends GoodsDetailAdapter.LayoutItem {
    public final int dividerColor;
    public final int backgroundColor;
    public final int heightPx;
    public final int paddingStartPx;
    public final int paddingEndPx;

    public static final int getBackgroundColor(DividerItem2 item) {
        return item.backgroundColor;
    }

    public static final int getDividerColor(DividerItem2 item) {
        return item.dividerColor;
    }

    public static final int getHeightPx(DividerItem2 item) {
        return item.heightPx;
    }

    public static final int getPaddingStartPx(DividerItem2 item) {
        return item.paddingStartPx;
    }

    public static final int getPaddingEndPx(DividerItem2 item) {
        return item.paddingEndPx;
    }

    public DividerItem2(int heightDp, int dividerColor, int backgroundColor, int paddingStartDp, int paddingEndDp) {
        super(R.layout.goods_detail_item_divider);
        this.dividerColor = dividerColor;
        this.backgroundColor = backgroundColor;
        // Pixel values are computed once here, so bind only applies stored numbers and does no
        // conversion.
        this.heightPx = DimenUtils.dpToPxForContext(App.Companion.getInstance(), heightDp);
        this.paddingStartPx = DimenUtils.dpToPxForContext(App.Companion.getInstance(), paddingStartDp);
        this.paddingEndPx = DimenUtils.dpToPxForContext(App.Companion.getInstance(), paddingEndDp);
    }

    // Each set bit in mask replaces the matching argument with 0.
    public DividerItem2(int heightDp, int dividerColor, int backgroundColor, int paddingStartDp, int paddingEndDp, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 (8 | 16) keeps the height and both colours but builds the divider with
        // zero start and end padding.
        this((mask & 1) != 0 ? 0 : heightDp,
                (mask & 2) != 0 ? 0 : dividerColor,
                (mask & 4) != 0 ? 0 : backgroundColor,
                (mask & 8) != 0 ? 0 : paddingStartDp,
                (mask & 16) != 0 ? 0 : paddingEndDp);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new DividerItem2.DividerViewHolder(view);
    }

    public static final class DividerViewHolder extends BaseViewHolder {
        public final View dividerView;

        /**
         * The row background comes from backgroundColor and the bar from dividerColor. The bar's
         * current layout params are reused with only the height replaced, then set back so the new
         * height takes effect. Top and bottom padding are always forced to 0.
         */
        public void bindDivider(int position, DividerItem2 t) {
            this.itemView.setBackgroundColor(getBackgroundColor(t));
            this.dividerView.setBackgroundColor(getDividerColor(t));
            ViewGroup.LayoutParams layoutParams = this.dividerView.getLayoutParams();
            layoutParams.height = getHeightPx(t);
            this.dividerView.setLayoutParams(layoutParams);
            this.itemView.setPadding(getPaddingStartPx(t), 0, getPaddingEndPx(t), 0);
        }

        @Override
        public void bind(int position, Object t) {
            this.bindDivider(position, (DividerItem2) t);
        }

        public DividerViewHolder(View view) {
            super(view);
            this.dividerView = view.findViewById(R.id.vDivider);
        }
    }
}
