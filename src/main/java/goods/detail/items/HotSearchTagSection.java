/*
 * Shows a horizontal row of hot-search keyword chips under a column title on the goods detail
 * page. setData stores the goods data, the tags and a listener. The view holder rebuilds every
 * chip on each bind and wires each chip to a debounced click that passes its index on. The first
 * scroll of the row for a section sends the goods code, name and last category code to
 * AnalyticsTracker.talleZoClick, and the section's clicked flag limits this to one call. goodsInfo
 * must be set by setData with a non-empty list before that scroll, or the scroll handler throws.
 */
package goods.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.GoodsDetailAdapter;

import ads.AnalyticsTracker;

import app.binding.HotSearchTagBinding;
import app.binding.HotSearchTagBinding2;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import util.ViewUtils;

public final class HotSearchTagSection extends GoodsDetailAdapter.Item {
    /**
     * Title above the chips; when it is null or empty, the binding shows the goods_hot_search_tag
     * string instead.
     */
    public String columnTitle = "";
    /**
     * Set by the first scroll, after which scrolling sends nothing. It lives on the section, so
     * rebinding the same section does not send again.
     */
    public boolean clicked;
    /**
     * Set only by setData with a non-empty tag list. The scroll handler reads it and throws
     * UninitializedPropertyAccessException while it is null.
     */
    public GoodsInfoRtnGoodsData goodsInfo;
    public final List<GoodsInfoRtnGoodsData.GoodsHotKeywordTag> hotSearchTags;
    /**
     * Receives the index of the tapped chip; a no-op until setData.
     */
    public Function1<? super Integer, Unit> onTagClicked;

    public static final class HotSearchViewHolder extends BaseViewHolder {
        public final Lazy binding$delegate;
        public final TextView columnTitleView;
        public final HorizontalScrollView scrollView;
        public final LinearLayout tagContainer;

        public HotSearchViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The lazy binding is forced right away in this constructor, so the views are looked
            // up when the holder is created.
            this.binding$delegate = LazyKt.lazy(new Function0<HotSearchTagBinding2>() {
                @Override
                public final HotSearchTagBinding2 invoke() {
                    return HotSearchTagBinding2.bind(view);
                }
            });
            LinearLayout layoutHotSearchTag = getBinding().hotSearchTagLayout;
            Intrinsics.checkNotNullExpressionValue(layoutHotSearchTag, "binding.layoutHotSearchTag");
            this.tagContainer = layoutHotSearchTag;
            TextView columnTitle = getBinding().columnTitle;
            Intrinsics.checkNotNullExpressionValue(columnTitle, "binding.columnTitle");
            this.columnTitleView = columnTitle;
            HorizontalScrollView scrollView = getBinding().scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
            this.scrollView = scrollView;
        }

        @Override
        public void bind(int i, Object o) {
            bindHotSearch(i, (HotSearchTagSection) o);
        }

