/*
 * Adapter row that acts as a blank spacer with a chosen height and background colour. The item
 * holds the height and a colour resource id, and its holder copies both onto the row view when
 * bound.
 */
package app.gift;

import android.view.View;
import android.view.ViewGroup;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import resources.FragmentResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BottomPaddingItem extends GoodsDetailAdapter.LayoutItem {
    public final int height;
    /**
     * A colour resource id, not a colour value; it starts as white and is resolved against the
     * view only at bind time, so it must be changed before the row is bound.
     */
    public int color;

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new BottomPaddingItem.BottomPaddingViewHolder(view);
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public BottomPaddingItem(int height) {
        super(R.layout.goods_acitivty_bottom_padding);
        this.height = height;
        this.color = R.color.white;
    }

    public final class BottomPaddingViewHolder extends BaseViewHolder {
        public final View view;

        public BottomPaddingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }

        @Override
        public void bind(int position, Object data) {
            // The data must be a BottomPaddingItem; any other type fails the cast.
            this.bindItem(position, (BottomPaddingItem) data);
        }

        public void bindItem(int position, BottomPaddingItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            View paddingView = this.view;
            // The view must already have layout params, as a view attached to a parent does; the
            // height is applied as a pixel count.
            ViewGroup.LayoutParams layoutParams = paddingView.getLayoutParams();
            // Height and colour come from the bound data t.
            layoutParams.height = t.height;
            paddingView.setLayoutParams(layoutParams);
            View backgroundView = this.view;
            backgroundView.setBackgroundColor(FragmentResourceUtils.getColor(backgroundView, t.getColor()));
        }
    }
}
