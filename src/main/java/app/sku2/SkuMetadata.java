/*
 * Holds the metadata of one SKU, read from JSON by fromJson through JsonMapper.mapper or assembled
 * by SkuMetadataBuilder, and written back by toJson. The private no-argument constructor sets
 * empty strings, -1 numbers, empty lists and the shared DEFAULT objects, so an instance made
 * through it starts from those values. Nested types model the items, their content attributes and
 * extra eyewear data. ItemContent's getters find attributes by name through the predicate classes
 * and fall back to an empty string. The status is stored as the int statusCode and read back as a
 * SkuStatus.
 */
package app.sku2;

import com.google.gson.annotations.SerializedName;
import com.google.common.base.Optional;
import app.cache.Logger;
import com.google.common.collect.FluentIterable;
import json.JsonMapper;
import app.dortetro.ItemLoader;
import app.dortetro.LookRequestBuilder;
import app.dortetro.Palette;
import com.google.gson.JsonElement;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.template.DisplayColorAttr;
import com.renvivel.perfectlib.ph.template.ImageAttr;
import com.renvivel.perfectlib.ph.template.InputAttr;
import com.renvivel.perfectlib.ph.template.RoomInfo;
import com.renvivel.perfectlib.ph.template.TextAttr;

import java.util.Collections;
import java.util.List;

public final class SkuMetadata {
  /**
   * Maps the integer statusCode to a named state. UNKNOWN carries -1, the default statusCode, so
   * metadata whose status was never set reports UNKNOWN.
   */
  public enum SkuStatus {
    UNKNOWN(-1),
    OK(0),
    NOT_FOUND(1),
    NOT_SUPPORT(2);

    public final int code;

    SkuStatus(final int code) {
      this.code = code;
    }

    public static int getCode(final SkuStatus status) {
      return status.code;
    }

    /**
     * Linear scan over the constants: fromCode(2) returns NOT_SUPPORT, while an unlisted code such
     * as 5 falls through to UNKNOWN.
     */
    public static SkuStatus fromCode(final int code) {
      for (final SkuStatus status : values()) {
        if (status.code == code) {
          return status;
        }
      }
      return UNKNOWN;
    }
  }

  public final long skuId;
  public final String type;
  public final String subType;
  public final String skuName;
  public final String skuLongName;
  public final long startDate;
  public final long endDate;
  public final long lastModified;
  public final int statusCode;
  public final String vendor;
  public final long customerId;
  public final String sourceCustomerId;
  public final String sourceVendor;
  public final String productId;
  public final boolean hide;
  /**
   * The JSON key is "default", a Java keyword, so the field needs a different Java name.
   */
  @SerializedName("default")
  public final boolean isDefault;
  public final SkuInfo2 info;
  public final ExtraInfo2 extraInfo;
  public final List<SkuItem> items;
  public final List<Object> subItems;
  public final String sku_images_room_zip;
  public final String content_zip;
  public final String sku_images_dfp_zip;
  public final String content_zip_md5;
  public final String sku_images_room_zip_md5;
  public final String sku_images_dfp_zip_md5;
  public final String hidden;
  public final BackgroundInfo backgroundInfo;
  public final String skuGUID;
  /**
   * Marked transient, so Java serialization, and by default Gson, skip it. It starts false.
   */
  public transient boolean loaded;

  /**
   * DEFAULT pairs the default room info with default extra SKU info (edit mode on, live mode off).
   * Both the builder and the no-argument SkuMetadata constructor share it.
   */
  public static final class SkuInfo2 {
    public final static SkuInfo2 DEFAULT;

    public final RoomInfo room;
    public final ExtraSkuInfo extraskuinfo;

    public final static class ExtraSkuInfo {
      public final static ExtraSkuInfo DEFAULT;

      public final boolean editMode;
      public final boolean liveMode;

      static {
        DEFAULT = new ExtraSkuInfo();
      }

