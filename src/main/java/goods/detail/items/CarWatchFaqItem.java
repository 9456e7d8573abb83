/*
 * Renders one collapsible question-and-answer row in the goods detail list. The item holds the two
 * texts, an expanded flag, a hidden flag and a click callback. The adapter asks the item for a
 * FaqViewHolder, whose bind copies the texts, sets the arrow and answer visibility from the
 * expanded flag, and sends row clicks to the callback. The flags are only read during bind or
 * updateArrowIcon, so changing them does not change the screen by itself.
 */
package goods.detail.items;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import adapter.GoodsDetailAdapter;
import app.binding.FaqItemBinding;
import app.search.text.BaseViewHolder;
import app.text.ViewStyles;
import util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CarWatchFaqItem extends GoodsDetailAdapter.LayoutItem {
    /**
     * Receives this item on each click of its row; it is read at click time, not at bind time.
     */
    public Function1<? super CarWatchFaqItem, Unit> actionListener;
    public String answer;
    public boolean expanded;
    /**
     * When true, bind sets vMargin to GONE; the question and answer are not affected by this flag.
     */
    public boolean hidden;
    public String question;

    public static final class FaqViewHolder extends BaseViewHolder<CarWatchFaqItem> {
        public final FaqItemBinding binding;

        public FaqViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            FaqItemBinding bind = FaqItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            this.binding = bind;
        }

        /**
         * Looks up the item's listener only when the click happens, so a listener replaced after
         * bind is the one that runs.
         */
        public static final void onItemClick(CarWatchFaqItem carWatchFaqItem, View view) {
            Intrinsics.checkNotNullParameter(carWatchFaqItem, "$t");
            CarWatchFaqItem.getActionListener(carWatchFaqItem).invoke(carWatchFaqItem);
        }

        @Override
        public void bind(int i, CarWatchFaqItem carWatchFaqItem) {
            Intrinsics.checkNotNullParameter(carWatchFaqItem, "t");
            this.binding.tvQuestion.setText(CarWatchFaqItem.getQuestion(carWatchFaqItem));
            this.binding.tvAnswer.setText(CarWatchFaqItem.getAnswer(carWatchFaqItem));
            updateArrowIcon(carWatchFaqItem.isExpanded());
            // Setting the listener on every bind replaces the one left from whatever item this
            // holder showed before.
            this.itemView.setOnClickListener(view -> onItemClick(carWatchFaqItem, view));
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden item drops its margin view from
            // layout.
            this.binding.vMargin.setVisibility(carWatchFaqItem.isHidden() ? 8 : 0);
        }

        /**
         * True shows the up arrow and makes layAnswer VISIBLE; false shows the down arrow and
         * hides the answer with GONE. Both arrows get the same gray tint.
         */
        public final void updateArrowIcon(boolean z) {
            int color = ViewUtils.getColor(App.Companion.getContext(), R.color.gray_CCCCCC);
            Drawable drawable = z ? ViewStyles.createTintedDrawable(R.drawable.ic_keyboard_arrow_up_bbbbbb_24dp, color) : ViewStyles.createTintedDrawable(R.drawable.ic_keyboard_arrow_down_bbbbbb_24dp, color);
            this.binding.ivArrow.setImageDrawable(drawable);
            this.binding.layAnswer.setVisibility(z ? 0 : 8);
        }
    }

    public CarWatchFaqItem(String question, String answer, Function1<? super CarWatchFaqItem, Unit> actionListener) {
        super(R.layout.goods_detail_item_car_watch_faq);
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.question = question;
        this.answer = answer;
        this.actionListener = actionListener;
    }

    public static final Function1<? super CarWatchFaqItem, Unit> getActionListener(CarWatchFaqItem item) {
        return item.actionListener;
    }

    public static final String getAnswer(CarWatchFaqItem item) {
        return item.answer;
    }

    public static final String getQuestion(CarWatchFaqItem item) {
        return item.question;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new FaqViewHolder(view);
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean z) {
        this.hidden = z;
    }

    /**
     * Only flips the flag; the row keeps its old look until it is bound again or updateArrowIcon
     * is called with the new value.
     */
    public final void toggleExpanded() {
        this.expanded = !this.expanded;
    }
}
