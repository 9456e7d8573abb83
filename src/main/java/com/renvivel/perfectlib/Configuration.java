package com.renvivel.perfectlib;

import com.google.common.base.MoreObjects;

import java.util.Collections;
import java.util.Map;

/**
 * The makeup SDK's settings, which the host hands to PerfectLib.init: where its images come from,
 * its models, configuration file and preload folder, the fun stickers' quality, the id the SDK's
 * events carry, and its modes.
 */
public final class Configuration {
    /** What PerfectLib holds while it is not started. */
    public static final Configuration DEFAULT = builder().build();

    public final ImageSource imageSource;
    public final FunStickerQuality funStickerQuality;
    public final Path preloadPath;
    public final Path configurationPath;
    /** Where the engine's face-tracking models are: in the app's assets or on disk. */
    public final PerfectLib.ModelPath modelPath;
    public final boolean developerMode;
    public final boolean productMappingEnabled;
    public final boolean previewMode;
    /** The advanced face-tracking mode: the engine's internal models. */
    public final boolean internalModelFlag;
    /** What the SDK's events carry besides their own values: the host's user id. */
    public final Map<String, String> trackingParams;
    public final String settingId;
    public final String surveyId;

    private Configuration(Builder builder) {
        imageSource = builder.imageSource;
        funStickerQuality = builder.funStickerQuality;
        preloadPath = builder.preloadPath;
        configurationPath = builder.configurationPath;
        modelPath = builder.modelPath;
        developerMode = builder.developerMode;
        productMappingEnabled = builder.mappingMode;
        previewMode = builder.previewMode;
        internalModelFlag = builder.advancedFaceTrackingMode;
        trackingParams = builder.userId == null ? Collections.emptyMap() : Collections.singletonMap("userId", builder.userId);
        settingId = builder.settingId;
        surveyId = builder.surveyId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Configuration").add("imageSource", imageSource).add("funStickerQuality", funStickerQuality)
.add("preloadPath", preloadPath).add("configurationPath", configurationPath).add("modelPath", modelPath)
                .add("developerMode", developerMode).add("productMappingEnabled", productMappingEnabled).add("previewMode", previewMode)
                .add("internalModelFlag", internalModelFlag).toString();
    }

    /** Where the SDK takes the images of its products: their downloaded files, or their URLs on its server. */
    public enum ImageSource {
        FILE, URL
    }

    /** The resolution of the fun stickers the SDK downloads. */
    public enum FunStickerQuality {
        SD, HD
    }

    public static final class Builder {
        private ImageSource imageSource = ImageSource.FILE;
        private FunStickerQuality funStickerQuality = FunStickerQuality.SD;
        private Path preloadPath;
        private Path configurationPath;
        private PerfectLib.ModelPath modelPath;
        private String userId;
        private String settingId;
        private String surveyId;
        private boolean developerMode;
        private boolean mappingMode;
        private boolean previewMode;
        private boolean advancedFaceTrackingMode;

        private Builder() {
        }

        public Builder setImageSource(ImageSource imageSource) {
            this.imageSource = imageSource;
            return this;
        }

        public Builder setFunStickerQuality(FunStickerQuality funStickerQuality) {
            this.funStickerQuality = funStickerQuality;
            return this;
        }

        /** Null: nothing is preloaded. */
        public Builder setPreloadPath(Path preloadPath) {
            this.preloadPath = preloadPath;
            return this;
        }

        public Builder setModelPath(PerfectLib.ModelPath modelPath) {
            this.modelPath = modelPath;
            return this;
        }

        /** Null: the SDK's own configuration file. */
        public Builder setConfigFile(Path configurationPath) {
            this.configurationPath = configurationPath;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDeveloperMode(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public Builder setMappingMode(boolean mappingMode) {
            this.mappingMode = mappingMode;
            return this;
        }

        public Builder setPreviewMode(boolean previewMode) {
            this.previewMode = previewMode;
            return this;
        }

        public Builder setAdvancedFaceTrackingMode(boolean advancedFaceTrackingMode) {
            this.advancedFaceTrackingMode = advancedFaceTrackingMode;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
