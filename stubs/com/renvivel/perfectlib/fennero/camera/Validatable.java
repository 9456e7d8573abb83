// Stand-in for the makeup SDK's check of an effect setting before the engine takes it (com.renvivel.perfectlib.fennero.camera; its engine is not rebuilt).
package com.renvivel.perfectlib.fennero.camera;

public interface Validatable {
    /** Throws when the setting can't be applied. */
    void validate();
}
