/*
 * Binds a CarFeeItem into an expandable card. For each car fee it inflates a
 * ParkingFeeHistoryBinding row, fills the parking number, parking date, payment deadline and
 * formatted price, and appends the row to linearExpandedData. Once the rows are built it attaches
 * an ExpandToggleListener to txtExpandedMore, which shows or hides those rows.
 */
package app.parkingfee.item;

import android.view.LayoutInflater;

import app.binding.EvleDorHistoryMoreBinding;
import app.binding.ParkingFeeHistoryBinding;

import app.payment2.CarFeeItem;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.DataModelUtilsKt;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Ref.LongRef;

public final class CarFeeListHolder extends BaseViewHolder<CarFeeItem> {
  public final EvleDorHistoryMoreBinding binding;

  public CarFeeListHolder(EvleDorHistoryMoreBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Existing rows are removed first, so the rows and click listener are rebuilt from each item
   * bound.
   */
  @Override
  public void bind(int position, CarFeeItem t) {
    // Rows are rebuilt for each bound item
    binding.linearExpandedData.removeAllViews();
    // After removeAllViews the child count is zero, so this branch runs on every bind.
    if (binding.linearExpandedData.getChildCount() <= 0) {
      int index = 0;
      for (EvleDorHistoryDetailResult.CarFees carFeeItem : (java.util.List<EvleDorHistoryDetailResult.CarFees>) t.getCarFees()) {
        ParkingFeeHistoryBinding extend = ParkingFeeHistoryBinding.inflate(LayoutInflater.from(itemView.getContext()));
        String carFeeNo = carFeeItem.getCarFeeNo();
        // A null field leaves the text null. A non-null field goes through setDefaultEmpty first.
        extend.txtParkingNo.setText(carFeeNo != null ? DataModelUtilsKt.setDefaultEmpty(carFeeNo) : null);
        String parkingDate = carFeeItem.getParkingDate();
        extend.txtParkingDate.setText(parkingDate != null ? DataModelUtilsKt.setDefaultEmpty(parkingDate) : null);
        String parkingDeadline = carFeeItem.getParkingDeadline();
        extend.txtPaymentDeadline.setText(parkingDeadline != null ? DataModelUtilsKt.setDefaultEmpty(parkingDeadline) : null);
        // The price is first formatted by ViewUtils.formatPrice and then inserted into the
        // living_pay_price_string_format resource.
        extend.txtPrice.setText(String.format(ViewUtils.getString(itemView.getContext(), R.string.living_pay_price_string_format), DataModelUtilsKt.setDefaultEmpty(ViewUtils.formatPrice(carFeeItem.getCarFeePrice()))));
        // Only the first row's number title loses its padding.
        if (index == 0) {
          extend.txtParkingNoTitle.setPadding(0, 0, 0, 0);
        }
        binding.linearExpandedData.addView(extend.getRoot());
        index++;
      }
      // Each bind makes a new LongRef starting at 0, so the first click after binding always
      // passes the 700 ms throttle.
      binding.txtExpandedMore.setOnClickListener(new ExpandToggleListener(
        /* lastClick = */ new LongRef(),
        /* interval = */ 700,
        /* binding = */ binding,
        /* holder = */ this
      ));
    }
  }
}
