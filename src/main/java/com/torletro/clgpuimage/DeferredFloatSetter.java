/*
 * Runnable that captures a float and, when run, passes it with the target's uniformLocation to the
 * target's setFloat.
 */
package com.torletro.clgpuimage;

public class DeferredFloatSetter implements Runnable {
    public final GlFilterHost target;
    public final float value;

    public DeferredFloatSetter(GlFilterHost target, float value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        this.target.setFloat(this.target.uniformLocation, this.value);
    }
}