      private ExtraSkuInfo(){
        editMode = true;
        liveMode = false;
      }
    }

    static {
      DEFAULT = new SkuInfo2();
    }

    private SkuInfo2() {
      // Reading ExtraSkuInfo.DEFAULT first runs that class's static initializer, so this field is
      // never null here.
      room = RoomInfo.DEFAULT;
      extraskuinfo = ExtraSkuInfo.DEFAULT;
    }
  }

  /**
   * Per-item data within a SKU. The public constructor gives empty strings, hot off,
   * ItemInfo.DEFAULT and a null customerInfo.
   */
  public static class SkuItem {
    public final JsonElement customerInfo;
    public final String itemGUID;
    public final String shoppingURL;
    public final String itemDescription;
    public final String freeSampleURL;
    public final String moreInfoURL;
    public final String itemThumbnailURL;
    public final boolean hot;
    public final String shadeId;
    public final ItemInfo info;

    public static final class ItemInfo {
      public final static ItemInfo DEFAULT;

      public final JsonElement wearingStyle;
      public final List<String> pattern;
      public final ItemContent itemContent;

      /**
       * Typed attribute lists for one item. DEFAULT holds only empty lists, so every lookup on it
       * returns an empty string.
       */
      public static final class ItemContent {
        public final static ItemContent DEFAULT;
        public final List<Object> button;
        public final List<ImageAttr> image;
        public final List<TextAttr> text;
        public final List<DisplayColorAttr> display_color;
        public final List<InputAttr> input;
        @SerializedName("palette")
        public final List<Palette> palettes;
        @SerializedName("color")
        public final List<LookRequestBuilder> colors;
        @SerializedName("pattern")
        public final List<ItemLoader> patterns;

        static {
          DEFAULT = new ItemContent();
        }

        /**
         * Compared as attrName.equals(...), so a null attrName throws, while a null attr_name
         * simply fails to match. Inside the getters below, such exceptions are caught and turned
         * into an empty string.
         */
        public static boolean matchesImage(final String attrName, final ImageAttr imageAttr) {
          return attrName.equals(imageAttr.attr_name);
        }

        public static boolean matchesText(final String attrName, final TextAttr textAttr) {
          return attrName.equals(textAttr.attr_name);
        }

        public static boolean matchesInput(final String attrName, final InputAttr inputAttr) {
          return attrName.equals(inputAttr.attr_name);
        }

        /**
         * For example, this returns the attr_path of the first image whose attr_name is
         * "item_thumbnail", or "" when none matches.
         */
        public String getItemThumbnailPath() {
          return getImagePath("item_thumbnail");
        }

        public String getItemThumbnailIndexedPath() {
          return getImagePath("item_thumbnail_indexed");
        }

        public String getItemPaletteThumbnailPath() {
          return getImagePath("item_palette_thumbnail");
        }

        public String getItemName() {
          return getTextValue("item_name");
        }

        public String getItemLongName() {
          return getTextValue("item_long_name");
        }

        /**
         * Takes the first display_color entry whatever its name. A null list makes
         * FluentIterable.from throw, and that is logged and turned into "".
         */
        public String getDisplayColor() {
          try {
            final Optional optional = FluentIterable.from(display_color).first();
            return optional.isPresent() ? ((DisplayColorAttr) optional.get()).attr_color_list : "";
          } catch (final Throwable e) {
            Logger.warn("SkuMetadata", "[getDisplayColor]", e);
            return "";
          }
        }

        public String getIntensitySlider() {
          return getInputHidden("item_intensity_slider");
        }

        public String getRadiusSlider() {
          return getInputHidden("item_radius_slider");
        }

        public String getHiddenIntensitySlider() {
          return getInputHidden("item_hidden_intensity_slider");
        }

        public String getShineIntensitySlider() {
          return getInputHidden("item_shine_intensity_slider");
        }

