/*
 * Builds a 4x4 texture transform from a surface texture matrix and a line segment. The transform
 * moves to seg.end mapped into -1..1 space, rotates by seg.width degrees about z, and scales by
 * seg.start. It then premultiplies by the surface matrix. Either the offset or the scale is
 * multiplied by the inverse texture scale, depending on the orientation.
 */
package app.opengl;

import android.graphics.PointF;
import android.opengl.Matrix;

import app.audio.LineSegment;

public abstract class TextureMatrixBuilder {

    public static float[] buildTransformMatrix(float[] surfaceTexMatrix, LineSegment seg) {
        // Transform surfaceTexMatrix by seg.
        // A rotated texture matrix has 0 at [0]; its scale is then read from [4].

        boolean isVertical = (surfaceTexMatrix[0] == 0.0f);
        // For [0]=0.5, abstextScale is 2.
        float abstextScale = 1.0f / (isVertical ? Math.abs(surfaceTexMatrix[4])
                                                : Math.abs(surfaceTexMatrix[0]));

        float offset_x = isVertical ? seg.start.x : seg.start.x * abstextScale;
        float offset_y = isVertical ? seg.start.y * abstextScale : seg.start.y;
        // For end.x 0.75, x is 0.5. For end.y 0.25, y is 0.5, because y is flipped.
        float x = isVertical ? 2.0f * seg.end.x - 1.0f : (2.0f * seg.end.x - 1.0f) * abstextScale;
        float y = isVertical ? (1.0f - 2.0f * seg.end.y) * abstextScale : 1.0f - 2.0f * seg.end.y;

        float[] transform = new float[16];
        Matrix.setIdentityM(transform, 0);
        Matrix.translateM(transform, 0, x, y, 0.0f);
        Matrix.rotateM(transform, 0, seg.width, 0.0f, 0.0f, 1.0f);
        // translateM, rotateM and scaleM each postmultiply. Vertices are therefore scaled first,
        // then rotated, then translated.
        Matrix.scaleM(transform, 0, offset_x, offset_y, 1.0f);

        float[] matrix = new float[16];
        // The surface matrix is the left operand, so it applies after the segment transform.
        Matrix.multiplyMM(matrix, 0, surfaceTexMatrix, 0, transform, 0);

        return matrix;
    }
}
