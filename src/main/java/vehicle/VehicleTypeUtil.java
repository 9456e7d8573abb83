package vehicle;

import cb0.q_2;

public abstract class VehicleTypeUtil {

    /**
     * Any value matching neither vehicle code gets an empty name.
     */
    public static final String getVehicleTypeName(String vehicleType) {
        if (q_2.c(vehicleType, VehicleType.Car.getCode())) {
            return "汽車";
        } else if (q_2.c(vehicleType, VehicleType.MotorCycle.getCode())) {
            return "機車";
        }
        return "";
    }
}
