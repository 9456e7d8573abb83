/*
 * A FlexibleAdapter row that shows a picture with a text block, built either from a goods record
 * or from a plain image URL and text. The constructor used decides the mode. bindHolder checks
 * goodsInfo first, so a row made from a record goes through bindGoodsInfo, which adds a quantity
 * line, a sold-out mark and a bottom line. Any other row goes through bindImageAndText.
 */
package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GoodsItemRowBinding;

import cart2.CartOptions;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class MineBexPicItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private String imageUrl = null;
    private String text = null;
    private GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfo = null;
    private boolean showButton = false;
    private MineBexPicHolder holder = null;

    public MineBexPicItem(String imageUrl , String text, CartOptions options) {
        this.imageUrl = imageUrl;
        this.text = text;
    }

    /**
     * This constructor leaves imageUrl and text null; the other leaves goodsInfo null, which is
     * what routes binding to bindImageAndText.
     */
    public MineBexPicItem(GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfo, boolean showButton, CartOptions options) {
        this.goodsInfo = goodsInfo;
        this.showButton = showButton;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_option_gift_content_pic;
    }

    @Override
    public MineBexPicHolder createViewHolder(View v, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        GoodsItemRowBinding binding = GoodsItemRowBinding.bind(v);

        return new MineBexPicHolder(binding, adapter, null);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (MineBexPicHolder) holder, position, payloads);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, MineBexPicHolder holder, int position, List<?> payloads) {
        this.holder = holder;

        // A null record passed to the second constructor also falls through to bindImageAndText,
        // which then leaves the text unchanged and clears the image.
        if(goodsInfo != null) {
            holder.bindGoodsInfo(goodsInfo, showButton);
        }else{
            holder.bindImageAndText(imageUrl, text);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    public static class MineBexPicHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        private final GoodsItemRowBinding binding;
        private boolean firstBind = true;

        public MineBexPicHolder(GoodsItemRowBinding binding, eu.davidea.flexibleadapter.FlexibleAdapter adapter, CartOptions options) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }

        /**
         * Name and quantity share one text view. With name "Mug" and count "2" it reads the name,
         * a blank line, then the quantity label with 2 and the unit. A missing or empty count
         * drops the quantity line, a missing name leaves only the quantity line, and with neither
         * the text is cleared.
         */
        private void bindGoodsInfo(GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfoList, boolean showButton){
            if(goodsInfoList.getGoodsName() != null) {
                if(goodsInfoList.getGoodsCount() != null && !goodsInfoList.getGoodsCount().isEmpty()) {
                    binding.goodsNameText.setText(
                            goodsInfoList.getGoodsName().toString() + "\n\n數量：" + goodsInfoList.getGoodsCount() + " 件");
                }else{
                    binding.goodsNameText.setText(goodsInfoList.getGoodsName().toString());
                }
            }else{
                if(goodsInfoList.getGoodsCount() != null && !goodsInfoList.getGoodsCount().isEmpty()) {
                    binding.goodsNameText.setText("數量：" + goodsInfoList.getGoodsCount() + " 件");
                }else{
                    binding.goodsNameText.setText("");
                }
            }

            if(goodsInfoList.getImgUrl() != null) {
                Glide.with(binding.goodsImage)
                        .load(goodsInfoList.getImgUrl())
                        .placeholder(R.drawable.main_page_load_default)
                        .into(binding.goodsImage);
            }else{
                // Clearing cancels any pending load and empties the view, so a reused holder does
                // not show an earlier row's picture.
                Glide.with(binding.goodsImage).clear(binding.goodsImage);
            }

            if(goodsInfoList.getGoodsStock() != null) {
                // Only a stock value of "0" shows the sold-out mark; "1", any other value and null
                // hide it.
                switch(goodsInfoList.getGoodsStock()) {
                    case "0":
                        binding.soldOutText.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                    default:
                        binding.soldOutText.setVisibility(View.GONE);
                        break;
                }
            }else{
                binding.soldOutText.setVisibility(View.GONE);
            }

            // showButton toggles only bottomLine; no button view is touched.
            if(showButton){
                binding.bottomLine.setVisibility(View.VISIBLE);
            }else{
                binding.bottomLine.setVisibility(View.GONE);
            }
        }

        public void bindImageAndText(String imageUrl ,String text){
            // The sold-out mark is always hidden in this mode, which clears any state left by a
            // goods-record row that used this holder before.
            binding.soldOutText.setVisibility(View.GONE);

            // Only non-null text is applied. An empty URL clears the image, so a reused holder
            // does not keep the picture of an earlier row.
            if(text != null){
                binding.goodsNameText.setText(text);
            }

            if(imageUrl != null && !"".equals(imageUrl)) {
                Glide.with(binding.goodsImage)
                        .load(imageUrl)
                        .placeholder(R.drawable.main_page_load_default)
                        .into(binding.goodsImage);
            }else{
                Glide.with(binding.goodsImage).clear(binding.goodsImage);
            }
        }
    }
}
