package com.renvivel.perfectlib;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

/** Where the SDK reads a file the host names (its configuration, its preload folder): in the app's assets or on disk. */
public final class Path {
    public final boolean isAssets;
    public final String path;

    private Path(boolean isAssets, String path) {
        this.isAssets = isAssets;
        this.path = path;
    }

    public static Path assets(String path) {
        return new Path(true, Preconditions.checkNotNull(path, "path can't be null"));
    }

    public static Path file(String path) {
        return new Path(false, Preconditions.checkNotNull(path, "path can't be null"));
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Path").add("isAssets", isAssets).add("path", path).toString();
    }
}
