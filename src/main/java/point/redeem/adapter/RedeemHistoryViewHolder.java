/*
 * Shows one point history row from a HistoryWrapper: title, date and amount text, an amount
 * colour, a background shape chosen from the row's position, and a divider hidden on the last row.
 * Clicks on the row go to the onItemClicked callback with the wrapper, the clicked view's id and
 * 0, throttled per bind.
 */
package point.redeem.adapter;

import android.graphics.Color;
import android.view.View;

import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.PointHistoryItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import app.search.text.BaseViewHolder;

import kotlin.text.StringsKt;

import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class RedeemHistoryViewHolder extends BaseViewHolder {

    public final PointHistoryItemBinding binding;

    public final Function3 onItemClicked;

    public RedeemHistoryViewHolder(PointHistoryItemBinding pointHistoryItemBinding, Function3 function3) {
        super(pointHistoryItemBinding.getRoot());
        this.binding = pointHistoryItemBinding;
        this.onItemClicked = function3;
    }

    @Override
    public void bind(int position, Object item) {
        bindItem(position, (HistoryWrapper) item);
    }

    public void bindItem(int position, HistoryWrapper historyWrapper) {
        PointHistoryItemBinding pointHistoryItemBinding = this.binding;
        pointHistoryItemBinding.titleText.setText(historyWrapper.getTitle());
        pointHistoryItemBinding.dateText.setText(historyWrapper.getDatetime());
        pointHistoryItemBinding.amountText.setText(historyWrapper.getAmount());
        // Any "-" in the amount, such as "-500", turns it red; other amounts use the gray colour
        // resource.
        pointHistoryItemBinding.amountText.setTextColor(StringsKt.contains(historyWrapper.getAmount(), "-", false) ? Color.RED : FragmentResourceUtils.getColor(pointHistoryItemBinding.amountText, R.color.gray_454545));
        // The fully rounded background is kept for a row that is both index 0 and last, that is,
        // the only row.
        int i12 = R.drawable.bg_r8_white;
        if (historyWrapper.getIndex() != 0 || !historyWrapper.isLastItem()) {
            // Otherwise index 0 gets the top-rounded shape, a last row the bottom-rounded shape,
            // and a middle row a plain rectangle.
            i12 = (historyWrapper.getIndex() == 0 && !historyWrapper.isLastItem()) ? R.drawable.bg_r8_white_top : historyWrapper.isLastItem() ? R.drawable.bg_r8_white_bottom : R.drawable.bg_rect_white;
        }
        pointHistoryItemBinding.background.setBackgroundResource(i12);
        if (historyWrapper.isLastItem()) {
            View view = pointHistoryItemBinding.divider;
            ViewUtils.hide(view);
        } else {
            View view2 = pointHistoryItemBinding.divider;
            ViewUtils.show(view2);
        }
        View root = pointHistoryItemBinding.getRoot();
        // A new timestamp per bind starts at 0, so the first click after binding is always
        // handled.
        final Ref.LongRef longRef = new Ref.LongRef();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that follow the last handled one within 700 ms.
                if (currentTimeMillis - longRef.element > 700L) {
                    // Rows without an action ignore the click but still record its time, so they
                    // are throttled as well.
                    if (historyWrapper.getAction() != null) {
                        getOnItemClicked().invoke(historyWrapper, Integer.valueOf(view.getId()), 0);
                    }
                    longRef.element = currentTimeMillis;
                }
            }
        });
    }

    public final Function3 getOnItemClicked() {
        return this.onItemClicked;
    }
}
