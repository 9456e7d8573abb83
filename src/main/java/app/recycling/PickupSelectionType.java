/*
 * Four selection kinds, including None; allValues returns them in declaration order.
 */
package app.recycling;

public enum PickupSelectionType {
    ReceiveTime,
    County,
    Area,
    None;

    public static final PickupSelectionType[] allValues() {
        return new PickupSelectionType[]{ReceiveTime, County, Area, None};
    }
}