        /**
         * The first match wins when several images share a name. A matching attribute whose
         * attr_path is null returns null, not "". Any failure, such as a null list or a null
         * entry, is logged as a warning and yields "".
         */
        public final String getImagePath(final String attrName) {
          try {
            final Optional optional = FluentIterable.from(image).filter(ImageAttrPredicate.of(attrName)).first();
            return optional.isPresent() ? ((ImageAttr) optional.get()).attr_path : "";
          } catch (final Throwable e) {
            Logger.warn("SkuMetadata", "[getImagePath]", e);
            return "";
          }
        }

        /**
         * Same lookup as getImagePath, over the text list, returning attr_value.
         */
        public final String getTextValue(final String attrName) {
          try {
            final Optional optional = FluentIterable.from(text).filter(TextAttrPredicate.of(attrName)).first();
            return optional.isPresent() ? ((TextAttr) optional.get()).attr_value : "";
          } catch (final Throwable e) {
            Logger.warn("SkuMetadata", "[getTextValue]", e);
            return "";
          }
        }

        /**
         * Same lookup as getImagePath, over the input list, returning attr_hidden.
         */
        public final String getInputHidden(final String attrName) {
          try {
            final Optional optional =
                FluentIterable.from(input).filter(InputAttrPredicate.of(attrName)).first();
            return optional.isPresent() ? ((InputAttr) optional.get()).attr_hidden : "";
          } catch (final Throwable e) {
            Logger.warn("SkuMetadata", "[getInputHidden]", e);
            return "";
          }
        }

        /**
         * Every list starts empty and immutable, so DEFAULT can be shared safely between items.
         */
        private ItemContent() {
          button = Collections.emptyList();
          image = Collections.emptyList();
          text = Collections.emptyList();
          display_color = Collections.emptyList();
          input = Collections.emptyList();
          palettes = Collections.emptyList();
          colors = Collections.emptyList();
          patterns = Collections.emptyList();
        }
      }

      static {
        DEFAULT = new ItemInfo();
      }

      /**
       * wearingStyle has no default and stays null, so readers must check it before use.
       */
      private ItemInfo() {
        itemContent = ItemContent.DEFAULT;
        wearingStyle = null;
        pattern = Collections.emptyList();
      }

      public static final class PiercingInfo {
        public final String guid;
        public final List<PiercingPattern> pattern;

        private PiercingInfo() {
          this.guid = "";
          this.pattern = Collections.emptyList();
        }

        public static final class PiercingPattern {
          public final String patternGUID;
          public final String side;
          public final int piercedPosition;
          public final String nailPosition;

          private PiercingPattern() {
            this.patternGUID = "";
            this.side = "";
            this.piercedPosition = 0;
            this.nailPosition = "";
          }
        }
      }
    }

    public String getItemGuid() {
      return itemGUID;
    }

    public String getShoppingUrl() {
      return shoppingURL;
    }

    public String getItemDescription() {
      return itemDescription;
    }

    public String getFreeSampleUrl() {
      return freeSampleURL;
    }

    public String getMoreInfoUrl() {
      return moreInfoURL;
    }

    public boolean isHot() {
      return hot;
    }

    /**
     * Returns the raw JSON text of customerInfo: an object {"a":1} gives {"a":1}, and a null field
     * gives an empty string.
     */
    public String getCustomerInfoText() {
      final JsonElement customerInfo = this.customerInfo;
      return customerInfo == null ? "" : customerInfo.toString();
    }

    public SkuItem() {
      itemGUID = "";
      shoppingURL = "";
      itemDescription = "";
      freeSampleURL = "";
      moreInfoURL = "";
      itemThumbnailURL = "";
      hot = false;
      shadeId = "";
      info = ItemInfo.DEFAULT;
      customerInfo = null;
    }
  }

  /**
   * eyewearInfo starts null, so code that reads eyewear data must check it first.
   */
  public static final class ExtraInfo2 {
    public final EyewearInfo eyewearInfo = null;

    public static final class EyewearInfo {

