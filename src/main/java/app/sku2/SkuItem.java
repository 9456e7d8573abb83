/*
 * Holds one immutable catalog item belonging to a SKU, built either from a SkuItemBuilder (as
 * SkuItemDao does when reading rows) or from downloaded SkuMetadata.SkuItem. The metadata path
 * flattens nested item content into plain strings and serializes pattern information into the
 * extraData JSON, while toContentValues writes every field back under the table's column names.
 * extraData is decoded lazily into ItemPatterns and cached, and the pattern GUID lookups fall back
 * to the item GUID when no matching reference was stored. ItemPatterns carries one of three
 * reference kinds: a 3D pattern with its mask, a general pattern GUID, or earrings pattern GUIDs
 * with wearing styles.
 */
package app.sku2;

import android.content.ContentValues;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import app.cache.CollectionUtils;
import app.attr.AttrMap;
import attribute.PatternTemplate;
import json.JsonMapper;
import app.makeup.effect.MakeupStyleCatalog;
import app.dortetro.ItemLoader;

import java.util.Collections;
import java.util.Set;
import java.util.List;

public final class SkuItem {
    public final String itemGuid;
    public final String skuGuid;
    /**
     * Stored as 0 or 1; isHot treats only exactly 1 as true.
     */
    public final int hot;
    public final String freeSampleUrl;
    public final String shoppingUrl;
    public final String moreInfoUrl;
    public final String itemDescription;
    public final String customerInfo;
    /**
     * The builder has no setter for this and fromCursor leaves it at the default 0, while the
     * metadata constructor always sets 0.
     */
    public final int deleted;
    public final String itemThumbnailPath;
    public final String itemThumbnailIndexedPath;
    public final String itemPaletteThumbnail;
    public final String displayColorList;
    public final String colorNumber;
    public final String itemName;
    public final String itemLongName;
    public final String intensitySliderHidden;
    public final String radiusSliderHidden;
    public final String hiddenIntensitySliderHidden;
    public final String shineIntensitySliderHidden;
    /**
     * JSON form of ItemPatterns, or null when the item has no pattern data; decoded on demand by
     * getParsedExtraData.
     */
    public final String extraData;

    /**
     * Copies builder fields as they are, so nulls read from a cursor stay null; no field is
     * validated.
     */
    public SkuItem(SkuItemBuilder builder) {
        this.itemGuid = builder.itemGuid;
        this.skuGuid = builder.skuGuid;
        this.hot = builder.hot;
        this.freeSampleUrl = builder.freeSampleUrl;
        this.shoppingUrl = builder.shoppingUrl;
        this.moreInfoUrl = builder.moreInfoUrl;
        this.itemDescription = builder.itemDescription;
        this.customerInfo = builder.customerInfo;
        this.deleted = builder.deleted;
        this.itemThumbnailPath = builder.itemThumbnailPath;
        this.itemThumbnailIndexedPath = builder.itemThumbnailIndexedPath;
        this.itemPaletteThumbnail = builder.itemPaletteThumbnail;
        this.displayColorList = builder.displayColorList;
        this.colorNumber = builder.colorNumber;
        this.itemName = builder.itemName;
        this.itemLongName = builder.itemLongName;
        this.intensitySliderHidden = builder.intensitySliderHidden;
        this.radiusSliderHidden = builder.radiusSliderHidden;
        this.hiddenIntensitySliderHidden = builder.hiddenIntensitySliderHidden;
        this.shineIntensitySliderHidden = builder.shineIntensitySliderHidden;
        this.extraData = builder.extraData;
    }

