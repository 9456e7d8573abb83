/*
 * Helpers that decide how an ExifOrientation changes drawing and whether EXIF should be read for
 * an image under a given policy.
 */
package imageloader;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import pa0.s0_2;

public abstract class ExifUtils {

    private static final Set<String> supportedMimeTypes = s0_2.h(new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"});

    public static final boolean hasRotation(ExifOrientation exifOrientation) {
        return exifOrientation.getRotationDegrees() > 0;
    }

    public static final boolean swapsDimensions(ExifOrientation exifOrientation) {
        // Quarter turns swap width and height; 180 degrees does not.
        return exifOrientation.getRotationDegrees() == 90 || exifOrientation.getRotationDegrees() == 270;
    }

    public static final boolean canUseExif(ExifPolicy policy, String mimeType) {
        switch (policy) {
            case IGNORE:
                return false;
            case RESPECT_PERFORMANCE:
                // With RESPECT_PERFORMANCE, EXIF is read only for JPEG, WebP, HEIC and HEIF, and a
                // missing MIME type counts as unsupported.
                if (mimeType == null) {
                    return false;
                }
                return supportedMimeTypes.contains(mimeType);
            case RESPECT_ALL:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
