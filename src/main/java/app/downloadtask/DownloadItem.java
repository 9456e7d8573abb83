package app.downloadtask;

/** A file the SDK downloads: its category (the folder it is kept in), its name and suffix, and its size. */
public interface DownloadItem {
    String getCategory();

    String getFileName();

    String getSuffix();

    long getSize();
}