    /**
     * Builds an undeleted item from downloaded metadata, taking the SKU GUID from the caller
     * rather than from the metadata.
     */
    public SkuItem(String skuGuid, SkuMetadata.SkuItem skuItem) {
        this.itemGuid = skuItem.getItemGuid();
        this.skuGuid = skuGuid;
        this.hot = skuItem.isHot() ? 1 : 0;
        this.freeSampleUrl = skuItem.getFreeSampleUrl();
        this.shoppingUrl = skuItem.getShoppingUrl();
        this.moreInfoUrl = skuItem.getMoreInfoUrl();
        this.itemDescription = skuItem.getItemDescription();
        this.customerInfo = skuItem.getCustomerInfoText();
        this.deleted = 0;
        this.itemThumbnailPath = skuItem.info.itemContent.getItemThumbnailPath();
        this.itemThumbnailIndexedPath = skuItem.info.itemContent.getItemThumbnailIndexedPath();
        this.itemPaletteThumbnail = skuItem.info.itemContent.getItemPaletteThumbnailPath();
        this.displayColorList = skuItem.info.itemContent.getDisplayColor();
        // Uses the color number of the first palette only; a null or empty palette list gives an
        // empty string.
        this.colorNumber = CollectionUtils.isNullOrEmpty(skuItem.info.itemContent.palettes) ? "" :
                skuItem.info.itemContent.palettes.get(0).attr_color_number;
        this.itemName = skuItem.info.itemContent.getItemName();
        this.itemLongName = skuItem.info.itemContent.getItemLongName();
        this.intensitySliderHidden = skuItem.info.itemContent.getIntensitySlider();
        this.radiusSliderHidden = skuItem.info.itemContent.getRadiusSlider();
        this.hiddenIntensitySliderHidden = skuItem.info.itemContent.getHiddenIntensitySlider();
        this.shineIntensitySliderHidden = skuItem.info.itemContent.getShineIntensitySlider();
        // Must stay after the itemGuid assignment: buildExtraData compares pattern entries against
        // this.itemGuid and would hit a null field if run earlier.
        this.extraData = buildExtraData(skuItem);
    }

