/*
 * Upgrades the SQLite schema in one pass and turns cached SKU JSON into relational rows. upgrade
 * drops seven cache tables, adds a column to two existing tables, creates five new tables, builds
 * nine indexes over them, and migrates SkuCache last. Migration maps each JsonString to the
 * SkuJson model and writes one Sku row, plus one SkuItem row per item, through the insertOrReplace
 * helpers. The nested model classes get their defaults from private constructors, and the
 * ItemContent lookups turn named image, text and input attributes into flat column values. No step
 * guards against repeats, so the sequence must run once per database.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import json.JsonMapper;
import app.dortetro.LookRequestBuilder;
import app.dortetro.Palette;
import app.makeup.effect.ProductCategory;
import app.pattern.PatternInfoDao;
import app.sku2.WcldTable;
import sql.SqlExecutor;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.renvivel.perfectlib.CacheCleaner;
import com.renvivel.perfectlib.ph.template.CategoryUtils;
import com.renvivel.perfectlib.ph.template.DisplayColorAttr;
import com.renvivel.perfectlib.ph.template.ImageAttr;
import com.renvivel.perfectlib.ph.template.InputAttr;
import com.renvivel.perfectlib.ph.template.RoomInfo;
import com.renvivel.perfectlib.ph.template.TextAttr;
import com.renvivel.perfectlib.ymk.template.SqlUtils;
import palette.dao.PaletteInfoDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 1.21 db upgrade
 * drop unused tables
 * create Sku, SkuItem, ProductMaskList, ProductMaskDetail and DownloadImage tables
 * migrate SkuCache to Sku and SkuItem
 */
public abstract class SkuDatabaseUpgrade {
    /**
     * Log tag shared by every log call here, including the ItemContent lookups that log their
     * errors and swallow them.
     */
    private static final String TAG = "DatabaseUpgrade_1_21";

    /** Sku table */
    public static final class SkuRow {
        private final long skuId;
        private final String skuGuid;
        private final String name;
        private final String longName;
        private final int isDefault;
        private final String vendor;
        private final long startDate;
        private final long endDate;
        private final String type;
        private final String subType;
        private final long lastModified;
        private final String info;
        private final String extraInfo;
        private final long customerId;
        private final String productId;
        private final int isDeleted;
        private final String hidden;

        /**
         * Copies the SKU fields out of the parsed model through the static getters. info and
         * extraInfo are turned back into JSON strings with JsonMapper, so each fits in a single
         * TEXT column.
         */
        public SkuRow(@NonNull SkuJson skuJson) {
            skuId = SkuJson.getSkuId(skuJson);
            type = SkuJson.getType(skuJson);
            subType = SkuJson.getSubType(skuJson);
            name = SkuJson.getSkuName(skuJson);
            longName = SkuJson.getSkuLongName(skuJson);
            skuGuid = SkuJson.getSkuGUID(skuJson);
            vendor = SkuJson.getVendor(skuJson);
            startDate = SkuJson.getStartDate(skuJson);
            endDate = SkuJson.getEndDate(skuJson);
            lastModified = SkuJson.getLastModified(skuJson);
            customerId = SkuJson.getCustomerId(skuJson);
            productId = SkuJson.getProductId(skuJson);
            info = JsonMapper.mapper.toJson(SkuJson.getInfo(skuJson));
            extraInfo = JsonMapper.mapper.toJson(SkuJson.getExtraInfo(skuJson));
            // isDefault is always written as 0, whatever the default flag in the JSON says.
            isDefault = 0;
            // Maps the transient deleted flag to 1 or 0; the private SkuJson constructor never
            // sets it, so it starts false.
            isDeleted = SkuJson.isDeleted(skuJson) ? 1 : 0;
            hidden = SkuJson.getHidden(skuJson);
        }

        /**
         * Builds the values for database.replace. Each key names a Sku column from
         * createNewTables, with type and subType stored under featureType and featureSubtype; _id
         * is left to AUTOINCREMENT.
         */
        public ContentValues toContentValues() {
            ContentValues contentValues = new ContentValues();
            contentValues.put("skuId", skuId);
            contentValues.put("skuGuid", skuGuid);
            contentValues.put("name", name);
            contentValues.put("longName", longName);
            contentValues.put("isDefault", isDefault);
            contentValues.put("vendor", vendor);
            contentValues.put("startDate", startDate);
            contentValues.put("endDate", endDate);
            contentValues.put("featureType", type);
            contentValues.put("featureSubtype", subType);
            contentValues.put("lastModified", lastModified);
            contentValues.put("info", info);
            contentValues.put("customerId", customerId);
            contentValues.put("isDeleted", isDeleted);
            contentValues.put("extraInfo", extraInfo);
            contentValues.put("hidden", hidden);

            return contentValues;
        }
    }

