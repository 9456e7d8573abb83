/*
 * Immutable value holding whether an image is mirrored horizontally and its rotation in degrees.
 * DEFAULT means no flip and no rotation, and readOrientation returns it when EXIF is not read.
 */
package imageloader;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExifOrientation {

    public static final Companion COMPANION = new Companion(null);

    public static final ExifOrientation DEFAULT = new ExifOrientation(false, 0);
    private final boolean flipHorizontal;
    private final int rotationDegrees;

    public ExifOrientation(boolean flipHorizontal, int rotationDegrees) {
        this.flipHorizontal = flipHorizontal;
        this.rotationDegrees = rotationDegrees;
    }

    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    public final boolean getFlipHorizontal() {
        return this.flipHorizontal;
    }

    /**
     * Empty companion holder; its marker constructor chains to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
