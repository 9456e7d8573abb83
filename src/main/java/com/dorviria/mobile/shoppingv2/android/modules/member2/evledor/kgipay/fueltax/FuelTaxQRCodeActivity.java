/*
 * Scans a fuel tax QR code and returns its notice number, amount and payment deadline to the
 * caller. A fragment starts the activity through LAUNCHER.launchForResult, and the inherited
 * scanner passes the scanned text to onResult. onResult reads three query parameters into a
 * FuelTaxData, parcels it into the result Intent under "intent_key_fuel_tax_data" and finishes.
 * The caller reads it back with LAUNCHER.getFuelTaxData under the same key. A rejected code opens
 * a dialog instead, and its OK button sets the scan-enabled flag to true while the activity stays
 * open.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.qrscan.QrCodeScanActivity;

import app.text.ConfirmDialogBuilder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FuelTaxQRCodeActivity extends QrCodeScanActivity {
    public static final FuelTaxLauncher LAUNCHER = new FuelTaxLauncher(null);

    public static final class FuelTaxData implements Parcelable {

        /**
         * Parcelable requires this static CREATOR so the extra can be rebuilt when the caller
         * reads it.
         */
        public static final Parcelable.Creator<FuelTaxData> CREATOR = new Creator();

        public String amount;

        public String noticeNo;

        public String paymentDeadline;

        public static final class Creator implements Parcelable.Creator<FuelTaxData> {
            @Override
            public final FuelTaxData createFromParcel(Parcel parcel) {
                // Reads in writeToParcel's order, noticeNo, amount, paymentDeadline, which is also
                // the constructor's parameter order; changing either side alone would swap values.
                return new FuelTaxData(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final FuelTaxData[] newArray(int size) {
                return new FuelTaxData[size];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FuelTaxData)) {
                return false;
            }
            FuelTaxData fuelTaxData = (FuelTaxData) obj;
            return Intrinsics.areEqual(this.noticeNo, fuelTaxData.noticeNo) && Intrinsics.areEqual(this.amount, fuelTaxData.amount) && Intrinsics.areEqual(this.paymentDeadline, fuelTaxData.paymentDeadline);
        }

        public final String getAmount() {
            return this.amount;
        }

        public final String getNoticeNo() {
            return this.noticeNo;
        }

        public final String getPaymentDeadline() {
            return this.paymentDeadline;
        }

        public int hashCode() {
            return (((this.noticeNo.hashCode() * 31) + this.amount.hashCode()) * 31) + this.paymentDeadline.hashCode();
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final void setNoticeNo(String noticeNo) {
            this.noticeNo = noticeNo;
        }

        public final void setPaymentDeadline(String paymentDeadline) {
            this.paymentDeadline = paymentDeadline;
        }

        public String toString() {
            return "FuelTaxData(noticeNo=" + this.noticeNo + ", amount=" + this.amount + ", paymentDeadline=" + this.paymentDeadline + ')';
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.noticeNo);
            out.writeString(this.amount);
            out.writeString(this.paymentDeadline);
        }

        public FuelTaxData(String noticeNo, String amount, String paymentDeadline) {
            this.noticeNo = noticeNo;
            this.amount = amount;
            this.paymentDeadline = paymentDeadline;
        }

        // Bits 1, 2 and 4 of the mask replace the matching argument with an empty string.
        public FuelTaxData(String noticeNo, String amount, String paymentDeadline, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? "" : noticeNo, (mask & 2) != 0 ? "" : amount, (mask & 4) != 0 ? "" : paymentDeadline);
        }
    }

    public static final class FuelTaxLauncher {
        public FuelTaxLauncher() {
        }

        public FuelTaxLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FuelTaxData getFuelTaxData(Intent intent) {
            FuelTaxData fuelTaxData;
            // With a null Intent or no extra, returns a FuelTaxData whose three fields are all ""
            // (mask 7 sets bits 1, 2 and 4), so callers never get null.
            return (intent == null || (fuelTaxData = (FuelTaxData) intent.getParcelableExtra("intent_key_fuel_tax_data")) == null) ? new FuelTaxData(null, null, null, 7, null) : fuelTaxData;
        }

        public final void launchForResult(Fragment fragment, int requestCode) {
            // The result reaches this fragment's onActivityResult with requestCode; this class
            // calls setResult only after a valid scan, with RESULT_OK and the data extra.
            fragment.startActivityForResult(new Intent(fragment.getContext(), FuelTaxQRCodeActivity.class), requestCode);
        }
    }

    /**
     * Sets the inherited scan-enabled flag to true, then closes the dialog; no result is set, so
     * the scanner stays open.
     */
    public static final void onInvalidQrDialogOk(FuelTaxQRCodeActivity this$0, DialogInterface dialog, int which) {
        this$0.getScanEnabled().set(true);
        dialog.dismiss();
    }

    @Override
    public void onResult(String url) {
        // Mask 7 starts all three fields as "" until each parsed value replaces it.
        FuelTaxData fuelTaxData = new FuelTaxData(null, null, null, 7, null);
        // Each parameter is required. A parameter present with no value, as in "notice_no=",
        // yields "" and passes. Only a missing one, or an opaque URI, opens the dialog without
        // setting a result. Values come back URL-decoded.
        if (Uri.parse(url).isOpaque()) {
            showInvalidQrDialog();
            return;
        }
        // For a URL ending "?notice_no=A1&amount=500&payment_deadline=D" the three reads give
        // "A1", "500" and "D"; the URL is parsed again for each read.
        String noticeNo = Uri.parse(url).getQueryParameter("notice_no");
        if (noticeNo == null) {
            showInvalidQrDialog();
            return;
        }
        fuelTaxData.setNoticeNo(noticeNo);
        String amount = Uri.parse(url).getQueryParameter("amount");
        if (amount == null) {
            showInvalidQrDialog();
            return;
        }
        fuelTaxData.setAmount(amount);
        String paymentDeadline = Uri.parse(url).getQueryParameter("payment_deadline");
        if (paymentDeadline == null) {
            showInvalidQrDialog();
            return;
        }
        fuelTaxData.setPaymentDeadline(paymentDeadline);
        Intent intent = new Intent();
        // The key must match the one getFuelTaxData reads.
        intent.putExtra("intent_key_fuel_tax_data", fuelTaxData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base activity is set up before the hint is shown.
        showScanHint(R.string.scan_box_scan_hint2);
    }

    public void showInvalidQrDialog() {
        // The listener forwards to onInvalidQrDialogOk, so tapping OK also sets the scan-enabled
        // flag to true.
        new ConfirmDialogBuilder(this).setMessage(R.string.fueltax_fee_invalid_qrcode).setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                FuelTaxQRCodeActivity.onInvalidQrDialogOk(FuelTaxQRCodeActivity.this, dialogInterface, which);
            }
        }).show();
    }
}
