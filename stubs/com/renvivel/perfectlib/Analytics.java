// Stand-in for the makeup SDK's face analytics (com.renvivel.perfectlib; its native face detector is not rebuilt): the detector's release, here of no native detector.
package com.renvivel.perfectlib;

public final class Analytics {
    private Analytics() {
    }

    public static final class Detector {
        private Detector() {
        }

        public static void release() {
        }
    }
}
