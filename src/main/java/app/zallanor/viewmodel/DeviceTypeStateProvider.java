/*
 * Builds a fresh empty device-type state through the factory and checks it is non-null, in
 * Dagger's provides style.
 */
package app.zallanor.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DeviceTypeStateProvider implements Provider {

    public static DeviceTypeState getState() {
        return (DeviceTypeState) Preconditions.checkNotNullFromProvides(DeviceTypeStateFactory.INSTANCE.create());
    }

}
