/*
 * Binds one content item into a grid product cell whose styling depends on its column. The first
 * column gets a left-corner background with 8 dp outer and 4 dp inner margins, the last column a
 * right-corner background with the margins mirrored, and middle cells a white background with 4 dp
 * on both sides. It also loads the product image, an optional tag image, the title with the
 * matching typeface and a price built from two strings, and it installs a click listener that
 * ignores repeats inside 700 ms. The last column is found through spanCount, which only
 * bindWithSpanCount sets before binding.
 */
package app.goods;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GoodsItemBinding3;
import goods.video.items.ContentInfoItem;
import app.search.text.BaseViewHolder;
import app.search.text.SearchTextStyler;
import app.text.DimenUtils;
import app.text.EudcFont;
import android.webkit.URLUtil;

import util.ViewUtils;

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

public final class GoodsViewHolder extends BaseViewHolder {

    /**
     * Built on first access from getContainerView(); the constructor assigns containerView before
     * touching the binding.
     */
    public final Lazy<GoodsItemBinding3> binding = LazyKt.lazy(new Function0<GoodsItemBinding3>() {
        @Override
        public GoodsItemBinding3 invoke() {
            return GoodsItemBinding3.bind(getContainerView());
        }
    });
    public final Function1<? super ActionResult, Unit> actionListener;
    public final View containerView;
    /**
     * Starts at 0, and then index == spanCount − 1 compares against −1, so no cell gets the
     * right-edge style until bindWithSpanCount supplies a real count.
     */
    public int spanCount;
    /**
     * Saved from the layout in the constructor, before any bind changes it, so a recycled cell can
     * leave the special font.
     */
    private final Typeface nameTypeface;

    public final GoodsItemBinding3 getBinding() {
        return binding.getValue();
    }


    @Override
    public void bind(int index, Object item) {
        ContentInfoItem t = (ContentInfoItem) item;
        bindItem(index, t);
    }


    public void bindItem(int index, final ContentInfoItem t) {
        Glide.with(itemView.getContext())
                .load(t.getContentInfoResult().getContentImage())
                .placeholder(R.drawable.main_page_load_default)
                .transform(new RoundedCornersTransformation(4))
                .into(getBinding().goodsPic);

        // set Layout margins
        ViewGroup.LayoutParams layoutParams = getBinding().goodsPic.getLayoutParams();
        // Margins are written only when the image sits in a ConstraintLayout; for any other parent
        // type lp stays null and the margin assignments are skipped.
        ConstraintLayout.LayoutParams lp = null;
        if (layoutParams instanceof ConstraintLayout.LayoutParams)  lp = (ConstraintLayout.LayoutParams) layoutParams;

        // The index is used as the column position. Index 0 is tested first, so with spanCount 1
        // the only column gets the left style.
        if (index == 0) { // 0是左
            getBinding().container.setBackground(ViewUtils.getDrawable(itemView.getContext(), R.drawable.bg_personal_left_corner));
            if (lp != null) {
                lp.leftMargin = DimenUtils.dpToPxForContext(itemView.getContext(),8);
            }
            if (lp != null) {
                lp.rightMargin = DimenUtils.dpToPxForContext(itemView.getContext(), 4);
            }
            getBinding().goodsPic.setLayoutParams(lp);
        } else if (index == spanCount - 1) { // 利用現有拿到的spanCount 用來判定是否是最後一個
            getBinding().container.setBackground(ViewUtils.getDrawable(itemView.getContext(), R.drawable.bg_personal_right_corner));
            if (lp != null) {
                lp.leftMargin = DimenUtils.dpToPxForContext(itemView.getContext(),4);
            }
            if (lp != null) {
                lp.rightMargin = DimenUtils.dpToPxForContext(itemView.getContext(),8);
            }
            getBinding().goodsPic.setLayoutParams(lp);
        } else {
            // Middle cells get a plain white color instead of a corner drawable.
            getBinding().container.setBackgroundColor(ViewUtils.getColor(itemView.getContext(), R.color.white));
            if (lp != null) {
                lp.leftMargin = DimenUtils.dpToPxForContext(itemView.getContext(),4);
            }
            if (lp != null) {
                lp.rightMargin = DimenUtils.dpToPxForContext(itemView.getContext(),4);
            }
            getBinding().goodsPic.setLayoutParams(lp);
        }

        // The tag is loaded only when URLUtil accepts the string as a URL. Otherwise the image is
        // cleared, so a recycled cell does not keep the previous item's tag.
        if (URLUtil.isValidUrl(t.getContentInfoResult().getImgTagUrl())) {
            Glide.with(itemView.getContext())
                .load(t.getContentInfoResult().getImgTagUrl())
                .into(getBinding().goodsTag);
        } else {
            Glide.with(itemView.getContext()).clear(getBinding().goodsTag);
        }

        getBinding().goodsName.setText(t.getContentInfoResult().getTitle() != null ? t.getContentInfoResult().getTitle().toString() : null);
        // The typeface is set in both branches on every bind, because a recycled view keeps the
        // previous item's font.
        if (t.getContentInfoResult().getTitle() != null ? t.getContentInfoResult().getTitle().isMoWord() : false) {
            getBinding().goodsName.setTypeface(EudcFont.loadEudcTypeface(containerView.getContext()));
        } else {
            getBinding().goodsName.setTypeface(nameTypeface);
        }

        List<String> adPriceString = t.getContentInfoResult().getAdPriceString();
        // The first two entries are joined with no separator, so ["$", "199"] gives "$199". A null
        // or empty list passes "" on to setFormattedPrice.
        String price = "";
        if (adPriceString != null && adPriceString.size() > 0) price += adPriceString.get(0);
        if (adPriceString != null && adPriceString.size() > 1) price += adPriceString.get(1);
        SearchTextStyler.helper.setFormattedPrice(
                getBinding().goodsPrice,
                price
        );
        // 整體container的點擊事件，700ms 內的重複點擊不處理
        final LongRef lastClickTime = new LongRef();
        // The listener sits on the inner container view, not on the root. Each bind makes a new
        // timestamp that starts at 0, so the first click always goes through.
        getBinding().container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - lastClickTime.element > 700L) {
                            ActionResult actionResult = t.getContentInfoResult().getAction();
                            // A missing action becomes an empty ActionResult, so the listener
                            // never receives null.
                            if (actionResult == null) {
                                actionResult = new ActionResult();
                            }

                            actionListener.invoke(actionResult);
                            // Updated only when a click is accepted, so ignored clicks do not
                            // stretch the 700 ms window.
                            lastClickTime.element = currentTimeMillis;
                        }
                    }
                });
    }

    /**
     * spanCount is stored before binding so the edge tests use it. It stays on the holder, so
     * later plain bind() calls use the last count set.
     */
    public final void bindWithSpanCount(int index, ContentInfoItem t, int spanCount) {
        this.spanCount = spanCount;
        bindItem(index, t);
    }

    public View getContainerView() {
        return containerView;
    }

    public GoodsViewHolder(Function1<? super ActionResult, Unit> actionListener, View containerView) {
        super(containerView);
        this.actionListener = actionListener;
        this.containerView = containerView;
        this.nameTypeface = getBinding().goodsName.getTypeface();
    }
}
