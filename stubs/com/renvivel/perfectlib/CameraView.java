// Stand-in for the makeup SDK's camera view (com.renvivel.perfectlib; its GL preview is a renderer, not rebuilt): a plain view where the live preview would show.
package com.renvivel.perfectlib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class CameraView extends View {
    public enum ScaleType {
        CENTER_CROP, CENTER_INSIDE, FIT_XY
    }

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    /** The preview is drawn by no renderer here, so its scaling has nothing to apply to. */
    public void setScaleType(ScaleType scaleType) {
    }
}
