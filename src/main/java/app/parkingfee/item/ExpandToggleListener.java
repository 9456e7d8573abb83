/*
 * Click handler that toggles the expanded section of a CarFeeListHolder card. When
 * linearExpandedData is visible it hides that and txtExpandedName and switches the button to the
 * "more" icon and open text. Otherwise it shows both and switches to the "less" icon and close
 * text. A click that comes within intervalMillis of the last accepted click does nothing.
 */
package app.parkingfee.item;

import static app.view.ViewShowHideKt.hide;
import static app.view.ViewShowHideKt.show;

import android.view.View;

import app.binding.EvleDorHistoryMoreBinding;

import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Ref.LongRef;

public final class ExpandToggleListener implements View.OnClickListener {

  /**
   * Its element holds the time, in milliseconds, of the last accepted click.
   */
  private final LongRef lastClick;
  private final long intervalMillis;
  private final EvleDorHistoryMoreBinding binding;
  private final CarFeeListHolder holder;

  public ExpandToggleListener(LongRef lastClick, long intervalMillis, EvleDorHistoryMoreBinding binding, CarFeeListHolder holder) {
    this.lastClick = lastClick;
    this.intervalMillis = intervalMillis;
    this.binding = binding;
    this.holder = holder;
  }


  @Override
  public final void onClick(View it) {
    long now = System.currentTimeMillis();
    // The test is strictly greater than. With a 700 ms interval and a last click at 500, a click
    // at 1200 gives 700 and is ignored, while a click at 1201 toggles.
    if (((now - lastClick.element) > intervalMillis)) {
      if ((binding.linearExpandedData.getVisibility() == View.VISIBLE)) {
        hide(binding.txtExpandedName);
        hide(binding.linearExpandedData);
        binding.txtExpandedMore.setCompoundDrawablesWithIntrinsicBounds(
          /* left = */ null,
          /* top = */ null,
          /* right = */ ViewUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_parking_fee_right_more),
          /* bottom = */ null
        );
        binding.txtExpandedMore.setText(holder.itemView.getResources().getString(R.string.parking_fee_ch_car_payment_finish_payment_btn_expandable_open));
      } else {
        show(binding.txtExpandedName);
        show(binding.linearExpandedData);
        binding.txtExpandedMore.setCompoundDrawablesWithIntrinsicBounds(
          /* left = */ null,
          /* top = */ null,
          /* right = */ ViewUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_parking_fee_right_less),
          /* bottom = */ null
        );
        binding.txtExpandedMore.setText(holder.itemView.getResources().getString(R.string.parking_fee_ch_car_payment_finish_payment_btn_expandable_close));
      }
      // Only accepted clicks update the timestamp, so ignored clicks do not extend the blocking
      // window.
      lastClick.element = now;
    }
  }
}
