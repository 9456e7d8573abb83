// Stand-in for the unpublished BGAQRCode scanner library: only the members this app calls. No camera stands behind it:
// the camera "sees" the code last given to showCode() (what a user holds up to it; a test gives it). With nothing
// shown, starting the camera reports an open-camera error to the delegate; with a code shown, spotting decodes it once.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static String codeInView;

    protected Delegate delegate;
    protected boolean spotting;
    protected boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The code held up to the camera, or null for none. */
    public static void showCode(String code) {
        codeInView = code;
    }

    public void startCamera() {
        if (codeInView == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
    }

    public void startSpotAndShowRect() {
        spotting = true;
        String code = codeInView;
        if (code != null && delegate != null) {
            codeInView = null;
            spotting = false;
            delegate.onScanQRCodeSuccess(code);
        }
    }

    public void stopSpot() {
        spotting = false;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