      public final List<EyewearItem> eyewear_items = Collections.emptyList();
      public final EyewearAttributes eyewear_attributes = new EyewearAttributes();

      public static final class EyewearItem {
        public final String item_guid;
        public final String frame_id;

        public EyewearItem() {
          this.item_guid = "";
          this.frame_id = "";
        }
      }

      public static final class EyewearAttributes {
        public final List<EyewearFrame> frames = Collections.emptyList();

        public static final class EyewearFrame {
          public final String frame_id;
          public final String frame_thumbnail;

          public EyewearFrame() {
            this.frame_id = "";
            this.frame_thumbnail = "";
          }
        }
      }
    }
  }

  /**
   * Returns whatever the shared mapper produces, so the mapper's handling of bad or empty input
   * applies unchanged.
   */
  public static SkuMetadata fromJson(final String json) {
    return (SkuMetadata) JsonMapper.mapper.fromJson(json, SkuMetadata.class);
  }

  /**
   * Builds metadata without JSON. Its defaults mirror the private no-argument constructor:
   * backgroundInfo is left null by default, and skuGuid must be given up front.
   */
  public static final class SkuMetadataBuilder {
    public long skuId;
    public String type;
    public String subType;
    public String skuName;
    public String skuLongName;
    public String skuGuid;
    public String vendor;
    public long startDate;
    public long endDate;
    public long lastModified;
    public List items;
    public List subItems;
    public int statusCode;
    public long customerId;
    public String sourceCustomerId;
    public String sourceVendor;
    public String productId;
    public boolean hide;
    public boolean isDefault;
    public SkuMetadata.SkuInfo2 info;
    public SkuMetadata.ExtraInfo2 extraInfo;
    public String contentZip;
    public String skuImagesRoomZip;
    public String skuImagesDfpZip;
    public String contentZipMd5;
    public String skuImagesRoomZipMd5;
    public String skuImagesDfpZipMd5;
    public String hidden;
    public BackgroundInfo backgroundInfo;

    public SkuMetadataBuilder(final String skuGuid) {
      skuId = -1;
      type = "";
      subType = "";
      skuName = "";
      skuLongName = "";
      vendor = "";
      startDate = -1;
      endDate = -1;
      lastModified = -1;
      items = Collections.emptyList();
      subItems = Collections.emptyList();
      statusCode = -1;
      customerId = -1;
      sourceCustomerId = "";
      sourceVendor = "";
      productId = "";
      hide = false;
      isDefault = false;
      contentZip = "";
      skuImagesRoomZip = "";
      skuImagesDfpZip = "";
      contentZipMd5 = "";
      skuImagesRoomZipMd5 = "";
      skuImagesDfpZipMd5 = "";
      hidden = "";
      info = SkuInfo2.DEFAULT;
      extraInfo = null;
      this.skuGuid = skuGuid;
    }

    public static String getHidden(final SkuMetadataBuilder builder) {
      return builder.hidden;
    }

    public SkuMetadataBuilder setLastModified(final long lastModified) {
      this.lastModified = lastModified;
      return this;
    }

    /**
     * Also marks the status OK (code 0), so getStatus on the built metadata reports OK instead of
     * the default UNKNOWN (-1).
     */
    public SkuMetadataBuilder setBackgroundInfo(final BackgroundInfo backgroundInfo) {
      this.backgroundInfo = backgroundInfo;
      this.statusCode = SkuStatus.getCode(SkuStatus.OK);
      return this;
    }

    public SkuMetadataBuilder setType(final String type) {
      this.type = type;
      return this;
    }

    /**
     * The null marker selects the two-argument constructor, which forwards to the builder
     * constructor.
     */
    public final SkuMetadata build() {
      return new SkuMetadata(this, null);
    }
  }

  /**
   * marker is ignored; the parameter only gives this constructor its own signature.
   */
  public SkuMetadata(final SkuMetadataBuilder builder, final ConstructorMarker marker) {
    this(builder);
  }

