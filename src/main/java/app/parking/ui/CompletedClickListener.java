/*
 * Debounces taps on the delete control of a completed parking card. `lastClickTime` holds the time
 * of the last accepted tap. A new tap reaches the holder's `onDelete` only when more than
 * `debounceMillis` have passed since then. The tap is then reported as `ApplyStatus.Completed`
 * with the record's vehicle number and completed id.
 */
package app.parking.ui;

import android.view.View;

import app.parking.feelist.ParkingFeeWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import vehicle.ApplyStatus;

public final class CompletedClickListener implements View.OnClickListener {
    public final long debounceMillis;
    public final ParkingStatusViewHolder holder;
    public final Ref.LongRef lastClickTime;
    public final ParkingFeeWrapper record;

    public CompletedClickListener(Ref.LongRef longRef, long debounceMillis, ParkingStatusViewHolder parkingStatusViewHolder, ParkingFeeWrapper parkingRecord) {
        this.lastClickTime = longRef;
        this.debounceMillis = debounceMillis;
        this.holder = parkingStatusViewHolder;
        this.record = parkingRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.LongRef longRef = this.lastClickTime;
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh `Ref.LongRef` starts at 0, so the first tap passes. With 700 ms, an accepted tap
        // at 10,000 ms and another at 10,500 ms give 500, which is not greater than 700, so the
        // second is dropped.
        if (currentTimeMillis - longRef.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.holder.getOnDelete().invoke(ApplyStatus.Completed, this.record.getVehicleNumber(), this.record.getCompletedId());
            // The time is stored only after `invoke` returns, so a callback that throws leaves the
            // guard open for the next tap.
            Ref.LongRef longRef2 = this.lastClickTime;
            longRef2.element = currentTimeMillis;
        }
    }
}
