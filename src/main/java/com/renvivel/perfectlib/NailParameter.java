package com.renvivel.perfectlib;

/**
 * A try-on setting's place on a hand: the finger whose nail the shade goes on.
 */
public final class NailParameter implements VtoSetting.Parameter {
    public final NailPosition nailPosition;

    public NailParameter(NailPosition nailPosition) {
        this.nailPosition = nailPosition;
    }
}
