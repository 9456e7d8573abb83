package com.renvivel.perfectlib.ph.database.ymk.background;

import app.store.BackgroundResponse;
import com.renvivel.perfectlib.fennero.camera.BackgroundConfig;
import json.JsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A background of the makeup SDK (a row of its BackgroundInfo table): its guid, its payload and
 * data as JSON, what it is used for, when it expires, the folder its files are in and its version.
 */
public final class BackgroundInfo {
    public final String guid;
    public final String payload;
    public final String usageType;
    public final String expiredDate;
    public final String rootFolder;
    public final int version;
    public final String data;
    public final boolean deleted;

    public BackgroundInfo(String guid, String payload, String usageType, String expiredDate, String rootFolder, int version, String data,
                          boolean deleted) {
        this.guid = guid;
        this.payload = payload;
        this.usageType = usageType;
        this.expiredDate = expiredDate;
        this.rootFolder = rootFolder;
        this.version = version;
        this.data = data;
        this.deleted = deleted;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The background's image files, in the order shown: for format 2 the background layers of
     * its template (data), for format 1 the files of its folder.
     */
    public List<String> getFileList() {
        if (version == 2) {
            return images(template().makeup.background);
        }
        String[] names = new File(rootFolder).list();
        if (names == null) {
            return Collections.emptyList();
        }
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** The foreground layers of a format 2 template; none for format 1. */
    public List<String> getExtraFileList() {
        return version == 2 ? images(template().makeup.foreground) : Collections.<String>emptyList();
    }

    /** The first image file of the background, or its folder when it lists none. */
    public String getFilePath() {
        List<String> files = new ArrayList<>(getFileList());
        files.addAll(getExtraFileList());
        return files.isEmpty() ? rootFolder : new File(rootFolder, files.get(0)).getPath();
    }

    /**
     * The camera's stickers of a format 2 template (data): its background layers, or its
     * foreground layers; an animated layer is an "animated" sticker, any other a still image. A
     * format 1 background's folder names no layer, so it gives none.
     */
    public List<BackgroundConfig.BackgroundSticker> getStickers(boolean foreground) {
        List<BackgroundConfig.BackgroundSticker> stickers = new ArrayList<>();
        if (version == 2) {
            BackgroundResponse.BackgroundLayers layers = template().makeup;
            for (BackgroundResponse.BackgroundImage layer : foreground ? layers.foreground : layers.background) {
                stickers.add(new BackgroundConfig.BackgroundSticker(layer.image, layer.alignMode,
                        layer.animated ? "animated" : "image", layer.bestDisplayFrame));
            }
        }
        return stickers;
    }

    private BackgroundResponse.BackgroundPayload template() {
        return JsonMapper.mapper.fromJson(data, BackgroundResponse.BackgroundPayload.class);
    }

    private static List<String> images(List<BackgroundResponse.BackgroundImage> layers) {
        List<String> names = new ArrayList<>();
        for (BackgroundResponse.BackgroundImage layer : layers) {
            names.add(layer.image);
        }
        return names;
    }

    /** Builds a downloaded background's row: payload none, version its template format. */
    public static final class Builder {
        private String guid;
        private String usageType;
        private String expiredDate;
        private String folderPath;
        private int format;
        private String templateJson;

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setUsageType(UsageType usageType) {
            this.usageType = usageType == null ? null : usageType.value;
            return this;
        }

        public Builder setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
            return this;
        }

        public Builder setFolderPath(String folderPath) {
            this.folderPath = folderPath;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder setTemplateJson(String templateJson) {
            this.templateJson = templateJson;
            return this;
        }

        public BackgroundInfo build() {
            return new BackgroundInfo(guid, null, usageType, expiredDate, folderPath, format, templateJson, false);
        }
    }
}