        public void bindHotSearch(int i, final HotSearchTagSection t) {
            Intrinsics.checkNotNullParameter(t, "t");
            List<GoodsInfoRtnGoodsData.GoodsHotKeywordTag> hotSearchTags = t.hotSearchTags;
            CharSequence columnTitle = t.columnTitle;
            this.columnTitleView.setText(columnTitle == null || columnTitle.length() == 0 ? ViewUtils.getString(this.itemView.getContext(), R.string.goods_hot_search_tag) : t.columnTitle);
            // Removes chips from an earlier bind, since each bind inflates a full new set.
            this.tagContainer.removeAllViews();
            // The new listener replaces the one from the previous bind, so scroll reports go to
            // the section now bound.
            this.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    bindHotSearch$lambda$2$lambda$1(t, view, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            });
            for (GoodsInfoRtnGoodsData.GoodsHotKeywordTag hotKeywordTag : hotSearchTags) {
                // The chip is inflated without a parent, so its size and margins come from the
                // params built below, not from its layout file.
                HotSearchTagBinding tagBinding = HotSearchTagBinding.inflate(LayoutInflater.from(this.itemView.getContext()));
                Intrinsics.checkNotNullExpressionValue(tagBinding, "inflate(LayoutInflater.from(itemView.context))");
                tagBinding.textView.setText(hotKeywordTag.getText());
                // Index in hotSearchTags that a tap passes on; for the third tag it is 2.
                final int indexOf = hotSearchTags.indexOf(hotKeywordTag);
                TextView root = tagBinding.getRoot();
                root.setBackgroundResource(R.drawable.bg_hot_keyword_item);
                // Each chip has its own timestamp starting at 0, so its first tap always passes
                // and taps on different chips don't block each other.
                final Ref.LongRef lastClickTime = new Ref.LongRef();
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Ignores repeated clicks within 700 ms
                        if (currentTimeMillis - lastClickTime.element > 700L) {
                            Intrinsics.checkNotNullExpressionValue(view, "it");
                            t.onTagClicked.invoke(indexOf);
                            lastClickTime.element = currentTimeMillis;
                        }
                    }
                });
                // Padding of 8 dp left and right and 5 dp top and bottom, converted to pixels and
                // truncated to int.
                root.setPadding((int) ViewUtils.dpToPx(8.0f), (int) ViewUtils.dpToPx(5.0f), (int) ViewUtils.dpToPx(8.0f), (int) ViewUtils.dpToPx(5.0f));
                // -2 is WRAP_CONTENT for width and height, and a 10 dp end margin spaces the chips
                // apart.
                ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
                layoutParams.setMarginEnd((int) ViewUtils.dpToPx(10.0f));
                this.tagContainer.addView(tagBinding.getRoot(), layoutParams);
            }
        }

        // Reports the first scroll of the tag list only once
        public static final void bindHotSearch$lambda$2$lambda$1(HotSearchTagSection hotSearchTagSection, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            Intrinsics.checkNotNullParameter(hotSearchTagSection, "$t");
            if (!hotSearchTagSection.clicked) {
                hotSearchTagSection.clicked = true;
                AnalyticsTracker instance = AnalyticsTracker.INSTANCE;
                GoodsInfoRtnGoodsData goodsInfo = hotSearchTagSection.goodsInfo;
                GoodsInfoRtnGoodsData lastGoodsInfo = null;
                // Each read of goodsInfo is checked. A null value throws before anything is sent,
                // and because clicked is already true, no later scroll tries again.
                if (goodsInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goodsInfo");
                    goodsInfo = null;
                }
                // A null code is sent as "".
                String goodsCode = goodsInfo.getGoodsCode();
                String fallback = "";
                if (goodsCode == null) {
                    goodsCode = "";
                }
                GoodsInfoRtnGoodsData nameGoodsInfo = hotSearchTagSection.goodsInfo;
                if (nameGoodsInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goodsInfo");
                    nameGoodsInfo = null;
                }
                // String.valueOf turns a null name into the text "null"; the category code, like
                // the goods code, falls back to "".
                String goodsName = String.valueOf(nameGoodsInfo.getGoodsName());
                GoodsInfoRtnGoodsData categoryGoodsInfo = hotSearchTagSection.goodsInfo;
                if (categoryGoodsInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goodsInfo");
                } else {
                    lastGoodsInfo = categoryGoodsInfo;
                }
                String lastCategoryCode = lastGoodsInfo.getLastCategoryCode();
                instance.talleZoClick(goodsCode, goodsName, lastCategoryCode != null ? lastCategoryCode : fallback);
            }
        }

        public final HotSearchTagBinding2 getBinding() {
            return (HotSearchTagBinding2) this.binding$delegate.getValue();
        }
    }

    public HotSearchTagSection() {
        super(R.layout.goods_detail_item_hot_search_tag);
        this.hotSearchTags = new ArrayList<>();
        this.onTagClicked = HotSearchNoOpHandler.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new HotSearchViewHolder(view);
    }

    /**
     * Always clears the tags. With an empty list, it leaves columnTitle and goodsInfo as they
     * were, so the row binds with no chips.
     */
    public final void setData(GoodsInfoRtnGoodsData goods, List<GoodsInfoRtnGoodsData.GoodsHotKeywordTag> hotSearchTags, final Function3<? super HotSearchTagSection, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(goods, "goods");
        Intrinsics.checkNotNullParameter(hotSearchTags, "hotSearchTags");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.onTagClicked = new Function1() {
            public final void dispatch(int i) {
                // The listener gets this section, a fixed 0 and the chip index, so a tap on the
                // second chip sends (this, 0, 1).
                actionListener.invoke(HotSearchTagSection.this, 0, i);
            }

            @Override
            public Object invoke(Object obj) {
                dispatch(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        };
        this.hotSearchTags.clear();
        if (!hotSearchTags.isEmpty()) {
            this.columnTitle = goods.getHotKeyColumnTitle();
            this.goodsInfo = goods;
            this.hotSearchTags.addAll(hotSearchTags);
        }
    }
}
