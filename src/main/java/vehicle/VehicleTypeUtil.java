/*
 * Converts a vehicle type code into a display name, returning an empty string for null or any code
 * other than "1" and "2".
 */
package vehicle;

import kotlin.jvm.internal.Intrinsics;

public abstract class VehicleTypeUtil {

    public static final String getVehicleTypeName(String vehicleType) {
        if (Intrinsics.areEqual(vehicleType, VehicleType.Car.getCode())) {
            return "汽車";
        } else if (Intrinsics.areEqual(vehicleType, VehicleType.MotorCycle.getCode())) {
            return "機車";
        }
        return "";
    }
}
