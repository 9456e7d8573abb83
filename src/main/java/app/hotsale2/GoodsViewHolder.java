/*
 * Renders one VideoGoods into a hot-sale row and wires its two taps to the shared
 * VideoGoodsListener. bind runs on every reuse of the holder, so it resets each piece of view
 * state it touches: background, listeners, image, number, price, title typeface, and the
 * explaining group with its wave animation. The throttled listeners reach the listener through
 * listenerOf.
 */
package app.hotsale2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExplainingLiveBinding;
import app.live.nickname.VideoGoodsListener;
import app.search.text.SearchTextStyler;
import app.text.EudcFont;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.live.VideoGoods;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Ref;

import util.ViewUtils;

/**
 * One goods row of the live hot-sale list (layout item_live_hot_sale_goods): tapping the row
 * reports onGoodsRemoved, the buy-now button onGoodsSelected, each throttled to one per 700 ms.
 */
public final class GoodsViewHolder extends RecyclerView.ViewHolder {

    public final ExplainingLiveBinding binding;
    public final VideoGoodsListener listener;
    /**
     * The typeface the name view had when the holder was created; it is kept so rows without the
     * special font can be restored after a recycled holder showed that font.
     */
    private final Typeface defaultNameTypeface;

    public GoodsViewHolder(View itemView, VideoGoodsListener listener) {
        super(itemView);
        this.listener = listener;
        this.binding = ExplainingLiveBinding.bind(itemView);
        this.defaultNameTypeface = binding.goodsName.getTypeface();
    }

    public static final VideoGoodsListener listenerOf(GoodsViewHolder holder) {
        return holder.listener;
    }

    public final void bind(VideoGoods goods) {
        int itemResId = goods.isExplaining() ? R.color.live_half_and_half : R.color.white;
        binding.getRoot().setBackgroundResource(itemResId);
        // New listeners and a fresh LongRef are made on each bind, so the click throttle starts
        // over whenever the row is rebound.
        binding.getRoot().setOnClickListener(new ThrottledGoodsClickListener(
                new Ref.LongRef(), 700L, this, goods));

        // The photo with 4 dp rounded corners (converted to pixels for the screen density).
        Context imageContext = binding.goodsImage.getContext();
        ImageRequest request = new ImageRequest.Builder(imageContext)
                .data(goods.getImgUrl())
                .target(binding.goodsImage)
                .transformations(new RoundedCornersTransformation(ViewUtils.dpToPx(4.0f)))
                .build();
        // The load runs asynchronously and puts the result into goodsImage when it is done.
        Coil.imageLoader(imageContext).enqueue(request);

        binding.number.setText(String.valueOf(goods.getNumber()));
        SearchTextStyler.helper.setFormattedPrice(binding.price, goods.getGoodsPrice());

        // A null name becomes an empty title, so the MoString check and setText never see null.
        String title = goods.getGoodsName() == null ? "" : goods.getGoodsName();
        if (new MoString(title).isMoWord()) {
            binding.goodsName.setTypeface(EudcFont.instance.loadTypeface(binding.getRoot().getContext()));
        } else {
            binding.goodsName.setTypeface(defaultNameTypeface);
        }
        binding.goodsName.setText(title);

        binding.explainingGroup.setVisibility(goods.isExplaining() ? View.VISIBLE : View.GONE);
        // The stop branch matters for recycled holders whose previous item was explaining and left
        // the wave running.
        if (goods.isExplaining()) {
            binding.wave.startAnim();
        } else {
            binding.wave.stopAnim();
        }
        binding.buyNow.setOnClickListener(new ThrottledGoodsActionListener(
                new Ref.LongRef(), 700L, this, goods));
    }

    public final ExplainingLiveBinding getBinding() {
        return binding;
    }
}
