/*
 * Binds video goods into a LiveSquareGoodsBinding card with Glide, either into the holder's own
 * card or into a freshly inflated copy. setVideoGoods and createItemView both go through
 * bindGoodsInto. It sets the price, a throttled click handler and a rounded image request whose
 * callback runs when Glide finishes, whether the load succeeds or fails.
 */
package live.video.goods;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.LiveSquareGoodsBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.domain.data.model.live.VideoGoods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.transform.RoundedCornersTransformation;

public final class GoodsItemViewHolder extends VideoGoodsItemHolder {
    public final LiveSquareGoodsBinding binding;

    public GoodsItemViewHolder(LiveSquareGoodsBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        MaterialCardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
    }

    @Override // live.video.goods.VideoGoodsItemHolder
    public View createItemView(VideoGoods data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The holder's root is passed as parent for layout parameters, but attachToRoot is false,
        // so the new card is returned unattached.
        LiveSquareGoodsBinding liveSquareGoodsBindingInflate = LiveSquareGoodsBinding.inflate(LayoutInflater.from(this.binding.getRoot().getContext()), this.binding.getRoot(), false);
        Intrinsics.checkNotNullExpressionValue(liveSquareGoodsBindingInflate, "createGoodsItemView$lambda$0");
        // No follow-up is needed when this copy's image loads, so NoOpAction is passed as the
        // callback.
        bindGoodsInto(liveSquareGoodsBindingInflate, data, NoOpAction.INSTANCE);
        MaterialCardView root = liveSquareGoodsBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(LayoutInflater.f…oods(data)\n        }.root");
        return root;
    }

    @Override // live.video.goods.VideoGoodsItemHolder
    public void setVideoGoods(VideoGoods goods, Function0 onLoaded) {
        Intrinsics.checkNotNullParameter(goods, "goods");
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        bindGoodsInto(this.binding, goods, onLoaded);
    }

    public final void bindGoodsInto(LiveSquareGoodsBinding liveSquareGoodsBinding, final VideoGoods videoGoods, Function0 function0) {
        liveSquareGoodsBinding.goodsPriceText.setText(videoGoods.getGoodsPrice());
        // The click listener goes on this holder's own root whichever binding is filled. Its
        // LongRef is fresh for each call and starts at 0, so the first click after a bind is
        // always handled.
        View root = this.binding.getRoot();
        final Ref.LongRef longRef = new Ref.LongRef();
        root.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the last handled one
                if (currentTimeMillis - longRef.element > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    GoodsItemViewHolder.this.getOnClick().invoke(videoGoods);
                    longRef.element = currentTimeMillis;
                }
            }
        });
        RequestBuilder requestBuilder = Glide.with(liveSquareGoodsBinding.ivGoodsPic).load(videoGoods.getImgUrl());
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(ivGoodsPic)\n            .load(goods.imgUrl)");
        // loadWithCallback adds the listener that runs function0 on success or failure; the
        // rounding transformation is then applied with argument 4 before loading into ivGoodsPic.
        RequestBuilder transformedRequest = (RequestBuilder) GlideCallbacksKt.loadWithCallback(requestBuilder, function0).transform(new RoundedCornersTransformation(4));
        transformedRequest.into(liveSquareGoodsBinding.ivGoodsPic);
    }
}
