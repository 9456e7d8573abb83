/*
 * Models one registration gift entry in a goods detail list and binds it to a layout with an
 * image, a name, a sold-out tag, register text and a threshold tag. setData fills the item from a
 * RegisterGiftsV2 record: it turns null strings into empty ones, wraps the gift name in a MoString
 * and builds the threshold label from an index. MineBexItemHolder looks up its views once in its
 * constructor. In bind it sets every one of them from the item, so nothing from an earlier bind
 * carries over. Image clicks reach the setData callback through onAction, with clicks within 700
 * ms of the last handled one ignored.
 */
package app.gift;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.text.EudcFont;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import util.ViewUtils;

public final class MineBexItem extends GoodsDetailAdapter.Item {
    /**
     * setData does not assign this, so it stays false unless set directly. bind maps it to VISIBLE
     * (0) or GONE (8) on the sold-out tag.
     */
    public boolean soldOut;
    public boolean thresholdVisible;
    /**
     * A no-op by default. setData replaces it with a wrapper that forwards each click to its
     * two-argument listener together with this item.
     */
    public Function1<? super Integer, Unit> onAction = EmptyClickListener.INSTANCE;
    public String imgUrl = "";
    /**
     * Starts as an empty MoString, so bind can call toString and isMoWord even before setData has
     * run.
     */
    public MoString giftName = new MoString();
    public String registerContent = "";
    public String limitText = "";

    public static final class MineBexItemHolder extends BaseViewHolder<MineBexItem> {
        public final ImageView imageView;
        public final TextView soldOutView;
        public final TextView nameView;
        public final TextView limitView;
        public final TextView thresholdTagView;
        public final CardView thresholdCardView;
        /**
         * The name view's typeface as inflated, captured once so bind can restore it after a
         * MoWord name has switched the view to the loaded font.
         */
        private final Typeface defaultTypeface;

