package app.parking.ui;

import android.view.View;

import app.parking.feelist.ParkingRecord;

import cb0.Intrinsics;
import cb0.g0_2;

/**
 * Passes the record's vehicle id and vehicle number to onRecord, at most once per debounce window.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final long debounceMillis;
    public final ParkingStatusViewHolder holder;
    public final g0_2 lastClickTime;
    public final ParkingRecord record;

    public RecordClickListener(g0_2 longRef, long debounceMillis, ParkingStatusViewHolder parkingStatusViewHolder, ParkingRecord parkingRecord) {
        this.lastClickTime = longRef;
        this.debounceMillis = debounceMillis;
        this.holder = parkingStatusViewHolder;
        this.record = parkingRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        g0_2 longRef = this.lastClickTime;
        long currentTimeMillis = System.currentTimeMillis();
        // Strict comparison. Last accepted at 1000 with 700 ms: a click at 1700 is ignored and
        // 1701 passes. Ignored clicks leave the time unchanged.
        if (currentTimeMillis - longRef.a > this.debounceMillis) {
            Intrinsics.g(view, "it");
            this.holder.getOnRecord().invoke(this.record.getVehicleId(), this.record.getVehicleNumber());
            g0_2 longRef2 = this.lastClickTime;
            longRef2.a = currentTimeMillis;
        }
    }
}
