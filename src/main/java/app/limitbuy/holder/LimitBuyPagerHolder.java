/*
 * Binds a goods image pager item. bindInfo loads the tag image list into a DetailPagerAdapter,
 * sets the page indicator, the video play icon and the tag layer, and moves to the item's selected
 * page. The holder listens to its own pager, so page changes update the indicator and icons.
 * Reaching the final page resets the adapter's hint text, reports the info's fsCharacter to the
 * listener and then sends the pager back to the second to last page. limitBuyInfo and flagText
 * keep the values from the last bind for these callbacks.
 */
package app.limitbuy.holder;

import app.view.ViewShowHideKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.binding.ImagePagerItemBinding;
import app.gallery.DetailPagerAdapter;
import app.limitbuy2.GoodsTagItem;
import app.search.text.BaseViewHolder;
import resources.FragmentResourceUtils;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

import java.util.List;

import dalderex.DaldeRexView;

public final class LimitBuyPagerHolder extends BaseViewHolder implements ViewPager.OnPageChangeListener {

    public final ImagePagerItemBinding binding;
    public final DaldeRexView listener;
    public final DetailPagerAdapter pagerAdapter;
    public LimitBuyInfoResult limitBuyInfo;
    public String flagText;
    public String promoText;
    public int bindCount = 0;

    public LimitBuyPagerHolder(final ImagePagerItemBinding binding, final DaldeRexView listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
        this.listener = listener;
        this.pagerAdapter = new DetailPagerAdapter(listener);
        // The empty defaults let onPageSelected read limitBuyInfo and flagText before the first
        // bind without a null check.
        this.limitBuyInfo = new LimitBuyInfoResult();
        this.flagText = "";
        this.promoText = "";
        binding.imagePager.setAdapter(pagerAdapter);
        // The holder is its own page listener, so the callbacks below drive the hint text, the
        // icons and the jumps.
        binding.imagePager.addOnPageChangeListener(this);
    }

