/*
 * Adapter row for a title that carries one tappable icon. The holder loads the item's icon URL
 * into the image view with Glide, and wires the icon's click to the item's action listener, which
 * receives the item itself.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class MakeupTitleItem2 extends GoodsDetailAdapter.LayoutItem {
    public final String iconUrl;
    public Function1 actionListener;

    public static final class MakeupTitleHolder extends BaseViewHolder {
        public final ImageView icon;

        public MakeupTitleHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.icCameraSet);
        }

        /**
         * The listener is fetched through getListener at click time, so it is whatever
         * actionListener holds when the tap happens, not when the row was bound.
         */
        public static final void onIconClick(MakeupTitleItem2 item, View view) {
            Intrinsics.checkNotNullParameter(item, "$t");

            Function1 function1 = MakeupTitleItem2.getListener(item);
            function1.invoke(item);
        }

        @Override // app.search.text.BaseViewHolder
        public void bind(int position, Object item) {
            bindItem(position, (MakeupTitleItem2) item);
        }

        public void bindItem(int pos, MakeupTitleItem2 t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // Glide runs only for a non-empty URL, and the placeholder drawable shows while the
            // image loads.
            if (ViewUtils.isNotEmpty(t.getIconUrl())) {
                ((RequestBuilder) Glide.with(this.icon).load(t.getIconUrl()).placeholder(R.drawable.makeup_entrance)).into(this.icon);
            }
            // The click listener is set again on every bind, so a recycled holder reports the item
            // it now shows.
            this.icon.setOnClickListener(view -> MakeupTitleHolder.onIconClick(t, view));
        }
    }

    /**
     * Both arguments must be non-null, and every instance uses the same layout resource.
     */
    public MakeupTitleItem2(String iconUrl, Function1 actionListener) {
        super(R.layout.goods_detail_item_set_makeup_goods_in_purchase_title);
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.iconUrl = iconUrl;
        this.actionListener = actionListener;
    }

    public static final Function1 getListener(MakeupTitleItem2 item) {
        return item.actionListener;
    }

    @Override // adapter.GoodsDetailAdapter.LayoutItem
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new MakeupTitleHolder(view);
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }
}
