/*
 * Debounces taps on the delete control of a failed-binding card. It reports an accepted tap to the
 * holder's `onDelete` as `ApplyStatus.Failure`, with the record's vehicle number and failure id.
 * The shared `lastClickTime` stores when the last tap got through, and only taps more than
 * `debounceMillis` later are accepted.
 */
package app.parking.ui;

import android.view.View;

import app.parking.feelist.ParkingFeeWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import vehicle.ApplyStatus;

public final class DeleteClickListener implements View.OnClickListener {
    public final long debounceMillis;
    public final ParkingBindViewHolder holder;
    public final Ref.LongRef lastClickTime;
    public final ParkingFeeWrapper record;

    public DeleteClickListener(Ref.LongRef longRef, long debounceMillis, ParkingBindViewHolder parkingBindViewHolder, ParkingFeeWrapper parkingRecord) {
        this.lastClickTime = longRef;
        this.debounceMillis = debounceMillis;
        this.holder = parkingBindViewHolder;
        this.record = parkingRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.LongRef longRef = this.lastClickTime;
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with 700 ms, a tap exactly 700 ms after the last accepted one
        // is ignored, and one at 701 ms passes.
        if (currentTimeMillis - longRef.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The failure id is sent here, not the completed id, so the callback can tell which
            // kind of record the tap targets.
            this.holder.getOnDelete().invoke(ApplyStatus.Failure, this.record.getVehicleNumber(), this.record.getFailureId());
            Ref.LongRef longRef2 = this.lastClickTime;
            longRef2.element = currentTimeMillis;
        }
    }
}
