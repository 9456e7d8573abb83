/*
 * Creates device-type state objects whose device type starts as an empty string.
 */
package app.zallanor.viewmodel;

public final class DeviceTypeStateFactory {
    public static final DeviceTypeStateFactory INSTANCE = new DeviceTypeStateFactory();

    public final DeviceTypeState create() {
        return new DeviceTypeState("");
    }
}
