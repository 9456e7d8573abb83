/*
 * Helpers for SKU downloads: request objects that name each download file, request selection by
 * DownloadType, MD5 validation of downloaded files, and path building through PathProvider.
 * Handlers such as ContentZipDownload create their request here, and DownloadFileHandler calls
 * getRemoteUrl, getLocalPath and isMd5Valid with it.
 */
package app.sku;

import android.text.TextUtils;

import app.cache.Logger;
import app.downloadtask.DownloadItem;
import app.sku2.Sku;
import app.sku2.SkuMetadata;
import app.storage.PathProvider;

import java.io.File;

public abstract class SkuDownloads {
    private static final String TAG = "SkuDownloader";

    public enum DownloadType {
        CONTENT_ZIP,
        IMAGE_ZIP,
        DFP_ZIP
    }

    /**
     * Only CONTENT_ZIP and IMAGE_ZIP have requests; DFP_ZIP falls to the default branch and throws
     * UnsupportedOperationException.
     */
    public static DownloadRequest createRequest(SkuMetadata sku, DownloadType downloadType) {
        switch (downloadType) {
            case CONTENT_ZIP:
                return new ContentZipRequest(sku);
            case IMAGE_ZIP:
                return new ImageZipRequest(sku);
            default:
                throw new UnsupportedOperationException("DownloadType doesn't match");
        }
    }

    public static boolean isMd5Valid(CharSequence md5, File file) {
        return TextUtils.equals(md5, computeMd5(file.getPath()));
    }

    /**
     * Hashes the whole file with Guava's MD5 and returns the hash as lowercase hex. Any failure,
     * such as a missing file, is logged and returns an empty string.
     */
    public static String computeMd5(String filepath) {
        try {
            return com.google.common.io.Files.asByteSource(new File(filepath)).hash(com.google.common.hash.Hashing.md5()).toString();
        } catch (Throwable e) {
            Logger.error(TAG, "", e);
            return "";
        }
    }

    /**
     * Build the zip path.<br>
     * e.g. <b>[root]/mcsdk/download/sku/[skuId]_[skuGuid]_[downloadType]</b>
     *
     * @param sku          {@link Sku}
     * @param downloadType {@link DownloadType}
     */
    public static String buildZipPath(Sku sku, DownloadType downloadType) {
        // Example: skuId 12 and GUID abc with CONTENT_ZIP give
        // [root]/mcsdk/download/sku/12_abc_CONTENT_ZIP, because the enum prints its constant name.
        return PathProvider.getRootPath() + "/mcsdk/download/sku/" + sku.getSkuId() + "_" + sku.getSkuGuid() + "_" + downloadType;
    }

    /**
     * Both helpers delegate to PathProvider: getRemoteUrl gives the target path, and getLocalPath
     * gives the path of the downloaded file.
     */
    public static String getRemoteUrl(DownloadItem request) {
        return PathProvider.getTargetPath(request);
    }

    public static String getLocalPath(DownloadItem request) {
        return PathProvider.getDownloadFilePath(request);
    }

    /**
     * Request for the SKU record itself, named by the bare GUID; saveSkuCache uses its target
     * path.
     */
    public static class SkuRequest extends DownloadRequest {
        public SkuRequest(SkuMetadata sku) {
            super(sku, sku.skuGUID, "sku");
        }
    }


    public static class ContentZipRequest extends DownloadRequest {
        public ContentZipRequest(SkuMetadata sku) {
            // The file name is the GUID plus _CONTENT_ZIP, so a SKU's content zip and image zip
            // get distinct names within the same sku category.
            super(sku, sku.skuGUID + "_" + DownloadType.CONTENT_ZIP, "sku");
        }
    }

    public static class ImageZipRequest extends DownloadRequest {
        public ImageZipRequest(SkuMetadata sku) {
            super(sku, sku.skuGUID + "_" + DownloadType.IMAGE_ZIP, "sku");
        }
    }

    /**
     * Common DownloadItem for SKU files. The subclass supplies the file name and category, and the
     * suffix is always empty.
     */
    public abstract static class DownloadRequest implements DownloadItem {

        public final String fileName;
        public final String category;
        public final String suffix;
        public final SkuMetadata sku;

        public DownloadRequest(SkuMetadata sku, String fileName, String subDir) {
            this.sku = sku;
            this.fileName = fileName;
            this.category = subDir;
            this.suffix = "";
        }

        @Override
        public String getCategory() {
            return category;
        }

        @Override
        public long getSize() {
            return sku.getSkuId();
        }

        @Override
        public String getSuffix() {
            return suffix;
        }

        @Override
        public String getFileName() {
            return fileName;
        }

        public SkuMetadata getSku() {
            return sku;
        }
    }
}
