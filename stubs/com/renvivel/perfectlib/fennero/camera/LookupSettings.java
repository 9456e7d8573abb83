// Stand-in for the makeup SDK's look-up settings of its live engine (com.renvivel.perfectlib.fennero.camera; its engine is not rebuilt): the modes a makeup state is looked up in.
package com.renvivel.perfectlib.fennero.camera;

public final class LookupSettings {
    private LookupSettings() {
    }

    public static final class Options {
        private Options() {
        }

        public enum LookupMode {
            DEFAULT
        }
    }
}
