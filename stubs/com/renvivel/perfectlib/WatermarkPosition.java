// Stand-in for the makeup SDK's watermark corners of its video recorder (com.renvivel.perfectlib; the recorder is not rebuilt): where on a recorded video the watermark goes.
package com.renvivel.perfectlib;

public enum WatermarkPosition {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
