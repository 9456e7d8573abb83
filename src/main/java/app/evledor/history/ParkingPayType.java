/*
 * Defines the parking payment types, each with a display label; all() returns a new array holding
 * only the Parking constant.
 */
package app.evledor.history;

public enum ParkingPayType {

    Parking("停車費代繳");

    public final String label;

    ParkingPayType(String label) {
        this.label = label;
    }

    public static final ParkingPayType[] all() {
        return new ParkingPayType[]{Parking};
    }

    public final String getLabel() {
        return this.label;
    }
}
