/*
 * Binds one content item into a carousel product card. It loads a rounded image, sizes the image
 * square from a width derived from the screen, sets the title with a special typeface when the
 * title asks for it, and fills up to three price lines. Clicks are passed to the action listener,
 * with repeats inside 700 ms ignored. The binding is created lazily from the container view, and
 * the constructor uses it to size the container and to save the title's default typeface, which
 * later binds restore.
 */
package app.goods;

import android.graphics.Typeface;
import android.view.View;

import app.binding.ProductCardBinding3;
import goods.video.items.ContentInfoItem;
import app.search.text.BaseViewHolder;
import app.intent.DeviceIdProvider;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

import ui.transform.RoundedCornersTransformation;

import kotlin.collections.CollectionsKt;

import app.text.EudcFont;

public final class CarouselGoodsViewHolder extends BaseViewHolder {

    /**
     * Built on first getBinding() from getContainerView(), so containerView must already be
     * assigned; the constructor assigns it before its first getBinding() call.
     */
    public final Lazy<ProductCardBinding3> binding = LazyKt.lazy(new Function0<ProductCardBinding3>() {
        @Override
        public ProductCardBinding3 invoke() {
            return ProductCardBinding3.bind(getContainerView());
        }
    });
    public final Function1<? super ActionResult, Unit> actionListener;
    public final View containerView;
    /**
     * Fixed for the holder's life by computeItemWidth(); a 1080 px wide screen gives 1080 / 1.2 =
     * 900.
     */
    public final int itemWidth;
    /**
     * Saved before any bind changes the title's typeface, so a recycled card that showed the
     * special font can go back to the layout's own font.
     */
    private final Typeface titleTypeface;

    public final ProductCardBinding3 getBinding() {
        return binding.getValue();
    }


    @Override
    public void bind(int index, Object item) {
        bindItem(index, (ContentInfoItem) item);
    }

    public void bindItem(int index, final ContentInfoItem t) {
        // 700ms 內的重複點擊不處理
        final LongRef lastClickTime = new LongRef();
        // Each bind makes a new timestamp that starts at 0, so the first click on a freshly bound
        // card always passes the check.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime.element > 700L) {
                    // A missing action is replaced by an empty ActionResult, so the listener never
                    // receives null.
                    ActionResult actionResult = t.getContentInfoResult().getAction();
                    if (actionResult == null) {
                        actionResult = new ActionResult();
                    }

                    actionListener.invoke(actionResult);
                    // The timestamp moves only when a click is accepted, so ignored clicks do not
                    // stretch the 700 ms window.
                    lastClickTime.element = currentTimeMillis;
                }
            }
        });
        Glide.with(containerView.getContext())
                .load(t.getContentInfoResult().getContentImage())
                .transform(new RoundedCornersTransformation(5))
                .placeholder(R.drawable.main_page_load_default)
                .into(getBinding().smallCardImage);

        // Multiplied before the integer division to keep precision: a width of 900 gives a 360 ×
        // 360 image.
        getBinding().smallCardImage.getLayoutParams().width = this.itemWidth * 2 / 5;
        getBinding().smallCardImage.getLayoutParams().height = this.itemWidth * 2 / 5;

        getBinding().cardTitleName.setText(t.getContentInfoResult().getTitle() != null ? t.getContentInfoResult().getTitle().toString() : null);
        // Both branches set a typeface on every bind, because a recycled view keeps whatever font
        // the previous item left on it.
        if (t.getContentInfoResult().getTitle() != null ? t.getContentInfoResult().getTitle().isMoWord() : false) {
            getBinding().cardTitleName.setTypeface(EudcFont.loadEudcTypeface(containerView.getContext()));
        } else {
            getBinding().cardTitleName.setTypeface(titleTypeface);
        }

        // 解析商品價格
        List<String> adPriceString = t.getContentInfoResult().getAdPriceString();
        // Cleared first so a null or shorter price list does not leave the previous item's prices
        // on a recycled card.
        getBinding().cardPriceFirst.setText("");
        getBinding().cardPriceSecond.setText("");
        getBinding().cardPriceThird.setText("");
        if (adPriceString != null) {
            int index0 = 0;
            // Only the first three entries are shown and extra ones are skipped. A shorter list
            // leaves the remaining price views empty.
            for (Object item : adPriceString) {
                int i = index0++;
                // The index is negative only if the counter wraps past Integer.MAX_VALUE, and then
                // the Kotlin helper throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                String it = (String) item;
                switch (i) {
                    case 0:
                        getBinding().cardPriceFirst.setText(it);
                        break;
                    case 1:
                        getBinding().cardPriceSecond.setText(it);
                        break;
                    case 2:
                        getBinding().cardPriceThird.setText(it);
                        break;
                }
            }
        }
    }

    public View getContainerView() {
        return containerView;
    }

    public CarouselGoodsViewHolder(Function1<? super ActionResult, Unit> actionListener, View containerView) {
        super(containerView);
        this.actionListener = actionListener;
        this.containerView = containerView;
        this.itemWidth = computeItemWidth();
        // The container takes two fifths of the item width minus the container's horizontal
        // padding: 900 with 16 px on each side gives (900 − 32) × 2 / 5 = 347.
        this.getBinding().containerLayout.getLayoutParams().width = (this.itemWidth - (containerView.getPaddingLeft() + containerView.getPaddingRight())) * 2 / 5;
        // Read here, after the binding exists and before any bind, so it holds the font declared
        // in the layout.
        this.titleTypeface = getBinding().cardTitleName.getTypeface();

    }

    /**
     * Screen width from DeviceIdProvider divided by 1.2, with the fraction dropped by the int
     * cast.
     */
    public final int computeItemWidth() {
        return (int)
                ((float) DeviceIdProvider.instance.getScreenWidth(containerView.getContext())
                        / 1.2);
    }
}
