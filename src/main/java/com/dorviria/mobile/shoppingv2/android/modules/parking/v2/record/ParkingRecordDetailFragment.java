/*
 * Shows the details of one parking payment record passed in through navigation arguments. The
 * arguments are parsed lazily from the fragment's Bundle on first access. The view binding comes
 * from a delegate keyed by the property reference in viewBindingDelegates. onViewCreated fills the
 * price and title views. It then pairs each of nine labels from a string array resource with one
 * field of the detail result, turning nulls into empty strings. Finally it appends one row per
 * pair to the column layout and styles each row by which label it carries.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.record;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBinding;

import adapter.RowBuilder;

import app.ui2.ViewBindingBinder;

import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailResultV2;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.databinding.FragParkingRecordDetailBinding;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import parking.args.ParkingRecordDetailFragmentArgs;

import vehicle.PaymentStatusStyle;

public final class ParkingRecordDetailFragment extends Fragment {

    //args.result 為該次需要顯示的紀錄。
    //依據 R.array.item_title 的項目為 key，判斷當前的 item 為哪項。

    public final ReadOnlyProperty binding =
            new ViewBindingDelegate((Function1<Fragment, ViewBinding>) new ViewBindingBinder(FragParkingRecordDetailBinding.class)::bind);

    /**
     * Builds ParkingRecordDetailFragmentArgs from the fragment's argument Bundle on the first
     * getValue, then reuses the same object on later calls.
     */
    public final NavArgsLazy viewModel =
            new NavArgsLazy(
                    Reflection.getOrCreateKotlinClass(ParkingRecordDetailFragmentArgs.class),
                    new Function0<Bundle>() {
                        @Override
                        public final Bundle invoke() {
                            Bundle navArgs = getArguments();
                            // A fragment created without arguments fails here on first access to
                            // getViewModel. It does not silently show empty fields.
                            if (navArgs == null) {
                                throw new IllegalStateException("Fragment " + ParkingRecordDetailFragment.this + " has null arguments");
                            }
                            return navArgs;
                        }
                    });

    public ParkingRecordDetailFragment() {
        // Passing the layout id lets Fragment inflate the view itself, so no onCreateView override
        // is needed.
        super(R.layout.frag_parking_record_detail);
    }

    
    public final FragParkingRecordDetailBinding getBinding()
	{
		// Index 0 is the only entry in viewBindingDelegates: the reference to the binding property
		// that the delegate receives with this fragment.
		return (FragParkingRecordDetailBinding) binding.getValue(this, viewBindingDelegates[0]);
    }

    public final ParkingRecordDetailFragmentArgs getViewModel() {
        return (ParkingRecordDetailFragmentArgs) viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This one detail result feeds both the header views and every labelled row built below.
        ParkingFeeDetailResultV2 parkingSuccess = getViewModel().getDetailResult();
        getBinding().priceView.setText(parkingSuccess.getPaymentPrice());
        getBinding().cityView.setText(parkingSuccess.getPaymentTitle());

        //item title
        String[] stringArray = getResources().getStringArray(R.array.item_title);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.item_title)");
            // The resource array must hold at least nine entries, because indexes 0 to 8 are read.
            // A shorter array throws ArrayIndexOutOfBoundsException. Kotlin's mapOf keeps
            // insertion order, so rows appear in label order. If two labels are equal, the later
            // pair replaces the earlier one and only one row shows. The bank row joins two values
            // with a space, so a null bank and a null card number give " " rather than an empty
            // string.
            Map<String, String> labeledGroup = MapsKt.mapOf(
                    TuplesKt.to(
                            stringArray[0],
                            parkingSuccess.getCreditCardType() == null ? "" : parkingSuccess
                                    .getCreditCardType()
                    ),
                    TuplesKt.to(
                            stringArray[1],
                            (parkingSuccess.getCreditCardBank() == null ? "" : parkingSuccess
                                    .getCreditCardBank()) + " " + (parkingSuccess.getCreditCardNum
                            () == null ? "" : parkingSuccess.getCreditCardNum())
                    ),
                    TuplesKt.to(
                            stringArray[2],
                            parkingSuccess.getPaymentId() == null ? "" : parkingSuccess
                                    .getPaymentId()
                    ),
                    TuplesKt.to(
                            stringArray[3],
                            parkingSuccess.getParkingDate() == null ? "" : parkingSuccess
                                    .getParkingDate()
                    ),
                    TuplesKt.to(
                            stringArray[4],
                            parkingSuccess.getPaymentPrice() == null ? "" : parkingSuccess
                                    .getPaymentPrice()
                    ),
                    TuplesKt.to(
                            stringArray[5],
                            parkingSuccess.getPayExpDate() == null ? "" : parkingSuccess
                                    .getPayExpDate()
                    ),
                    TuplesKt.to(
                            stringArray[6],
                            parkingSuccess.getPayTime() == null ? "" : parkingSuccess
                                    .getPayTime()
                    ),
                    TuplesKt.to(
                            stringArray[7],
                            parkingSuccess.getPayType() == null ? "" : parkingSuccess
                                    .getPayType()
                    ),
                    TuplesKt.to(
                            stringArray[8],
                            parkingSuccess.getProcessStatus() == null ? "" : parkingSuccess.getProcessStatus()
                    )
            );


            // Each label is tested against entries 0, 1, 2 and 8 in turn to pick a row style. Any
            // other label falls through to the plain row.
            for (Map.Entry<String, String> entry : labeledGroup.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (Intrinsics.areEqual(key, stringArray[0])) {
                    LinearLayout layColumn = getBinding().layColumn;
                    Intrinsics.checkNotNullExpressionValue(layColumn, "binding.layColumn");
                    // Only the credit card type row shows the card icon, with a divider and bold
                    // text.
                    new RowBuilder(layColumn).addRow(key, parkingSuccess.getCreditCardIcon(), value)
                            .setDividerVisible(true)
                            .setBold(true)
                            .build();
                } else if (Intrinsics.areEqual(key, stringArray[1])) {
                    LinearLayout layColumn = getBinding().layColumn;
                    Intrinsics.checkNotNullExpressionValue(layColumn, "binding.layColumn");
                    // The mask 2 asks for the icon parameter's default instead of the null passed.
                    // This row adds a divider but not bold text.
                    RowBuilder.addRow$default(new RowBuilder(layColumn), key, null, value, 2, null)
                            .setDividerVisible(true)
                            .build();
                } else if (Intrinsics.areEqual(key, stringArray[2])) {
                    LinearLayout layColumn = getBinding().layColumn;
                    Intrinsics.checkNotNullExpressionValue(layColumn, "binding.layColumn");
                    // The payment id row is bold at text size 15 and has no divider.
                    RowBuilder.addRow$default(new RowBuilder(layColumn), key, null, value, 2, null)
                            .setBold(true)
                            .setTextSize(15)
                            .build();
                } else if (Intrinsics.areEqual(key, stringArray[8])) {
                    LinearLayout layColumn = getBinding().layColumn;
                    Intrinsics.checkNotNullExpressionValue(layColumn, "binding.layColumn");
                    // The raw status value is never shown. Both the displayed text and the value
                    // colour are derived from it through PaymentStatusStyle.
                    RowBuilder.addRow$default(new RowBuilder(layColumn), key, null, PaymentStatusStyle
                            .getText(value), 2, null)
                            .setDividerVisible(true)
                            .setValueColor(PaymentStatusStyle.getColorRes(value))
                            .build();
                } else {
                    LinearLayout layColumn = getBinding().layColumn;
                    Intrinsics.checkNotNullExpressionValue(layColumn, "binding.layColumn");
                    // The parking date, price, expiry date, pay time and pay type rows get this
                    // plain style with no divider.
                    RowBuilder.addRow$default(new RowBuilder(layColumn), key, null, value, 2, null)
                            .build();
                }
            }
    }

    /**
     * This property reference is the key that getBinding passes to the binding delegate. The
     * single entry is read at index 0.
     */
    public static final KProperty[] viewBindingDelegates = {
            Reflection.property1(
                    new PropertyReference1Impl(
                            ParkingRecordDetailFragment.class,
                            "binding",
                            "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding" +
                                    "/FragParkingRecordDetailBinding;",
                            0
                    )
            )
    };

    public static final int stableFlag = 8;
}
