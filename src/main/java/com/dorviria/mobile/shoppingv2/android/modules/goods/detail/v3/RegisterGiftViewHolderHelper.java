/*
 * Fills rows that show a coloured label, a stack of title lines and an action icon, for gift
 * thresholds, insurance, item labels and brand activities. Each bind method resets the row and
 * colours the label. It then clears the titles container, inflates one title view per entry and
 * adds it at once, and re-anchors the label and icon when more than one title is present. Last, it
 * pads the container and installs a click listener throttled to 700 ms. Gift and brand titles go
 * through bindTitle, which marks out-of-stock entries and hooks a GiftStockTextLayoutListener to
 * shorten them after layout.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.BrandActionBinding;
import app.binding.GoodsInsuranceBinding;
import app.binding.RegisterItemBinding;
import app.binding.RegisterTitleBinding;

import app.text.DimenUtils;

import resources.FragmentResourceUtils;
import extensions.ViewLayoutUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import util.ViewUtils;

/**
 * The class is abstract and keeps no state. Callers reach the bind helpers through the static
 * INSTANCE and call the static add methods directly.
 */
public abstract class RegisterGiftViewHolderHelper {

    /**
     * One shared Companion serves every bind call, since it has no fields.
     */
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {

        /** Size span that also applies a fixed text colour. */
        public static final class AbsoluteSizeColorSpan extends AbsoluteSizeSpan {
            /**
             * A resolved colour int, painted over the span's range along with the size.
             */
            public final int color;

            public AbsoluteSizeColorSpan(int size, int color) {
                super(size);
                this.color = color;
            }

            /**
             * The superclass sets the text size first. The colour is set afterwards, so for the
             * spanned characters it overrides the TextView's own colour.
             */
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(this.color);
            }
        }

        public Companion() {
        }

        /**
         * Called during the bind, so the title joins the list before the bind method returns.
         */
        public static final void addTitleBindingView(BrandActionBinding viewBinding, RegisterTitleBinding titleBinding) {
            viewBinding.titles.addView(titleBinding.getRoot());
        }

        /**
         * The insurance and brand variants add a bare TextView. Callers pass the title binding's
         * root, which is the same view addTitleBindingView would add.
         */
        public static final void addInsuranceTitle(GoodsInsuranceBinding viewBinding, TextView tvTitle) {
            viewBinding.titles.addView(tvTitle);
        }

        public static final void addBrandTitle(BrandActionBinding viewBinding, TextView tvTitle) {
            viewBinding.titles.addView(tvTitle);
        }

