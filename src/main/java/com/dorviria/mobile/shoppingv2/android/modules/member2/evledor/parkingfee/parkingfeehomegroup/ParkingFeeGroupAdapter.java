/*
 * Shows a list of parking fee items, one row per item with its name colored by payment status, and
 * reports taps to a listener. onCreateViewHolder inflates a row and hands the adapter's listener
 * to the new holder. onBindViewHolder passes the item at the position to bind, which stores it,
 * and the row's click handler reads that stored item. A null items list is treated as empty.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.parkingfeehomegroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsResult.ResultData.ParkingFeeItem;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingFeeGroupAdapter extends RecyclerView.Adapter<ParkingFeeGroupAdapter.ParkingFeeViewHolder> {

    public List<ParkingFeeItem> items;

    public ParkingFeeItemListener listener;

    /**
     * Called with the item's name and type, each null replaced by "", plus the item itself.
     */
    public interface ParkingFeeItemListener {
        void onItemClick(String parkingFeeName, String parkingFeeType, ParkingFeeItem parkingFeeItem);
    }

    public final class ParkingFeeViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout container;

        /**
         * Set in bind and read by onItemClicked, so a click reports the item this row last showed,
         * even after recycling.
         */
        public ParkingFeeItem item;

        public final TextView nameView;

        /**
         * The listener is captured when the holder is created, so assigning the adapter's listener
         * field later reaches only holders created afterwards.
         */
        public ParkingFeeViewHolder(View view, ParkingFeeItemListener listener) {
            super(view);
            this.container = (ConstraintLayout) view.findViewById(R.id.consParkingFeeGroupItem);
            this.nameView = (TextView) view.findViewById(R.id.txtParkingFeeName);
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    ParkingFeeGroupAdapter.ParkingFeeViewHolder.onItemClicked(ParkingFeeGroupAdapter.ParkingFeeViewHolder.this, listener, clickedView);
                }
            });
        }

        /**
         * Uses the same null-to-"" rule as bind, so the name passed matches the one the row shows.
         */
        public static final void onItemClicked(ParkingFeeViewHolder this$0, ParkingFeeItemListener listener, View view) {
            String parkingFeeName = this$0.item.getParkingFeeName();
            if (parkingFeeName == null) {
                parkingFeeName = "";
            }
            String parkingFeeType = this$0.item.getParkingFeeType();
            if (parkingFeeType == null) {
                parkingFeeType = "";
            }
            listener.onItemClick(parkingFeeName, parkingFeeType, this$0.item);
        }

        public final void bind(ParkingFeeItem item) {
            this.item = item;
            TextView textView = this.nameView;
            String parkingFeeName = item.getParkingFeeName();
            if (parkingFeeName == null) {
                parkingFeeName = "";
            }
            textView.setText(parkingFeeName);
            String paymentStatus = item.getPaymentStatus();
            // A null status becomes "", which, like any value other than "0" and "1", leaves the
            // text color unchanged.
            String status = paymentStatus != null ? paymentStatus : "";
            // Status "0" is shown greyed out, status "1" in black.
            if (Intrinsics.areEqual(status, "0")) {
                this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888888));
            } else if (Intrinsics.areEqual(status, "1")) {
                this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
            }
        }
    }

    public ParkingFeeGroupAdapter(List<ParkingFeeItem> list, ParkingFeeItemListener listener) {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        List<ParkingFeeItem> list = this.items;
        if (list == null) {
            list = new ArrayList<>();
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(ParkingFeeViewHolder holder, int position) {
        List<ParkingFeeItem> list = this.items;
        if (list == null) {
            // Mirrors getItemCount, which reports 0 for a null list, so no position is requested
            // against the empty fallback.
            list = new ArrayList<>();
        }
        holder.bind(list.get(position));
    }

    @Override
    public ParkingFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parking_fee_group_item, parent, false);
        return new ParkingFeeViewHolder(v, this.listener);
    }
}
