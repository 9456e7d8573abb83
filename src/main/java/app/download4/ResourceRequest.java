/*
 * Describes files to download into a local directory and turns them into download tasks. The
 * collect methods walk palette, item, mask and texture attributes and fill a map from each
 * non-empty source URL to a FixedDestination; its file name is a type prefix, an underscore and
 * the URL's last segment. createDownloadRequest then turns one entry into a DownloadTaskBuilder
 * that targets getLocalPath(subDir), which joins getBaseDir, the subdirectory and the file name
 * and creates the directories.
 */
package app.download4;

import android.text.TextUtils;

import app.download3.DownloadTaskBuilder;
import app.download3.NetworkTaskManager;
import app.dortetro.ItemLoader;
import app.dortetro.Palette;
import app.dortetro.ThumbnailTemplateBuilder;
import app.policy.ImageSourceFactory;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import init.InitLimits;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ResourceRequest
{

    /**
     * Holds the local file name only; when it is empty, getLocalPath and getDownloadPath return an
     * empty string.
     */
    public final String fileName;
    public final String url;
    /**
     * When true, the download is written to a _tmp cache file next to the final file, which is set
     * separately; collectMaskDownloads sets it only for .zip obb paths.
     */
    public final boolean useTempFile;


    public ResourceRequest(final String fileName_, final String url_, final boolean useTempFile_)
    {
        fileName = fileName_;
        url = url_;
        useTempFile = useTempFile_;
    }


    /**
     * The builder carries the URL through NetworkManager.getUri, the default image policy, the
     * given priority and a timeout from InitLimits; the caller receives the unbuilt builder and
     * must build it.
     */
    public static DownloadTaskBuilder createDownloadRequest(final String subDir, final ResourceRequest resourceRequest, final NetworkTaskManager.Priority priority)
    {
        final DownloadTaskBuilder builder = new DownloadTaskBuilder()
                .setUri(NetworkManager.getUri(resourceRequest.url))
                .setPolicy(ImageSourceFactory.DEFAULT_POLICY)
                .setPriority(priority)
                .setTimeout(InitLimits.getMaxParallelRequests());
        final String downloadPath = getDownloadPath(subDir, resourceRequest);
        // With a temp file, the download goes to "<path>_tmp" and the final file is set separately
        if (resourceRequest.useTempFile) {
            // Example: path /d/sub/pattern_mask_1_m.zip gives cache file
            // /d/sub/pattern_mask_1_m.zip_tmp and final file /d/sub/pattern_mask_1_m.zip.
            builder.setCacheFile(new File(downloadPath + "_tmp")).setFile(new File(downloadPath));
        } else {
            builder.setCacheFile(new File(downloadPath));
        }

        return builder;
    }


    /**
     * A null request or an empty file name gives an empty string; otherwise the result is the
     * absolute local path, and its directories are created as a side effect.
     */
    public static String getDownloadPath(final String subDir, final ResourceRequest resourceRequest)
    {
        if (resourceRequest != null && !TextUtils.isEmpty(resourceRequest.fileName)) {
            return resourceRequest.getLocalPath(subDir);
        } else {
            return "";
        }
    }


    /**
     * Holds at most one entry, keyed by the palette thumbnail URL with prefix palette_thumbnail;
     * an empty thumbnail gives an empty map.
     */
    public static Map collectThumbnailDownloads(final Palette palette, final String baseDir)
    {
        final HashMap map = new HashMap();
        addDownload(map, palette.attr_thumbnail, AssetType.PALETTE_THUMBNAIL.key, baseDir);
        return map;
    }


    /**
     * Holds up to nine entries, all with the same prefix, one per non-empty attribute; attributes
     * holding the same URL collapse into one entry, and the last one written wins.
     */
    public static Map collectMaskDownloads(final ItemLoader.MaskEntry maskEntry, final String prefix, final String baseDir)
    {
        final HashMap map = new HashMap();
        addDownload(map, maskEntry.attr_src, prefix, baseDir);
        addDownload(map, maskEntry.attr_imagesrc, prefix, baseDir);
        addDownload(map, maskEntry.attr_shapesrc, prefix, baseDir);
        addDownload(map, maskEntry.attr_secondsrc, prefix, baseDir);
        addDownload(map, maskEntry.attr_thumbnail, prefix, baseDir);
        final String attr_obb_path = maskEntry.attr_obb_path;
        boolean flag;
        // Only a non-empty obb path ending in .zip uses a temp file, e.g. x/model.zip gives true
        // and x/model.bin gives false; an empty path adds nothing.
        if (!TextUtils.isEmpty(attr_obb_path) && maskEntry.attr_obb_path.endsWith(".zip")) {
            flag = true;
        } else {
            flag = false;
        }

        addDownloadEntry(map, attr_obb_path, prefix, flag, baseDir);
        // The occluder is added only when it parses as an absolute URI, one with a scheme; a
        // relative path is skipped, and URI.create throws IllegalArgumentException on a malformed
        // string.
        if (!TextUtils.isEmpty(maskEntry.attr_occluder_path) && URI.create(maskEntry.attr_occluder_path).isAbsolute()) {
            addDownload(map, maskEntry.attr_occluder_path, prefix, baseDir);
        }

        addDownload(map, maskEntry.attr_shapesrc3d, prefix, baseDir);
        addDownload(map, maskEntry.attr_feathersrc3d, prefix, baseDir);
        return map;
    }


    /**
     * Collects the six fixed cube attributes named below, each under the shared prefix when
     * non-empty; unlike collectMaskDownloads, no entry here uses a temp file.
     */
    public static Map collectCubeMaskDownloads(final ItemLoader.MaskAttributes maskAttributes, final String prefix, final String baseDir)
    {
        final HashMap map = new HashMap();
        addDownload(map, maskAttributes.getAttr("front_src"), prefix, baseDir);
        addDownload(map, maskAttributes.getAttr("left_src"), prefix, baseDir);
        addDownload(map, maskAttributes.getAttr("right_src"), prefix, baseDir);
        addDownload(map, maskAttributes.getAttr("env_region_src"), prefix, baseDir);
        addDownload(map, maskAttributes.getAttr("env_map_src"), prefix, baseDir);
        addDownload(map, maskAttributes.getAttr("env_frame_src"), prefix, baseDir);
        return map;
    }


    /**
     * Masks of each prefix are numbered from 1 across all their groups, so no two groups share a
     * prefix. Keys are URLs, so a later putAll replaces an earlier entry for the same URL.
     */
    public static Map collectPatternDownloads(final ItemLoader itemloader, final String baseDir)
    {
        final Map map = new HashMap();
        addDownload(map, itemloader.attr_thumbnail, AssetType.PATTERN_THUMBNAIL.key, baseDir);
        // pattern_mask and pattern_mask_cube_eyewear share patternMaskNumber, so cube masks
        // continue the count: two plain pattern masks take pattern_mask_1 and pattern_mask_2, then
        // the first cube mask takes pattern_mask_3.
        int patternMaskNumber = 0;
        int tattooMaskNumber = 0;
        int coloredMaskNumber = 0;
        final Iterator iterator = itemloader.pattern_mask.iterator();
        while (iterator.hasNext()) {
            final ItemLoader.PatternMask patternmask = (ItemLoader.PatternMask) iterator.next();
            for (int i = 0; i < patternmask.mask.size(); i++) {
                final ItemLoader.MaskEntry maskentry = (ItemLoader.MaskEntry) patternmask.mask.get(i);
                final String key = AssetType.PATTERN_MASK.key;
                final StringBuilder builder = new StringBuilder();
                builder.append(key);
                builder.append("_");
                // 1-based: the first mask of the first group gets prefix "pattern_mask_1".
                builder.append(++patternMaskNumber);
                // Because of putAll, a URL already in the map from an earlier mask is replaced by
                // this mask's entry and prefix.
                map.putAll(collectMaskDownloads(maskentry, builder.toString(), baseDir));
            }

        }
        for (Iterator cubeMaskIt = itemloader.pattern_mask_cube_eyewear.iterator(); cubeMaskIt.hasNext();) {
            final ItemLoader.PatternMaskCubeEyewear patternmaskcubeeyewear = (ItemLoader.PatternMaskCubeEyewear) cubeMaskIt.next();
            for (int i = 0; i < patternmaskcubeeyewear.mask.size(); i++) {
                final ItemLoader.MaskAttributes maskattributes = patternmaskcubeeyewear.getMask(i);
                final String key = AssetType.PATTERN_MASK.key;
                final StringBuilder builder = new StringBuilder();
                builder.append(key);
                builder.append("_");
                builder.append(++patternMaskNumber);
                map.putAll(collectCubeMaskDownloads(maskattributes, builder.toString(), baseDir));
            }

        }
        // Tattoo and colored masks keep their own counters, so each of those prefixes also starts
        // at 1, e.g. tattoo_mask_1 and colored_mask_1.
        for (Iterator tattooMaskIt = itemloader.tattoo_mask.iterator(); tattooMaskIt.hasNext();) {
            final ItemLoader.TattooMask tattoomask = (ItemLoader.TattooMask) tattooMaskIt.next();
            for (int i = 0; i < tattoomask.mask.size(); i++) {
                final ItemLoader.MaskEntry maskentry = (ItemLoader.MaskEntry) tattoomask.mask.get(i);
                final String key = AssetType.TATTOO_MASK.key;
                final StringBuilder builder = new StringBuilder();
                builder.append(key);
                builder.append("_");
                builder.append(++tattooMaskNumber);
                map.putAll(collectMaskDownloads(maskentry, builder.toString(), baseDir));
            }

        }
        for (Iterator coloredMaskIt = itemloader.colored_mask.iterator(); coloredMaskIt.hasNext();) {
            final ItemLoader.ColoredMask coloredmask = (ItemLoader.ColoredMask) coloredMaskIt.next();
            for (int i = 0; i < coloredmask.mask.size(); i++) {
                final ItemLoader.MaskEntry maskentry = (ItemLoader.MaskEntry) coloredmask.mask.get(i);
                final String key = AssetType.COLORED_MASK.key;
                final StringBuilder builder = new StringBuilder();
                builder.append(key);
                builder.append("_");
                builder.append(++coloredMaskNumber);
                map.putAll(collectMaskDownloads(maskentry, builder.toString(), baseDir));
            }

        }
        return map;
    }


    /**
     * Holds at most one entry, keyed by the texture thumbnail URL with prefix texture_thumbnail.
     */
    public static Map collectTextureDownloads(final ThumbnailTemplateBuilder thumbnailtemplatebuilder, final String baseDir)
    {
        final HashMap map = new HashMap();
        addDownload(map, thumbnailtemplatebuilder.attr_thumbnail, AssetType.TEXTURE_THUMBNAIL.key, baseDir);
        return map;
    }


    /**
     * Plain assets never use a temp file; only callers of addDownloadEntry choose the flag.
     */
    public static void addDownload(final Map map, final String sourceUrl, final String prefix, final String baseDir)
    {
        addDownloadEntry(map, sourceUrl, prefix, false, baseDir);
    }


    /**
     * Example: prefix pattern_mask_1 and URL a/b/m.png add key a/b/m.png with local name
     * pattern_mask_1_m.png; a null or empty URL adds nothing, and a repeated URL replaces the
     * earlier value.
     */
    public static void addDownloadEntry(final Map map, final String sourceUrl, final String prefix, final boolean flag, final String baseDir)
    {
        if (!TextUtils.isEmpty(sourceUrl)) {
            map.put(sourceUrl, new FixedDestination(prefix + "_" + new File(sourceUrl).getName(), sourceUrl, flag, baseDir));
        }
    }


    /**
     * Names the directory under which getLocalPath places subDir; each subclass supplies it.
     */
    public abstract String getBaseDir();


    /**
     * Final, so subclasses change only the base directory. mkdirs runs on every call that has a
     * file name and its result is ignored, so a directory that cannot be created still yields a
     * path.
     */
    public final String getLocalPath(final String subDir)
    {
        if (!TextUtils.isEmpty(fileName)) {
            final File file = new File(getBaseDir(), subDir);
            file.mkdirs();
            return new File(file, fileName).getAbsolutePath();
        } else {
            return "";
        }
    }

    /**
     * Each key is the prefix text for one asset kind and goes before the underscore in local file
     * names.
     */
    public enum AssetType
    {
        PATTERN_THUMBNAIL("pattern_thumbnail"),
        PATTERN_MASK("pattern_mask"),
        TATTOO_MASK("tattoo_mask"),
        COLORED_MASK("colored_mask"),
        TEXTURE_THUMBNAIL("texture_thumbnail"),
        PALETTE_THUMBNAIL("palette_thumbnail");

        public final String key;

        private AssetType(final String key_)
        {
            key = key_;
        }
    }

}
