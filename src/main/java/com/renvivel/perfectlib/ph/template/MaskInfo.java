package com.renvivel.perfectlib.ph.template;

import java.util.List;

/**
 * A mask of a pattern in the makeup SDK's MaskInfo table: its pattern, the files it draws with
 * (media, related textures, hair and lip gradients) and its extra settings as JSON.
 */
public final class MaskInfo {
    public final String patternId;
    public final List<String> mediaPaths;
    public final String extra;
    public final List<String> relatedTextures;
    public final List<String> hairGradients;
    public final List<String> lipsGradients;

    public MaskInfo(String patternId, List<String> mediaPaths, String extra, List<String> relatedTextures, List<String> hairGradients,
                    List<String> lipsGradients) {
        this.patternId = patternId;
        this.mediaPaths = mediaPaths;
        this.extra = extra;
        this.relatedTextures = relatedTextures;
        this.hairGradients = hairGradients;
        this.lipsGradients = lipsGradients;
    }

    public String getPatternId() {
        return patternId;
    }

    public List<String> getMediaPaths() {
        return mediaPaths;
    }

    public String getExtra() {
        return extra;
    }

    public List<String> getRelatedTextures() {
        return relatedTextures;
    }

    public List<String> getHairGradients() {
        return hairGradients;
    }

    public List<String> getLipsGradients() {
        return lipsGradients;
    }

    /** A copy of a mask with some of its files or settings replaced. */
    public static final class Builder {
        private final String patternId;
        private List<String> mediaPaths;
        private String extra;
        private List<String> relatedTextures;
        private List<String> hairGradients;
        private List<String> lipsGradients;

        public Builder(MaskInfo old) {
            patternId = old.patternId;
            mediaPaths = old.mediaPaths;
            extra = old.extra;
            relatedTextures = old.relatedTextures;
            hairGradients = old.hairGradients;
            lipsGradients = old.lipsGradients;
        }

        public Builder setMediaPaths(List<String> mediaPaths) {
            this.mediaPaths = mediaPaths;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setRelatedTextures(List<String> relatedTextures) {
            this.relatedTextures = relatedTextures;
            return this;
        }

        public Builder setHairGradients(List<String> hairGradients) {
            this.hairGradients = hairGradients;
            return this;
        }

        public Builder setLipsGradients(List<String> lipsGradients) {
            this.lipsGradients = lipsGradients;
            return this;
        }

        public MaskInfo build() {
            return new MaskInfo(patternId, mediaPaths, extra, relatedTextures, hairGradients, lipsGradients);
        }
    }
}
