/*
 * Pairs a bitmap with a rotation in degrees and derives the matrix and output size needed to draw
 * it turned. Rotation starts at 0 and is changed through setRotation, and width and height swap on
 * odd quarter turns.
 */
package app.imagesave;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {
    public Bitmap bitmap;
    public int rotation;

    public RotatedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public Matrix createMatrix() {
        Matrix matrix = new Matrix();
        if (this.rotation != 0) {
            // Moves the centre to the origin, rotates, then moves it to the centre of the rotated
            // box; for 400x200 at 90 degrees that is a translate by -200,-100, the turn, then a
            // translate by 100,200.
            matrix.preTranslate((float) (-(this.bitmap.getWidth() / 2)), (float) (-(this.bitmap.getHeight() / 2)));
            matrix.postRotate((float) this.rotation);
            matrix.postTranslate((float) (getRotatedWidth() / 2), (float) (getRotatedHeight() / 2));
        }
        return matrix;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getRotation() {
        return this.rotation;
    }

    public int getRotatedHeight() {
        if (isQuarterTurn()) {
            return this.bitmap.getWidth();
        }
        return this.bitmap.getHeight();
    }

    public int getRotatedWidth() {
        if (isQuarterTurn()) {
            return this.bitmap.getHeight();
        }
        return this.bitmap.getWidth();
    }

    public boolean isQuarterTurn() {
        // Counts whole 90 degree steps: 90, 270 and -90 give odd counts and swap sides, 180 gives
        // 2, and 45 gives 0 steps.
        return ((this.rotation / 90) % 2) != 0;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
