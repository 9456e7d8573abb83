/*
 * Binds one goods entry into a card row: it shows the goods name and its colour, loads the goods
 * picture and a background picture, and opens the goods detail on click. The binding and the three
 * views are resolved lazily on first use and then reused for every later bind of this holder. Each
 * bindItem call replaces the row's click listener, so the click throttle restarts with every bind.
 */
package app.goods3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.EdmItemBinding;
import app.core.IntPreferenceStore;
import app.search.text.BaseViewHolder;
import app.search.text.SearchTextStyler;
import app.search2.GoodsListItem;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import goodslist.ui.GoodsListCallback;

import util.ViewUtils;

public final class GoodsViewHolder2 extends BaseViewHolder {

    /**
     * Holds the view binding created on first access; the three view fields below read their views
     * from it, so the binding is created before any of them.
     */
    public final kotlin.Lazy binding;
    public final kotlin.Lazy nameView;
    public final kotlin.Lazy goodsPicView;
    public final kotlin.Lazy cardView;
    public final GoodsListCallback listener;

    public GoodsViewHolder2(View view, GoodsListCallback callback) {
        super(view);
        listener = callback;
        // The binding is built from the same view passed to the base holder, so the views found
        // here belong to this row's itemView.
        binding = kotlin.LazyKt.lazy(() -> EdmItemBinding.bind(view));
        nameView = kotlin.LazyKt.lazy(() -> bindingOf(this).edmTitle);
        goodsPicView = kotlin.LazyKt.lazy(() -> bindingOf(this).itemPic);
        cardView = kotlin.LazyKt.lazy(() -> bindingOf(this).background);
    }


    @Override
    public void bind(int position, Object item) {
        // The item must be a GoodsListItem; any other type makes this cast throw
        // ClassCastException.
        bindItem(position, (GoodsListItem) item);
    }

    public void bindItem(int position, final GoodsListItem goodsListItem) {
        final GoodsInfoListResult goodsListResult = goodsListItem.getGoodsListResult();
        TextView name = getNameView();
        MoString goodsName = goodsListResult.getGoodsName();
        // A null goods name is passed on as null rather than as the text "null".
        SearchTextStyler.helper.setTextOrEmpty(name, goodsName != null ? goodsName.toString() : null);

        getNameView().setTextColor(ViewUtils.parseColor(goodsListResult.getGoodsNameColor()));

        // a click within 700 ms of the last handled one is ignored
        this.itemView.setOnClickListener(new View.OnClickListener() {
            // Starts at 0 for each newly created listener, so the first click after every bind
            // passes the throttle.
            private long lastClickTime;

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: clicks at 1000, 1500 and 1701 ms are handled, skipped (500 is not over
                // 700) and handled (701 is over 700).
                if (currentTimeMillis - lastClickTime > 700L) {
                    GoodsImageBinder.Companion companion = GoodsImageBinder.companion;
                    Context context = GoodsViewHolder2.this.itemView.getContext();
                    companion.talleZoClick(context, goodsListItem, goodsListResult);
                    listenerOf(GoodsViewHolder2.this).onGoodsDetailOpen(goodsListResult, null);
                    // Only a handled click moves the mark, so skipped clicks do not extend the
                    // quiet period.
                    lastClickTime = currentTimeMillis;
                }
            }
        });

        GoodsImageBinder.Companion companion = GoodsImageBinder.companion;
        Context context = this.itemView.getContext();
        String imgUrl = goodsListResult.getImgUrl();
        if (imgUrl == null) {
           // A missing picture address is passed to the loader as an empty string, never null.
           imgUrl = "";
        }
        ImageView goodsPic = getGoodsPicView();

        // a stored value of 1 selects the list background, any other value the card background
        String backgroundUrl;
        if (IntPreferenceStore.instance.getValue() == 1) {
            backgroundUrl = goodsListResult.getEdmListBackgroundUrl();
            if (backgroundUrl == null) {
                // Both background branches turn a null address into an empty string, the same as
                // the picture address.
                backgroundUrl = "";
            }
        } else {
            backgroundUrl = goodsListResult.getEdmCardBackgroundUrl();
            if (backgroundUrl == null) {
                backgroundUrl = "";
            }
        }

        ImageView ivBackground = getCardView();
        companion.loadImages(context, imgUrl, goodsPic, backgroundUrl, ivBackground);
    }

    public final EdmItemBinding getBinding() {
        return (EdmItemBinding) binding.getValue();
    }

    public final ImageView getGoodsPicView() {
        return (ImageView) goodsPicView.getValue();
    }

    public final TextView getNameView() {
        return (TextView) nameView.getValue();
    }
    public final ImageView getCardView() {
        return (ImageView) cardView.getValue();
    }
    /**
     * Gives the lazy initialisers and the click listener access to this holder's binding.
     */
    public static final EdmItemBinding bindingOf(GoodsViewHolder2 holder) {
        return holder.getBinding();
    }
    public static final GoodsListCallback listenerOf(GoodsViewHolder2 holder) {
        return holder.listener;
    }
}
