/*
 * Shared file handling for SKU zip downloads. Subclasses supply the expected MD5 through getUrl,
 * and this class derives the downloaded file and the target paths from the request. isFileReady
 * checks an existing download against that MD5 and deletes it when the check fails. commit then
 * copies the download to a temp path and, unless writeDirectly is set, moves or copies it on to
 * the target.
 */
package app.sku;

import app.cache.ExceptionUtils;
import app.cache.FileUtils;
import app.cache.Logger;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

public abstract class DownloadFileHandler implements DownloadHandler {

    private static final String TAG = "SkuDownloadFileHandlers";

    public final SkuDownloads.DownloadRequest request;
    public final boolean writeDirectly;

    public DownloadFileHandler(SkuDownloads.DownloadRequest request, boolean writeDirectly) {
        this.request = request;
        this.writeDirectly = writeDirectly;
    }

    /**
     * Target path with "_temp" appended. When writeDirectly is set, getDownloadPath returns this
     * same path, so the temp copy is the final output.
     */
    public final String getTempPath() {
        return SkuDownloads.getRemoteUrl(request) + "_temp";
    }

    public final File getFile() {
        return new File(SkuDownloads.getLocalPath(request));
    }

    @Override
    public boolean isFileReady() {
        final File file = getFile();
        try {
            if (file.exists()) {
                // TextUtils.equals compares the expected value with the hex hash from computeMd5,
                // so a null expected value never matches.
                final boolean isValidMD5 = SkuDownloads.isMd5Valid(getUrl(), file);

                Logger.info(TAG, "[isFileReady] downloadFile=" + file + ", isFileExisting=true, isValidMD5=" + isValidMD5);
                if (!isValidMD5) {
                    // a broken file is deleted below and reported as not ready
                    throw new RuntimeException("MD5 check failed");
                }
                return true;
            }
            Logger.info(TAG, "[isFileReady] downloadFile=" + file + ", isFileExisting=false");
            return false;
        } catch (Throwable e) {
            FileUtils.deleteRecursive(file);
            return false;
        }
    }

    @Override
    public void commit(boolean skipCheckingSHA) {
        final File dstFile = new File(getDownloadPath());
        final File tmpFile = new File(getTempPath());
        final File downloadFile = getFile();
        try {
            // first copy to temp path
            Files.copy(downloadFile, tmpFile);

            if (!writeDirectly) {
                // renameTo is tried only when the target is absent. A failed rename becomes an
                // IOException, which the catch below rethrows as a runtime exception.
                if (!dstFile.exists()) {
                    // if not exist previously, move it
                    if (!tmpFile.renameTo(dstFile)) {
                        throw new IOException("Can't rename src=\"" + tmpFile + "\" to dst=\"" + dstFile + "\"");
                    }
                } else {
                    // if file exists, overwrite the previous one
                    FileUtils.copyRecursively(tmpFile, dstFile);
                }
            }
        } catch (Throwable e) {
            throw ExceptionUtils.asRuntimeException(e);
        } finally {
            // With writeDirectly the temp copy is the output, so it is kept; otherwise it is
            // removed whether or not the move succeeded.
            if (!writeDirectly) {
                FileUtils.deleteRecursive(tmpFile);
            }
            // The downloaded file is removed only when skipCheckingSHA is true, even if the copy
            // failed; otherwise it stays where a later isFileReady call finds it.
            if (skipCheckingSHA) {
                FileUtils.deleteRecursive(downloadFile);
            }
        }
    }

    @Override
    public String getDownloadPath() {
        return writeDirectly ? getTempPath() : SkuDownloads.getRemoteUrl(request);
    }

}
