/*
 * Shows one car type name as a tappable row and, on a tap, reports the row's list position to an
 * index selection listener. update sets the name and the listener, which the view holder reads at
 * bind and tap time.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import screenconfig.IndexSelectionListener;
import util.ViewUtils;

public final class ParkingFeeCarTypeItem extends GoodsDetailAdapter.BaseItem {

    public IndexSelectionListener listener;

    /**
     * Starts as "" and is shown as "" whenever ViewUtils.hasText rejects it.
     */
    public String carTypeName;

    public ParkingFeeCarTypeItem() {
        super(R.layout.parking_fee_car_type_item);
        this.carTypeName = "";
    }

    public static final String getCarTypeName(ParkingFeeCarTypeItem item) {
        return item.carTypeName;
    }

    public static final IndexSelectionListener getListener(ParkingFeeCarTypeItem item) {
        return item.listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ParkingFeeCarTypeViewHolder(view);
    }

    /**
     * Nothing is re-bound here; the new name appears on the row's next bind.
     */
    public final void update(String carTypeName, IndexSelectionListener listener) {
        this.carTypeName = carTypeName;
        this.listener = listener;
    }

    public static final class ParkingFeeCarTypeViewHolder extends BaseViewHolder {

        public final TextView carTypeText;

        public ParkingFeeCarTypeViewHolder(View view) {
            super(view);

            this.carTypeText = (TextView) view.findViewById(R.id.txtParkingFeeCHCarTypeName);
        }

        @Override
        public void bind(int position, Object obj) {
            bindView(position, (ParkingFeeCarTypeItem) obj);
        }

        /**
         * The position is captured at bind time, and the tap reports that value rather than
         * looking it up when tapped.
         */
        public void bindView(final int position, final ParkingFeeCarTypeItem t) {
            String carTypeName = getCarTypeName(t);
            String text;

            TextView textView = this.carTypeText;
            if (ViewUtils.hasText(carTypeName)) {
                text = getCarTypeName(t);
            } else {
                text = "";
            }
            textView.setText(text);

            this.carTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCarTypeClick(t, position, view);
                }
            });
        }

        private static final void onCarTypeClick(ParkingFeeCarTypeItem parkingFeeCarTypeItem, int position, View view) {
            // With no listener the tap is ignored.
            if (getListener(parkingFeeCarTypeItem) == null) {
                return;
            }
            IndexSelectionListener listener = getListener(parkingFeeCarTypeItem);
            if (listener != null) {
                listener.onIndexSelected(position);
            }
        }
    }

}
