/*
 * Binds a live-goods layout built from three parallel product slots numbered 0, 1 and 2, plus a
 * background card, an ad image, a spacer and a nested live-video area. bind takes an inflated
 * ConstraintLayout and resolves thirty-seven children in a fixed order. It hands the live-video
 * child to LiveVideoBinding.bind and then passes everything to the constructor. The first absent
 * child stops the lookups and is named in the thrown exception. Callers reach each slot through
 * fields sharing a Zero, One or Two suffix that mirrors the 0, 1 or 2 in the id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveGoodsBinding implements ViewBinding {
    /**
     * bind sets root and rootAlias from the same rootView object, so both refer to one view.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout rootAlias;
    /**
     * The three slot cards follow the 0, 1, 2 suffix of their ids; cardBackground is a fourth
     * CardView that belongs to no slot.
     */
    public final CardView cardZero;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardBackground;
    /**
     * One tag layer per slot, matched to frame_tag_0 through frame_tag_2.
     */
    public final ResizeTagImageLayer frameTagZero;
    public final ResizeTagImageLayer frameTagOne;
    public final ResizeTagImageLayer frameTagTwo;
    /**
     * A single ad image for the whole layout, not one per slot.
     */
    public final ImageView adImage;
    public final ImageView goodsPictureZero;
    public final ImageView goodsPictureOne;
    public final ImageView goodsPictureTwo;
    /**
     * One play icon per slot, matched to iv_vod_play_0 through iv_vod_play_2.
     */
    public final ImageView vodPlayZero;
    public final ImageView vodPlayOne;
    public final ImageView vodPlayTwo;
    /**
     * Holds the result of LiveVideoBinding.bind on the live_playing_view child, not the child view
     * itself.
     */
    public final LiveVideoBinding livePlaying;
    public final TextView goodsNameZero;
    public final TextView goodsNameOne;
    public final TextView goodsNameTwo;
    public final TextView liveZero;
    public final TextView liveOne;
    public final TextView liveTwo;
    /**
     * These come from tvMarketPrice_0 to tvMarketPrice_2, whose mixed-case spelling differs from
     * the tv_ ids around them; the layout ids must match that spelling exactly.
     */
    public final TextView marketPriceZero;
    public final TextView marketPriceOne;
    public final TextView marketPriceTwo;
    /**
     * Nine price texts in a 3 by 3 grid: the two words after price copy the two digits of the id,
     * so priceOneTwo comes from tv_price_1_2 and priceTwoZero from tv_price_2_0.
     */
    public final TextView priceZeroZero;
    public final TextView priceZeroOne;
    public final TextView priceZeroTwo;
    public final TextView priceOneZero;
    public final TextView priceOneOne;
    public final TextView priceOneTwo;
    public final TextView priceTwoZero;
    public final TextView priceTwoOne;
    public final TextView priceTwoTwo;
    /**
     * bind applies no cast to these plain View fields, so the layout may use any view type for
     * under_space and v_goods_0 to v_goods_2.
     */
    public final View underSpace;
    public final View goodsZero;
    public final View goodsOne;
    public final View goodsTwo;

    /**
     * Takes all thirty-nine references positionally. Many neighbouring parameters share a type, so
     * reordering arguments still compiles but misassigns fields. This parameter list, the field
     * list and the call in bind must change together.
     */
    public LiveGoodsBinding(ConstraintLayout root, ConstraintLayout rootAlias, CardView cardZero, CardView cardOne, CardView cardTwo,
                            CardView cardBackground, ResizeTagImageLayer frameTagZero, ResizeTagImageLayer frameTagOne,
                            ResizeTagImageLayer frameTagTwo, ImageView adImage, ImageView goodsPictureZero,
                            ImageView goodsPictureOne, ImageView goodsPictureTwo, ImageView vodPlayZero, ImageView vodPlayOne,
                            ImageView vodPlayTwo, LiveVideoBinding livePlaying, TextView goodsNameZero,
                            TextView goodsNameOne, TextView goodsNameTwo, TextView liveZero, TextView liveOne, TextView liveTwo,
                            TextView marketPriceZero, TextView marketPriceOne, TextView marketPriceTwo, TextView priceZeroZero,
                            TextView priceZeroOne, TextView priceZeroTwo, TextView priceOneZero, TextView priceOneOne,
                            TextView priceOneTwo, TextView priceTwoZero, TextView priceTwoOne, TextView priceTwoTwo,
                            View underSpace, View goodsZero, View goodsOne, View goodsTwo) {
        // Only stores the references and checks none of them, so a direct caller can pass nulls
        // that bind would have rejected.
        this.root = root;
        this.rootAlias = rootAlias;
        this.cardZero = cardZero;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardBackground = cardBackground;
        this.frameTagZero = frameTagZero;
        this.frameTagOne = frameTagOne;
        this.frameTagTwo = frameTagTwo;
        this.adImage = adImage;
        this.goodsPictureZero = goodsPictureZero;
        this.goodsPictureOne = goodsPictureOne;
        this.goodsPictureTwo = goodsPictureTwo;
        this.vodPlayZero = vodPlayZero;
        this.vodPlayOne = vodPlayOne;
        this.vodPlayTwo = vodPlayTwo;
        this.livePlaying = livePlaying;
        this.goodsNameZero = goodsNameZero;
        this.goodsNameOne = goodsNameOne;
        this.goodsNameTwo = goodsNameTwo;
        this.liveZero = liveZero;
        this.liveOne = liveOne;
        this.liveTwo = liveTwo;
        this.marketPriceZero = marketPriceZero;
        this.marketPriceOne = marketPriceOne;
        this.marketPriceTwo = marketPriceTwo;
        this.priceZeroZero = priceZeroZero;
        this.priceZeroOne = priceZeroOne;
        this.priceZeroTwo = priceZeroTwo;
        this.priceOneZero = priceOneZero;
        this.priceOneOne = priceOneOne;
        this.priceOneTwo = priceOneTwo;
        this.priceTwoZero = priceTwoZero;
        this.priceTwoOne = priceTwoOne;
        this.priceTwoTwo = priceTwoTwo;
        this.underSpace = underSpace;
        this.goodsZero = goodsZero;
        this.goodsOne = goodsOne;
        this.goodsTwo = goodsTwo;
    }

    public static LiveGoodsBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a null breaks out of the block it still
        // names the failing child for the message below.
        int id;
        missingId:
        {
            // Casting first means a root of the wrong type fails with ClassCastException before
            // any child is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The four card lookups come first; a layout lacking cv_0 fails here and no later id
            // is tried.
            id = R.id.cv_0;
            CardView cardZero = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardZero == null) {
                break missingId;
            }

            id = R.id.cv_1;
            CardView cardOne = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cv_2;
            CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.cv_background;
            CardView cardBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.frame_tag_0;
            ResizeTagImageLayer frameTagZero = (ResizeTagImageLayer) ViewBindings.findChildViewById(rootView, id);
            if (frameTagZero == null) {
                break missingId;
            }

            id = R.id.frame_tag_1;
            ResizeTagImageLayer frameTagOne = (ResizeTagImageLayer) ViewBindings.findChildViewById(rootView, id);
            if (frameTagOne == null) {
                break missingId;
            }

            id = R.id.frame_tag_2;
            ResizeTagImageLayer frameTagTwo = (ResizeTagImageLayer) ViewBindings.findChildViewById(rootView, id);
            if (frameTagTwo == null) {
                break missingId;
            }

            // The ad image is checked between the tag layers and the slot pictures, so its absence
            // is reported before any picture is looked up.
            id = R.id.iv_ad_image;
            ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            // From here each kind of slot view is resolved for slots 0, 1 and 2 before the next
            // kind starts. A layout missing both iv_goods_picture_2 and tv_goods_name_0 therefore
            // reports iv_goods_picture_2.
            id = R.id.iv_goods_picture_0;
            ImageView goodsPictureZero = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goodsPictureZero == null) {
                break missingId;
            }

            id = R.id.iv_goods_picture_1;
            ImageView goodsPictureOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goodsPictureOne == null) {
                break missingId;
            }

            id = R.id.iv_goods_picture_2;
            ImageView goodsPictureTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goodsPictureTwo == null) {
                break missingId;
            }

            id = R.id.iv_vod_play_0;
            ImageView vodPlayZero = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vodPlayZero == null) {
                break missingId;
            }

            id = R.id.iv_vod_play_1;
            ImageView vodPlayOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vodPlayOne == null) {
                break missingId;
            }

            id = R.id.iv_vod_play_2;
            ImageView vodPlayTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vodPlayTwo == null) {
                break missingId;
            }

            // The live area is looked up as a plain View and null-checked first, so
            // LiveVideoBinding.bind is only called with a view that exists.
            id = R.id.live_playing_view;
            View livePlayingView = ViewBindings.findChildViewById(rootView, id);
            if (livePlayingView == null) {
                break missingId;
            }
            // Nothing here catches what LiveVideoBinding.bind throws; any exception leaves this
            // method directly and skips the message built below.
            LiveVideoBinding livePlaying = LiveVideoBinding.bind(livePlayingView);

            // Names, live texts and market prices follow the same slot order, three lookups each.
            id = R.id.tv_goods_name_0;
            TextView goodsNameZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goodsNameZero == null) {
                break missingId;
            }

            id = R.id.tv_goods_name_1;
            TextView goodsNameOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goodsNameOne == null) {
                break missingId;
            }

            id = R.id.tv_goods_name_2;
            TextView goodsNameTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goodsNameTwo == null) {
                break missingId;
            }

            id = R.id.tv_live_0;
            TextView liveZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveZero == null) {
                break missingId;
            }

            id = R.id.tv_live_1;
            TextView liveOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveOne == null) {
                break missingId;
            }

            id = R.id.tv_live_2;
            TextView liveTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveTwo == null) {
                break missingId;
            }

            id = R.id.tvMarketPrice_0;
            TextView marketPriceZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketPriceZero == null) {
                break missingId;
            }

            id = R.id.tvMarketPrice_1;
            TextView marketPriceOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketPriceOne == null) {
                break missingId;
            }

            id = R.id.tvMarketPrice_2;
            TextView marketPriceTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketPriceTwo == null) {
                break missingId;
            }

            // Price texts are resolved row by row: 0_0 to 0_2, then 1_0 to 1_2, then 2_0 to 2_2.
            // This order decides which one is named when several are missing.
            id = R.id.tv_price_0_0;
            TextView priceZeroZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceZeroZero == null) {
                break missingId;
            }

            id = R.id.tv_price_0_1;
            TextView priceZeroOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceZeroOne == null) {
                break missingId;
            }

            id = R.id.tv_price_0_2;
            TextView priceZeroTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceZeroTwo == null) {
                break missingId;
            }

            id = R.id.tv_price_1_0;
            TextView priceOneZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceOneZero == null) {
                break missingId;
            }

            id = R.id.tv_price_1_1;
            TextView priceOneOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceOneOne == null) {
                break missingId;
            }

            id = R.id.tv_price_1_2;
            TextView priceOneTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceOneTwo == null) {
                break missingId;
            }

            id = R.id.tv_price_2_0;
            TextView priceTwoZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTwoZero == null) {
                break missingId;
            }

            id = R.id.tv_price_2_1;
            TextView priceTwoOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTwoOne == null) {
                break missingId;
            }

            id = R.id.tv_price_2_2;
            TextView priceTwoTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTwoTwo == null) {
                break missingId;
            }

            id = R.id.under_space;
            View underSpace = ViewBindings.findChildViewById(rootView, id);
            if (underSpace == null) {
                break missingId;
            }

            // The three v_goods views are the final checks; reaching the return means all
            // thirty-seven lookups found a view.
            id = R.id.v_goods_0;
            View goodsZero = ViewBindings.findChildViewById(rootView, id);
            if (goodsZero == null) {
                break missingId;
            }

            id = R.id.v_goods_1;
            View goodsOne = ViewBindings.findChildViewById(rootView, id);
            if (goodsOne == null) {
                break missingId;
            }

            id = R.id.v_goods_2;
            View goodsTwo = ViewBindings.findChildViewById(rootView, id);
            if (goodsTwo == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, giving root and rootAlias the same
            // object; the argument order must match the constructor exactly.
            return new LiveGoodsBinding((ConstraintLayout) rootView, root, cardZero, cardOne, cardTwo, cardBackground,
                    frameTagZero, frameTagOne, frameTagTwo, adImage, goodsPictureZero, goodsPictureOne, goodsPictureTwo,
                    vodPlayZero, vodPlayOne, vodPlayTwo, livePlaying, goodsNameZero, goodsNameOne, goodsNameTwo, liveZero,
                    liveOne, liveTwo, marketPriceZero, marketPriceOne, marketPriceTwo, priceZeroZero, priceZeroOne,
                    priceZeroTwo, priceOneZero, priceOneOne, priceOneTwo, priceTwoZero, priceTwoOne, priceTwoTwo, underSpace,
                    goodsZero, goodsOne, goodsTwo);
        }
        // Reached only through a break. getResourceName turns the saved int id into its full
        // resource name, and the message is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view for this binding.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the field that bind sets from the cast rootView, the same object as rootAlias.
        return root;
    }
}
