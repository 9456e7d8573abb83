package app.sku;

/**
 * Contract for one SKU download. getUrl supplies the checksum that isFileReady compares against.
 */
public interface DownloadHandler {
    /**
     * expected MD5 checksum of the downloaded file
     */
    String getUrl();
    /**
     * local location for downloading
     */
    String getDownloadPath();
    /**
     * Check if the downloaded file is ready,
     * and validate it by its MD5 checksum.
     */
    boolean isFileReady();
    /**
     * Commit the downloaded files
     */
    void commit(boolean skipCheckingSHA);
}
