/*
 * Captures a ValueSetter and a float so that PhotoMakeup.ValueSetter.applyFloat can be queued and
 * run later as a Runnable.
 */
package com.renvivel.perfectlib;

public final class FloatSetterRunnable implements Runnable {
    public final PhotoMakeup.ValueSetter setter;
    /**
     * Fixed at construction, so each run applies this same value.
     */
    public final float value;

    public FloatSetterRunnable(PhotoMakeup.ValueSetter setter, float f) {
        this.setter = setter;
        this.value = f;
    }

    public static Runnable create(PhotoMakeup.ValueSetter setter, float f) {
        return new FloatSetterRunnable(setter, f);
    }

    @Override
    public void run() {
        PhotoMakeup.ValueSetter.applyFloat(this.setter, this.value);
    }
}