    /** SkuItem table */
    public static final class SkuItemRow {
        private final String guid;
        private final String skuGuid;
        private final int isHot;
        private final String freeSampleUrl;
        private final String shoppingUrl;
        private final String moreInfoUrl;
        private final String itemDescription;
        private final String customerInfo;
        private final int isDeleted;
        private final String itemThumbnailPath;
        private final String itemThumbnailIndexedPath;
        private final String itemPaletteThumbnail;
        private final String displayColorList;
        private final String colorNumber;
        private final String itemName;
        private final String itemLongName;
        private final String isIntensitySliderHidden;
        private final String isRadiusSliderHidden;
        private final String isHiddenIntensitySliderHidden;
        private final String isShineIntensitySliderHidden;

        /**
         * Flattens one item into a row. Top-level URLs and the hot flag are copied directly, while
         * thumbnails, names, colors and slider flags are read from info.itemContent. Each of those
         * lookups yields "" when nothing matches.
         */
        public SkuItemRow(String skuGuid, SkuJson.SkuItemJson skuItemJson) {
            guid = skuItemJson.itemGUID;
            this.skuGuid = skuGuid;
            isHot = skuItemJson.hot ? 1 : 0;
            freeSampleUrl = skuItemJson.freeSampleURL;
            shoppingUrl = skuItemJson.shoppingURL;
            moreInfoUrl = skuItemJson.moreInfoURL;
            itemDescription = skuItemJson.itemDescription;
            // customerInfo may be any JSON element and is stored as its JSON text, or "" when
            // absent.
            customerInfo = skuItemJson.getCustomerInfoText();
            // Migrated items always start out not deleted.
            isDeleted = 0;

            // The three image paths come from the image attributes named item_thumbnail,
            // item_thumbnail_indexed and item_palette_thumbnail.
            itemThumbnailPath = skuItemJson.info.itemContent.getItemThumbnail();
            itemThumbnailIndexedPath = skuItemJson.info.itemContent.getIndexedThumbnailPath();
            itemPaletteThumbnail = skuItemJson.info.itemContent.getPaletteThumbnailPath();
            displayColorList = skuItemJson.info.itemContent.getDisplayColorList();
            // Only the first palette counts, and a null or empty palette list gives "". Example:
            // palettes [P1 with attr_color_number "12", P2] yields "12".
            colorNumber = CollectionUtils.isNullOrEmpty(skuItemJson.info.itemContent.palettes) ? "" : skuItemJson.info.itemContent.palettes.get(0).attr_color_number;
            itemName = skuItemJson.info.itemContent.getItemName();
            itemLongName = skuItemJson.info.itemContent.getItemLongName();
            // The four slider flags are the attr_hidden strings of the inputs with the matching
            // item_*_slider names. They are passed on as text.
            isIntensitySliderHidden = skuItemJson.info.itemContent.getIntensitySliderHidden();
            isRadiusSliderHidden = skuItemJson.info.itemContent.getRadiusSliderHidden();
            isHiddenIntensitySliderHidden = skuItemJson.info.itemContent.getHiddenIntensitySliderHidden();
            isShineIntensitySliderHidden= skuItemJson.info.itemContent.getShineIntensitySliderHidden();
        }