        /**
         * Titles and gifts are matched by position, so title i is checked against gifts[i]. When
         * gifts is shorter, getOrNull yields null and that title shows as out of stock: with three
         * titles and two thresholds, the third title gets the suffix. index is only passed on to
         * the click listener.
         */
        public final void bindGiftItem(View itemView, BrandActionBinding binding, Function1 actionListener, String label, List<String> content, int index, List<GoodsInfoGoodsAction.Threshold> gifts) {
            ConstraintLayout root = binding.getRoot();
            ViewLayoutUtils.resetLayout(root);
            TextView labelView = binding.label;
            labelView.setText(label);
            Drawable background = labelView.getBackground();
            // Only a GradientDrawable background is recoloured. Any other background, or none, is
            // left as it is.
            if (!(background instanceof GradientDrawable)) {
                background = null;
            }
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(FragmentResourceUtils.getColor(labelView, R.color.blue_edf3fd));
            }
            // Clears the titles from the previous bind. The new ones are added in the loop below.
            binding.titles.removeAllViewsInLayout();
            int position = 0;
            for (String title : content) {
                int nextPosition = position + 1;
                // position turns negative only after Integer.MAX_VALUE titles. The check then
                // throws rather than looking up a negative index.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GoodsInfoGoodsAction.Threshold threshold = (GoodsInfoGoodsAction.Threshold) CollectionsKt.getOrNull(gifts, position);
                // A title counts as in stock when any gift item of its threshold still has stock.
                boolean hasStock = false;
                // A missing threshold or a null gift list leaves hasStock false, so the title is
                // marked out of stock.
                if (threshold != null) {
                    List<GoodsInfoGoodsAction.GiftItem> getGiftItems = threshold.getGetGiftItems();
                    if (getGiftItems != null) {
                        for (GoodsInfoGoodsAction.GiftItem giftItem : getGiftItems) {
                            if (giftItem.getHasGoodsStock()) {
                                hasStock = true;
                                break;
                            }
                        }
                    }
                }
                // A new title binding is inflated for each title on every bind, since the clear
                // above dropped the old ones.
                RegisterTitleBinding titleBinding = RegisterTitleBinding.inflate(LayoutInflater.from(itemView.getContext()));
                RegisterGiftViewHolderHelper.INSTANCE.bindTitle(hasStock, titleBinding, title);
                // Attached at once, so the child count check further down sees these titles.
                addTitleBindingView(binding, titleBinding);
                position = nextPosition;
            }
            ViewGroup.LayoutParams labelParams = binding.label.getLayoutParams();
            if (!(labelParams instanceof ConstraintLayout.LayoutParams)) {
                labelParams = null;
            }
            ConstraintLayout.LayoutParams labelLayoutParams = (ConstraintLayout.LayoutParams) labelParams;
            if (labelLayoutParams != null) {
                // The label sits 4 dp below its top constraint on every bind, whatever the title
                // count.
                labelLayoutParams.topMargin = DimenUtils.dpToPxForContext(itemView.getContext(), 4);
            }
            ViewGroup.LayoutParams actionParams = binding.actionImage.getLayoutParams();
            if (!(actionParams instanceof ConstraintLayout.LayoutParams)) {
                actionParams = null;
            }
            ConstraintLayout.LayoutParams actionLayoutParams = (ConstraintLayout.LayoutParams) actionParams;
            // With two or more titles, the label is pinned to the top of the titles container. The
            // icon is centred on the container by constraining both its top and bottom to it. With
            // one title or none, the existing constraints are not touched.
            if (binding.titles.getChildCount() > 1) {
                if (labelLayoutParams != null) {
                    labelLayoutParams.topToTop = binding.titles.getId();
                }
                if (actionLayoutParams != null) {
                    actionLayoutParams.topToTop = binding.titles.getId();
                    actionLayoutParams.bottomToBottom = binding.titles.getId();
                }
                // The layout params were changed in place rather than set again, so a layout pass
                // is requested for them to take effect.
                itemView.requestLayout();
            }
            // The titles container gets 10 dp of bottom padding whatever the title count.
            binding.titles.setPadding(0, 0, 0, (int) ViewUtils.dpToPxFloat(10.0f));
            View rootView = binding.getRoot();
            // A new LongRef on each bind means a rebound row starts with no throttle history.
            rootView.setOnClickListener(new GiftItemClickListener(new LongRef(), 700L, actionListener, index));
        }

        /**
         * Follows the same steps as bindGiftItem, but the titles carry no stock state. Each title
         * is appended as plain text, and clicks go through GiftTitleClickListener with the row
         * index.
         */
        public final void bindInsuranceItem(View itemView, GoodsInsuranceBinding binding, Function1 actionListener, String label, List<String> content, int index) {
            ConstraintLayout root = binding.getRoot();
            ViewLayoutUtils.resetLayout(root);
            TextView labelView = binding.label;
            labelView.setText(label);
            Drawable background = labelView.getBackground();
            if (!(background instanceof GradientDrawable)) {
                background = null;
            }
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(FragmentResourceUtils.getColor(labelView, R.color.blue_edf3fd));
            }
            binding.titles.removeAllViewsInLayout();
            for (String title : content) {
                RegisterTitleBinding titleBinding = RegisterTitleBinding.inflate(LayoutInflater.from(itemView.getContext()));
                TextView tvContent = titleBinding.getRoot();
                // append adds to whatever text the inflated view already holds; it does not
                // replace it.
                tvContent.append(title);
                // setFallbackLineSpacing exists only from API 28, so older devices keep the
                // default line spacing.
                if (Build.VERSION.SDK_INT >= 28) {
                    tvContent.setFallbackLineSpacing(true);
                }
                addInsuranceTitle(binding, tvContent);
            }
            ViewGroup.LayoutParams labelParams = binding.label.getLayoutParams();
            if (!(labelParams instanceof ConstraintLayout.LayoutParams)) {
                labelParams = null;
            }
            ConstraintLayout.LayoutParams labelLayoutParams = (ConstraintLayout.LayoutParams) labelParams;
            if (labelLayoutParams != null) {
                labelLayoutParams.topMargin = DimenUtils.dpToPxForContext(itemView.getContext(), 4);
            }
            ViewGroup.LayoutParams actionParams = binding.actionIcon.getLayoutParams();
            if (!(actionParams instanceof ConstraintLayout.LayoutParams)) {
                actionParams = null;
            }
            ConstraintLayout.LayoutParams actionLayoutParams = (ConstraintLayout.LayoutParams) actionParams;
            if (binding.titles.getChildCount() > 1) {
                if (labelLayoutParams != null) {
                    labelLayoutParams.topToTop = binding.titles.getId();
                }
                if (actionLayoutParams != null) {
                    actionLayoutParams.topToTop = binding.titles.getId();
                    actionLayoutParams.bottomToBottom = binding.titles.getId();
                }
                itemView.requestLayout();
            }
            binding.titles.setPadding(0, 0, 0, (int) ViewUtils.dpToPxFloat(10.0f));
            View rootView = binding.getRoot();
            rootView.setOnClickListener(new GiftTitleClickListener(new LongRef(), 700L, actionListener, index));
        }

        /**
         * Label row with caller-supplied text and background colours. As in the other binds,
         * titles are added at once.
         */
        public final void bindItemLabel(View itemView, RegisterItemBinding binding, String label, List<String> content, String labelTxtColor, String labelBgColor, int index, Function1 actionListener) {
            // Unlike the gift and insurance rows, both label colours come from strings parsed by
            // ViewUtils.parseColor. The titles go straight into llTitles with no stock marking.
            ConstraintLayout root = binding.getRoot();
            ViewLayoutUtils.resetLayout(root);
            TextView labelView = binding.tvLabel;
            labelView.setText(label);
            labelView.setTextColor(ViewUtils.parseColor(labelTxtColor));
            Drawable background = labelView.getBackground();
            if (!(background instanceof GradientDrawable)) {
                background = null;
            }
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(ViewUtils.parseColor(labelBgColor));
            }
            binding.llTitles.removeAllViewsInLayout();
            for (String title : content) {
                RegisterTitleBinding titleBinding = RegisterTitleBinding.inflate(LayoutInflater.from(itemView.getContext()));
                TextView tvContent = titleBinding.getRoot();
                tvContent.append(title);
                if (Build.VERSION.SDK_INT >= 28) {
                    tvContent.setFallbackLineSpacing(true);
                }
                binding.llTitles.addView(tvContent);
            }
            ViewGroup.LayoutParams labelParams = binding.tvLabel.getLayoutParams();
            if (!(labelParams instanceof ConstraintLayout.LayoutParams)) {
                labelParams = null;
            }
            ConstraintLayout.LayoutParams labelLayoutParams = (ConstraintLayout.LayoutParams) labelParams;
            if (labelLayoutParams != null) {
                labelLayoutParams.topMargin = DimenUtils.dpToPxForContext(itemView.getContext(), 4);
            }
            ViewGroup.LayoutParams actionParams = binding.ivAction.getLayoutParams();
            if (!(actionParams instanceof ConstraintLayout.LayoutParams)) {
                actionParams = null;
            }
            ConstraintLayout.LayoutParams actionLayoutParams = (ConstraintLayout.LayoutParams) actionParams;
            if (binding.llTitles.getChildCount() > 1) {
                if (labelLayoutParams != null) {
                    labelLayoutParams.topToTop = binding.llTitles.getId();
                }
                if (actionLayoutParams != null) {
                    actionLayoutParams.topToTop = binding.llTitles.getId();
                    actionLayoutParams.bottomToBottom = binding.llTitles.getId();
                }
                itemView.requestLayout();
            }
            binding.llTitles.setPadding(0, 0, 0, (int) ViewUtils.dpToPxFloat(10.0f));
            View rootView = binding.getRoot();
            // Clicks hand index to actionListener, at most one per 700 ms.
            rootView.setOnClickListener(new GiftLabelClickListener(new LongRef(), 700L, actionListener, index));
        }

        /**
         * Each activity brings its own title and stock flag, so no pairing by index is needed. The
         * container gets the 8 dp radius background, and clicks are tracked under label.
         */
        public final void bindBrandActivity(View itemView, BrandActionBinding binding, Function0 actionResultListener, String label, String labelTxtColor, String labelBgColor, List<BrandActivityResult.Activity> content) {
            ConstraintLayout root = binding.getRoot();
            ViewLayoutUtils.resetLayout(root);
            binding.container.setBackground(ViewUtils.getDrawable(binding.getRoot().getContext(), R.drawable.bg_radius_8dp));
            TextView labelView = binding.label;
            labelView.setText(label);
            labelView.setTextColor(ViewUtils.parseColor(labelTxtColor));
            Drawable background = labelView.getBackground();
            if (!(background instanceof GradientDrawable)) {
                background = null;
            }
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(ViewUtils.parseColor(labelBgColor));
            }
            binding.titles.removeAllViewsInLayout();
            for (BrandActivityResult.Activity activity : content) {
                // The flag is inverted because bindTitle expects true for an item in stock.
                boolean inStock = !activity.getGetIsStockEmpty();
                RegisterTitleBinding titleBinding = RegisterTitleBinding.inflate(LayoutInflater.from(itemView.getContext()));
                TextView tvContent = titleBinding.getRoot();
                RegisterGiftViewHolderHelper.INSTANCE.bindTitle(inStock, titleBinding, activity.getGetTitle());
                // tvContent is the binding root, so this adds the same view that bindTitle just
                // filled.
                addBrandTitle(binding, tvContent);
            }
            ViewGroup.LayoutParams labelParams = binding.label.getLayoutParams();
            if (!(labelParams instanceof ConstraintLayout.LayoutParams)) {
                labelParams = null;
            }
            ConstraintLayout.LayoutParams labelLayoutParams = (ConstraintLayout.LayoutParams) labelParams;
            if (labelLayoutParams != null) {
                labelLayoutParams.topMargin = DimenUtils.dpToPxForContext(itemView.getContext(), 4);
            }
            ViewGroup.LayoutParams actionParams = binding.actionImage.getLayoutParams();
            if (!(actionParams instanceof ConstraintLayout.LayoutParams)) {
                actionParams = null;
            }
            ConstraintLayout.LayoutParams actionLayoutParams = (ConstraintLayout.LayoutParams) actionParams;
            if (binding.titles.getChildCount() > 1) {
                if (labelLayoutParams != null) {
                    labelLayoutParams.topToTop = binding.titles.getId();
                }
                if (actionLayoutParams != null) {
                    actionLayoutParams.topToTop = binding.titles.getId();
                    actionLayoutParams.bottomToBottom = binding.titles.getId();
                }
                itemView.requestLayout();
            }
            binding.titles.setPadding(0, 0, 0, (int) ViewUtils.dpToPxFloat(10.0f));
            View rootView = binding.getRoot();
            // itemView gives the tracker a context for its category string. actionResultListener
            // takes no argument, unlike the index-based listeners.
            rootView.setOnClickListener(new BrandActivityClickListener(new LongRef(), 700L, actionResultListener, itemView, label));
        }

        /**
         * Appends the title. Out-of-stock titles get a smaller grey suffix and are
         * shortened to fit once the text view has been laid out.
         */
        public final void bindTitle(boolean inStock, RegisterTitleBinding titleBinding, String title) {
            // Both locals hold the binding root: titleText receives the text, and root is used for
            // resource lookups.
            TextView titleText = titleBinding.getRoot();
            TextView root = titleBinding.getRoot();
            if (Build.VERSION.SDK_INT >= 28) {
                titleText.setFallbackLineSpacing(true);
            }
            // In-stock titles are appended as they are, and no layout listener is added.
            if (inStock) {
                titleText.append(title);
            } else {
                // The suffix and the ellipsis are measured at 11 sp, the size the span below draws
                // them at, so the layout listener can reserve room for both.
                Rect outOfStockBounds = ShareHelper.getTextBounds(FragmentResourceUtils.getString(root, R.string.fixed_gift_goods_out_of_stock), titleBinding.getRoot().getContext());
                Rect ellipsisBounds = ShareHelper.getTextBounds(FragmentResourceUtils.getString(root, R.string.fixed_ellipsis), titleBinding.getRoot().getContext());
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(title);
                AbsoluteSizeColorSpan absoluteSizeColorSpan = new AbsoluteSizeColorSpan((int) ViewUtils.spToPx(11.0f), FragmentResourceUtils.getColor(root, R.color.gray_454545));
                int length = builder.length();
                builder.append(FragmentResourceUtils.getString(root, R.string.fixed_gift_goods_out_of_stock));
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The span covers exactly the suffix: for a
                // 10-character title it runs from index 10 to 10 plus the suffix length.
                builder.setSpan(absoluteSizeColorSpan, length, builder.length(), 17);
                // This styled copy is kept so the listener can put it back unchanged when the
                // whole text fits.
                SpannableString valueOf = SpannableString.valueOf(new SpannedString(builder));
                titleText.append(valueOf);
                // The listener stays registered until the view has a non-zero size, then shortens
                // the title if needed and removes itself.
                titleText.getViewTreeObserver().addOnGlobalLayoutListener(new GiftStockTextLayoutListener(titleText, outOfStockBounds, ellipsisBounds, titleText, valueOf, titleBinding));
            }
        }
    }
}
