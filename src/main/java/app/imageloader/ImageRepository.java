/*
 * Declares a source of images exposed as a flow plus a suspending fetch. ImageEntry is the value
 * type, carrying a content URI, a file path and a bucket name.
 */
package app.imageloader;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface ImageRepository {

  kotlinx.coroutines.flow.Flow getImageFlow();
  /**
   * This is a Kotlin suspend signature: the result comes back through the continuation or as the
   * suspension marker.
   */
  Object fetchImages(final Continuation continuation);

  /**
   * Immutable image record compared field by field; equals accepts null fields through
   * Intrinsics.areEqual.
   */
  final class ImageEntry {

    public final Uri contentUri;

    public final String filePath;

    public final String bucketName;

    public ImageEntry(final Uri contentUri, final String filePath, final String bucketName) {

      super();
      this.contentUri = contentUri;
      this.filePath = filePath;
      this.bucketName = bucketName;
    }

    public final String getBucketName() {
      return bucketName;
    }

    public final Uri getContentUri() {
      return contentUri;
    }

    public final String getFilePath() {
      return filePath;
    }

    @Override
    public boolean equals(final Object other) {

      if (this == other) {

        return true;
      }

      if (!(other instanceof ImageEntry)) {

        return false;
      }

      final ImageEntry imageData = (ImageEntry) other;

      if (!Intrinsics.areEqual(contentUri, imageData.contentUri)) {

        return false;
      }

      if (!Intrinsics.areEqual(filePath, imageData.filePath)) {

        return false;
      }

      if (!Intrinsics.areEqual(bucketName, imageData.bucketName)) {

        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Combines the three field hashes with multiplier 31 in declaration order, matching the
      // fields that equals compares.
      int result = contentUri.hashCode();
      result = 31 * result + filePath.hashCode();
      result = 31 * result + bucketName.hashCode();

      return result;
    }

    @Override
    public String toString() {

      return "ImageData(contentUri=" + contentUri + ", filePath=" + filePath + ", bucketName=" + bucketName + ")";
    }
  }
}
