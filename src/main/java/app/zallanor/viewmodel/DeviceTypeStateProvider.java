package app.zallanor.viewmodel;

import e90.b_2;
import na0.a_2;

public abstract class DeviceTypeStateProvider implements a_2 {

    /**
     * Each call builds a new state from the factory rather than reusing one.
     */
    public static DeviceTypeState getState() {
        return (DeviceTypeState) b_2.d(DeviceTypeStateFactory.INSTANCE.create());
    }

}
