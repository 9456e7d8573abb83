/*
 * Two image helpers for goods list rows, reached through the static companion instance because the
 * abstract outer class has no members of its own. One stores a goods item's code, image and name
 * in GoodsDataCache and starts preloading the image before a goods-detail action. The other loads
 * the goods picture and a background image into two ImageViews.
 */
package app.goods3;

import android.content.Context;
import android.widget.ImageView;

import app.action.PageType;
import app.core.IntPreferenceStore;
import app.search2.GoodsListItem;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import goods2.GoodsDataCache;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import ui.transform.RoundedCornersTransformation;

public abstract class GoodsImageBinder {
    public static final Companion companion = new Companion();

    public static final class Companion {

        /**
         * Acts only when the row's action type equals PageType.GoodsInfo's code. A null action, a
         * null type or any other type does nothing. The code and name come from t, but the image
         * URL comes from data.
         */
        public final void talleZoClick(Context context, GoodsListItem t, GoodsInfoListResult data) {
            ActionResult action = t.getGoodsListResult().getAction();
            boolean isToDetail = false;
            if (action != null) {
                Integer type = action.getType();
                int goodsInfoCode = PageType.GoodsInfo.getCode();
                // The null check must come first, because comparing the Integer with an int
                // unboxes it and would throw on null.
                if (type != null && type == goodsInfoCode) {
                    isToDetail = true;
                }
            }
            if (isToDetail) {
                String goodsCode = t.getGoodsListResult().getGoodsCode();
                String imgUrl = data.getImgUrl();
                MoString goodsName = t.getGoodsListResult().getGoodsName();
                // A missing goods name is stored as null rather than as text.
                GoodsDataCache.putData(goodsCode, imgUrl, goodsName != null ? goodsName.toString() : null);
                GoodsDataCache.preloadImage(context, data.getImgUrl());
            }
        }

        public final void loadImages(
                Context context,
                String imgUrl,
                ImageView goodsPic,
                String backgroundUrl,
                ImageView ivBackground
        ) {
            // With cross-fade enabled, the placeholder fades out while the picture fades in,
            // instead of staying drawn beneath it.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                    .setCrossFadeEnabled(true)
                    .build();

            Glide.with(context)
                    .load(imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .placeholder(R.drawable.main_page_load_default)
                    .transform(new RoundedCornersTransformation(4))
                    .into(goodsPic);

            // The background has no placeholder, only an error image. When the stored preference
            // value is 1 it is the landscape drawable, and for any other value the vertical one.
            // The preference is read on each call, so a change applies to the next load.
            Glide.with(context)
                    .load(backgroundUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(IntPreferenceStore.instance.getValue() == 1 ? R.drawable.edm_item_background_landscape
                            : R.drawable.edm_item_background_vertical)
                    .into(ivBackground);
        }

        public Companion() {
        }
    }
}
