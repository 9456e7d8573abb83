/*
 * A section heading row whose background color and vertical padding are fixed when it is
 * constructed. Both are applied on each bind, together with the title text.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import app.text.DimenUtils;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import adapter.GoodsDetailAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SectionTitleItem extends GoodsDetailAdapter.Item{
    public final int backgroundColor;
    /**
     * Stored in pixels: the constructor converts the dp argument once, using the application
     * instance's metrics.
     */
    public final int paddingTop;
    public final int paddingBottom;

    @NotNull
    public final String title;

    public SectionTitleItem(@NotNull final String title, final int backgroundColor, final int paddingTop, final int paddingBottom) {
        super(R.layout.goods_detail_item_section_title);
        Intrinsics.checkNotNullParameter(title, "title");
        this.backgroundColor = backgroundColor;
        this.title = title;
        // For example, a paddingTop of 16 becomes 16 dp expressed in pixels for that context's
        // display.
        this.paddingTop = DimenUtils.dpToPxForContext(App.Companion.getInstance(), paddingTop);
        this.paddingBottom = DimenUtils.dpToPxForContext(App.Companion.getInstance(), paddingBottom);

    }

    // Defaults: background 0, top and bottom padding 16 dp.
    public SectionTitleItem(String title, int backgroundColor, int paddingTop, int paddingBottom, int mask, DefaultConstructorMarker marker) {
        // Each set bit selects a default in place of the argument. For example, mask 12 gives
        // (title, backgroundColor, 16, 16), and mask 2 gives background 0 with the given paddings.
        this(title, (mask & 2) != 0 ? 0 : backgroundColor, (mask & 4) != 0 ? 16 : paddingTop, (mask & 8) != 0 ? 16 : paddingBottom);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SectionTitleItem.SectionTitleViewHolder(view);
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public static final class SectionTitleViewHolder extends BaseViewHolder {
        @NotNull
        public final TextView titleView;

        public SectionTitleViewHolder(@NotNull View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.titleView = (TextView)view.findViewById(R.id.tvTitle);
        }

        @Override
        public void bind(int position, Object payload) {
            this.bindTitle(position, (SectionTitleItem)payload);
        }

        /**
         * Sets background, padding and text on every bind, so a recycled row keeps none of the
         * previous section's styling. Left and right padding are forced to 0.
         */
        public void bindTitle(int position, @NotNull final SectionTitleItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            itemView.setBackgroundColor(t.backgroundColor);
            itemView.setPadding(0,t.paddingTop,0,t.paddingBottom);
            titleView.setText(t.getTitle());
        }
    }

}