    public static SkuItemBuilder newBuilder() {
        return new SkuItemBuilder();
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    public boolean isHot() {
        return hot == 1;
    }

    public String getFreeSampleUrl() {
        return freeSampleUrl;
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    public String getItemThumbnailPath() {
        return itemThumbnailPath;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemName() {
        return itemName;
    }

    public String getColorNumber() {
        return colorNumber;
    }

    public String getItemLongName() {
        return itemLongName;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }


    public String getExtraData() {
        return extraData;
    }

    /**
     * The first pattern whose attr_guid equals this item's GUID decides the result: if its
     * supported texture modes include REAL_3D the pattern and its first 3D mask are serialized,
     * otherwise only its pattern GUID as a general reference. Example: item G with patterns [A
     * with guid X, B with guid G and 2D only] gives a patternGeneral reference holding B's pattern
     * GUID. With no matching entry, the item-level data below is tried.
     */
    public final String buildExtraData(SkuMetadata.SkuItem skuItem) {
        if (!CollectionUtils.isNullOrEmpty(skuItem.info.itemContent.patterns)) {
            for (ItemLoader pattern : skuItem.info.itemContent.patterns) {
                if (itemGuid.equals(pattern.attr_guid)) {
                    Set<MakeupStyleCatalog.RenderDimension> mode = MakeupStyleCatalog.RenderDimension.parseSet(pattern.attr_texture_supported_mode);
                    if (mode.contains(MakeupStyleCatalog.RenderDimension.REAL_3D)) {
                        return JsonMapper.mapper.toJson(new ItemPatterns(pattern));
                    } else {
                        return JsonMapper.mapper.toJson(new ItemPatterns(pattern.attr_patternGuid));
                    }
                }
            }
        }

        // no usable patterns
        if (!CollectionUtils.isNullOrEmpty(skuItem.info.pattern) || skuItem.info.wearingStyle != null) {
            // Earrings case: the item-level pattern GUID list and the wearing style are stored
            // together under the earrings key, and either one alone is enough; null means no
            // pattern data at all.
            return JsonMapper.mapper.toJson(new ItemPatterns(skuItem.info.pattern, skuItem.info.wearingStyle));
        } else {
            return null;
        }
    }

    /**
     * Decodes extraData once and keeps it in patterns; synchronized so concurrent callers share
     * one cached result. A null parse result is not remembered, so the decode is repeated on the
     * next call.
     */
    public synchronized ItemPatterns getParsedExtraData() {
        if (patterns == null) {
            patterns = (ItemPatterns) JsonMapper.mapper.fromJson(extraData, ItemPatterns.class);
        }
        return patterns;
    }

    /**
     * Cache filled by getParsedExtraData; null until the first decode that yields a value.
     */
    public ItemPatterns patterns;

    /**
     * Returns the 3D pattern reference's GUID when one was stored, otherwise this item's own GUID;
     * general or earrings data do not count here.
     */
    public String getPatternGuid() {
        ItemPatterns extraData = getParsedExtraData();
        return (extraData != null && extraData.pattern != null) ? extraData.pattern.guid : itemGuid;
    }

    /**
     * Same fallback as getPatternGuid but for the general reference, so an item stored with a
     * REAL_3D pattern returns its item GUID here.
     */
    public String getPatternGeneralGuid() {
        ItemPatterns extraData = getParsedExtraData();
        return (extraData != null && extraData.patternGeneral != null) ? extraData.patternGeneral.guid : itemGuid;
    }

    /**
     * Keys are the table's column names, several differing from the field names (hot becomes
     * isHot, deleted becomes isDeleted, slider fields gain an is prefix); fromCursor reads the
     * same names back, so rename both together.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("itemGuid", itemGuid);
        values.put("skuGuid", skuGuid);
        values.put("isHot", hot);
        values.put("freeSampleUrl", freeSampleUrl);
        values.put("shoppingUrl", shoppingUrl);
        values.put("moreInfoUrl", moreInfoUrl);
        values.put("itemDescription", itemDescription);
        values.put("customerInfo", customerInfo);
        values.put("isDeleted", deleted);
        values.put("itemThumbnailPath", itemThumbnailPath);
        values.put("itemThumbnailIndexedPath", itemThumbnailIndexedPath);
        values.put("itemPaletteThumbnail", itemPaletteThumbnail);
        values.put("displayColorList", displayColorList);
        values.put("colorNumber", colorNumber);
        values.put("itemName", itemName);
        values.put("itemLongName", itemLongName);
        values.put("isIntensitySliderHidden", intensitySliderHidden);
        values.put("isRadiusSliderHidden", radiusSliderHidden);
        values.put("isHiddenIntensitySliderHidden", hiddenIntensitySliderHidden);
        values.put("isShineIntensitySliderHidden", shineIntensitySliderHidden);
        values.put("extraData", extraData);
        return values;
    }

    /**
     * Fields default to empty strings and 0, except extraData, which stays null unless set;
     * setters accept null and return the builder for chaining.
     */
    public static final class SkuItemBuilder {
        public String itemGuid = "";
        public String skuGuid = "";
        public int hot = 0;
        public String freeSampleUrl = "";
        public String shoppingUrl = "";
        public String moreInfoUrl = "";
        public int deleted = 0;
        public String itemThumbnailPath = "";
        public String itemThumbnailIndexedPath = "";
        public String itemPaletteThumbnail = "";
        public String itemDescription = "";
        public String displayColorList = "";
        public String colorNumber = "";
        public String itemName = "";
        public String itemLongName = "";
        public String intensitySliderHidden = "";
        public String radiusSliderHidden = "";
        public String hiddenIntensitySliderHidden = "";
        public String shineIntensitySliderHidden = "";
        public String customerInfo = "";
        public String extraData;

        public SkuItemBuilder() {
        }

        public SkuItemBuilder setItemGuid(String itemGuid) {
            this.itemGuid = itemGuid;
            return this;
        }

        public SkuItemBuilder setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        /**
         * Normalizes to 0 or 1: any value other than 1, such as 2 or -1, is stored as 0.
         */
        public SkuItemBuilder setHot(int isHot) {
            this.hot = isHot == 1 ? 1 : 0;
            return this;
        }

        public SkuItemBuilder setFreeSampleUrl(String freeSampleUrl) {
            this.freeSampleUrl = freeSampleUrl;
            return this;
        }

        public SkuItemBuilder setShoppingUrl(String shoppingUrl) {
            this.shoppingUrl = shoppingUrl;
            return this;
        }

        public SkuItemBuilder setMoreInfoUrl(String moreInfoUrl) {
            this.moreInfoUrl = moreInfoUrl;
            return this;
        }

        public SkuItemBuilder setItemThumbnailPath(String itemThumbnailPath) {
            this.itemThumbnailPath = itemThumbnailPath;
            return this;
        }

        public SkuItemBuilder setItemThumbnailIndexedPath(String itemThumbnailIndexedPath) {
            this.itemThumbnailIndexedPath = itemThumbnailIndexedPath;
            return this;
        }

        public SkuItemBuilder setItemPaletteThumbnail(String itemPaletteThumbnail) {
            this.itemPaletteThumbnail = itemPaletteThumbnail;
            return this;
        }

        public SkuItemBuilder setItemDescription(String itemDescription) {
            this.itemDescription = itemDescription;
            return this;
        }

        public SkuItemBuilder setDisplayColorList(String displayColorList) {
            this.displayColorList = displayColorList;
            return this;
        }

        public SkuItemBuilder setColorNumber(String colorNumber) {
            this.colorNumber = colorNumber;
            return this;
        }

        public SkuItemBuilder setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public SkuItemBuilder setItemLongName(String itemLongName) {
            this.itemLongName = itemLongName;
            return this;
        }

        public SkuItemBuilder setIntensitySliderHidden(String intensitySliderHidden) {
            this.intensitySliderHidden = intensitySliderHidden;
            return this;
        }

        public SkuItemBuilder setRadiusSliderHidden(String radiusSliderHidden) {
            this.radiusSliderHidden = radiusSliderHidden;
            return this;
        }

        public SkuItemBuilder setHiddenIntensitySliderHidden(String hiddenIntensitySliderHidden) {
            this.hiddenIntensitySliderHidden = hiddenIntensitySliderHidden;
            return this;
        }

        public SkuItemBuilder setShineIntensitySliderHidden(String shineIntensitySliderHidden) {
            this.shineIntensitySliderHidden = shineIntensitySliderHidden;
            return this;
        }

        public SkuItemBuilder setCustomerInfo(String customerInfo) {
            this.customerInfo = customerInfo;
            return this;
        }

        public SkuItemBuilder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public SkuItem build() {
            return new SkuItem(this);
        }

    }

    /**
     * The JSON shape of extraData; each constructor with arguments sets exactly one of the three
     * references and leaves the others null.
     */
    public static final class ItemPatterns {
        public final PatternRef pattern;
        public final GeneralPatternRef patternGeneral;
        /**
         * Serialized under the JSON key earrings, so stored rows depend on that key rather than
         * the field name.
         */
        @SerializedName("earrings")
        public final EarringsPatterns earringsOrNail;

        /**
         * Leaves every reference null, so getPatternGuid and getPatternGeneralGuid both fall back
         * to the item GUID.
         */
        public ItemPatterns() {
            this.pattern = null;
            this.patternGeneral = null;
            this.earringsOrNail = null;
        }

        public ItemPatterns(String patternGeneralGuid) {
            this.pattern = null;
            this.patternGeneral = new GeneralPatternRef(patternGeneralGuid);
            this.earringsOrNail = null;
        }

        public ItemPatterns(ItemLoader itemPattern) {
            this.pattern = new PatternRef(itemPattern);
            this.patternGeneral = null;
            this.earringsOrNail = null;
        }

        public ItemPatterns(List<String> patternGuids, final JsonElement wearingStyles) {
            this.pattern = null;
            this.patternGeneral = null;
            this.earringsOrNail = new EarringsPatterns(patternGuids, wearingStyles);
        }

        public static final class GeneralPatternRef {
            public final String guid;

            public GeneralPatternRef() {
                this.guid = "";
            }

            public GeneralPatternRef(String guid) {
                this.guid = guid;
            }
        }

        public static final class PatternRef {
            public final String guid;
            public final AttrMap mask;

            public PatternRef() {
                guid = "";
                mask = null;
            }

            /**
             * Takes the first mask of the first REAL_3D mask entry; both lists must be non-empty
             * or get(0) throws. buildExtraData only uses this for patterns whose supported modes
             * include REAL_3D.
             */
            public PatternRef(ItemLoader itemPattern) {
                this.guid = itemPattern.attr_patternGuid;
                this.mask = itemPattern.pattern_mask_real_3D.get(0).mask.get(0);
            }

            /**
             * Wraps the stored mask, which is null for instances made with the no-argument
             * constructor.
             */
            public ItemLoader.MaskAttributes createMaskInfo() {
                return new ItemLoader.MaskAttributes(mask);
            }

            /** The attributes of the pattern's mask (its frame and lens values …); none without a mask. */
            public PatternTemplate.Attributes getAttributes() {
                return new PatternTemplate.Attributes(mask);
            }
        }

        /**
         * Item-level pattern GUIDs plus raw wearing-style JSON, kept unparsed until
         * loadWearingStyles is called.
         */
        public static final class EarringsPatterns {
            public final List<String> patternGuids;
            public final JsonElement wearingStyles;

            /**
             * An empty list rather than null, so patternGuids can be iterated on a default
             * instance.
             */
            public EarringsPatterns() {
                this.patternGuids = Collections.emptyList();
                this.wearingStyles = null;
            }

            public EarringsPatterns(List<String> patternGuids, final JsonElement wearingStyles) {
                this.patternGuids = patternGuids;
                this.wearingStyles = wearingStyles;
            }

            /**
             * Converts the stored JSON element into PiercingInfo entries; the WearingStyleLoader
             * type token supplies the generic List type that a plain class literal cannot express.
             */
            public List<SkuMetadata.SkuItem.ItemInfo.PiercingInfo> loadWearingStyles() {
                return (List<SkuMetadata.SkuItem.ItemInfo.PiercingInfo>) JsonMapper.mapper.fromJson(wearingStyles, new WearingStyleLoader(this).getType());
            }
        }
    }
}