        public MineBexItemHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.ivImg);
            this.soldOutView = (TextView) view.findViewById(R.id.tvSoldOut);
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.limitView = (TextView) view.findViewById(R.id.tvLimit);
            this.thresholdTagView = (TextView) view.findViewById(R.id.tvThresholdTag);
            this.thresholdCardView = (CardView) view.findViewById(R.id.cvThreshold);
            this.defaultTypeface = this.nameView.getTypeface();
        }

        @Override // app.search.text.BaseViewHolder
        public void bind(final int position, final MineBexItem t) {
            // The corner radius is 4 dp converted to pixels; the placeholder drawable shows until
            // the URL has loaded.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(this.imageView.getContext(), 4)));
            ((RequestBuilder) Glide.with(this.imageView).load(MineBexItem.getImgUrl(t)).placeholder(R.drawable.main_page_load_default)).apply(requestOptions).into(this.imageView);
            this.nameView.setText(MineBexItem.getGiftName(t).toString());
            this.soldOutView.setVisibility(MineBexItem.getSoldOut(t) ? 0 : 8);
            // The register text row appears only for a non-empty string. setData maps a null value
            // to empty, which hides the row.
            if (MineBexItem.getRegisterContent(t).length() > 0) {
                this.limitView.setText(MineBexItem.getRegisterContent(t));
                TextView tvLimit = this.limitView;
                ViewUtils.show(tvLimit);
            } else {
                TextView tvLimit2 = this.limitView;
                ViewUtils.hide(tvLimit2);
            }
            // Names for which isMoWord is true get the typeface from EudcFont's loader. Other
            // names go back to the default typeface, because the same holder may have shown a
            // MoWord name before.
            if (MineBexItem.getGiftName(t).isMoWord()) {
                TextView textView = this.nameView;
                EudcFont.FontLoader companion = EudcFont.instance;
                Context context = this.itemView.getContext();
                textView.setTypeface(companion.loadTypeface(context));
            } else {
                this.nameView.setTypeface(defaultTypeface);
            }
            // Holds the last handled click time. It is fresh on each bind and starts at 0, so the
            // first click always passes.
            final Ref.LongRef longRef = new Ref.LongRef();
            this.imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View it) {
                    // ignore clicks within 700 ms of the last handled one
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - longRef.element > 700L) {
                        // Passes the clicked view's id, which is the image view's id, rather than
                        // the adapter position. The position argument of bind is not used here.
                        MineBexItem.getOnAction(t).invoke(Integer.valueOf(it.getId()));
                        longRef.element = currentTimeMillis;
                    }
                }
            });
            TextView textView2 = this.thresholdTagView;
            // The tag text is limitText, which getThresholdLabel built from the index given to
            // setData.
            if (MineBexItem.isThresholdVisible(t)) {
                ViewUtils.show(textView2);
                textView2.setText(MineBexItem.getLimitText(t));
            } else {
                ViewUtils.hide(textView2);
            }
            // The threshold card gets a bottom margin of 15 dp converted to pixels when its layout
            // params carry margins.
            ViewGroup.LayoutParams layoutParams = this.thresholdCardView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = DimenUtils.dpToPxByXdpi(this.itemView.getContext(), 15);
            } else {
                marginLayoutParams = null;
            }
            this.thresholdCardView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * The default onAction. It ignores the id, but the boxed invoke unboxes its argument first.
     */
    public static final class EmptyClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
        public static final EmptyClickListener INSTANCE = new EmptyClickListener();

        public EmptyClickListener() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Integer num) {
            invoke(num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int i) {
        }
    }

    public MineBexItem() {
        // Passes the layout resource this item is shown with to the base Item.
        super(R.layout.goods_activity_gift_goods_reg);
    }

    public static final Function1 getOnAction(MineBexItem mineBexItem) {
        return mineBexItem.onAction;
    }

    public static final String getImgUrl(MineBexItem mineBexItem) {
        return mineBexItem.imgUrl;
    }

    public static final boolean isThresholdVisible(MineBexItem mineBexItem) {
        return mineBexItem.thresholdVisible;
    }

    public static final MoString getGiftName(MineBexItem mineBexItem) {
        return mineBexItem.giftName;
    }

    public static final String getRegisterContent(MineBexItem mineBexItem) {
        return mineBexItem.registerContent;
    }

    public static final boolean getSoldOut(MineBexItem mineBexItem) {
        return mineBexItem.soldOut;
    }

    public static final String getLimitText(MineBexItem mineBexItem) {
        return mineBexItem.limitText;
    }

    @Override // adapter.GoodsDetailAdapter.Item
    public BaseViewHolder createViewHolder(View view) {
        return new MineBexItemHolder(view);
    }

    // threshold label with the index written as a Chinese numeral (0 -> first)
    public final String getThresholdLabel(int index) {
        String numeral;
        // Indices 0 to 9 each pick one numeral. Any other index, such as -1 or 10, leaves the
        // numeral empty, so the label is just the fixed prefix.
        switch (index) {
            case 0:
                numeral = "\u4e00";
                break;
            case 1:
                numeral = "\u4e8c";
                break;
            case 2:
                numeral = "\u4e09";
                break;
            case 3:
                numeral = "\u56db";
                break;
            case 4:
                numeral = "\u4e94";
                break;
            case 5:
                numeral = "\u516d";
                break;
            case 6:
                numeral = "\u4e03";
                break;
            case 7:
                numeral = "\u516b";
                break;
            case 8:
                numeral = "\u4e5d";
                break;
            case 9:
                numeral = "\u5341";
                break;
            default:
                numeral = "";
                break;
        }
        return "\u9580\u6abb" + numeral;
    }

    /**
     * The index only feeds the threshold label; for example, index 2 selects the case-2 numeral.
     * thresholdVisible decides whether bind shows that label at all.
     */
    public final void setData(boolean thresholdVisible, int index, GoodsInfoGoodsAction.RegisterGiftsV2 data, final Function2<? super MineBexItem, ? super Integer, Unit> actionListener) {
        // Wraps the two-argument listener so that the holder, which only passes an int, still
        // reports which item was clicked. The wrapper captures this item.
        this.onAction = new Function1<Integer, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Integer num) {
                invoke(num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int it) {
                actionListener.invoke(MineBexItem.this, Integer.valueOf(it));
            }
        };
        // A null image URL becomes an empty string, so the field stays non-null for bind.
        String imgUrl = data.getImgUrl();
        if (imgUrl == null) {
            imgUrl = "";
        }
        this.imgUrl = imgUrl;
        // A new MoString is built on every call, replacing the previous name object.
        this.giftName = new MoString(data.getGiftName());
        String registerContent = data.getRegisterContent();
        this.registerContent = registerContent != null ? registerContent : "";
        this.limitText = getThresholdLabel(index);
        this.thresholdVisible = thresholdVisible;
    }
}
