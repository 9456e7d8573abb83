package com.renvivel.perfectlib.ymk.template;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.database.BackgroundInfoSchema;
import app.database.ConditionalInfoSchema;
import app.database.GenericTagSchema;
import app.database.HairCareProductSchema;
import app.database.SkinCare3ProductSchema;
import app.database.SkinCareProductSchema;

/**
 * The makeup SDK's template tables at the database's current version (1.30): each table's
 * CREATE statement and indexes, as a new live file gets them at once (an older file reaches the
 * same tables through app.database.UpgradeSteps), and the column lists its DAOs read.
 */
public final class TemplateTables {
    private TemplateTables() {
    }

    /** Every table of the schema, in creation order: its name, its CREATE statement and its indexes. */
    public enum TableSpec {
        PALETTE_INFO("PaletteInfo", "CREATE TABLE PaletteInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,ColorSetGUID TEXT,"
                + "ColorCount INTEGER DEFAULT 0,Name TEXT,Thumbnail TEXT,Source TEXT,Version REAL DEFAULT 0,isNew INTEGER DEFAULT 0,"
                + "SkuGUID TEXT,Ext1 TEXT,Ext2 TEXT,Ext3 TEXT,Ext4 TEXT DEFAULT '',ExtraData TEXT,UNIQUE (GUID) ON CONFLICT REPLACE);",
                SqlUtils.buildIndexSql("PaletteInfo", "GUID"), SqlUtils.buildIndexSql("PaletteInfo", "SkuGUID")),
        PATTERN_INFO("PatternInfo", "CREATE TABLE PatternInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,PatternType TEXT,"
                + "Name TEXT,ThumbPath TEXT,Source TEXT,SupportMode TEXT,Version REAL DEFAULT 0,ExtraData TEXT,IsNew INTEGER DEFAULT 0,"
                + "SkuGUID TEXT,ExtStr1 TEXT,ExtStr2 TEXT,ExtStr3 TEXT DEFAULT '',TextureSupportedMode TEXT,HiddenInRoom TEXT,"
                + "Positions INTEGER DEFAULT -1,UNIQUE (GUID) ON CONFLICT REPLACE);",
                SqlUtils.buildIndexSql("PatternInfo", "GUID"), SqlUtils.buildIndexSql("PatternInfo", "PatternType")),
        PATTERN_PALETTE_INFO("PatternPaletteInfo", "CREATE TABLE PatternPaletteInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,PatternGUID TEXT,"
                + "PaletteGUID TEXT,PaletteColorIndex TEXT,Source TEXT,Type TEXT,ColorCount Integer,ColorIntensities TEXT,Radius TEXT,"
                + "HiddenIntensity TEXT,extra TEXT DEFAULT '',isDeleted INTEGER DEFAULT 0,"
                + "UNIQUE (PatternGUID, PaletteGUID, PaletteColorIndex, Source) ON CONFLICT REPLACE);",
                "CREATE INDEX IF NOT EXISTS 'index_pattern_palette_pattern_guid' ON PatternPaletteInfo(PatternGUID)",
                "CREATE INDEX IF NOT EXISTS 'index_pattern_palette_palette_guid' ON PatternPaletteInfo(PaletteGUID)",
                "CREATE INDEX IF NOT EXISTS 'index_pattern_palette_palette_color_index' ON PatternPaletteInfo(PaletteColorIndex)"),
        COLOR_INFO("ColorInfo", "CREATE TABLE ColorInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,ColorSetGUID TEXT NOT NULL,Type TEXT,"
                + "Color TEXT,Intensity TEXT,Source TEXT,ExtraData TEXT,Ext1 TEXT,Ext2 TEXT);",
                SqlUtils.buildIndexSql("ColorInfo", "ColorSetGUID")),
        PALETTE_STYLE_INFO("PaletteStyleInfo", "CREATE TABLE PaletteStyleInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,PaletteGUID TEXT,"
                + "StyleGUID TEXT,InnerRatio INTEGER,FeatherStrength INTEGER,HighlightStrength INTEGER,UNIQUE (PaletteGUID, StyleGUID) ON CONFLICT REPLACE);",
                SqlUtils.buildIndexSql("PaletteStyleInfo", "PaletteGUID")),
        PALETTE_LINK("PaletteLink", "CREATE TABLE PaletteLink (_id INTEGER PRIMARY KEY AUTOINCREMENT,PaletteGUID TEXT,LinkGUID TEXT,"
                + "UNIQUE (PaletteGUID, LinkGUID) ON CONFLICT REPLACE);",
                SqlUtils.buildIndexSql("PaletteLink", "PaletteGUID")),
        EFFECT_INFO("EffectInfo", "CREATE TABLE EffectInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,PresetGUID TEXT,PatternGUID TEXT,"
                + "Type TEXT,ColorSetGUID TEXT,ColorCount TEXT,ColorSpec TEXT,EffectOrder INTEGER,Geometry TEXT,StyleGUID TEXT,ExtraData TEXT,"
                + "UNIQUE (GUID) ON CONFLICT REPLACE);",
                SqlUtils.buildIndexSql("EffectInfo", "GUID")),
        PATTERN_STYLE("PatternStyle", "CREATE TABLE PatternStyle (_id INTEGER PRIMARY KEY AUTOINCREMENT,PatternGUID TEXT,Data TEXT);",
                SqlUtils.buildIndexSql("PatternStyle", "PatternGUID")),
        PATTERN_EXTRA("PatternExtra", "CREATE TABLE PatternExtra (_id INTEGER PRIMARY KEY AUTOINCREMENT,PatternGUID TEXT,Data TEXT);",
                SqlUtils.buildIndexSql("PatternExtra", "PatternGUID")),
        PATTERN_TAG("PatternTag", "CREATE TABLE PatternTag (_id INTEGER PRIMARY KEY AUTOINCREMENT,PatternGUID TEXT,Data TEXT);",
                SqlUtils.buildIndexSql("PatternTag", "PatternGUID")),
        TEXTURE_INFO("TextureInfo", "CREATE TABLE TextureInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT,Thumbnail TEXT,ExtraData TEXT,"
                + " UNIQUE (GUID) ON CONFLICT IGNORE);",
                "CREATE INDEX IF NOT EXISTS 'index_texture_guid' ON TextureInfo(GUID)"),
        PALETTE_TEXTURE_INFO("PaletteTextureInfo", "CREATE TABLE PaletteTextureInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,PaletteID TEXT,"
                + "TextureID TEXT,ExtraData TEXT, UNIQUE (PaletteID, TextureID) ON CONFLICT IGNORE);",
                "CREATE INDEX IF NOT EXISTS 'index_palette_texture_palette_guid' ON PaletteTextureInfo(PaletteID)",
                "CREATE INDEX IF NOT EXISTS 'index_palette_texture_texture_guid' ON PaletteTextureInfo(TextureID)"),
        ID_SYSTEM_INFO("IdSystemInfo", "CREATE TABLE IdSystemInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT, Size INTEGER DEFAULT 0)"),
        REFERENCE_ELEMENT_INFO("ReferenceElementInfo", "CREATE TABLE ReferenceElementInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT)"),
        MASK_INFO("MaskInfo", "CREATE TABLE MaskInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,PatternGUID TEXT,MediaPaths TEXT,Extra TEXT,"
                + "RelatedTextures TEXT,HairGradients TEXT,LipsGradients TEXT);",
                "CREATE INDEX IF NOT EXISTS 'index_mask_pattern_guid' ON MaskInfo(PatternGUID)"),
        REFERENCE_INFO("ReferenceInfo", "CREATE TABLE ReferenceInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,PatternGUID TEXT,MediaPaths TEXT);",
                "CREATE INDEX IF NOT EXISTS 'index_reference_pattern_guid' ON ReferenceInfo(PatternGUID)"),
        CACHE_STRATEGY("CacheStrategyForCacheFirstThenUpdate", "CREATE TABLE CacheStrategyForCacheFirstThenUpdate (Guid TEXT PRIMARY KEY NOT NULL,"
                + "Type TEXT NOT NULL,JsonString TEXT NOT NULL,State INTEGER DEFAULT 0);",
                "CREATE INDEX IF NOT EXISTS 'index_cache_strategy_for_cache_first_then_update' ON CacheStrategyForCacheFirstThenUpdate(Guid)"),
        SKU("Sku", "CREATE TABLE Sku (_id INTEGER PRIMARY KEY AUTOINCREMENT,skuId BIGINT DEFAULT -1,skuGuid TEXT NOT NULL,name TEXT,"
                + "longName TEXT,isDefault INTEGER DEFAULT 0,vendor TEXT,startDate BIGINT,endDate BIGINT,featureType TEXT,featureSubtype TEXT,"
                + "lastModified INTEGER DEFAULT -1,info TEXT,customerId BIGINT DEFAULT -1,isDeleted INTEGER DEFAULT 0,extraInfo TEXT,hidden TEXT,"
                + "UNIQUE (skuGuid) ON CONFLICT REPLACE);",
                SqlUtils.createIndexSql("index_sku_guid", "Sku", "skuGuid")),
        SKU_ITEM("SkuItem", "CREATE TABLE SkuItem (_id INTEGER PRIMARY KEY AUTOINCREMENT,itemGuid TEXT,skuGuid TEXT,isHot INTEGER DEFAULT 0,"
                + "freeSampleUrl TEXT,shoppingUrl TEXT,moreInfoUrl TEXT,itemDescription TEXT,customerInfo TEXT,isDeleted INTEGER DEFAULT 0,"
                + "itemThumbnailPath TEXT NOT NULL,itemThumbnailIndexedPath TEXT NOT NULL,itemPaletteThumbnail TEXT NOT NULL,"
                + "displayColorList TEXT NOT NULL,colorNumber TEXT NOT NULL,itemName TEXT NOT NULL,itemLongName TEXT NOT NULL,"
                + "isIntensitySliderHidden INTEGER DEFAULT 0,isRadiusSliderHidden INTEGER DEFAULT 0,isHiddenIntensitySliderHidden INTEGER DEFAULT 0,"
                + "isShineIntensitySliderHidden TEXT,extraData TEXT,UNIQUE (skuGuid,itemGuid));",
                SqlUtils.createIndexSql("index_sku_item_guid", "SkuItem", "itemGuid"),
                SqlUtils.createIndexSql("index_sku_item_sku_guid", "SkuItem", "skuGuid")),
        PRODUCT_MASK_LIST("ProductMaskList", "CREATE TABLE ProductMaskList (_id INTEGER PRIMARY KEY AUTOINCREMENT,productGuid TEXT,"
                + "lastModified INTEGER,featureType TEXT,UNIQUE (productGuid) ON CONFLICT REPLACE);",
                SqlUtils.createIndexSql("index_product_guid", "ProductMaskList", "productGuid"),
                SqlUtils.createIndexSql("index_feature_type", "ProductMaskList", "featureType")),
        PRODUCT_MASK_DETAIL("ProductMaskDetail", "CREATE TABLE ProductMaskDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT,productGuid TEXT,"
                + "skuGuid TEXT,featureType TEXT,lastModified INTEGER,UNIQUE (productGuid,skuGuid) ON CONFLICT REPLACE);",
                SqlUtils.createIndexSql("index_product_mask_detail_product_guid", "ProductMaskDetail", "productGuid"),
                SqlUtils.createIndexSql("index_product_mask_detail_feature_type", "ProductMaskDetail", "featureType")),
        DOWNLOAD_IMAGE("DownloadImage", "CREATE TABLE DownloadImage (_id INTEGER PRIMARY KEY AUTOINCREMENT,url TEXT,path TEXT,referenceId TEXT,"
                + "size INTEGER DEFAULT 0,type TEXT,UNIQUE (url,referenceId) ON CONFLICT REPLACE);",
                SqlUtils.createIndexSql("index_downloaded_image_url", "DownloadImage", "url"),
                SqlUtils.createIndexSql("index_downloaded_image_reference_id", "DownloadImage", "referenceId"),
                SqlUtils.createIndexSql("index_downloaded_image_type", "DownloadImage", "type")),
        SKU_SET("SkuSet", "CREATE TABLE SkuSet (SkuSetID TEXT NOT NULL PRIMARY KEY,Type TEXT DEFAULT '',Vendor TEXT DEFAULT '',"
                + "CustomerId TEXT DEFAULT '',LastModified BIGINT,MakeupVersion TEXT DEFAULT '',Metadata TEXT DEFAULT '',IsDeleted INTEGER DEFAULT 0);"),
        SKU_SET_ITEM("SkuSetItem", "CREATE TABLE SkuSetItem (SkuSetId TEXT NOT NULL,SkuGuid TEXT DEFAULT '',ItemGuid TEXT DEFAULT '',"
                + "Metadata TEXT DEFAULT '', UNIQUE (SkuSetId, SkuGuid, ItemGuid) ON CONFLICT REPLACE);"),
        SKU_SET_SUPPORTED_PATTERN("SkuSetSupportedPattern", "CREATE TABLE SkuSetSupportedPattern (SkuSetId TEXT NOT NULL,PatternGuid TEXT DEFAULT '',"
                + "Metadata TEXT DEFAULT '', UNIQUE (SkuSetId, PatternGuid) ON CONFLICT REPLACE);"),
        HAIR_CARE_PRODUCT("HairCareProduct", "CREATE TABLE HairCareProduct (_id INTEGER PRIMARY KEY AUTOINCREMENT,Guid TEXT NOT NULL,Type TEXT,"
                + "ProductId TEXT NOT NULL,Category TEXT,CustomerId INTEGER,Vendor TEXT,ExpiredDate TEXT,LastModified INTEGER,"
                + "ProductLastModified INTEGER,MakeupVersion TEXT,Metadata TEXT,UNIQUE (ProductId) ON CONFLICT REPLACE);",
                HairCareProductSchema.HairCareIndexes.indexStatements),
        GENERIC_TAG_GROUP("GenericTagGroup", "CREATE TABLE GenericTagGroup (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,Id INTEGER,"
                + "Name TEXT,IsFreeTag INTEGER,UNIQUE (Type,Id) ON CONFLICT REPLACE);",
                GenericTagSchema.GenericTagGroupIndexes.indexStatements),
        GENERIC_TAG("GenericTag", "CREATE TABLE GenericTag (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,TagGroupId INTEGER,Id INTEGER,"
                + "Name TEXT,ImgURL TEXT,UNIQUE (Type,Id) ON CONFLICT REPLACE);",
                GenericTagSchema.GenericTagIndexes.indexStatements),
        GENERIC_TAG_GUID("GenericTagGuid", "CREATE TABLE GenericTagGuid (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,SubType TEXT NOT NULL,"
                + "TagId INTEGER,Is3d INTEGER,Guid TEXT NOT NULL,UNIQUE (Type,TagId,Guid) ON CONFLICT REPLACE);",
                GenericTagSchema.GenericTagGuidIndexes.indexStatements),
        SKIN_CARE_PRODUCT("SkinCareProduct", "CREATE TABLE SkinCareProduct (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,"
                + "Payload TEXT,LastModified INTEGER,UNIQUE (ProductId) ON CONFLICT REPLACE);",
                SkinCareProductSchema.SkinCareProductIndexes.indexStatements),
        SKIN_CARE_PRODUCT_RELATION("SkinCareProductRelation", "CREATE TABLE SkinCareProductRelation (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "ProductId TEXT NOT NULL,ReferencedId TEXT NOT NULL,UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);",
                SkinCareProductSchema.SkinCareProductRelationIndexes.indexStatements),
        SKIN_CARE_3_PRODUCT("SkinCare3Product", "CREATE TABLE SkinCare3Product (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,"
                + "Payload TEXT,LastModified INTEGER,UNIQUE (ProductId) ON CONFLICT REPLACE);",
                SkinCare3ProductSchema.SkinCare3ProductIndexes.indexStatements),
        SKIN_CARE_3_PRODUCT_RELATION("SkinCare3ProductRelation", "CREATE TABLE SkinCare3ProductRelation (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "ProductId TEXT NOT NULL,ReferencedId TEXT NOT NULL,UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);",
                SkinCare3ProductSchema.SkinCare3ProductRelationIndexes.indexStatements),
        CONDITIONAL_INFO("ConditionalInfo", "CREATE TABLE ConditionalInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,Info TEXT,"
                + "UNIQUE (GUID) ON CONFLICT REPLACE);",
                ConditionalInfoSchema.ConditionalInfoIndexes.indexStatements),
        ID_USAGE("IdUsage", "CREATE TABLE IdUsage(KeyId TEXT PRIMARY KEY NOT NULL DEFAULT '',ValueTimestamp INTEGER DEFAULT 0,"
                + "ValueType TEXT NOT NULL DEFAULT '',ValueFolderPath TEXT NOT NULL DEFAULT '',ValueFolderSizeInByte INTEGER DEFAULT 0);",
                "CREATE INDEX IF NOT EXISTS 'index_id_usage' ON IdUsage(KeyId)"),
        BACKGROUND_INFO("BackgroundInfo", "CREATE TABLE BackgroundInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,payload TEXT,"
                + "usageType TEXT,expiredDate TEXT,rootFolder TEXT NOT NULL,version INT,data TEXT,isDeleted INTEGER,UNIQUE (GUID) ON CONFLICT REPLACE);",
                BackgroundInfoSchema.BackgroundInfoIndexes.indexStatements),
        LOOK_INFO("LookInfo", "CREATE TABLE LookInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,Type TEXT,Name TEXT,Description TEXT,"
                + "Thumbnail TEXT,PreviewImage TEXT,Source TEXT,SupportedMode TEXT,Version REAL,Downloaded INTEGER,SkuGUID TEXT,ExtraData TEXT,"
                + "DefaultColor TEXT,DefaultColorGUID TEXT,TextureSupportedMode TEXT,HiddenInRoom TEXT,PositionFlags INTEGER,SeriesId TEXT,"
                + "FunStickerGUID TEXT,LookType TEXT,UNIQUE (GUID) ON CONFLICT REPLACE);",
                SqlUtils.buildIndexSql("LookInfo", "GUID")),
        MAKEUP_ITEM("MakeupItem", "CREATE TABLE MakeupItem (GUID TEXT PRIMARY KEY NOT NULL,Id TEXT,Type TEXT,Json TEXT);"),
        SKU_CACHE("SkuCache", "CREATE TABLE SkuCache (SkuGuid TEXT PRIMARY KEY NOT NULL,JsonString TEXT,Version REAL DEFAULT 0);");

        public final String tableName;
        public final String createSql;
        public final List<String> indexSqls;

        TableSpec(String tableName, String createSql, String... indexSqls) {
            this(tableName, createSql, Arrays.asList(indexSqls));
        }

        TableSpec(String tableName, String createSql, List<String> indexSqls) {
            this.tableName = tableName;
            this.createSql = createSql;
            this.indexSqls = Collections.unmodifiableList(indexSqls);
        }
    }

    /** PaletteInfo: the columns PaletteInfoDao.fromCursor reads. */
    public static final class PaletteInfoTable {
        public static String[] columns() {
            return new String[] {"GUID", "ColorSetGUID", "ColorCount", "Name", "Thumbnail", "Source", "Version", "isNew", "SkuGUID",
                    "Ext1", "Ext2", "Ext3", "Ext4", "ExtraData"};
        }
    }

    /** PatternInfo: the columns PatternInfoDao.readPattern reads. */
    public static final class PatternInfoTable {
        public static String[] columns() {
            return new String[] {"GUID", "PatternType", "Name", "ThumbPath", "Source", "SupportMode", "Version", "ExtraData", "IsNew",
                    "SkuGUID", "ExtStr1", "ExtStr2", "ExtStr3", "TextureSupportedMode", "HiddenInRoom", "Positions"};
        }
    }

    /** Sku: the columns SkuDao reads. */
    public static final class SkuTable {
        public static final String[] COLUMNS = {"skuId", "skuGuid", "name", "longName", "isDefault", "vendor", "startDate", "endDate",
                "featureType", "featureSubtype", "lastModified", "info", "customerId", "isDeleted", "extraInfo", "hidden"};
    }

    /** SkuItem: the columns SkuItemDao reads. */
    public static final class SkuItemTable {
        public static final String[] ALL_COLUMNS = {"itemGuid", "skuGuid", "isHot", "freeSampleUrl", "shoppingUrl", "moreInfoUrl",
                "itemDescription", "customerInfo", "isDeleted", "itemThumbnailPath", "itemThumbnailIndexedPath", "itemPaletteThumbnail",
                "displayColorList", "colorNumber", "itemName", "itemLongName", "isIntensitySliderHidden", "isRadiusSliderHidden",
                "isHiddenIntensitySliderHidden", "isShineIntensitySliderHidden", "extraData"};
    }

    /** PaletteTextureInfo (TextureAndPaletteIndexMigration). */
    public static final class PaletteTextureInfoTable {
        public static String[] columns() {
            return new String[] {"PaletteID", "TextureID", "ExtraData"};
        }
    }

    /** ReferenceElementInfo (UpgradeToV13). */
    public static final class ReferenceElementInfoTable {
        public static String[] columns() {
            return new String[] {"Id", "ReferencedIds"};
        }
    }

    /** DownloadImage: created by SkuDatabaseUpgrade, its type column added by ProductMaskAndImageColumns. */
    public static final class DownloadImageTable {
        public static final String[] COLUMNS = {"_id", "url", "path", "referenceId", "size", "type"};
    }

    /** SkinCareProduct and SkinCare3Product (SkinCareProductSchema, SkinCare3ProductSchema). */
    public static final class SkinCareProductTable {
        public static final String[] COLUMNS = {"_id", "ProductId", "Payload", "LastModified"};
    }

    /** SkinCareProductRelation and SkinCare3ProductRelation. */
    public static final class SkinCareProductRelationTable {
        public static final String[] COLUMNS = {"_id", "ProductId", "ReferencedId"};
    }

    /** ProductMaskList (SkuDatabaseUpgrade). */
    public static final class ProductMaskInfoTable {
        public static final String[] COLUMNS = {"_id", "productGuid", "lastModified", "featureType"};
    }

    /** ProductMaskDetail (SkuDatabaseUpgrade, lastModified from ProductMaskAndImageColumns). */
    public static final class ProductMaskDetailTable {
        public static final String[] COLUMNS = {"_id", "productGuid", "skuGuid", "featureType", "lastModified"};
    }

    /** SkuSet (SkuSetMigration). */
    public static final class SkuSetTable {
        public static String[] columns() {
            return new String[] {"SkuSetID", "Type", "Vendor", "CustomerId", "LastModified", "MakeupVersion", "Metadata", "IsDeleted"};
        }
    }

    /** SkuSetItem (SkuSetMigration). */
    public static final class SkuSetItemTable {
        public static String[] columns() {
            return new String[] {"SkuSetId", "SkuGuid", "ItemGuid", "Metadata"};
        }
    }

    /** SkuSetSupportedPattern (SkuSetMigration). */
    public static final class SkuSetSupportedPatternTable {
        public static String[] columns() {
            return new String[] {"SkuSetId", "PatternGuid", "Metadata"};
        }
    }

    /** ConditionalInfo (ConditionalInfoSchema). */
    public static final class ConditionalInfoTable {
        public static final String[] COLUMNS = {"_id", "GUID", "Info"};
    }

    /** GenericTagGroup (GenericTagSchema). */
    public static final class GenericTagGroupTable {
        public static final String[] COLUMNS = {"_id", "Type", "Id", "Name", "IsFreeTag"};
    }

    /** GenericTag (GenericTagSchema). */
    public static final class GenericTagTable {
        public static final String[] COLUMNS = {"_id", "Type", "TagGroupId", "Id", "Name", "ImgURL"};
    }

    /** GenericTagGuid (GenericTagSchema). */
    public static final class GenericTagGuidTable {
        public static final String[] COLUMNS = {"_id", "Type", "SubType", "TagId", "Is3d", "Guid"};
    }
}
