/*
 * Lists vehicle kinds with string codes, "1" for Car and "2" for MotorCycle, which VehicleTypeUtil
 * matches to names.
 */
package vehicle;

public enum VehicleType {

    Car("1"),

    MotorCycle("2");

    public final String code;

    VehicleType(String code) {
        this.code = code;
    }

    public static final VehicleType[] all() {
        return new VehicleType[]{Car, MotorCycle};
    }


    public final String getCode() {
        return code;
    }
}