        /**
         * Keys match the SkuItem columns. Seven of these columns are NOT NULL, so a null from any
         * lookup (for example, a matched image whose attr_path is null) makes the replace fail.
         */
        public ContentValues toContentValues() {
            ContentValues contentValues = new ContentValues();
            contentValues.put("itemGuid", guid);
            contentValues.put("skuGuid", skuGuid);
            contentValues.put("isHot", isHot);
            contentValues.put("freeSampleUrl", freeSampleUrl);
            contentValues.put("shoppingUrl", shoppingUrl);
            contentValues.put("moreInfoUrl", moreInfoUrl);
            contentValues.put("itemDescription", itemDescription);
            contentValues.put("customerInfo", customerInfo);
            contentValues.put("isDeleted", isDeleted);
            contentValues.put("itemThumbnailPath", itemThumbnailPath);
            contentValues.put("itemThumbnailIndexedPath", itemThumbnailIndexedPath);
            contentValues.put("itemPaletteThumbnail", itemPaletteThumbnail);
            contentValues.put("displayColorList", displayColorList);
            contentValues.put("colorNumber", colorNumber);
            contentValues.put("itemName", itemName);
            contentValues.put("itemLongName", itemLongName);
            contentValues.put("isIntensitySliderHidden", isIntensitySliderHidden);
            contentValues.put("isRadiusSliderHidden", isRadiusSliderHidden);
            contentValues.put("isHiddenIntensitySliderHidden", isHiddenIntensitySliderHidden);
            contentValues.put("isShineIntensitySliderHidden", isShineIntensitySliderHidden);

            return contentValues;
        }
    }

    /**
     * Sku json model stored in the SkuCache table.
     */
    public static final class SkuJson {
        /**
         * Unlike the other fields this one is transient, and the private constructor leaves it
         * false; SkuRow reads it through isDeleted.
         */
        public transient boolean deleted;

        /**
         * Default extraInfo object whose tone map and WCLD map are both empty; SkuRow writes the
         * whole object back out as JSON.
         */
        public static final class SkuExtraInfo {
            public static final SkuExtraInfo INSTANCE = new SkuExtraInfo();
            private final Map<String, String> shadeFinderV4ItemGuidToneMapping;
            private final Map<String, WcldTable> shadeFinderV4ItemGuidWcldMapping;

            private SkuExtraInfo() {
                shadeFinderV4ItemGuidToneMapping = Collections.emptyMap();
                shadeFinderV4ItemGuidWcldMapping = Collections.emptyMap();
            }
        }

        /**
         * Default info object: room is RoomInfo.DEFAULT, and extraskuinfo has edit mode on and
         * live mode off. SkuRow stores it in the info column as JSON.
         */
        public static final class SkuInfo2 {
            public final ExtraSkuInfo extraskuinfo;
            public static final SkuInfo2 INSTANCE = new SkuInfo2();

            public static final class ExtraSkuInfo {
                public final boolean editMode;
                public final boolean liveMode;
                public static final ExtraSkuInfo INSTANCE = new ExtraSkuInfo();

                private ExtraSkuInfo() {
                    editMode = true;
                    liveMode = false;
                }
            }

            public final RoomInfo room;

            private SkuInfo2() {
                room = RoomInfo.DEFAULT;
                extraskuinfo = ExtraSkuInfo.INSTANCE;
            }
        }

        /**
         * One item of a SKU as it appears in the cached JSON. The private constructor supplies
         * blank strings, hot false, no customer info and the shared empty ItemInfo as defaults.
         */
        public static class SkuItemJson {
            public final String itemGUID;
            public final String freeSampleURL;
            public final String shoppingURL;
            public final String moreInfoURL;
            public final boolean hot;
            public final String shadeId;
            public final ItemInfo info;
            public final String itemThumbnailURL;
            public final JsonElement customerInfo;
            public final String itemDescription;

            private SkuItemJson() {
                itemGUID = "";
                freeSampleURL = "";
                shoppingURL = "";
                moreInfoURL = "";
                hot = false;
                shadeId = "";
                info = ItemInfo.INSTANCE;
                itemThumbnailURL = "";
                itemDescription = "";
                customerInfo = null;
            }

            /**
             * Returns the customer info as text, or a blank string when there is none.
             */
            public String getCustomerInfoText() {
                // JsonElement.toString gives JSON text: an object {"id":5} stays that text, and a
                // JSON string "x" keeps its quotes.
                return (customerInfo == null)? "" : customerInfo.toString();
            }

            /**
             * Wrapper around itemContent; its shared INSTANCE is the default for SkuItemJson.info.
             */
            public static final class ItemInfo {
                public static final ItemInfo INSTANCE = new ItemInfo();
                public final ItemContent itemContent;

                private ItemInfo() {
                    itemContent = ItemContent.INSTANCE;
                }

