/*
 * Copies an image file into the device's shared image collection through a ContentResolver. The
 * file is decoded, turned upright from its EXIF orientation tag, then written as a JPEG into a new
 * MediaStore entry whose Uri is returned. Uri.EMPTY signals that nothing was saved, as when
 * decoding fails or the output target can't be found. Checked exceptions from stream handling are
 * rethrown unchecked via sneakyThrow, and writeBytesToFile is a separate helper that writes a byte
 * array into a file.
 */
package app.imagesave;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import androidx.exifinterface.media.ExifInterface;

public final class ImageSaver {
    public static final ImageSaver instance;

    public final Uri saveFileToGallery(String filePath, ContentResolver contentResolver) {
        Bitmap bitmap;
        ContentResolver resolver = contentResolver;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(resolver, "contentResolver");
        // decodeFile gives null for a missing or undecodable file, and that case returns Uri.EMPTY
        // before any MediaStore entry is created.
        Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath);
        if (decodedBitmap == null) {
            return Uri.EMPTY;
        }
        Intrinsics.checkNotNullExpressionValue(decodedBitmap, "bitmap");
        // A null result means no rotation applies or EXIF couldn't be read, so the decoded bitmap
        // is saved as is.
        Bitmap rotatedBitmap = rotateBitmap(filePath, decodedBitmap);
        if (rotatedBitmap != null) {
            bitmap = rotatedBitmap;
        } else {
            bitmap = decodedBitmap;
        }
        return insertBitmap(bitmap, resolver);
    }

    /**
     * Returns null instead of the input when no turn is needed, which lets the caller keep the
     * original bitmap without copying it.
     */
    public final Bitmap rotateBitmap(String filePath, Bitmap bitmap) {
        Bitmap source = bitmap;
        Matrix rotationMatrix = getRotationMatrix(filePath);
        if (rotationMatrix == null) {
            return null;
        }
        // Copies the full bitmap through the matrix with filtering on; a 4000x3000 source turned
        // 90 degrees comes out 3000x4000.
        return Bitmap.createBitmap(source, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
    }

    public final Matrix getRotationMatrix(String filePath) {
        Matrix matrix = new Matrix();
        try {
            // Orientation defaults to 1 when the tag is absent, and only EXIF values 3, 6 and 8
            // map to 180, 90 and 270 degree turns; any other value, mirrored ones included, yields
            // null.
            int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 1);
            if (orientation == 3) {
                matrix.setRotate(180.0f);
                return matrix;
            } else if (orientation == 6) {
                matrix.setRotate(90.0f);
                return matrix;
            } else if (orientation != 8) {
                return null;
            } else {
                matrix.setRotate(270.0f);
                return matrix;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null bitmap returns Uri.EMPTY without touching the resolver.
     */
    public final Uri insertBitmap(Bitmap bitmap, ContentResolver contentResolver) {
        try {
            Uri uri = Uri.EMPTY;
            String str = "EMPTY";
            Intrinsics.checkNotNullExpressionValue(uri, str);
            if (bitmap == null) {
                return uri;
            }
            OutputStream outputStream = null;
            try {
                ContentValues contentValues = new ContentValues();
                // The display name is the current time in milliseconds plus .jpeg, so two saves
                // within the same millisecond get the same name.
                contentValues.put("_display_name", new Date().getTime() + ".jpeg");
                contentValues.put("mime_type", "image/jpeg");
                // relative_path and is_pending are only set from API 29 upward; on older releases
                // the entry carries just a name and a MIME type.
                if (Build.VERSION.SDK_INT >= 29) {
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/images");
                    contentValues.put("is_pending", 0);
                }
                Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null insert result falls back to Uri.EMPTY; swapping str only changes the
                // message text of the null check that follows.
                if (insert == null) {
                    insert = uri;
                } else {
                    str = "contentResolver.insert(M…URI, values) ?: Uri.EMPTY";
                }
                Intrinsics.checkNotNullExpressionValue(insert, str);
                uri = insert;
                outputStream = contentResolver.openOutputStream(uri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (!Uri.EMPTY.equals(uri)) {
                    contentResolver.delete(uri, null, null);
                }
                uri = Uri.EMPTY;
            } catch (Throwable th) {
                // Any other failure closes the stream first and then propagates to the outer
                // rethrow.
                if (outputStream != null) {
                    outputStream.close();
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
            return uri;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A write failure is only printed, and the file is returned either way, possibly empty or
     * partly written; failures to open or close the stream are rethrown.
     */
    public final File writeBytesToFile(File file, byte[] byteArray) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            Intrinsics.checkNotNullParameter(byteArray, "byteArray");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(byteArray);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fileOutputStream.close();
            }
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the throwable leaves unchanged; the RuntimeException return type only
        // lets callers write throw sneakyThrow(...) and is never actually produced.
        throw (T) thrown;
    }

    static {
        instance = new ImageSaver();
    }
}
