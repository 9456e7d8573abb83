/*
 * Download handler for a SKU's content zip: it builds a CONTENT_ZIP request and supplies the
 * content zip MD5 that isFileReady checks the file against.
 */
package app.sku;

import app.sku2.SkuMetadata;

public class ContentZipDownload extends DownloadFileHandler {
    public ContentZipDownload(SkuMetadata sku, boolean writeDirectly) {
        super(SkuDownloads.createRequest(sku, SkuDownloads.DownloadType.CONTENT_ZIP), writeDirectly);
    }

    @Override
    public String getUrl() {
        return request.getSku().getContentZipMd5();
    }
}
