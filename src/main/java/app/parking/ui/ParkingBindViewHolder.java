package app.parking.ui;

import android.view.View;
import android.widget.TextView;

import app.binding.ParkingCardFailBinding;
import app.parking.feelist.ParkingRecord;
import app.search.text.BaseViewHolder;
import app.util.FragmentResourceUtils;

import bb0.q_2;

import cb0.Intrinsics;
import cb0.g0_2;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Iterator;

/**
 * Card for a record in the failed state. The title text and red color are set once here because
 * they never change per record.
 */
public final class ParkingBindViewHolder extends BaseViewHolder {
    public final ParkingCardFailBinding binding;
    public final q_2 onDelete;

    public ParkingBindViewHolder(ParkingCardFailBinding parkingCardFailBinding, q_2 delete) {
        super(parkingCardFailBinding.getRoot());
        Intrinsics.h(parkingCardFailBinding, "binding");
        Intrinsics.h(delete, "delete");
        this.binding = parkingCardFailBinding;
        this.onDelete = delete;
        TextView textView = parkingCardFailBinding.layStatus.title;
        textView.setText(FragmentResourceUtils.getString(textView, R.string.parking_bind_fail));
        textView.setTextColor(FragmentResourceUtils.getColor(textView, R.color.rad_dd2627));
    }

    public final q_2 getOnDelete() {
        return this.onDelete;
    }

    public void bindData(int pos, ParkingRecord parkingRecord) {
        Intrinsics.h(parkingRecord, "t");
        FlexboxLayout flexboxLayout = this.binding.layStatus.flexBoxLayout;
        Intrinsics.g(flexboxLayout, "binding.layStatus.flexBoxLayout");
        // Holders are recycled, so the previous record's tags are removed before new ones are
        // added. Without this, city labels would pile up. This binder's own label is never
        // attached.
        FlexTagBinder flexTagBinder = new FlexTagBinder(flexboxLayout);
        flexTagBinder.clearViews();
        this.binding.imgVehicle.setImageResource(parkingRecord.getVehicleIconRes());
        this.binding.vehicleNumber.setText(parkingRecord.getVehicleNumber());
        View view = this.binding.delete;
        // A fresh 700 ms debounce state on every bind, so the listener never inherits timing from
        // a previous record.
        view.setOnClickListener(new DeleteClickListener(new g0_2(), 700L, this, parkingRecord));
        // One label per failure city, in list order. An empty list leaves the row empty.
        Iterator iterator = parkingRecord.getFailureCities().iterator();
        while (iterator.hasNext()) {
            FlexboxLayout flexboxLayout2 = this.binding.layStatus.flexBoxLayout;
            Intrinsics.g(flexboxLayout2, "binding.layStatus.flexBoxLayout");
            new FlexTagBinder(flexboxLayout2).bindCity((String) iterator.next()).attachView();
        }
    }

    @Override
    public void bind(int i, Object obj) {
        bindData(i, (ParkingRecord) obj);
    }
}
