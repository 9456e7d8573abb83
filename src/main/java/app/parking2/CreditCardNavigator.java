/*
 * Static helpers for the parking card-binding flow. startCreditCardSetting builds an Intent for
 * the card setting screen and hands it to the caller's listener rather than starting it, so
 * launching stays with the caller. showPaymentSheet builds a multiple-selection bottom sheet with
 * one row per city whose fee type maps to a non-empty name; each row is bound by
 * ParkingCityItemBinder, and the OK button is wired through ConfirmButtonBinder so the listener
 * receives the selected items on confirm.
 */
package app.parking2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType;
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.cardsetting.ParkingSettingCreditCardActivity;
import com.dorviria.ui.bottomsheet.MultipleSelectionBottomSheet;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CreditCardNavigator {
    public static final void startCreditCardSetting(Context context, String modifyType, String carType, String carNum, String parkingFeeType, Function1 listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(modifyType, "modifyType");
        Intrinsics.checkNotNullParameter(carType, "carType");
        Intrinsics.checkNotNullParameter(carNum, "carNum");
        Intrinsics.checkNotNullParameter(parkingFeeType, "parkingFeeType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ParkingSettingCreditCardActivity.class);
        // Only the change mode sends car type, car number and fee type; any other mode sends just
        // the mode string, so car values passed with other modes are ignored.
        if (Intrinsics.areEqual(modifyType, "parking.v2.card.change")) {
            bundle.putString("parking.v2.modify.credit.card.type", modifyType);
            bundle.putString("parking.v2.car.type", carType);
            bundle.putString("parking.v2.car.number", carNum);
            bundle.putString("parking.v2.car.parking_fee_type", parkingFeeType);
            intent.putExtras(bundle);
        } else {
            bundle.putString("parking.v2.modify.credit.card.type", modifyType);
            intent.putExtras(bundle);
        }
        // Nothing here calls startActivity; the listener decides whether and how to launch the
        // Intent.
        listener.invoke(intent);
    }

    // Bits 4, 8 and 16 of the mask replace carType, carNum and parkingFeeType with empty strings.
    public static void startCreditCardSetting$default(Context context, String modifyType, String carType, String carNum, String parkingFeeType, Function1 listener, int mask, Object marker) {
        // For example, mask 0x1C (28) blanks all three car fields, which loses nothing for a
        // non-change mode because those fields are not sent.
        startCreditCardSetting(context, modifyType, (mask & 4) != 0 ? "" : carType, (mask & 8) != 0 ? "" : carNum, (mask & 0x10) != 0 ? "" : parkingFeeType, listener);
    }

    public static final MultipleSelectionBottomSheet showPaymentSheet(Context context, List list, List selectedIndices, Function1 listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final Context sheetContext = context;
        final List cities = list;
        final List selected = selectedIndices;
        final Function1 sheetListener = listener;
        // The passed function fills in the sheet's Param in order: title and weight, then one row
        // per named city, then the OK button.
        return MultipleSelectionBottomSheet.companion.newInstance(new Function1() {
            public final void buildSheet(MultipleSelectionBottomSheet.Param param) {
                Intrinsics.checkNotNullParameter(param, "$this$build");
                param.setTitle(ViewUtils.getString(sheetContext, R.string.parking_choose_payment_county));
                param.setBold(false);
                Iterable<BindingStatusListResult.CityBindingStatus> iterable = cities;
                Context context = sheetContext;
                List<Integer> list = selected;
                // index counts every city in the input list, including ones skipped below, so row
                // indices match input positions rather than visible order: with cities A (no
                // name), B and C, rows B and C carry indices 1 and 2, the values compared against
                // selectedIndices.
                int index = 0;
                for (BindingStatusListResult.CityBindingStatus status : iterable) {
                    int nextIndex = index + 1;
                    // Throws if the counter has wrapped past Integer.MAX_VALUE, so a negative
                    // index never reaches a row.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String parkingCityStr = ParkingFeeItemType.Companion.getParkingCityStr(status.getParkingFeeType());
                    // Cities whose fee type maps to an empty name get no row but still consume an
                    // index.
                    if (!(parkingCityStr.length() == 0)) {
                        param.addItem(new ParkingCityItemBinder(parkingCityStr, status, context, list, index));
                    }
                    index = nextIndex;
                }
                param.configureOk(new ConfirmButtonBinder(sheetListener));
            }

            public Object invoke(Object obj) {
                buildSheet((MultipleSelectionBottomSheet.Param) obj);
                return Unit.INSTANCE;
            }
        });
    }
}
