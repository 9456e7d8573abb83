package app.policy;

import app.download3.DownloadListener;

/** The download policy the makeup SDK's resource and image downloads take: no hooks of their own. */
public final class ImageSourceFactory {
    public static final DownloadListener DEFAULT_POLICY = DownloadListener.NONE;

    private ImageSourceFactory() {
    }
}