                /**
                 * Typed attribute lists from the item JSON. Image, text and input entries are
                 * found by attr_name, while palettes and colors are read from the keys palette and
                 * color. Every list starts as an empty immutable list.
                 */
                public static final class ItemContent {
                    public static final ItemContent INSTANCE = new ItemContent();
                    public final List<Object> button;
                    public final List<ImageAttr> image;
                    public final List<TextAttr> text;
                    public final List<DisplayColorAttr> display_color;
                    public final List<InputAttr> input;
                    @SerializedName("palette")
                    public final List<Palette> palettes;
                    @SerializedName("color")
                    public final List<LookRequestBuilder> colors;

                    private ItemContent() {
                        button = Collections.emptyList();
                        image = Collections.emptyList();
                        text = Collections.emptyList();
                        display_color = Collections.emptyList();
                        input = Collections.emptyList();
                        palettes = Collections.emptyList();
                        colors = Collections.emptyList();
                    }

                    /**
                     * name is the receiver of equals, so a null attr_name simply fails to match
                     * while a null name throws; the two matchers below behave the same way.
                     */
                    public static boolean isImageNamed(String name, ImageAttr image) {
                        return name.equals(image.attr_name);
                    }

                    public static boolean isInputNamed(String name, InputAttr input) {
                        return name.equals(input.attr_name);
                    }

                    public static boolean isTextNamed(String name, TextAttr text) {
                        return name.equals(text.attr_name);
                    }

                    public String getItemThumbnail() {
                        return getImagePath("item_thumbnail");
                    }

                    /**
                     * Returns the attr_path of the first image whose attr_name equals name, or ""
                     * when none matches. Any throwable during the search, such as from a null list
                     * or a null element, is logged at debug level and also gives "". A matching
                     * image whose path is null returns null. Example: [{item_thumbnail, a.png},
                     * {item_thumbnail, b.png}] with name item_thumbnail gives a.png.
                     */
                    public final String getImagePath(String name) {
                        try {
                            final Optional<ImageAttr> img = FluentIterable.from(image).filter(ImageNamePredicate.of(name)).first();
                            if (img.isPresent()) {
                                return img.get().attr_path;
                            }
                        } catch (Throwable throwable) {
                            Logger.debug(TAG, "[getImage]", throwable);
                        }

                        return "";
                    }

                    public String getIndexedThumbnailPath() {
                        return getImagePath("item_thumbnail_indexed");
                    }

                    /**
                     * Same first-match search as getImagePath, run over the text attributes and
                     * returning attr_value. The local variable shadows the field, hence this.text.
                     */
                    public final String getText(String name) {
                        try {
                            final Optional<TextAttr> text = FluentIterable.from(this.text).filter(TextNamePredicate.of(name)).first();
                            if (text.isPresent()) {
                                return text.get().attr_value;
                            }
                        } catch (Throwable throwable) {
                            Logger.debug(TAG, "[getText]", throwable);
                        }

                        return "";
                    }

                    public String getPaletteThumbnailPath() {
                        return getImagePath("item_palette_thumbnail");
                    }

                    /**
                     * Returns the attr_hidden of the first input named name, or "" when nothing
                     * matches or the search throws.
                     */
                    public final String getInputHidden(String name) {
                        try {
                            final Optional<InputAttr> input = FluentIterable.from(this.input).filter(InputNamePredicate.of(name)).first();
                            if (input.isPresent()) {
                                return input.get().attr_hidden;
                            }
                        } catch (Throwable throwable) {
                            Logger.debug(TAG, "[getInput]", throwable);
                        }

                        return "";
                    }

                    public String getItemName() {
                        return getText("item_name");
                    }

                    public String getItemLongName() {
                        return getText("item_long_name");
                    }

                    /**
                     * Takes the first display color entry whatever its name and returns its
                     * attr_color_list. An empty list gives "". A null first element makes first()
                     * throw inside the try, which also gives "".
                     */
                    public String getDisplayColorList() {
                        try {
                            final Optional<DisplayColorAttr> color = FluentIterable.from(display_color).first();
                            if (color.isPresent()) {
                                return color.get().attr_color_list;
                            }
                        } catch (Throwable throwable) {
                            Logger.debug(TAG, "[getDisplayColor]", throwable);
                        }

                        return "";
                    }

