/*
 * Shows one chosen optional goods entry in a GoodsDetailAdapter list: picture, corner tag, name,
 * price, spec subtitle and a delete button. The item keeps the goods parameter, the goods info and
 * a delete callback, all replaced together by update, and the view holder reads them through
 * static getters on each bind. Images load with Glide using rounded corners and a placeholder
 * thumbnail. The spec subtitle comes from the info's type list, matched against the parameter's
 * type code. Tapping delete hands the goods parameter to the callback, and repeat taps inside 700
 * ms are dropped.
 */
package app.evledor.cardlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import app.binding.OptionalSelectedItemBinding;
import app.search.text.BaseViewHolder;
import app.search.text.SearchTextStyler;
import app.text.DimenUtils;
import app.text.EudcFont;
import util.ViewUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class OptionalSelectedItem extends GoodsDetailAdapter.BaseItem {

    /**
     * Both start as empty objects rather than null, because bindView dereferences them without
     * null checks.
     */
    public OptionalGoodsParameter goodsParameter =
            new OptionalGoodsParameter();
    public OptionalInfoResult optionalInfo =
            new OptionalInfoResult();
    /**
     * Set to a no-op in the constructor, so the delete listener can invoke it without a null
     * check.
     */
    public Function1<? super OptionalGoodsParameter, Unit> onDeleteClick;

    public OptionalSelectedItem() {
        super(R.layout.optional_selected_item);
        onDeleteClick = DefaultOptionalDeleteClick.DEFAULT;
    }

    public static final Function1<? super OptionalGoodsParameter, Unit> getOnDeleteClick(OptionalSelectedItem item) {
        return item.onDeleteClick;
    }

    public static final OptionalGoodsParameter getGoodsParameter(OptionalSelectedItem item) {
        return item.goodsParameter;
    }

    public static final OptionalInfoResult getOptionalInfo(OptionalSelectedItem item) {
        return item.optionalInfo;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new OptionalSelectedViewHolder(view);
    }

    /**
     * Replaces all three values at once; nothing is re-bound here, so the row shows the new values
     * only on its next bind.
     */
    public final void update(OptionalGoodsParameter optionalGoodsParameter,
                              OptionalInfoResult optionalInfoResult,
                              Function1<? super OptionalGoodsParameter, Unit> onDeleteClick) {
        this.goodsParameter = optionalGoodsParameter;
        this.optionalInfo = optionalInfoResult;
        this.onDeleteClick = onDeleteClick;
    }

    public static final class OptionalSelectedViewHolder extends BaseViewHolder {

        public final View containerView;

        /**
         * Built on the first getBinding call and reused for the life of this holder.
         */
        public final Lazy<OptionalSelectedItemBinding> binding$delegate;
        public final RequestOptions requestOptions;
        public final RequestBuilder<Drawable> imageRequest;

        public OptionalSelectedViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            this.binding$delegate = LazyKt.lazy(new Function0<OptionalSelectedItemBinding>() {
                @Override
                public final OptionalSelectedItemBinding invoke() {
                    return OptionalSelectedItemBinding.bind(OptionalSelectedViewHolder.this.getContainerView());
                }
            });

            // The corner radius is 5 dp converted to pixels for this context; the same options
            // shape both the real image and the placeholder.
            RequestOptions options =
                    RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(getContainerView().getContext(), 5)));
            this.requestOptions = options;
            // Prebuilt placeholder request, passed as the thumbnail so the default drawable shows
            // until the goods image arrives.
            RequestBuilder<Drawable> builder =
                    Glide.with(getContainerView().getContext()).load(R.drawable.main_page_load_default).apply(this.requestOptions);
            this.imageRequest = builder;
        }

        @Override
        public void bind(int position, Object obj) {
            bindView(position, (OptionalSelectedItem) obj);
        }

        public View getContainerView() {
            return this.containerView;
        }

        public final OptionalSelectedItemBinding getBinding() {
            return (OptionalSelectedItemBinding) this.binding$delegate.getValue();
        }

        public void bindView(int position, OptionalSelectedItem item) {
            // A fresh listener on each bind, so its 700 ms window starts from zero for whatever
            // item the row now holds.
            getBinding().delete.setOnClickListener(new OptionalSelectedClickListener(new LongRef(), 700L, item));
            Glide.with(getBinding().goodsPicture)
                    .load(getOptionalInfo(item).getImgIcon())
                    .apply(this.requestOptions)
                    .thumbnail(this.imageRequest)
                    .into(getBinding().goodsPicture);

            // A null or blank tag URL hides the tag; otherwise the tag loads and is shown, so a
            // recycled row does not keep an earlier tag visible.
            ImageView imageView = getBinding().cornerTag;
            String imgTagUrl = getOptionalInfo(item).getImgTagUrl();
            if (imgTagUrl == null || StringsKt.isBlank(imgTagUrl)) {
                ViewUtils.hide(imageView);
            } else {
                Glide.with(imageView).load(getOptionalInfo(item).getImgTagUrl()).into(imageView);
                ViewUtils.show(imageView);
            }

            MoString goodsName = getOptionalInfo(item).getGoodsName();
            // A missing name sets null text, which leaves the name view empty.
            getBinding().goodsName.setText(goodsName != null ?
                    String.valueOf(goodsName) : null);
            SearchTextStyler.Helper helper = SearchTextStyler.helper;
            TextView textView = getBinding().goodsPrice;
            helper.setFormattedPrice(
                    textView, getOptionalInfo(item).getGoodsPriceDiscount());

            // The special font is applied only when the name reports isMoWord.
            MoString goodsNameForFont = getOptionalInfo(item).getGoodsName();
            if (goodsNameForFont != null &&
                    goodsNameForFont.isMoWord()) {
                TextView textView2 = getBinding().goodsName;
                EudcFont.FontLoader fontLoader = EudcFont.instance;
                Context context = getContainerView().getContext();
                textView2.setTypeface(fontLoader.loadTypeface(context));
            }

            // Linear search for the first type entry whose code equals the parameter's code;
            // Intrinsics.areEqual is null-safe, so two null codes also match. For codes [A, B] and
            // parameter code B the result is the B entry; with no match or no list the result is
            // null and the subtitle text is cleared.
            List<GoodsTypeInfoResult> goodsTypeInfo = getOptionalInfo(item).getGoodsTypeInfo();
            GoodsTypeInfoResult result;
            if (goodsTypeInfo != null) {
                Iterator<GoodsTypeInfoResult> it = goodsTypeInfo.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        result = null;
                        break;
                    }
                    result = it.next();
                    if (Intrinsics.areEqual(((GoodsTypeInfoResult) result).getGoodsTypeCode(),
                            getGoodsParameter(item).getGoodsTypeCode())) {
                        break;
                    }
                }
            } else {
                result = null;
            }
            getBinding().goodsSubTitle
                    .setText(result != null ? result.getGoodsType() : null);

            // The subtitle is hidden when there is no spec or only the single default spec.
            boolean hideSubTitle;
            // The subtitle shows only when the list has entries and is not just the one
            // fixed-label entry: two entries show it, one entry with a different label shows it,
            // and one entry carrying the label in the code hides it.
            Collection<GoodsTypeInfoResult> collection = goodsTypeInfo;
            if (!(collection == null || collection.isEmpty()) &&
                    (goodsTypeInfo.size() != 1 || !Intrinsics.areEqual(goodsTypeInfo.get(0).getGoodsType(), "單一規格"))) {
                hideSubTitle = false;
            } else {
                hideSubTitle = true;
            }
            if (hideSubTitle) {
                TextView textView3 = getBinding().goodsSubTitle;
                ViewUtils.hide(textView3);
            } else {
                TextView textView4 = getBinding().goodsSubTitle;
                ViewUtils.show(textView4);
            }
        }

        // Ignores clicks that come within intervalMillis of the last accepted one.
        public static final class OptionalSelectedClickListener implements View.OnClickListener {

            /**
             * Starts from the LongRef's element; a new LongRef holds 0, so the first tap always
             * passes the check.
             */
            private long lastClick;
            private final long intervalMillis;
            private final OptionalSelectedItem item;

            public OptionalSelectedClickListener(LongRef lastClickRef, long intervalMillis,
                                                 OptionalSelectedItem item) {
                super();
                this.lastClick = lastClickRef.element;
                this.intervalMillis = intervalMillis;
                this.item = item;
            }

            @Override
            public final void onClick(View it) {
                long currentTime = System.currentTimeMillis();

                // The check is strictly greater: with a 700 ms interval, a tap at 10,000 ms is
                // accepted, one at 10,500 is dropped (500 is not over 700), and one at 10,800 is
                // accepted. lastClick moves only on accepted taps.
                if (currentTime - lastClick > intervalMillis) {
                    // The callback is read at tap time, so an update after binding takes effect
                    // without a rebind.
                    getOnDeleteClick(item).invoke(getGoodsParameter(item));
                    lastClick = currentTime;
                }
            }
        }
    }

    public static final class DefaultOptionalDeleteClick extends Lambda<Unit> implements Function1<OptionalGoodsParameter, Unit> {

        /**
         * Single shared instance that holds no state; super(1) gives the Kotlin Lambda base an
         * arity of one argument.
         */
        public static final DefaultOptionalDeleteClick DEFAULT = new DefaultOptionalDeleteClick();

        public DefaultOptionalDeleteClick() {
            super(1);
        }

        // Default delete action does nothing.
        public final void ignore(OptionalGoodsParameter it) {
        }

        @Override
        public Unit invoke(OptionalGoodsParameter it) {
            ignore(it);
            return Unit.INSTANCE;
        }
    }
}
