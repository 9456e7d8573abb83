/*
 * Converts a parking fee items response into its item list and serves as the ValueTransformer that
 * turns the awaited API result into a plain list. A single shared INSTANCE is used, since the
 * mapper holds no state.
 */
package evledor;

import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.text.ValueTransformer;

public final class ParkingFeeItemsMapper implements ValueTransformer {
    public static final ParkingFeeItemsMapper INSTANCE = new ParkingFeeItemsMapper();

    @Override
    public Object transform(Object parkingFeeItemsResult) {
        // The cast throws ClassCastException for any other result type.
        return mapParkingFeeItems((ParkingFeeItemsResult) parkingFeeItemsResult);
    }

    /**
     * Never returns null. Absent result data or an absent item list yields CollectionsKt.emptyList() instead.
     */
    public final List<ParkingFeeItemsResult.ResultData.ParkingFeeItem> mapParkingFeeItems(ParkingFeeItemsResult parkingFeeItemsResult) {
        List<ParkingFeeItemsResult.ResultData.ParkingFeeItem> list;
        ParkingFeeItemsResult.ResultData rtnData = parkingFeeItemsResult.getRtnData();
        if (rtnData == null) {
            list = null;
        } else {
            list = rtnData.getParkingFeeItems();
        }
        // Null result data and a null item list both reach this single check.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }
}
