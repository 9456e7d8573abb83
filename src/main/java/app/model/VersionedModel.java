/*
 * Puts a bundled model asset into the app's private files directory and returns its path there.
 * prepareModelPath copies only when the destination is missing. Before copying, it deletes older
 * files that match the model's prefix and postfix, and it checks that the source asset can be
 * opened. copyWithRetry creates the parent directory and repeats the copy when it hits a
 * ZipException. A missing asset returns null, and an I/O failure during cleanup or copy is
 * rethrown unchecked.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;

import app.assets.AssetLoader;
import app.base.Validation;
import app.cache.Logger;
import app.util.Preconditions;

public final class VersionedModel {

  public VersionedModel(final String versionedName) {
    // This constructor leaves prefix and postfix empty, so deleteStaleFiles does no cleanup for
    // models built this way.
    Validation.checkArgument(!TextUtils.isEmpty(versionedName), "versionedName can't be null or empty");

    this.prefix = "";
    this.postfix = "";
    this.versionedName = versionedName;
  }

  public VersionedModel(final String prefix, final String postfix, final String versionedName) {
    Validation.checkArgument(!TextUtils.isEmpty(prefix), "prefix can't be null or empty");
    Validation.checkArgument(!TextUtils.isEmpty(postfix), "postfix can't be null or empty");
    Validation.checkArgument(!TextUtils.isEmpty(versionedName), "versionedName can't be null or empty");

    this.prefix = prefix;
    this.postfix = postfix;
    this.versionedName = versionedName;
  }


  public final String prefix;
  public final String postfix;
  public final String versionedName;

  public static void copyWithRetry(
      final Context context,
      final String src,
      final File dst) throws IOException {
    // Throws if dst has no parent. A missing parent directory is created, and failure to create it
    // is reported as an IOException.
    final File dstParent = Preconditions.checkNotNull(dst.getParentFile());
    if (!dstParent.isDirectory()) {
      if (!dstParent.mkdirs()) {
        throw new IOException("Could not create directory at " + dstParent.getAbsolutePath());
      }
    }

    // Five attempts swallow a ZipException. The sixth call after the loop lets its exception reach
    // the caller, so at most six copies are tried, and any other IOException stops the process at
    // once.
    for (int i = 0; i < 5; i++) {
      try {
        AssetLoader.copyAsset(context, src, dst);
        return;
      } catch (final ZipException ignored) {
        // retry
      }
    }

    AssetLoader.copyAsset(context, src, dst);
  }

  public static void deleteStaleFiles(final Context context, final VersionedModel model) throws IOException {
    // only delete stale files if prefix and postfix have values
    if (!TextUtils.isEmpty(model.prefix) && !TextUtils.isEmpty(model.postfix)) {
      deleteMatching(new File(getModelDir(context)), StaleModelFilter.create(model));
    }
  }

  public static void deleteMatching(
      final File dir,
      final FilenameFilter filter) throws IOException {
    // listFiles returns null when dir is not a readable directory, and that case deletes nothing
    // instead of failing.
    final File[] listFiles = dir.listFiles(filter);
    if (listFiles != null) {
      deleteFiles(listFiles);
    }
  }

  public static void deleteFiles(final File... files) throws IOException {
    for (final File file : files) {
      // A false result from delete is accepted when the file is already gone. Only a file that
      // still exists raises IOException, which stops any remaining deletions.
      if (!file.delete() && file.exists()) {
        throw new IOException("Delete file failed. file=" + file.getAbsolutePath());
      }
    }
  }

  public static boolean isStale(
      final VersionedModel model,
      final File dir,
      final String filename
  ) {
    // Example with prefix "m_", postfix ".bin" and versionedName "m_2.bin": the name "m_1.bin" is
    // stale, while "m_2.bin" and "x_1.bin" are not.
    return filename.startsWith(model.prefix) && filename.endsWith(model.postfix) && !filename.equals(model.versionedName);
  }

  public static String getModelDir(final Context context) {
    // Always ends with a slash, so callers append the versioned name directly.
    return context.getFilesDir().getAbsolutePath() + "/mcsdk/makeup_model/";
  }

  public static String prepareModelPath(
      final Context context,
      final String folder,
      final VersionedModel model) {
    final Context appContext = context.getApplicationContext();
    final String src = folder + model.versionedName;
    final String dst = getModelDir(appContext) + model.versionedName;
    final File dstFile = new File(dst);

    // An existing destination is returned without checking its content, so a new model needs a new
    // versionedName to be copied again.
    if (!dstFile.exists()) {
      try {
        deleteStaleFiles(appContext, model);

        // the asset has to be openable before it is copied
        try {
          // A null stream still counts as openable, and the copy goes ahead.
          final InputStream stream = AssetLoader.openAsset(appContext, src);
          if (stream != null) {
            stream.close();
          }
        } catch (final Throwable e) {
          Logger.warn("VenusModel", "Doesn't have model " + src);
          return null;
        }

        copyWithRetry(appContext, src, dstFile);
      } catch (final IOException e) {
        throw new RuntimeException("Cannot copy model. fileName=" + model.versionedName, e);
      }
    }

    return dst;
  }

}