                    /**
                     * Each of the four slider getters is a getInputHidden call with a fixed input
                     * name.
                     */
                    public String getIntensitySliderHidden() {
                        return getInputHidden("item_intensity_slider");
                    }

                    public String getRadiusSliderHidden() {
                        return getInputHidden("item_radius_slider");
                    }

                    public String getHiddenIntensitySliderHidden() {
                        return getInputHidden("item_hidden_intensity_slider");
                    }

                    public String getShineIntensitySliderHidden() {
                        return getInputHidden("item_shine_intensity_slider");
                    }
                }
            }
        }

        /**
         * Private fields mirror the JSON keys, except isDefault, which is read from the key
         * default.
         */
        private final long skuId;
        private final String skuGUID;
        private final String skuName;
        private final String skuLongName;
        @SerializedName("default")
        private final boolean isDefault;
        private final String type;
        private final String subType;
        private final long lastModified;
        private final long startDate;
        private final long endDate;
        private final boolean hide;
        private final String vendor;
        private final String content_zip;
        private final String sku_images_room_zip;
        private final String sku_images_dfp_zip;
        private final String content_zip_md5;
        private final String sku_images_room_zip_md5;
        private final String sku_images_dfp_zip_md5;
        private final List<SkuItemJson> items;
        private final List<Object> subItems;
        private final long customerId;
        private final String productId;
        private final SkuInfo2 info;
        private final SkuExtraInfo extraInfo;
        private final int statusCode;
        private final String sourceCustomerId;
        private final String sourceVendor;
        private final String hidden;

        /**
         * Starting values: -1 for ids, times and statusCode, "" for strings, empty lists, and the
         * shared SkuInfo2 and SkuExtraInfo instances.
         */
        private SkuJson() {
            skuId = -1;
            skuGUID = "";
            skuName = "";
            skuLongName = "";
            isDefault = false;
            type = "";
            subType = "";
            lastModified = -1;
            startDate = -1;
            endDate = -1;
            hide = false;
            vendor = "";
            content_zip = "";
            sku_images_room_zip = "";
            sku_images_dfp_zip = "";
            content_zip_md5 = "";
            sku_images_room_zip_md5 = "";
            sku_images_dfp_zip_md5 = "";
            items = Collections.emptyList();
            subItems = Collections.emptyList();
            customerId = -1;
            productId = "";
            info = SkuInfo2.INSTANCE;
            extraInfo = SkuExtraInfo.INSTANCE;
            statusCode = -1;
            sourceCustomerId = "";
            sourceVendor = "";
            hidden = "";
        }

        /**
         * Builds a SkuRow, whose constructor reads this object back through the static getters.
         */
        public SkuRow toSkuRow() {
            return new SkuRow(this);
        }

        @Override
        public String toString() {
            // Gives only the GUID, so the string form of a SkuJson shows just that value.
            return skuGUID;
        }

        /**
         * Static accessors take the model as a parameter and return each field as it is, with no
         * fallback to a default.
         */
        public static List<SkuItemJson> getItems(@NonNull SkuJson skuJson) {
            return skuJson.items;
        }

        public static String getSkuGUID(@NonNull SkuJson skuJson) {
            return skuJson.skuGUID;
        }

        public static String getType(@NonNull SkuJson skuJson) {
            return skuJson.type;
        }

        public static long getSkuId(@NonNull SkuJson skuJson) {
            return skuJson.skuId;
        }

        public static String getSubType(@NonNull SkuJson skuJson) {
            return skuJson.subType;
        }

        public static String getSkuName(@NonNull SkuJson skuJson) {
            return skuJson.skuName;
        }

        public static String getSkuLongName(@NonNull SkuJson skuJson) {
            return skuJson.skuLongName;
        }

        public static String getVendor(@NonNull SkuJson skuJson) {
            return skuJson.vendor;
        }

        public static long getStartDate(@NonNull SkuJson skuJson) {
            return skuJson.startDate;
        }

        public static long getEndDate(@NonNull SkuJson skuJson) {
            return skuJson.endDate;
        }

        public static long getLastModified(@NonNull SkuJson skuJson) {
            return skuJson.lastModified;
        }

        public static long getCustomerId(@NonNull SkuJson skuJson) {
            return skuJson.customerId;
        }

        public static String getProductId(@NonNull SkuJson skuJson) {
            return skuJson.productId;
        }