    /**
     * Runs repeatedly during a drag. With 6 pages, dragging from position 4 by more than 0.14 of a
     * page sets the release text with true. Any other position or a smaller offset sets the scroll
     * text with false, so the hint flips back as soon as the drag falls back.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Dragging past the second to last page shows the release hint.
        if (positionOffset > 0.14 && position == pagerAdapter.getCount() - 2) {
            final String string = util.ViewUtils.getString(itemView.getContext(), R.string.limit_buy_feature_release_to_check);
            pagerAdapter.updateFeature(true, string);
        } else {
            final String string2 = util.ViewUtils.getString(itemView.getContext(), R.string.limit_buy_feature_scroll_to_check);
            pagerAdapter.updateFeature(false, string2);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // When the pager settles after a drag that left the adapter's arrow rotated down, the hint
        // resets and, 300 ms later, the pager is sent to the second to last page.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            if (pagerAdapter.isArrowRotatedDown()) {
                final String string = util.ViewUtils.getString(itemView.getContext(), R.string.limit_buy_feature_scroll_to_check);
                pagerAdapter.updateFeature(false, string);
                binding.indicatorNumText.postDelayed(() -> jumpToLastPageDelayed(LimitBuyPagerHolder.this), 300L);
            }
        }
    }

    @Override
    public void bind(final int position, final Object t) {
        bindInfo(position, (GoodsTagItem) t);
    }

    @Override
    public void onPageSelected(final int position) {
        pagerAdapter.setCurrentPosition(position);
        final int n = position + 1;
        // With 5 pages, selecting position 2 shows 3 against a total of 4, because updateIndicator
        // takes one off the count. Selecting position 4 skips the update, because 5 is not below
        // 5.
        if (n < pagerAdapter.getCount()) {
            updateIndicator(n, pagerAdapter.getCount());
        }
        final ImageView playVideoIcon = binding.playVideoIcon;
        boolean b;
        // The play icon shows only on page 0, and only when the last bind stored a non-empty video
        // url in flagText.
        if (flagText.length() > 0) {
            b = true;
        } else {
            b = false;
        }
        if (b && position == 0) {
            Intrinsics.checkNotNullExpressionValue(playVideoIcon, "onPageSelected$lambda$3");
            ViewShowHideKt.show(playVideoIcon);
        } else {
            Intrinsics.checkNotNullExpressionValue(playVideoIcon, "onPageSelected$lambda$3");
            ViewShowHideKt.hide(playVideoIcon);
        }
        final ResizeTagImageLayer tagLayer = binding.tagLayer;
        Intrinsics.checkNotNullExpressionValue(tagLayer, "onPageSelected$lambda$4");
        // The tag layer is shown only on the first page.
        if (position == 0) {
            ViewShowHideKt.show(tagLayer);
        } else {
            ViewShowHideKt.hide(tagLayer);
        }
        // Reaching the last page reports the feature and moves back one page.
        if (position == pagerAdapter.getCount() - 1) {
            final String string = util.ViewUtils.getString(itemView.getContext(), R.string.limit_buy_feature_scroll_to_check);
            pagerAdapter.updateFeature(false, string);
            final DaldeRexView listener = this.listener;
            // A missing fsCharacter is reported as an empty string.
            String fsCharacter = limitBuyInfo.getFsCharacter();
            if (fsCharacter == null) {
                fsCharacter = "";
            }
            listener.onMessage(fsCharacter);
            // The jump back is posted on indicatorNumText to run 300 ms later, instead of changing
            // the page inside this callback.
            binding.indicatorNumText.postDelayed(() -> jumpToLastPageOnEnd(LimitBuyPagerHolder.this), 300L);
        }
    }

    public void bindInfo(final int position, final GoodsTagItem goodsTagItem) {
        Intrinsics.checkNotNullParameter(goodsTagItem, "t");
        // Kept for onPageSelected, which reports this info's fsCharacter when the last page is
        // reached.
        this.limitBuyInfo = goodsTagItem.getInfo();
        // Every bind uses the tag image list, whose last page is the pull page.
        bindCount++;
        final List list = goodsTagItem.getTagImageList();
        pagerAdapter.setData(list);
        // The count indicator shows only when the item has at least two image types. A single
        // image type hides it.
        if ((bindCount++ != 0) && goodsTagItem.getImgTypeList().size() >= 2) {
            final TextView indicatorNumText = binding.indicatorNumText;
            Intrinsics.checkNotNullExpressionValue(indicatorNumText, "binding.tvIndicatorNum");
            ViewShowHideKt.show(indicatorNumText);
        } else {
            final TextView indicatorNumText2 = binding.indicatorNumText;
            Intrinsics.checkNotNullExpressionValue(indicatorNumText2, "binding.tvIndicatorNum");
            ViewShowHideKt.hide(indicatorNumText2);
        }
        // The indicator starts at the selected index plus one. For example, selected index 0 with
        // 4 pages shows 1 against 3.
        updateIndicator(goodsTagItem.getSelectedIndex() + 1, pagerAdapter.getCount());
        this.promoText = goodsTagItem.getTagUrl();
        // onPageSelected later reads flagText to decide whether the play icon shows.
        this.flagText = goodsTagItem.getVodUrl();
        final ImageView playVideoIcon = this.binding.playVideoIcon;
        final int b;
        // b is 0 when a video url exists. The icon then shows only if the selected index is also
        // 0, and it is hidden in every other case.
        if (goodsTagItem.getVodUrl().length() != 0) {
            b = 0;
        } else {
            b = 1;
        }
        if (b != 0 || goodsTagItem.getSelectedIndex() != 0) {
            final ImageView imageView2 = playVideoIcon;
            Intrinsics.checkNotNullExpressionValue(imageView2, "bindView$lambda$1");
            ViewShowHideKt.hide(imageView2);
        } else {
            final ImageView imageView3 = playVideoIcon;
            Intrinsics.checkNotNullExpressionValue(imageView3, "bindView$lambda$1");
            ViewShowHideKt.show(imageView3);
            // A new LongRef starting at 0 is made on each bind, so the first click after every
            // bind passes the 700 ms check.
            final LongRef longRef = new LongRef();
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // Ignores clicks within 700 ms of the previous one.
                    final long currentTimeMillis = System.currentTimeMillis();
                    final long previous = longRef.element;
                    if (currentTimeMillis - previous > 700L) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // Reports the info of the item captured by this bind.
                        listener.onLimitBuyInfo(goodsTagItem.getInfo());
                        longRef.element = currentTimeMillis;
                    }
                }
            });
        }
        // Index 0 needs no move. Any other index goes through moveToPage, which also updates the
        // adapter position and the indicator.
        if (goodsTagItem.getSelectedIndex() != 0) {
            moveToPage(goodsTagItem.getSelectedIndex());
        }
        binding.tagLayer.setTagImage(goodsTagItem.getGoodsTagImages(), false, false);
    }

    /**
     * With total 5 and currentPage 2, the format gets "2" and "4". A total of 0 clears the text
     * instead of formatting -1.
     */
    public final void updateIndicator(final int currentPage, final int total) {
        final TextView indicatorNumText = binding.indicatorNumText;
        String s;
        if (total == 0) {
            s = "";
        } else {
            s = FragmentResourceUtils.getFormattedString(indicatorNumText, R.string.goods_image_indicator, String.valueOf(currentPage), String.valueOf(total - 1));
        }
        indicatorNumText.setText(s);
    }

    /**
     * Sets the pager first, then the adapter's current position, then the indicator for page n +
     * 1.
     */
    public final void moveToPage(final int n) {
        binding.imagePager.setCurrentItem(n);
        pagerAdapter.setCurrentPosition(n);
        updateIndicator(n + 1, pagerAdapter.getCount());
    }

    /**
     * Both static helpers move the pager to count - 2, which is index 3 with 5 pages. They run
     * from the runnables posted by the page callbacks, with the holder passed in.
     */
    public static final void jumpToLastPageOnEnd(final LimitBuyPagerHolder limitBuyPagerHolder) {
        Intrinsics.checkNotNullParameter(limitBuyPagerHolder, "this$0");
        limitBuyPagerHolder.binding.imagePager.setCurrentItem(limitBuyPagerHolder.pagerAdapter.getCount() - 2);
    }

    public static final void jumpToLastPageDelayed(final LimitBuyPagerHolder limitBuyPagerHolder) {
        Intrinsics.checkNotNullParameter(limitBuyPagerHolder, "this$0");
        limitBuyPagerHolder.binding.imagePager.setCurrentItem(limitBuyPagerHolder.pagerAdapter.getCount() - 2);
    }
}
