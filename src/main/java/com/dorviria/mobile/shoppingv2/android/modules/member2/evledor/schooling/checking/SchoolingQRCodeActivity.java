/*
 * Scans a schooling payment QR code and returns the URL's vData query value to the caller. A
 * fragment starts the activity through LAUNCHER.launchForResult. onResult extracts vData by
 * running SchoolingVDataExtractor through SafeExecutor and checks its length. On success it
 * parcels a SchoolingPaymentData into the result under "intent_key_schooling_payment_data" and
 * finishes, and LAUNCHER.getSchoolingPaymentData reads it back with the same key. A rejected code
 * opens a dialog whose OK button sets the scan-enabled flag to true while the activity stays open.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.qrscan.QrCodeScanActivity;

import app.text.ConfirmDialogBuilder;
import app.text.SafeExecutor;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolingQRCodeActivity extends QrCodeScanActivity {
    public static final SchoolingLauncher LAUNCHER = new SchoolingLauncher(null);

    public static final class SchoolingLauncher {
        public SchoolingLauncher() {
        }

        public SchoolingLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SchoolingPaymentData getSchoolingPaymentData(Intent intent) {
            SchoolingPaymentData schoolingPaymentData;
            // With a null Intent or no extra, returns a SchoolingPaymentData whose vdata is ""
            // (mask 1), so callers never get null.
            return (intent == null || (schoolingPaymentData = (SchoolingPaymentData) intent.getParcelableExtra("intent_key_schooling_payment_data")) == null) ? new SchoolingPaymentData(null, 1, null) : schoolingPaymentData;
        }

        public final void launchForResult(Fragment fragment, int requestCode) {
            // Results go to this fragment's onActivityResult with requestCode; this class sets
            // RESULT_OK with the extra only after a valid scan.
            fragment.startActivityForResult(new Intent(fragment.getContext(), SchoolingQRCodeActivity.class), requestCode);
        }
    }

    public static final class SchoolingPaymentData implements Parcelable {

        public static final Parcelable.Creator<SchoolingPaymentData> CREATOR = new Creator();

        public String vdata;

        public static final class Creator implements Parcelable.Creator<SchoolingPaymentData> {
            @Override
            public final SchoolingPaymentData createFromParcel(Parcel parcel) {
                return new SchoolingPaymentData(parcel.readString());
            }

            @Override
            public final SchoolingPaymentData[] newArray(int size) {
                return new SchoolingPaymentData[size];
            }
        }

        public SchoolingPaymentData(String vdata) {
            this.vdata = vdata;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SchoolingPaymentData) && Intrinsics.areEqual(this.vdata, ((SchoolingPaymentData) obj).vdata);
        }

        public final String getVdata() {
            return this.vdata;
        }

        public int hashCode() {
            return this.vdata.hashCode();
        }

        public final void setVdata(String vdata) {
            this.vdata = vdata;
        }

        public String toString() {
            return "SchoolingPaymentData(vdata=" + this.vdata + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.vdata);
        }

        // Bit 1 of the mask replaces the argument with an empty string.
        public SchoolingPaymentData(String vdata, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? "" : vdata);
        }
    }

    /**
     * OK button handler: sets the scan-enabled flag to true and dismisses the dialog; no result is
     * set, so the scanner stays open.
     */
    public static final void onInvalidQrDialogOk(SchoolingQRCodeActivity this$0, DialogInterface dialog, int which) {
        this$0.getScanEnabled().set(true);
        dialog.dismiss();
    }

    @Override
    public void onResult(String url) {
        // A null result, as when the URL has no vData parameter, takes the invalid branch below.
        String vdata = (String) SafeExecutor.execute(new SchoolingVDataExtractor(url));
        // Starts with vdata "" (mask 1) until the extracted value replaces it.
        SchoolingPaymentData schoolingPaymentData = new SchoolingPaymentData(null, 1, null);
        if (vdata == null) {
            showInvalidQrDialog();
            return;
        }
        schoolingPaymentData.setVdata(vdata);
        // Only accepts vData between 11 and 30 characters long.
        if (schoolingPaymentData.getVdata().length() < 11 || schoolingPaymentData.getVdata().length() > 30) {
            showInvalidQrDialog();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("intent_key_schooling_payment_data", schoolingPaymentData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the schooling hint after super.onCreate has set up the base activity.
        showScanHint(R.string.schooling_scan_qrcode_hint);
    }

    public void showInvalidQrDialog() {
        new ConfirmDialogBuilder(this).setMessage(R.string.schooling_invalid_qrcode).setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                SchoolingQRCodeActivity.onInvalidQrDialogOk(SchoolingQRCodeActivity.this, dialogInterface, which);
            }
        }).show();
    }
}
