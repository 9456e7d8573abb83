/*
 * Wraps one plate record as a list row of item type Integer.MAX_VALUE - 2. It exposes the car
 * number and car type, turning null into "" on every read.
 */
package app.evledor.items;

import com.dorviria.mobile.domain.data.model.evledor.parkingfee.AutoPayRecordResult;

import app.limitbuy.list.ItemCountProvider;

public final class ParkingPlateItem implements ItemCountProvider
{
    public final AutoPayRecordResult.PlateInfo plateInfo;
    
    /**
     * plateInfo is not checked here; a null record fails only when a getter is first called.
     */
    public ParkingPlateItem(final AutoPayRecordResult.PlateInfo plateInfo) {
        this.plateInfo = plateInfo;
    }
    
    @Override
    public int getItemType() {
        return Integer.MAX_VALUE - 2;
    }
    
    public final String getCarNum() {
        final String carNum = this.plateInfo.getCarNum();
        if (carNum == null) {
            return "";
        }
        return carNum;
    }
    
    public final String getCarType() {
        final String carType = this.plateInfo.getCarType();
        if (carType == null) {
            return "";
        }
        return carType;
    }
}