        public static SkuInfo2 getInfo(@NonNull SkuJson skuJson) {
            return skuJson.info;
        }

        public static SkuExtraInfo getExtraInfo(@NonNull SkuJson skuJson) {
            return skuJson.extraInfo;
        }

        public static boolean isDeleted(@NonNull SkuJson skuJson) {
            return skuJson.deleted;
        }

        public static String getHidden(@NonNull SkuJson skuJson) {
            return skuJson.hidden;
        }
    }

    /**
     * Writes with SQLiteDatabase.replace, which removes a row clashing on skuGuid before
     * inserting. Android's replace reports a failed write by returning -1; that is logged and
     * gives a null result, while success returns the same SkuRow instance. Anything thrown instead
     * is logged and rethrown through ExceptionUtils.asRuntimeException.
     */
    public static SkuRow insertOrReplaceSku(@NonNull SQLiteDatabase database, @NonNull SkuRow skuRow) {
        ContentValues contentValues = skuRow.toContentValues();
        try {
            long id = database.replace("Sku", null, contentValues);
            if (id < 0) {
                Logger.warn(TAG, "[insertOrReplace] failed. id: " + id);
                return null;
            } else {
                return skuRow;
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "[insertOrReplace] error", throwable);
            throw ExceptionUtils.asRuntimeException(throwable);
        }
    }

    /**
     * Same contract as insertOrReplaceSku, for the SkuItem table. replace settles a clash on the
     * skuGuid and itemGuid pair, so writing the same item under the same SKU twice leaves one row.
     * A null in any NOT NULL column makes replace return -1, and this method then returns null.
     */
    public static SkuItemRow insertOrReplaceSkuItem(@NonNull SQLiteDatabase database, @NonNull SkuItemRow skuItemRow) {
        ContentValues contentValues = skuItemRow.toContentValues();
        try {
            long id = database.replace("SkuItem", null, contentValues);
            if (id < 0) {
                Logger.warn(TAG, "[insertOrReplace] failed. id: " + id);
                return null;
            } else {
                return skuItemRow;
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "[insertOrReplace] error", throwable);
            throw ExceptionUtils.asRuntimeException(throwable);
        }
    }

    /**
     * Order matters: the indexes need the new tables, and the migration writes to Sku and SkuItem
     * and reads palette and pattern info, so it runs last. A second run would throw at the first
     * ALTER TABLE or CREATE TABLE that meets an existing column or table.
     */
    public static void upgrade(SQLiteDatabase db) {
        dropUselessTables(db);
        alterTables(db);
        createNewTables(db);
        createNewTableIndexes(db);
        migrateSkuCache(db);
    }

    /**
     * Every drop uses IF EXISTS, so tables that are already gone are skipped without error.
     */
    public static void dropUselessTables(SQLiteDatabase db) {
        Logger.info(TAG, "[dropUselessTables] start");
        db.execSQL("DROP TABLE IF EXISTS SkuUpdateCache");
        db.execSQL("DROP TABLE IF EXISTS NoticeCache");
        db.execSQL("DROP TABLE IF EXISTS EventTemplate");
        db.execSQL("DROP TABLE IF EXISTS ContestCache");
        db.execSQL("DROP TABLE IF EXISTS MakeupCategoryCache");
        db.execSQL("DROP TABLE IF EXISTS FilmMetadataCache");
        db.execSQL("DROP TABLE IF EXISTS TemplateMetadataCache");
        Logger.info(TAG, "[dropUselessTables] end");
    }

    /**
     * Both tables must already exist, and SQLite rejects adding a column that is already there.
     * Existing rows read each new column as its default, 0.
     */
    public static void alterTables(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PatternPaletteInfo ADD isDeleted INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE IdSystemInfo ADD Size INTEGER DEFAULT 0");
    }

