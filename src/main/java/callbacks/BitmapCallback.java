package callbacks;

import android.graphics.Bitmap;

/**
 * The makeup SDK's answer to a request that renders a picture (the hand appliers' ApplyCallback):
 * the picture, or why it failed.
 */
public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable throwable);
}
