/*
 * Shows one specification image whose URL is set through setImageUrl and loaded by its holder with
 * Glide.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import android.view.View;
import android.widget.ImageView;

import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpecImageItem extends GoodsDetailAdapter.LayoutItem {
    private String imageUrl;

    public SpecImageItem() {
        super(R.layout.goods_detail_item_spec_image);
        // An empty URL means no image; the holder's bind handles that case.
        this.imageUrl = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new SpecImageHolder(v);
    }

    public final void setImageUrl(String imgUrl) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        this.imageUrl = imgUrl;
    }

    public static final class SpecImageHolder extends BaseViewHolder<SpecImageItem> {
        private final ImageView imageView;

        public SpecImageHolder(View v) {
            super(v);
            this.imageView = (ImageView) v.findViewById(R.id.ivImage);

        }

        @Override
        public void bind(int position, SpecImageItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            String url = t.imageUrl;
            boolean hasUrl = url.length() > 0;

            // A non-empty URL is loaded, with the default placeholder shown until it arrives. An
            // empty one cancels any Glide request still tied to this reused view and removes the
            // drawable, so no image from an earlier bind remains.
            if (hasUrl) {
                Glide.with(this.imageView).load(t.imageUrl).placeholder(R.drawable.main_page_load_default).into(this.imageView);
            } else {
                Glide.with(this.imageView).clear(this.imageView);
                this.imageView.setImageDrawable(null);
            }
        }
    }

}