    /**
     * None of these statements uses IF NOT EXISTS, so each throws if its table is already present.
     */
    public static void createNewTables(SQLiteDatabase db) {
        Logger.info(TAG, "[createNewTables] start");
        // skuGuid is required and unique with ON CONFLICT REPLACE, so a later insert of the same
        // GUID deletes the earlier row and the new row gets a fresh _id.
        String sql = "CREATE TABLE Sku (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "skuId BIGINT DEFAULT -1," +
                "skuGuid TEXT NOT NULL," +
                "name TEXT," +
                "longName TEXT," +
                "isDefault INTEGER DEFAULT 0," +
                "vendor TEXT," +
                "startDate BIGINT," +
                "endDate BIGINT," +
                "featureType TEXT," +
                "featureSubtype TEXT," +
                "lastModified INTEGER DEFAULT -1," +
                "info TEXT," +
                "customerId BIGINT DEFAULT -1," +
                "isDeleted INTEGER DEFAULT 0," +
                "extraInfo TEXT," +
                "hidden TEXT," +
                "UNIQUE (skuGuid) ON CONFLICT REPLACE" +
                ");";
        db.execSQL(sql);

        // The seven content columns are NOT NULL with no default, so SkuItemRow must supply every
        // one of them. UNIQUE(skuGuid,itemGuid) has no conflict clause: a plain insert of a
        // duplicate aborts, while the replace used by insertOrReplaceSkuItem still replaces.
        sql = "CREATE TABLE SkuItem (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "itemGuid TEXT," +
                "skuGuid TEXT," +
                "isHot INTEGER DEFAULT 0," +
                "freeSampleUrl TEXT," +
                "shoppingUrl TEXT," +
                "moreInfoUrl TEXT," +
                "itemDescription TEXT," +
                "customerInfo TEXT," +
                "isDeleted INTEGER DEFAULT 0," +
                "itemThumbnailPath TEXT NOT NULL," +
                "itemThumbnailIndexedPath TEXT NOT NULL," +
                "itemPaletteThumbnail TEXT NOT NULL," +
                "displayColorList TEXT NOT NULL," +
                "colorNumber TEXT NOT NULL," +
                "itemName TEXT NOT NULL," +
                "itemLongName TEXT NOT NULL," +
                "isIntensitySliderHidden INTEGER DEFAULT 0," +
                "isRadiusSliderHidden INTEGER DEFAULT 0," +
                "isHiddenIntensitySliderHidden INTEGER DEFAULT 0," +
                "isShineIntensitySliderHidden TEXT," +
                "UNIQUE (skuGuid,itemGuid)" +
                ");";
        db.execSQL(sql);

        // One row per productGuid; a repeated GUID replaces the old row.
        sql = "CREATE TABLE ProductMaskList (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "productGuid TEXT," +
                "lastModified INTEGER," +
                "featureType TEXT," +
                "UNIQUE (productGuid) ON CONFLICT REPLACE" +
                ");";
        db.execSQL(sql);

        // One row per product and SKU pair; repeats replace.
        sql = "CREATE TABLE ProductMaskDetail (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "productGuid TEXT," +
                "skuGuid TEXT," +
                "featureType TEXT," +
                "UNIQUE (productGuid,skuGuid) ON CONFLICT REPLACE" +
                ");";
        db.execSQL(sql);

        // One row per url and referenceId pair; size starts at 0.
        sql = "CREATE TABLE DownloadImage (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "url TEXT," +
                "path TEXT," +
                "referenceId TEXT," +
                "size INTEGER DEFAULT 0," +
                "UNIQUE (url,referenceId) ON CONFLICT REPLACE" +
                ");";
        db.execSQL(sql);

        Logger.info(TAG, "[createNewTables] end");
    }

    /**
     * Iterables.concat chains the five lists into nine statements, run in order: one for Sku and
     * two for each of the other four tables. SQLite index names are shared across the whole
     * schema, so a new index needs a name that no other index uses.
     */
    public static void createNewTableIndexes(SQLiteDatabase db) {
        Logger.info(TAG, "[createNewTableIndexes] start");
        Iterable<String> sqls = Iterables.concat(SkuIndexes.indexes,
                SkuItemIndexes.indexes,
                ProductMaskListIndexes.indexes,
                ProductMaskDetailIndexes.indexes,
                DownloadImageIndexes.indexes);
        for (String sql : sqls) {
            db.execSQL(sql);
        }
        Logger.info(TAG, "[createNewTableIndexes] end");
    }

    /**
     * Each abstract holder carries one list of index statements, built with
     * SqlUtils.createIndexSql when the holder class is first loaded.
     */
    public abstract static class SkuIndexes {
        public static final List<String> indexes = Collections.singletonList(SqlUtils.createIndexSql(
                "index_sku_guid",
                "Sku",
                "skuGuid"));
    }

