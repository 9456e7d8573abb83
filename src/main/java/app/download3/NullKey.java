/*
 * Key equal only to itself, with an identity-based hash from its own marker object, so two
 * distinct NullKey instances never match.
 */
package app.download3;

public final class NullKey extends MultipartDownload.DownloadKey {

    public final Object marker = new Object();

    @Override
    public boolean equals(Object other) {
        return other == this;
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
