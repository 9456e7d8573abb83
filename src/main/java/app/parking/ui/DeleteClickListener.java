package app.parking.ui;

import android.view.View;

import app.parking.feelist.ParkingRecord;

import cb0.Intrinsics;
import cb0.g0_2;

import vehicle.ApplyStatus;

/**
 * Forwards a delete with ApplyStatus.Failure, the vehicle number and the failure id to onDelete,
 * at most once per debounce window.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final long debounceMillis;
    public final ParkingBindViewHolder holder;
    public final g0_2 lastClickTime;
    public final ParkingRecord record;

    public DeleteClickListener(g0_2 longRef, long debounceMillis, ParkingBindViewHolder parkingBindViewHolder, ParkingRecord parkingRecord) {
        this.lastClickTime = longRef;
        this.debounceMillis = debounceMillis;
        this.holder = parkingBindViewHolder;
        this.record = parkingRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        g0_2 longRef = this.lastClickTime;
        long currentTimeMillis = System.currentTimeMillis();
        // Strict comparison. With 700 ms and the last accepted click at 1000, a click at 1700 is
        // ignored and one at 1701 passes. Ignored clicks do not move the window.
        if (currentTimeMillis - longRef.a > this.debounceMillis) {
            Intrinsics.g(view, "it");
            this.holder.getOnDelete().x0(ApplyStatus.Failure, this.record.getVehicleNumber(), this.record.getFailureId());
            g0_2 longRef2 = this.lastClickTime;
            longRef2.a = currentTimeMillis;
        }
    }
}