    public abstract static class SkuItemIndexes {
        public static final List<String> indexes = Arrays.asList(
                SqlUtils.createIndexSql(
                        "index_sku_item_guid",
                        "SkuItem",
                        "itemGuid"),
                SqlUtils.createIndexSql(
                        "index_sku_item_sku_guid",
                        "SkuItem",
                        "skuGuid"));
    }

    public abstract static class ProductMaskListIndexes {
        public static final List<String> indexes = Arrays.asList(
                SqlUtils.createIndexSql(
                        "index_product_guid",
                        "ProductMaskList",
                        "productGuid"),
                SqlUtils.createIndexSql(
                        "index_feature_type",
                        "ProductMaskList",
                        "featureType"));
    }

    public abstract static class ProductMaskDetailIndexes {
        public static final List<String> indexes = Arrays.asList(
                SqlUtils.createIndexSql(
                        "index_product_mask_detail_product_guid",
                        "ProductMaskDetail",
                        "productGuid"),
                SqlUtils.createIndexSql(
                        "index_product_mask_detail_feature_type",
                        "ProductMaskDetail",
                        "featureType"));
    }

    public abstract static class DownloadImageIndexes {
        public static final List<String> indexes = Arrays.asList(
                SqlUtils.createIndexSql(
                        "index_downloaded_image_url",
                        "DownloadImage",
                        "url"),
                SqlUtils.createIndexSql(
                        "index_downloaded_image_reference_id",
                        "DownloadImage",
                        "referenceId"));
    }

    /**
     * Reads only the JsonString column of every SkuCache row. For each row the Sku is written
     * first, then the items are checked and written one by one. A SKU whose item list is null or
     * empty still gets its Sku row and is also passed to CacheCleaner.deleteById. Exceptions from
     * parsing or from the insert helpers propagate, and the finally block closes the cursor either
     * way.
     */
    public static void migrateSkuCache(SQLiteDatabase db) {
        Cursor cursor = db.query("SkuCache", new String[] {"JsonString"}, null, null, null, null, null, null);
        try {
        // When SqlExecutor.moveToFirst returns false there is nothing to migrate, so the method
        // returns; the finally block still closes the cursor.
        if (!SqlExecutor.moveToFirst(cursor)) return;

        do {
            String str = cursor.getString(cursor.getColumnIndex("JsonString"));
            SkuJson skuJson = JsonMapper.mapper.fromJson(str, SkuJson.class);
            // The Sku row is written before any item check, so it stays even if its items are
            // abandoned later. A null result from a failed replace is ignored.
            insertOrReplaceSku(db, skuJson.toSkuRow());

            if (!CollectionUtils.isNullOrEmpty(SkuJson.getItems(skuJson))) {
                // Whether the SKU is an accessory is decided once per SKU from its feature type.
                // Accessory items must exist in pattern info, all others in palette info.
                boolean isAccessoryCategory = CategoryUtils.isAccessoryCategory(ProductCategory.valueOfSkuFeatureType(SkuJson.getType(skuJson)));
                List<SkuJson.SkuItemJson> items = SkuJson.getItems(skuJson);
                String skuGuid = SkuJson.getSkuGUID(skuJson);
                for (SkuJson.SkuItemJson item : items) {
                    /*
                    Stop migrating the items of this sku when the related palette or pattern info
                    is missing from the palette/pattern info table.
                     */
                    if ((!isAccessoryCategory && PaletteInfoDao.getById(db, item.itemGUID) == null) ||
                            (isAccessoryCategory && PatternInfoDao.queryById(db, item.itemGUID) == null)) {
                        // Items before the missing one are already written and the items after it
                        // are skipped. Example: with items A, B, C and B missing, only A is
                        // inserted, and deleteById runs once for the SKU.
                        CacheCleaner.deleteById(skuGuid, true);
                        break;
                    }
                    // Each surviving item becomes one SkuItem row, keyed by the SKU GUID and its
                    // itemGUID.
                    insertOrReplaceSkuItem(db, new SkuItemRow(skuGuid, item));
                }
            } else {
                CacheCleaner.deleteById(SkuJson.getSkuGUID(skuJson), true);
            }
        } while (cursor.moveToNext());
        } finally {
            cursor.close();
        }
    }
}
