package reference;

import java.util.List;

/** A reference image set of a pattern in the makeup SDK's ReferenceInfo table: its pattern and its media files. */
public final class ReferenceInfo {
    public final String patternId;
    public final List<String> mediaPaths;

    public ReferenceInfo(String patternId, List<String> mediaPaths) {
        this.patternId = patternId;
        this.mediaPaths = mediaPaths;
    }

    public String getPatternId() {
        return patternId;
    }

    public List<String> getMediaPaths() {
        return mediaPaths;
    }

    /** A copy with other media files. */
    public static final class Builder {
        private final String patternId;
        private List<String> mediaPaths;

        public Builder(ReferenceInfo old) {
            patternId = old.patternId;
            mediaPaths = old.mediaPaths;
        }

        public Builder setMediaPaths(List<String> mediaPaths) {
            this.mediaPaths = mediaPaths;
            return this;
        }

        public ReferenceInfo build() {
            return new ReferenceInfo(patternId, mediaPaths);
        }
    }
}
