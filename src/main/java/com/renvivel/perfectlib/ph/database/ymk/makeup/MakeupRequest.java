package com.renvivel.perfectlib.ph.database.ymk.makeup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import item.MakeupItem;

/**
 * One makeup item's metadata (a look's or a SKU's) as the SDK's server lists it in a makeup item
 * list answer (parsed by gson) and as MakeupDao keeps it: its guid and type, its template's
 * download (imageUrl, and imagePath once stored), the server's status codes and its last
 * modified time.
 */
public class MakeupRequest {
    public String guid = "";
    public String id = "";
    public String type = "";
    public String skuGuid = "";
    public float version;
    public String imageUrl = "";
    public String imagePath = "";
    /** 0 when the server holds the item; anything else makes the entry invalid. */
    public int statusCode;
    /** 1: not found, 2: not supported (LookHandler.putItemStatus). */
    public int status;
    public long lastModified;
    public JsonObject content = new JsonObject();
    public String requestData = "";
    @SerializedName("series")
    public SeriesInfo seriesInfo = new SeriesInfo();
    /** The other items (reference elements) that this item's template uses. */
    @SerializedName("reference_element")
    public List<ElementReference> elementReferences = Collections.emptyList();

    /** A look's fun sticker (an id-system item), empty when it has none. */
    public String funStickerGuid = "";
    /** Where the look's own files (its thumbnail and resources) are fetched, empty when it has none. */
    public String resourceUrl = "";
    /** The size of the look's download in bytes. */
    public long fileSize;
    /** The SKUs that the look uses, each with its size. */
    public List<Sku> skus = Collections.emptyList();

    /** The metadata of no item: a download that names only its uri. */
    public static final MakeupRequest EMPTY = new MakeupRequest();

    public static final class SeriesInfo {
        public String seriesId = "";
    }

    /** A SKU that a look uses: its guid, the template item it stands for, and its download's size. */
    public static final class Sku {
        public String guid = "";
        public String itemGuid = "";
        public long size;

        public String getGuid() {
            return guid;
        }

        public long getSize() {
            return size;
        }
    }

    public static boolean isEmpty(MakeupRequest metadata) {
        return metadata == null || metadata == EMPTY || metadata.guid.isEmpty();
    }

    public String getFunStickerGuid() {
        return funStickerGuid;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public static final class ElementReference {
        public String elementId = "";
    }

    public String getGuid() {
        return guid;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /** The kind of makeup the item is (its type as item.MakeupItem names kinds); MAKEUP for any other. */
    public MakeupItem.MakeupType getMakeupType() {
        for (MakeupItem.MakeupType makeupType : MakeupItem.MakeupType.values()) {
            if (makeupType.value.equalsIgnoreCase(type)) {
                return makeupType;
            }
        }
        return MakeupItem.MakeupType.MAKEUP;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    public float getVersion() {
        return version;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStatus() {
        return status;
    }

    public long getLastModified() {
        return lastModified;
    }

    public JsonObject getContent() {
        return content;
    }

    public String getRequestData() {
        return requestData;
    }

    public SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    public List<ElementReference> getElementReferences() {
        return elementReferences;
    }

    /**
     * The parser of the item's template as its metadata carries it: content, the server's JSON
     * form of the template (its "makeup" root, as MakeupProcessor.Makeup reads it).
     */
    public MakeupProcessor getParser() {
        return new Gson().fromJson(content, MakeupProcessor.class);
    }

    /** The whole metadata as JSON, the form MakeupDao stores and fromJson reads back. */
    public JsonObject getJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    public static MakeupRequest fromJson(String json) {
        return new Gson().fromJson(json, MakeupRequest.class);
    }
}
