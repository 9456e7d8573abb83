/*
 * Shows an image with crop highlight entries layered on it and routes touches to them.
 * Translations and scales done by the base class are copied into each entry's matrix, and every
 * entry is drawn after the image. A touch either grabs one entry and drags or resizes it using
 * motionHighlightView, motionEdge and lastX/lastY, or, while the CropController reports
 * multipleFaces, selects the touched entry and hands it to the controller on release. Once the
 * controller reports cropped, touches are ignored, and resetView starts over with one centered
 * square entry.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solnero.visionsdk.ImageViewTouchBase;
import com.solnero.visionsdk.a_2;

import app.crop.CropController;

import java.util.ArrayList;
import java.util.Iterator;

public final class CropImageView extends ImageViewTouchBase {
    public static final int $stable = 8;
    /**
     * May be null; touches then always take the single-entry drag path.
     */
    public CropController cropState;
    public a_2 motionHighlightView;
    /**
     * Hit code from e() recorded at ACTION_DOWN and passed to g() on every move.
     */
    public int motionEdge;
    /**
     * Position of the previous event, so each move sends the offset since the last event rather
     * than since the down event.
     */
    public float lastX;
    public float lastY;
    public ArrayList<a_2> highlightViews = new ArrayList<>();
    /**
     * Passed unchanged to g() on every drag step; set through from().
     */
    public String fromClassName = "";

    public CropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Replaces rather than appends, so the list holds only this entry afterwards.
     */
    public final void add(a_2 highlightView) {
        this.highlightViews.clear();
        this.highlightViews.add(highlightView);
        invalidate();
    }

    public final void from(String fromClass) {
        this.fromClassName = fromClass;
    }

    public final ArrayList<a_2> getHighlightViews() {
        return this.highlightViews;
    }

    public final float getLastX() {
        return this.lastX;
    }

    public final float getLastY() {
        return this.lastY;
    }

    public final int getMotionEdge() {
        return this.motionEdge;
    }

    public final a_2 getMotionHighlightView() {
        return this.motionHighlightView;
    }

    @Override // com.solnero.visionsdk.ImageViewTouchBase
    public void h(float dx, float dy) {
        super.h(dx, dy);
        int size = this.highlightViews.size();
        for (int i = 0; i < size; i++) {
            a_2 highlightView = this.highlightViews.get(i);
            highlightView.h.postTranslate(dx, dy);
            highlightView.j();
        }
    }

    @Override // com.solnero.visionsdk.ImageViewTouchBase
    public void l(float scale, float centerX, float centerY) {
        super.l(scale, centerX, centerY);
        Iterator<a_2> it = this.highlightViews.iterator();
        while (it.hasNext()) {
            a_2 next = it.next();
            next.h.set(getImageMatrix());
            next.j();
        }
    }

    /**
     * Computes the shift that brings the entry's rect e back inside the view's edges and passes it
     * to g(). Example: edges 0 and 1000 with a rect spanning -20..980 give dxLeft 20 and dx 0, so
     * dx becomes 20.
     */
    public final void keepInBounds(a_2 highlightView) {
        Rect rect = highlightView.e;
        int dxLeft = Math.max(0, getLeft() - rect.left);
        int dx = Math.min(0, getRight() - rect.right);
        int dyTop = Math.max(0, getTop() - rect.top);
        int dy = Math.min(0, getBottom() - rect.bottom);
        // When a rect overflows both sides, the left or top correction wins.
        if (dxLeft != 0) {
            dx = dxLeft;
        }
        if (dyTop != 0) {
            dy = dyTop;
        }
        if (dx != 0 || dy != 0) {
            g(dx, dy);
        }
    }

    /**
     * Resets every entry with l(false), then walks the list in order and stops at the first entry
     * the touch hits; only that entry can get l(true), and only when its h() returns false. A
     * touch that hits nothing leaves every entry reset.
     */
    public final void selectHighlightView(MotionEvent motionEvent) {
        int i = 0;
        for (int i2 = 0; i2 < this.highlightViews.size(); i2++) {
            a_2 highlightView = this.highlightViews.get(i2);
            highlightView.l(false);
            highlightView.j();
        }
        int size = this.highlightViews.size();
        while (true) {
            if (i >= size) {
                break;
            }
            a_2 candidate = this.highlightViews.get(i);
            if (candidate.e(motionEvent.getX(), motionEvent.getY()) == 1) {
                i++;
            } else {
                if (!candidate.h()) {
                    candidate.l(true);
                    candidate.j();
                }
                break;
            }
        }
        invalidate();
    }

    @Override // com.solnero.visionsdk.ImageViewTouchBase, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = this.highlightViews.size();
        for (int i = 0; i < size; i++) {
            this.highlightViews.get(i).b(canvas);
        }
    }

    @Override // android.widget.ImageView, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Matrices are resynced only when mBitmapDisplayed.a() is non-null.
        if (this.mBitmapDisplayed.a() != null) {
            Iterator<a_2> it = this.highlightViews.iterator();
            while (it.hasNext()) {
                a_2 next = it.next();
                next.h.set(getImageMatrix());
                next.j();
            }
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        CropController cropController = this.cropState;
        boolean multipleFaces = true;
        // Returning false leaves the event unconsumed once cropping is done.
        if (cropController != null && cropController.cropped) {
            return false;
        }
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (cropController == null || !cropController.multipleFaces) {
                        multipleFaces = false;
                    }
                    if (multipleFaces) {
                        // In multiple-faces mode a move repeats the selection, so the selected
                        // entry follows the finger.
                        selectHighlightView(event);
                    } else {
                        a_2 motionView = this.motionHighlightView;
                        if (motionView != null) {
                            if (motionView != null) {
                                motionView.g(this.fromClassName, this.motionEdge, event.getX() - this.lastX, event.getY() - this.lastY);
                            }
                            this.lastX = event.getX();
                            this.lastY = event.getY();
                            a_2 currentMotionView = this.motionHighlightView;
                            // After each drag step the entry's rect is checked against the view
                            // edges, and any overflow goes to g().
                            keepInBounds(currentMotionView);
                        }
                    }
                }
            } else {
                if (cropController == null || !cropController.multipleFaces) {
                    multipleFaces = false;
                }
                // The first entry whose h() is true goes to the controller and every other entry
                // gets m(true). Clearing multipleFaces makes later touches drag. This early return
                // skips clearing motionHighlightView and the final center call; with no such
                // entry, flow falls through to the reset.
                if (multipleFaces) {
                    int size = this.highlightViews.size();
                    for (int i = 0; i < size; i++) {
                        a_2 highlightView = this.highlightViews.get(i);
                        if (highlightView.h()) {
                            cropController.highlightView = highlightView;
                            int size2 = this.highlightViews.size();
                            for (int i2 = 0; i2 < size2; i2++) {
                                if (i2 != i) {
                                    this.highlightViews.get(i2).m(true);
                                }
                            }
                            CropController cropController2 = this.cropState;
                            if (cropController2 != null) {
                                cropController2.multipleFaces = false;
                            }
                            return true;
                        }
                    }
                } else {
                    a_2 motionView = this.motionHighlightView;
                    if (motionView != null) {
                        if (motionView != null) {
                            motionView.n(a_2.a_3.None);
                        }
                    }
                }
                // Ends the drag, so a move without a new down event finds null and changes
                // nothing.
                this.motionHighlightView = null;
            }
        } else {
            // Single-entry mode: the first entry whose hit code is not 1 becomes the drag target,
            // and later entries are not tested.
            if (!(cropController != null && cropController.multipleFaces)) {
                int size3 = this.highlightViews.size();
                int index = 0;
                while (true) {
                    if (index >= size3) {
                        break;
                    }
                    a_2 highlightView = this.highlightViews.get(index);
                    // Hit code 1 is a miss; 32 moves the highlight, anything else resizes it.
                    int hitCode = highlightView.e(event.getX(), event.getY());
                    if (hitCode != 1) {
                        this.motionEdge = hitCode;
                        this.motionHighlightView = highlightView;
                        this.lastX = event.getX();
                        this.lastY = event.getY();
                        a_2 touchedView = this.motionHighlightView;
                        if (touchedView != null) {
                            touchedView.n(hitCode == 32 ? a_2.a_3.Move : a_2.a_3.Grow);
                        }
                        break;
                    } else {
                        index++;
                    }
                }
            } else {
                selectHighlightView(event);
            }
        }
        // Only moves and releases recenter; a down event does not.
        int action2 = event.getAction();
        if (action2 != MotionEvent.ACTION_UP) {
            if (action2 == MotionEvent.ACTION_MOVE) {
                center(true, true);
            }
        } else {
            center(true, true);
        }
        return true;
    }

    /**
     * Values read from mBitmapDisplayed.e() and b() serve as width and height, and the starting
     * square is 4/5 of the smaller one. Example: 1000 by 600 gives min 480, so the square spans
     * 260..740 across and 60..540 down.
     */
    public final void resetView(Bitmap mBitmap) {
        setImageBitmap(mBitmap);
        setImageBitmapResetBase(mBitmap, true);
        setImageMatrix(getImageViewMatrix());
        int width = this.mBitmapDisplayed.e();
        int height = this.mBitmapDisplayed.b();
        Rect rect = new Rect(0, 0, width, height);
        int min = (Math.min(width, height) * 4) / 5;
        int left = (width - min) / 2;
        int top = (height - min) / 2;
        RectF rectF = new RectF(left, top, left + min, top + min);
        a_2 highlightView = new a_2(this);
        highlightView.o(getImageViewMatrix(), rect, rectF, false, true);
        highlightView.l(true);
        add(highlightView);
        highlightView.n(a_2.a_3.None);
        center(true, true);
        invalidate();
    }

    public final void setCropImage(CropController crop) {
        this.cropState = crop;
    }

    /**
     * Keeps the caller's list itself, so later changes through either reference affect drawing and
     * hit testing, and add() clears it.
     */
    public final void setHighlightViews(ArrayList<a_2> arrayList) {
        this.highlightViews = arrayList;
    }

    public final void setLastX(float lastX) {
        this.lastX = lastX;
    }

    public final void setLastY(float lastY) {
        this.lastY = lastY;
    }

    public final void setMotionEdge(int motionEdge) {
        this.motionEdge = motionEdge;
    }

    public final void setMotionHighlightView(a_2 highlightView) {
        this.motionHighlightView = highlightView;
    }
}
