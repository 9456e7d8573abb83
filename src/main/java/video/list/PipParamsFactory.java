/*
 * Returns a new, empty picture-in-picture parameter builder on each call; callers set its options
 * and build it.
 */
package video.list;

import android.app.PictureInPictureParams;

/**
 * 子母畫面參數工廠。
 */
public abstract class PipParamsFactory {

    public static PictureInPictureParams.Builder createPipBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
