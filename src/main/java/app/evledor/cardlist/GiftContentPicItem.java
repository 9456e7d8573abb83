/*
 * Shows one gift entry as a row with its title, a picture and an optional bottom divider. setData
 * stores the three values on the item, and the holder reads them on every bind. The holder loads
 * the picture with Glide and hides the sold-out label each time.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;
import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GiftContentPicItem extends GoodsDetailAdapter.GoodsDetailItem {

    /**
     * goodsTitle and imgUrl start as "" rather than null, and showBottomLine defaults to false, so
     * binding before setData shows empty text, no image and no divider.
     */
    public String goodsTitle;
    public String imgUrl;
    public boolean showBottomLine;

    public GiftContentPicItem() {
        super(R.layout.item_goods_detail_option_gift_content_pic);
        goodsTitle = "";
        imgUrl = "";
    }

    /**
     * A null title or URL makes the checks throw; showBottomLine decides whether the divider is
     * shown.
     */
    public final void setData(@NonNull String goodsTitle, @NonNull String imgUrl, boolean showBottomLine) {
        Intrinsics.checkNotNullParameter(goodsTitle, "goodsTitle");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");

        this.goodsTitle = goodsTitle;
        this.imgUrl = imgUrl;
        this.showBottomLine = showBottomLine;
    }

    @Override
    public BaseViewHolder createViewHolder(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new GiftContentPicViewHolder(view);
    }

    public static final class GiftContentPicViewHolder extends BaseViewHolder {
        public final TextView goodsNameText;
        public final TextView soldOutText;
        public final ImageView goodsImage;
        public final FrameLayout bottomLine;

        public GiftContentPicViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            goodsNameText = view.findViewById(R.id.tv_goods_name);
            soldOutText = view.findViewById(R.id.txtSoldOut);
            goodsImage = view.findViewById(R.id.img_goods_pic);
            bottomLine = view.findViewById(R.id.bottomLine);
        }

        @Override
        public void bind(int position, Object item) {
            // The cast assumes this holder is bound only to GiftContentPicItem instances.
            bindItem(position, (GiftContentPicItem) item);
        }

        public void bindItem(int position, @NonNull GiftContentPicItem t) {
            Intrinsics.checkNotNullParameter(t, "t");

            // The sold-out label is hidden on every bind, and nothing here ever shows it.
            soldOutText.setVisibility(View.GONE);

            goodsNameText.setText(ViewUtils.isNotEmpty(getGoodsTitle(t)) ? getGoodsTitle(t) : "");

            if (ViewUtils.isNotEmpty(getImgUrl(t))) {
                // The placeholder drawable stays visible until the picture finishes loading.
                Glide.with(goodsImage)
                    .load(getImgUrl(t))
                    .placeholder(R.drawable.main_page_load_default)
                    .into(goodsImage);
            } else {
                // Clearing cancels any Glide load still pending for this view, so an earlier URL
                // cannot fill it after reuse. Setting the drawable to null then leaves the view
                // blank.
                Glide.with(goodsImage).clear(goodsImage);
                goodsImage.setImageDrawable(null);
            }

            // The divider's visibility is set one way or the other on every bind, so a reused view
            // does not keep its previous state.
            if (isShowBottomLine(t)) {
                ViewUtils.show(bottomLine);
            } else {
                ViewUtils.hide(bottomLine);
            }
        }
    }

    /**
     * These static accessors give the holder the item's current values at bind time.
     */
    public static final String getImgUrl(GiftContentPicItem $this) {
        return $this.imgUrl;
    }

    public static final boolean isShowBottomLine(GiftContentPicItem $this) {
        return $this.showBottomLine;
    }

    public static final String getGoodsTitle(GiftContentPicItem $this) {
        return $this.goodsTitle;
    }
}
