/*
 * Renders up to two purchase options of a goods detail page as selectable cards, styled either as
 * buy types or as SIM types depending on the section's tag. setData stores the goods code, the
 * option list, the tag and a click callback. bindSection then pairs the options in order with the
 * two card bindings and hands each pair to setViews. setViews either draws a card as selected,
 * with bold text and a highlighted background, or gives it a debounced click listener that calls
 * selectionHandler with the card's index. Each bind resets a card's style before setViews runs, so
 * the reset-then-setViews order matters for recycled views.
 */
package goods.detail.items;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.GoodsDetailAdapter;

import app.binding.GoodsTypeBinding;
import app.binding.TitleTagBinding;
import app.search.text.BaseViewHolder;
import app.text.SafeExecutor;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class BuyTypeSection extends GoodsDetailAdapter.Item {
    /**
     * Code of the goods being shown. In BuyType mode, a card whose action value equals this code
     * is drawn as selected.
     */
    public String goodsCode = "";
    /**
     * Options in display order; only the first two reach a card. The field is final, so setData
     * replaces its content in place.
     */
    public final List<GoodsInfoRtnGoodsData.GoodsType> goodsTypes;
    /**
     * Receives the tapped card's index. It stays the NoOpIndexHandler until setData wraps the
     * caller's listener.
     */
    public Function1<? super Integer, Unit> selectionHandler;
    /**
     * Picks how setViews styles the cards. SimType and BuyType each have their own rules, and any
     * other value only fills the texts and tag. Defaults to BuyType.
     */
    public GoodsInfoRtnGoodsData.GoodsTagType tag;

    /**
     * Holds the binding of one section view with its two cards, commonGoods and periodGoods; both
     * cards are reset to the background template taken from commonGoods.
     */
    public static final class BuyTypeViewHolder extends BaseViewHolder {
        public final GoodsTypeBinding binding;
        // The option's background as inflated, which an option that is not selected shows.
        public final Drawable.ConstantState defaultBackground;

        public BuyTypeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            GoodsTypeBinding bind = GoodsTypeBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            this.binding = bind;
            Drawable background = bind.commonGoods.getRoot().getBackground();
            // ConstantState lets each bind build a fresh copy of the inflated background. A root
            // without a background leaves this null, and cards then get no background on reset.
            this.defaultBackground = background == null ? null : background.getConstantState();
        }

        @Override
        public void bind(int i, Object o) {
            // Adapter entry point; the item must be a BuyTypeSection or the cast throws
            // ClassCastException.
            bindSection(i, (BuyTypeSection) o);
        }

        public void bindSection(int i, final BuyTypeSection t) {
            Intrinsics.checkNotNullParameter(t, "t");
            final String goodsCode = t.goodsCode;
            // Card slots by option index: index 0 goes to commonGoods and index 1 to periodGoods.
            final List<TitleTagBinding> buyTypeViews = CollectionsKt.listOf(this.binding.commonGoods, this.binding.periodGoods);
            int index = 0;
            for (Object obj : t.goodsTypes) {
                int nextIndex = index + 1;
                // Guard that throws once the counter has wrapped past Integer.MAX_VALUE into
                // negative values.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final GoodsInfoRtnGoodsData.GoodsType goodsType = (GoodsInfoRtnGoodsData.GoodsType) obj;
                ActionResult action = goodsType.getAction();
                String value;
                // The action's value is what BuyType mode compares with goodsCode; a missing
                // action or missing value becomes "".
                if (action == null || (value = action.getValue()) == null) {
                    value = "";
                }
                // With three options, the third has index 2, so getOrNull gives null and that
                // option is skipped without error.
                TitleTagBinding titleTagBinding = (TitleTagBinding) CollectionsKt.getOrNull(buyTypeViews, index);
                if (titleTagBinding != null) {
                    // A null tag, title or subtitle becomes "", because setViews rejects null for
                    // these through its parameter checks.
                    String tag = goodsType.getTag();
                    String tagText = tag == null ? "" : tag;
                    String title = goodsType.getTitle();
                    String titleText = title == null ? "" : title;
                    String subTitle = goodsType.getSubTitle();
                    String subTitleText = subTitle == null ? "" : subTitle;
                    Intrinsics.checkNotNullExpressionValue(titleTagBinding, "buyTypeView");
                    // A recycled view may show an earlier selection: back to the plain style, which
                    // setViews makes bold again for the selected option.
                    titleTagBinding.title.setTypeface(null, 0);
                    titleTagBinding.subTitle.setTypeface(null, 0);
                    // A new drawable from the template replaces any selected background left on
                    // the card by a previous bind.
                    titleTagBinding.getRoot().setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
                    // Passes the raw action, which may be null, as the last argument; in SimType
                    // mode a null action marks the card as selected.
                    t.setViews(goodsCode, value, tagText, titleText, subTitleText, index, titleTagBinding, t.tag, goodsType.getAction());
                }
                index = nextIndex;
            }
        }
    }

    public BuyTypeSection() {
        super(R.layout.goods_detail_item_section_buytypes);
        this.goodsTypes = new ArrayList<>();
        this.selectionHandler = NoOpIndexHandler.INSTANCE;
        this.tag = GoodsInfoRtnGoodsData.GoodsTagType.BuyType;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new BuyTypeViewHolder(view);
    }

    /**
     * Call before binding: bindSection reads goodsCode, goodsTypes and tag, and clicks go through
     * the handler made here. The listener gets this section, the tag's getValue() result and the
     * card index, so a tap on the second card sends (this, tag.getValue(), 1).
     */
    public final void setData(String code, List<GoodsInfoRtnGoodsData.GoodsType> goodsTypes, final GoodsInfoRtnGoodsData.GoodsTagType tag, final Function3 actionListener) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(goodsTypes, "goodsTypes");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.goodsCode = code;
        this.selectionHandler = new Function1() {
            public final void dispatch(int i) {
                // Uses the tag given to setData, captured when the handler was built.
                actionListener.invoke(BuyTypeSection.this, tag.getValue(), i);
            }

            @Override
            public Object invoke(Object obj) {
                dispatch(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        };
        // Clearing and then adding keeps the same list object; duplicate entries in the input
        // become separate cards.
        this.goodsTypes.clear();
        this.goodsTypes.addAll(goodsTypes);
        this.tag = tag;
    }

    /**
     * Sets style 1 (bold) on both texts and sets the background to the drawable with resource id
     * i. Unselected cards get style 0 back in bindSection, not here.
     */
    public final void applySelectedStyle(TextView textView, TextView textView2, ConstraintLayout constraintLayout, int i) {
        textView.setTypeface(null, 1);
        textView2.setTypeface(null, 1);
        constraintLayout.setBackground(FragmentResourceUtils.getDrawable(constraintLayout, i));
    }

    /**
     * Chooses the selected or clickable state by type, then fills the tag, title and subtitle.
     * position is the option index that a tap sends to selectionHandler.
     */
    public final void setViews(String goodsCode, String actionGoodsCode, String tag, String title, final String subTitle, final int position, final TitleTagBinding binding, GoodsInfoRtnGoodsData.GoodsTagType type, final ActionResult result) {
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(actionGoodsCode, "actionGoodsCode");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case SimType:
                // SimType: the card with no action is the selected one, and it keeps whatever
                // click listener the view already had.
                if (result == null) {
                    TextView titleView = binding.title;
                    Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
                    TextView subTitleView = binding.subTitle;
                    Intrinsics.checkNotNullExpressionValue(subTitleView, "binding.subTitle");
                    ConstraintLayout root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    applySelectedStyle(titleView, subTitleView, root, R.drawable.bg_sim_choosed);
                } else {
                    ConstraintLayout root = binding.getRoot();
                    // Each bind makes a new timestamp that starts at 0, so the first tap after
                    // binding always passes.
                    final Ref.LongRef lastClickTime = new Ref.LongRef();
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Ignores repeated clicks within 700 ms
                            if (currentTimeMillis - lastClickTime.element > 700L) {
                                Intrinsics.checkNotNullExpressionValue(view, "it");
                                BuyTypeSection.this.selectionHandler.invoke(position);
                                lastClickTime.element = currentTimeMillis;
                            }
                        }
                    });
                }
                break;
            case BuyType:
                // BuyType: the card whose action value equals goodsCode is selected, and its click
                // listener is removed, so tapping the current choice does nothing.
                if (Intrinsics.areEqual(goodsCode, actionGoodsCode)) {
                    TextView titleView = binding.title;
                    Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
                    TextView subTitleView = binding.subTitle;
                    Intrinsics.checkNotNullExpressionValue(subTitleView, "binding.subTitle");
                    ConstraintLayout root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    applySelectedStyle(titleView, subTitleView, root, R.drawable.bg_ebook_choosed);
                    root.setOnClickListener(null);
                } else {
                    ConstraintLayout root = binding.getRoot();
                    final Ref.LongRef lastClickTime = new Ref.LongRef();
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Only accepted taps move the window. With taps at 1000, 1500 and 1701
                            // ms, the tap at 1500 is dropped and 1701 passes because 701 > 700; a
                            // gap of exactly 700 is dropped.
                            if (currentTimeMillis - lastClickTime.element > 700L) {
                                Intrinsics.checkNotNullExpressionValue(view, "it");
                                BuyTypeSection.this.selectionHandler.invoke(position);
                                lastClickTime.element = currentTimeMillis;
                            }
                        }
                    });
                }
                break;
            // Other tag types get neither the selected style nor a click listener; only the texts
            // below are set.
            default:
                break;
        }
        TextView tagView = binding.tag;
        // An empty tag hides the view, and a non-empty one shows it with the text.
        if (tag.length() == 0) {
            Intrinsics.checkNotNullExpressionValue(tagView, "setViews$lambda$2");
            ViewUtils.hide(tagView);
        } else {
            Intrinsics.checkNotNullExpressionValue(tagView, "setViews$lambda$2");
            ViewUtils.show(tagView);
            tagView.setText(tag);
        }
        // The tag background is bg_simtype only for SimType and bg_buytype for every other type,
        // and it is set even while the tag is hidden.
        tagView.setBackground(GoodsInfoRtnGoodsData.GoodsTagType.SimType == type ? FragmentResourceUtils.getDrawable(binding.getRoot(), R.drawable.bg_simtype) : FragmentResourceUtils.getDrawable(binding.getRoot(), R.drawable.bg_buytype));
        binding.title.setText(title);
        // Subtitle formatting runs through SafeExecutor.execute.
        SafeExecutor.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Only text containing "</" is parsed as HTML; any other text, even with tags such
                // as <br>, is set literally.
                if (StringsKt.contains(subTitle, "</", false)) {
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
                    Spanned fromHtml = Html.fromHtml(subTitle, 0);
                    // AbsoluteSizeSpan(11, true) means 11 dp, and 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For parsed text of length 8 with the
                    // marker at index 3, characters 3 to 7 shrink. Without the marker,
                    // SpannableUtils falls back to length - 1, so only index 7 shrinks. Empty text
                    // gives -1, which setSpan rejects with an exception.
                    SpannableString spannableString = new SpannableString(fromHtml);
                    // Smaller text from "元" to the end
                    spannableString.setSpan(new AbsoluteSizeSpan(11, true), SpannableUtils.indexOfSpan(spannableString, "元"), spannableString.length(), 33);
                    binding.subTitle.setText(spannableString);
                } else {
                    binding.subTitle.setText(subTitle);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
