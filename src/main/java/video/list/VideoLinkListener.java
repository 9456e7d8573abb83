/*
 * Callback pair for a link URL: one method opens it and the other copies it.
 */
package video.list;

/**
 * 連結監聽器。
 */
public interface VideoLinkListener {

    void onLinkOpen(String url);

    void onLinkCopy(String url);
}
