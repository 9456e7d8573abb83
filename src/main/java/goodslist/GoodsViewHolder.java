/*
 * Binds one GoodsItem into a list row: Glide loads its picture with a placeholder and center crop,
 * and the price view shows its formatted promo price. The delete icon and the picture each report
 * taps to one two-argument listener, passing a Boolean that tells the two apart along with the
 * item's data. The three child views are found by id lazily and cached in Lazy delegates. bind is
 * the generic entry point and casts its item to GoodsItem before handing off to bindGoods.
 */
package goodslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import goods.GoodsItem;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GoodsViewHolder extends BaseViewHolder {
    public final Function2 goodsListener;
    /**
     * Each delegate runs its findViewById lookup on first access and keeps the result for the life
     * of the holder.
     */
    public final Lazy pictureView$delegate;
    public final Lazy priceView$delegate;
    public final Lazy deleteView$delegate;

    public GoodsViewHolder(View view, Function2 goodsListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(goodsListener, "goodsListener");
        this.goodsListener = goodsListener;
        this.pictureView$delegate = LazyKt.lazy(new PictureViewLookup(view));
        this.priceView$delegate = LazyKt.lazy(new PriceViewLookup(view));
        this.deleteView$delegate = LazyKt.lazy(new DeleteViewLookup(view));
    }

    /**
     * Used by the click listeners below to reach goodsListener.
     */
    public static final Function2 access$getListener$p(GoodsViewHolder goodsViewHolder) {
        return goodsViewHolder.goodsListener;
    }

    public final ImageView getDeleteView() {
        return (ImageView) this.deleteView$delegate.getValue();
    }

    public final ImageView getPictureView() {
        return (ImageView) this.pictureView$delegate.getValue();
    }

    public final TextView getPriceView() {
        return (TextView) this.priceView$delegate.getValue();
    }

    @Override
    public void bind(int position, Object item) {
        bindGoods(position, (GoodsItem) item);
    }

    /**
     * Sets fresh listeners on every bind, so they capture the current goodsItem. Each new
     * listener's lastClickTime starts at 0, so the first click after a bind always passes the 700
     * ms check.
     */
    public void bindGoods(int position, final GoodsItem goodsItem) {
        Intrinsics.checkNotNullParameter(goodsItem, "t");
        getDeleteView().setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks within 700 ms of the last handled one are ignored; TRUE marks the delete button.
                if (currentTimeMillis - this.lastClickTime > 700) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    GoodsViewHolder.access$getListener$p(GoodsViewHolder.this).invoke(Boolean.TRUE, goodsItem.getData());
                    // lastClickTime moves only on handled clicks: with clicks at 1000, 1500 and
                    // 1800 ms, 1500 is ignored (a 500 ms gap) and 1800 is handled (800 ms since
                    // 1000).
                    this.lastClickTime = currentTimeMillis;
                }
            }
        });
        ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext()).load(goodsItem.getPictureOrEmpty()).placeholder(R.drawable.main_page_load_default)).centerCrop()).into(getPictureView());
        // Same 700 ms throttle, kept separately from the delete button's, but it reports FALSE to
        // mark a picture tap.
        getPictureView().setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - this.lastClickTime > 700) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    GoodsViewHolder.access$getListener$p(GoodsViewHolder.this).invoke(Boolean.FALSE, goodsItem.getData());
                    this.lastClickTime = currentTimeMillis;
                }
            }
        });
        // The price text comes already formatted from the item.
        getPriceView().setText(goodsItem.getFormattedPromoPrice());
    }

    /**
     * Each lookup class finds one child of the row view by id; the Lazy delegates call it once.
     */
    public static final class DeleteViewLookup extends Lambda implements Function0 {
        public final View view;

        public DeleteViewLookup(View view) {
            super(0);
            this.view = view;
        }

        @Override
        public final ImageView invoke() {
            return (ImageView) view.findViewById(R.id.imageDelete);
        }
    }

    public static final class PictureViewLookup extends Lambda implements Function0 {
        public final View view;

        public PictureViewLookup(View view) {
            super(0);
            this.view = view;
        }

        @Override
        public final ImageView invoke() {
            return (ImageView) view.findViewById(R.id.imgGoodsPicture);
        }
    }

    public static final class PriceViewLookup extends Lambda implements Function0 {
        public final View view;

        public PriceViewLookup(View view) {
            super(0);
            this.view = view;
        }

        @Override
        public final TextView invoke() {
            return (TextView) view.findViewById(R.id.txtPrice);
        }
    }
}
