// Stand-in for the Privobex media SDK's media entry (the SDK can't be had): one video, live event or playlist item as
// the media service hands it to browsers.
package io.privobex.android.sdk.media.model;

public final class MediaEntry {
    public String id;
    public String title;
    public String synopsis;
    public String posterUrl;
    /** A live event that has ended browses to its recorded videos; anything else plays. */
    public boolean browsable;
    public boolean live;
    public long duration;
}
