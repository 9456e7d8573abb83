// Stand-in for the unpublished TouchImageView library: only the members this app calls (pinch zoom, drag, move listener).
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public interface OnTouchImageViewListener {
        void onMove();
    }

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float currentZoom = 1f;
    private float lastX;
    private float lastY;
    private ScaleType baseScaleType;
    private OnTouchImageViewListener touchImageViewListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                float factor = target / currentZoom;
                currentZoom = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.touchImageViewListener = listener;
    }

    public boolean isZoomed() {
        return currentZoom != 1f;
    }

    public void resetZoom() {
        currentZoom = 1f;
        zoomMatrix.reset();
        if (baseScaleType != null) {
            setScaleType(baseScaleType);
            baseScaleType = null;
        }
        notifyMove();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isZoomed() && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyZoom();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        if (isZoomed()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void applyZoom() {
        if (currentZoom == 1f) {
            resetZoom();
            return;
        }
        if (baseScaleType == null) {
            baseScaleType = getScaleType();
            Matrix start = new Matrix(getImageMatrix());
            start.postConcat(zoomMatrix);
            zoomMatrix.set(start);
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(zoomMatrix);
        notifyMove();
    }

    private void notifyMove() {
        if (touchImageViewListener != null) {
            touchImageViewListener.onMove();
        }
    }
}
