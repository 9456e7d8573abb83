/*
 * Binds the card for a vehicle whose parking binding failed. The constructor sets the status text
 * and red colour once, since they are the same for every record. `bindData` refills the per-record
 * parts each time the holder is reused: icon, vehicle number, delete listener and one label per
 * failure city. The delete control's `DeleteClickListener` reads the callback back through
 * `getOnDelete`.
 */
package app.parking.ui;

import android.view.View;
import android.widget.TextView;

import app.binding.ParkingCardFailBinding;
import app.parking.feelist.ParkingFeeWrapper;
import app.search.text.BaseViewHolder;
import resources.FragmentResourceUtils;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Iterator;

public final class ParkingBindViewHolder extends BaseViewHolder {
    public final ParkingCardFailBinding binding;
    public final Function3 onDelete;

    /**
     * `DeleteClickListener` calls `delete` with `ApplyStatus.Failure`, the vehicle number and the
     * failure id.
     */
    public ParkingBindViewHolder(ParkingCardFailBinding binding, Function3 delete) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(delete, "delete");
        this.binding = binding;
        this.onDelete = delete;
        TextView textView = binding.layStatus.status;
        textView.setText(FragmentResourceUtils.getString(textView, R.string.parking_bind_fail));
        textView.setTextColor(FragmentResourceUtils.getColor(textView, R.color.rad_dd2627));
    }

    public final Function3 getOnDelete() {
        return this.onDelete;
    }

    public void bindData(int pos, ParkingFeeWrapper parkingRecord) {
        Intrinsics.checkNotNullParameter(parkingRecord, "t");
        FlexboxLayout flexboxLayout = this.binding.layStatus.flexBoxLayout;
        Intrinsics.checkNotNullExpressionValue(flexboxLayout, "binding.layStatus.flexBoxLayout");
        // On reuse the flexbox still holds the previous record's labels; without this clear, the
        // new cities would be appended after them.
        FlexTagBinder flexTagBinder = new FlexTagBinder(flexboxLayout);
        flexTagBinder.clearViews();
        this.binding.imgVehicle.setImageResource(parkingRecord.getVehicleIconRes());
        this.binding.vehicleNumber.setText(parkingRecord.getVehicleNumber());
        View view = this.binding.delete;
        // Each bind sets a new listener with a new `LongRef`, so the 700 ms guard restarts for
        // every bound record.
        view.setOnClickListener(new DeleteClickListener(new Ref.LongRef(), 700L, this, parkingRecord));
        Iterator iterator = parkingRecord.getFailureCities().iterator();
        while (iterator.hasNext()) {
            FlexboxLayout flexboxLayout2 = this.binding.layStatus.flexBoxLayout;
            Intrinsics.checkNotNullExpressionValue(flexboxLayout2, "binding.layStatus.flexBoxLayout");
            // Each city gets its own binder. No colour or background is set, so the label keeps
            // the style from its layout.
            new FlexTagBinder(flexboxLayout2).bindCity((String) iterator.next()).attachView();
        }
    }

    @Override
    public void bind(int position, Object item) {
        // `item` must be a `ParkingFeeWrapper`, or the cast throws `ClassCastException`.
        bindData(position, (ParkingFeeWrapper) item);
    }
}