  /**
   * For example, statusCode 1 gives NOT_FOUND, and any unlisted code gives UNKNOWN.
   */
  public SkuStatus getStatus() {
    return SkuStatus.fromCode(statusCode);
  }

  public long getSkuId() {
    return skuId;
  }

  public String getSkuGuid() {
    return skuGUID;
  }

  public String getType() {
    return type;
  }

  /** The SKU's feature type (its type), as the template builders and categories take it. */
  public String getFeatureType() {
    return type;
  }

  public String getSubType() {
    return subType;
  }

  public long getLastModified() {
    return lastModified;
  }

  public String getSkuImagesRoomZip() {
    return sku_images_room_zip;
  }

  public String getContentZip() {
    return content_zip;
  }

  public String getSkuImagesRoomZipMd5() {
    return sku_images_room_zip_md5;
  }

  public String getContentZipMd5() {
    return content_zip_md5;
  }

  public BackgroundInfo getBackgroundInfo() {
    return backgroundInfo;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public String toJson() {
    return JsonMapper.mapper.toJson(this);
  }

  /**
   * Defaults match SkuMetadataBuilder's, with skuGUID empty instead of supplied.
   */
  private SkuMetadata() {
    skuId = -1;
    type = "";
    subType = "";
    skuName = "";
    skuLongName = "";
    skuGUID = "";
    vendor = "";
    startDate = -1;
    endDate = -1;
    lastModified = -1;
    items = Collections.emptyList();
    subItems = Collections.emptyList();
    statusCode = -1;
    customerId = -1;
    sourceCustomerId = "";
    sourceVendor = "";
    productId = "";
    hide = false;
    isDefault = false;
    content_zip = "";
    sku_images_dfp_zip = "";
    sku_images_room_zip = "";
    content_zip_md5 = "";
    sku_images_room_zip_md5 = "";
    sku_images_dfp_zip_md5 = "";
    hidden = "";
    info = SkuInfo2.DEFAULT;
    extraInfo = null;
    backgroundInfo = null;
  }

  /**
   * Copies every builder field by plain assignment, so the built object shares the builder's lists
   * and info objects. loaded stays false.
   */
  public SkuMetadata(final SkuMetadataBuilder builder) {
    this.skuId = builder.skuId;
    this.type = builder.type;
    this.subType = builder.subType;
    this.skuName = builder.skuName;
    this.skuLongName = builder.skuLongName;
    this.skuGUID = builder.skuGuid;
    this.vendor = builder.vendor;
    this.startDate = builder.startDate;
    this.endDate = builder.endDate;
    this.lastModified = builder.lastModified;
    this.items = builder.items;
    this.subItems = builder.subItems;
    this.statusCode = builder.statusCode;
    this.customerId = builder.customerId;
    this.sourceCustomerId = builder.sourceCustomerId;
    this.sourceVendor = builder.sourceVendor;
    this.productId = builder.productId;
    this.hide = builder.hide;
    this.isDefault = builder.isDefault;
    this.content_zip = builder.contentZip;
    this.sku_images_room_zip = builder.skuImagesRoomZip;
    this.sku_images_dfp_zip = builder.skuImagesDfpZip;
    this.content_zip_md5 = builder.contentZipMd5;
    this.sku_images_room_zip_md5 = builder.skuImagesRoomZipMd5;
    this.sku_images_dfp_zip_md5 = builder.skuImagesDfpZipMd5;
    this.hidden = SkuMetadata.SkuMetadataBuilder.getHidden(builder);
    this.info = builder.info;
    this.extraInfo = builder.extraInfo;
    this.backgroundInfo = builder.backgroundInfo;
  }

  /**
   * Creates a Sku from this metadata, not a SkuMetadataBuilder.
   */
  public Sku toBuilder() {
    return new Sku(this);
  }

  /**
   * Shows only skuGUID, so log output identifies a SKU by its guid alone.
   */
  @Override
  public String toString() {
    return skuGUID;
  }
}
