package com.renvivel.perfectlib;

/**
 * The makeup SDK's settings: here, where its images come from.
 */
public final class Configuration {
    private Configuration() {
    }

    /** Where the SDK takes the images of its products: their downloaded files, or their URLs on its server. */
    public enum ImageSource {
        FILE, URL
    }
}
