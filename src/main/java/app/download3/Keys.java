/*
 * Holds the shared NULL_KEY default and StringKey, a key whose equality and hash come from its
 * wrapped string, so two keys built from equal strings match.
 */
package app.download3;

public abstract class Keys {

    public static final MultipartDownload.DownloadKey NULL_KEY = new NullKey();

    public static class StringKey extends MultipartDownload.DownloadKey {

        public final String value;

        /**
         * Rejecting null here lets equals, hashCode and toString use value without checks.
         */
        public StringKey(final String value) {
            this.value = com.google.common.base.Preconditions.checkNotNull(value);
        }

        public static MultipartDownload.DownloadKey of(final String value) {
            return new StringKey(value);
        }

        @Override
        public boolean equals(Object other) {
            return (other instanceof StringKey) && (this.value.equals(((StringKey) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
