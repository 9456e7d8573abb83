/*
 * Shows up to five image URLs as rounded thumbnails and, when the list had more, a plus-count
 * label. setImages trims the list, stores the label in the adapter and notifies the view. Each
 * holder's bind loads its image with Glide and shows or hides the label based on the adapter's
 * current value.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.binding.GoodsDetailGiftImgBinding;
import util.ViewUtils;
import util.DimensionUtil;

import kotlin.collections.CollectionsKt;

public final class ImageStripAdapter extends RecyclerView.Adapter {
    public List<String> items = new ArrayList();
    /**
     * An empty string means no overflow, and bind hides the label in that case.
     */
    public String moreCount = "";

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder)holder).bind(this.items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsDetailGiftImgBinding binding = GoodsDetailGiftImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // A holder is given the label current at its creation; bind shows the adapter's current one.
        String moreCount = this.moreCount;
        return new ImageViewHolder(binding, moreCount);
    }

    public final void setImages(List<String> imgList) {
        // Clears first because the same list instance is reused across calls.
        this.items.clear();
        // For 8 URLs the first 5 are kept and the label becomes +3; exactly 5 keeps all of them
        // and clears the label.
        if (imgList.size() > 5) {
            this.moreCount = "+" + (imgList.size() - 5);
            this.items.addAll(CollectionsKt.take(imgList, 5));
        } else {
            this.items.addAll((Collection)imgList);
            this.moreCount = "";
        }
        this.notifyDataSetChanged();
    }

    public final class ImageViewHolder
    extends RecyclerView.ViewHolder {
        public final GoodsDetailGiftImgBinding binding;
        public final String moreCount;

        public ImageViewHolder(GoodsDetailGiftImgBinding goodsDetailGiftImgBinding, String string) {
            super(goodsDetailGiftImgBinding.getRoot());
            this.binding = goodsDetailGiftImgBinding;
            this.moreCount = string;
        }

        public final void bind(String imgUrl) {
            GoodsDetailGiftImgBinding goodsDetailGiftImgBinding = this.binding;
            ((RequestBuilder)((RequestBuilder)Glide.with(goodsDetailGiftImgBinding.ivImg).load(imgUrl).placeholder(R.drawable.main_page_load_default)).transform(new RoundedCorners(DimensionUtil.dpToPx(4)))).into(goodsDetailGiftImgBinding.ivImg);
            TextView tvMore = goodsDetailGiftImgBinding.tvMore;
            // Reads the outer adapter's label rather than this holder's field, so every bound row
            // shows the label from the latest setImages call.
            boolean noMore = ImageStripAdapter.this.moreCount.length() == 0;
            if (noMore) {
                ViewUtils.hide(tvMore);
            } else {
                tvMore.setText(ImageStripAdapter.this.moreCount);
                ViewUtils.show(tvMore);
            }
        }
    }
}
