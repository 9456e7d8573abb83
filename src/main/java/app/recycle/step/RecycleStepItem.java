/*
 * Wraps one order step for a step list and derives display values from whether the step has a
 * date: undated steps get gray drawables or colours, dated ones the highlighted variants. The
 * caller supplies position, stage and colour, and stage picks which resource getIconRes returns.
 */
package app.recycle.step;

import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

import format.DateFormatUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleStepItem {
    public final GetOrderListResult.Steps step;
    public final int position;
    public final int stage;
    public final int color;

    public RecycleStepItem(GetOrderListResult.Steps step, int position, int stage, int color) {
        Intrinsics.checkNotNullParameter(step, "step");
        this.step = step;
        this.position = position;
        this.stage = stage;
        this.color = color;
    }

    /**
     * Returns '' when the date has no text or formatting yields null; otherwise returns the date
     * in 'MM/dd HH:mm' form.
     */
    public final String getDateText() {
        if (!ViewUtils.hasText(this.step.getDate())) {
            return "";
        }
        String date = this.step.getDate();
        String e = date != null ? DateFormatUtils.formatDate(date, "MM/dd HH:mm") : null;
        return e == null ? "" : e;
    }

    public final int getPosition() {
        return this.position;
    }

    // Stage 2 is the first step, stage 3 the last one; all others are plain colour steps.
    public final int getIconRes() {
        int i = this.stage;
        if (i != 2) {
            // Each branch then checks only the date, so stage 3 with an empty date gives the gray
            // last-step drawable.
            return i != 3 ? getStepColor() : getLastStepIcon();
        }
        return getFirstStepIcon();
    }

    public final int getFirstStepIcon() {
        CharSequence date = this.step.getDate();
        return date == null || date.length() == 0 ? R.drawable.bg_phone_recycle_step_first_gray : R.drawable.bg_phone_recycle_step_first;
    }

    public final int getStepColor() {
        CharSequence date = this.step.getDate();
        return date == null || date.length() == 0 ? R.color.search_top_item_text_bg : R.color.momo_color;
    }

    public final int getLastStepIcon() {
        CharSequence date = this.step.getDate();
        return date == null || date.length() == 0 ? R.drawable.bg_phone_recycle_step_last_gray : R.drawable.bg_phone_recycle_step_last;
    }

    public final String getText() {
        String text = this.step.getText();
        return text == null ? "" : text;
    }

    /**
     * An undated step uses R.color.gray_888; a dated one returns the colour passed to the
     * constructor unchanged.
     */
    public final int getTextColor() {
        CharSequence date = this.step.getDate();
        return date == null || date.length() == 0 ? R.color.gray_888 : this.color;
    }

    public final int getColor() {
        return this.color;
    }
}
