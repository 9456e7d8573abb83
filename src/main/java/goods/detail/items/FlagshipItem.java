/*
 * Shows one linked item card (a rounded image, a title, a description and right-hand navigation
 * text) and reports clicks on it. bind stores the item data and wraps the caller's three-argument
 * listener in a one-argument onClick that adds this item and the caller's data value. The view
 * holder fills its views from item and, on a click, passes the clicked view's id to onClick. While
 * item is null the holder leaves its views as they are and attaches no click listener.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FlagshipItem extends GoodsDetailAdapter.LayoutItem {

public FlagshipItem() {
        super(R.layout.goods_detail_flagship_item);
        }
        public GoodsInfoRtnGoodsData.GoodsInfoItemInfo item;
        /**
         * A placeholder that ignores the id; bind replaces it.
         */
        public Function1 onClick = id -> Unit.INSTANCE;

        public final void bind(GoodsInfoRtnGoodsData.GoodsInfoItemInfo option, Function3 actionListener, int data) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.item = option;
        // Example: after bind with data 3, a click that reports view id V calls
        // actionListener(this item, V, 3).
        this.onClick = (Function1) (new Function1() {
    public Object invoke(Object p1) {
        this.invoke2((int)p1);
        return Unit.INSTANCE;
    }

    public final void invoke2(int valueId) {
        actionListener.invoke(FlagshipItem.this, valueId, data);
    }
});
        }

        @Override
       public  BaseViewHolder createViewHolder(View view) {
                return new FlagshipViewHolder(view);
        }

        public static final class FlagshipViewHolder extends BaseViewHolder {
            public final TextView titleView;
            public final TextView subNameView;
            public final TextView rightView;
            public final ImageView imageView;

            public FlagshipViewHolder( View view) {
                super(view);
                View view1 = view.findViewById(R.id.iv_brand_pic);
                imageView = (ImageView)view1;
                View view2 = view.findViewById(R.id.tv_brand_title);
                titleView = (TextView)view2;
                View view3 = view.findViewById(R.id.tv_brand_sub_name);
                subNameView = (TextView)view3;
                View view4 = view.findViewById(R.id.tv_right_inside);
                rightView = (TextView)view4;
            }

            public void bindItem(int position,  FlagshipItem t) {
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo option = t.item;
                if (option != null) {
                    // Glide loads the item's image URL with a loading placeholder and rounds the
                    // corners by 4 dp, converted to pixels for the device.
                    Glide.with(imageView)
                            .load(option.getItemImgUrl())
                            .placeholder(R.drawable.main_page_load_default)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(imageView.getContext(), 4))))
                            .into(imageView);
                    titleView.setText(option.getItemTitle());
                    subNameView.setText(option.getItemDescription());
                    rightView.setText(option.getNavigationTitle());
                    // The click listener is attached only in this branch, so with a null item no
                    // listener is set here.
                    itemView.setOnClickListener((v) -> {
                        onItemClick(t, v);
                    });
                }
            }

            /**
             * The listener sits on itemView, so the id sent on is the whole row view's id.
             */
            public static final void onItemClick(FlagshipItem item, View view) {
                // "$t" is the name reported if the item is null.
                Intrinsics.checkNotNullParameter(item, "$t");
                item.onClick.invoke(Integer.valueOf(view.getId()));
            }

            @Override
            public void bind(int position, Object t) {
                this.bindItem(position, (FlagshipItem)t);
            }
        }

}
