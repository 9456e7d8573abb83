/*
 * Download handler for a SKU's room image zip: it builds an IMAGE_ZIP request and supplies the
 * image zip MD5 that isFileReady compares the downloaded file with.
 */
package app.sku;

import app.sku2.SkuMetadata;

public class ImageZipDownload extends DownloadFileHandler {
    public ImageZipDownload(SkuMetadata sku, boolean writeDirectly) {
        super(SkuDownloads.createRequest(sku, SkuDownloads.DownloadType.IMAGE_ZIP), writeDirectly);
    }

    @Override
    public String getUrl() {
        return request.getSku().getSkuImagesRoomZipMd5();
    }
}
