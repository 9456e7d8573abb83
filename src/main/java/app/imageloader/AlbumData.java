/*
 * Holds one album's name, photo count and thumbnail as an immutable value with field-by-field
 * equality.
 */
package app.imageloader;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumData {

  public final String albumName;

  public final int photoCount;

  public final String thumbnail;

  public AlbumData(final String albumName, final int photoCount, final String thumbnail) {

    super();
    this.albumName = albumName;
    this.photoCount = photoCount;
    this.thumbnail = thumbnail;
  }

  public final String getAlbumName() {
    return albumName;
  }

  public final int getPhotoCount() {
    return photoCount;
  }

  public final String getThumbnail() {
    return thumbnail;
  }

  @Override
  public boolean equals(final Object other) {

    if (this == other) {

      return true;
    }

    if (!(other instanceof AlbumData)) {

      return false;
    }

    final AlbumData albumData = (AlbumData) other;

    // The string fields may be null; Intrinsics.areEqual treats two nulls as equal.
    if (!Intrinsics.areEqual(albumName, albumData.albumName)) {

      return false;
    }

    if (photoCount != albumData.photoCount) {

      return false;
    }

    if (!Intrinsics.areEqual(thumbnail, albumData.thumbnail)) {

      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Null strings hash as 0, so equal objects still hash equally. For example, both strings null
    // and a count of 3 give 31 * (31 * 0 + 3) + 0 = 93.
    int result = albumName == null ? 0 : albumName.hashCode();
    result = 31 * result + Integer.hashCode(photoCount);
    result = 31 * result + (thumbnail == null ? 0 : thumbnail.hashCode());

    return result;
  }

  @Override
  public String toString() {

    return "AlbumData(albumName=" + albumName + ", photoCount=" + photoCount + ", thumbnail=" + thumbnail + ")";
  }
}
