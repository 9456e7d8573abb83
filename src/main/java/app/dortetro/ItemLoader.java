/*
 * Turns one parsed item description into template data: pattern, cube-eyewear and colored masks
 * become TemplateItems, tattoo masks become TattooTemplateItems, palettes become
 * PatternPaletteInfo entries, and the item itself becomes a LabeledGroup, all gathered into a
 * TemplateData. Each source name in a mask is looked up in a DataBundle and turned into a local
 * file path under the item's guid. When a required file is missing, the mask loops stop, and the
 * items, tattoo items and group give way to a bare component entry. The nested classes are
 * immutable holders whose constructors set only empty values. The static helpers search a
 * directory for occluder files by name.
 */
package app.dortetro;

import android.text.TextUtils;

import app.cache.CollectionUtils;
import app.concurrent.ThreadUtils;
import app.makeup.effect.MakeupStyleCatalog.HairDyeColor;
import app.makeup.effect.MakeupStyleCatalog.SourceType;
import app.download4.DataBundle;
import app.download4.ResourceRequest;
import app.pattern.PatternPaletteInfo;

import com.renvivel.perfectlib.ph.template.LabeledGroup;
import com.renvivel.perfectlib.ph.template.TemplateConsts.ViewMode;
import com.renvivel.perfectlib.ph.template.TemplateItem;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ph.template.TemplateUtil.TemplateData;
import com.renvivel.perfectlib.ymk.template.ColorEntry;
import com.renvivel.perfectlib.ymk.template.ResourceConverter;
import com.renvivel.perfectlib.ymk.template.ValueConverter;

import json.JsonMapper;

import app.tattoo.TattooTemplateItem;

import app.attr.AttrMap;
import app.attr.AttrValue;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the item-level attributes that buildItem reads: attr_ fields are raw strings, mostly
 * passed on as they are, and the list fields hold the nested mask, mode and palette records.
 */
public class ItemLoader {

    /**
     * Used as the id of every TemplateItem and of the group, as the key for
     * ResourceRequest.getDownloadPath, and as the component guid under which palette infos are
     * stored.
     */
    public final String attr_guid;
    public final String attr_patternGuid;
    public final String attr_itemZIP;
    public final String attr_thumbnail;
    /**
     * Passed unchanged to the LabeledGroup.
     */
    public final String attr_sku_guid;

    /**
     * Label of a ViewMode, matched ignoring case; an empty value selects ViewMode.EDIT.
     */
    public final String attr_supported_mode;
    /**
     * Copied to the group; an empty value stays empty.
     */
    public final String attr_texture_supported_mode;

    /**
     * Only the first entry is used, serialized through MultiLangText.toJson into the group name.
     */
    public final List<MultiLangText> name;
    /**
     * Each PatternMask holds MaskEntry records, and each entry becomes one TemplateItem once its
     * src and imagesrc files are found.
     */
    public final List<PatternMask> pattern_mask;
    /**
     * Entries are raw attribute maps rather than fixed fields, read through MaskAttributes.
     */
    public final List<PatternMaskCubeEyewear> pattern_mask_cube_eyewear;
    public final List<PatternMaskRealD3> pattern_mask_real_3D;
    /**
     * Entries become TattooTemplateItem objects, kept apart from the regular items.
     */
    public final List<TattooMask> tattoo_mask;
    /**
     * Entries become TemplateItems that also carry ColorEntry rows for the mask's colors.
     */
    public final List<ColoredMask> colored_mask;
    /**
     * Only the attr_type of the last entry is used, as the group's eyebrow type; eyebrow_mode_3d
     * and lipstick_profile are reduced the same way.
     */
    public final List<EyebrowMode> eyebrow_mode;
    public final List<EyebrowMode3d> eyebrow_mode_3d;
    public final List<LipstickProfile> lipstick_profile;
    /**
     * This and the attributes down to attr_finish_type are copied into the group's extra data as
     * they are.
     */
    public final String attr_wig_model_mode;
    public final String attr_wig_coloring_mode;
    public final String attr_hidden_in_room;
    public final String attr_face_art_layer2;
    /**
     * Every PaletteColor across all palettes becomes one PatternPaletteInfo under this item's
     * guid.
     */
    public final List<Palette> palettes;
    public final String attr_type;

    public final String attr_ombre_range;
    public final String attr_ombre_line_offset;

    public final String attr_width_enlarge;
    public final String attr_upper_enlarge;
    public final String attr_lower_enlarge;
    public final String attr_transparency;
    public final String attr_light;
    public final String attr_reflection;
    public final String attr_contrast;
    public final String attr_roughness;
    public final String attr_finish_type;

    /**
     * Instance with every field at its empty default; its mask and palette lists are empty, so
     * buildItem on it adds no items and only an empty palette-info list under the empty guid.
     */
    public static final ItemLoader EMPTY = new ItemLoader();

    /**
     * Sets every string to "" and every list to an immutable empty list, so an instance built here
     * has no null fields and its lists reject additions.
     */
    private ItemLoader() {
        attr_guid = "";
        attr_patternGuid = "";
        attr_itemZIP = "";
        attr_thumbnail = "";
        attr_sku_guid = "";

        attr_supported_mode = "";
        attr_texture_supported_mode = "";

        name = Collections.emptyList();
        pattern_mask = Collections.emptyList();
        pattern_mask_cube_eyewear = Collections.emptyList();
        pattern_mask_real_3D = Collections.emptyList();
        tattoo_mask = Collections.emptyList();
        colored_mask = Collections.emptyList();
        eyebrow_mode = Collections.emptyList();
        eyebrow_mode_3d = Collections.emptyList();
        lipstick_profile = Collections.emptyList();
        attr_wig_model_mode = "";
        attr_wig_coloring_mode = "";
        attr_hidden_in_room = "";
        attr_face_art_layer2 = "";
        palettes = Collections.emptyList();

        attr_type = "";
        attr_ombre_range = "";
        attr_ombre_line_offset = "";
        attr_width_enlarge = "";
        attr_upper_enlarge = "";
        attr_lower_enlarge = "";
        attr_transparency = "";
        attr_light = "";
        attr_reflection = "";
        attr_contrast = "";
        attr_roughness = "";
        attr_finish_type = "";
    }

    /**
     * One palette color: inner_text holds the palette guid, attr_color_intensities holds a
     * comma-separated list whose part count becomes the intensity count, and attr_radius is passed
     * on unchanged.
     */
    public static class PaletteColor {
        public final String attr_color_intensities;
        public final String attr_radius;
        public final String inner_text;

        private PaletteColor() {
            attr_color_intensities = "";
            attr_radius = "";
            inner_text = "";
        }
    }

    /**
     * The palette_guid list holds PaletteColor records, each carrying its guid in inner_text.
     */
    public static class Palette {
        public final List<PaletteColor> palette_guid;

        private Palette() {
            palette_guid = Collections.emptyList();
        }
    }

    /**
     * Attribute set shared by pattern, tattoo and colored masks, each loop in buildItem reading
     * its own subset. src, imagesrc, shapesrc, shapesrc3d, feathersrc3d, secondsrc, thumbnail and
     * obb_path hold keys into the DataBundle's values, which ResourceRequest.getDownloadPath turns
     * into file paths.
     */
    public static class MaskEntry {
        public final String attr_src;
        public final String attr_imagesrc;
        public final String attr_shapesrc;
        public final String attr_eyebottom;
        public final String attr_eyeleft;
        public final String attr_eyeright;
        public final String attr_eyetop;
        public final String attr_eyeshadowside;
        public final String attr_blend_mode;
        public final String attr_intensity;
        public final String attr_side;
        public final String attr_position;
        /**
         * In pattern masks, each mask that passes its file check overwrites the group's default
         * color guid, so the last such mask wins.
         */
        public final String attr_defaultcolorguid;
        public final String attr_modelanchorlefteye;
        public final String attr_modelanchorleftface;
        public final String attr_modelanchorrighteye;
        public final String attr_modelanchorrightface;
        public final String attr_wigshadowstrength;

        public final String attr_basicbrowhead;
        public final String attr_basicbrowtail;
        public final String attr_basicbrowtop;
        public final String attr_basiceyehead;
        public final String attr_basiceyetail;
        public final String attr_basiceyetop;

        public final String attr_browhead;
        public final String attr_browtail;
        public final String attr_browtop;

        public final String attr_modelanchorleft;
        public final String attr_modelanchorright;

        public final String attr_eyewearwidth;

        public final String attr_modelanchorlefttop;
        public final String attr_modelanchorleftbottom;
        public final String attr_modelanchorrighttop;
        public final String attr_modelanchorrightbottom;
        /**
         * Set the same way as attr_defaultcolorguid; the group receives it through
         * TemplateUtil.normalizeColor when it is non-empty.
         */
        public final String attr_defaultcolor;
        public final String attr_secondsrc;
        public final String attr_thumbnail;

        public final String attr_depth;
        public final String attr_eyewear_scale;
        public final String attr_frame_length;
        public final String attr_bridge_length;
        public final String attr_temple_length;
        public final String attr_frame_total_width;
        public final String attr_len_color_1;
        public final String attr_len_density_1;
        public final String attr_len_color_2;
        public final String attr_len_density_2;
        public final String attr_len_color_3;
        public final String attr_len_density_3;
        public final String attr_len_gradient_1;
        public final String attr_len_gradient_1_position;
        public final String attr_len_gradient_1_range;
        public final String attr_len_gradient_2;
        public final String attr_len_gradient_2_position;
        public final String attr_len_gradient_2_range;
        public final String attr_frame_opacity;
        public final String attr_enable_frame_opacity;
        public final String attr_left_anchor_position;
        public final String attr_right_anchor_position;
        public final String attr_object_distance_ratio;
        public final String attr_is_rigid_body;
        public final String attr_object_distance_ratio_back;
        public final String attr_object_distance_ratio_palm;

        /**
         * Color strings of a colored mask; each is trimmed and becomes its own ColorEntry under
         * one color id shared by the mask.
         */
        public final List<String> color;

        /**
         * Parsed with ValueConverter.parseInt and passed to the TemplateItem; cube eyewear items
         * get -1 instead.
         */
        public final String attr_hair_warping_strength;

        /**
         * Key of a directory in the DataBundle; that directory is searched for the occluder file
         * and for another .obb file.
         */
        public final String attr_obb_path;
        /**
         * Either a DataBundle key, used directly when present, or a file name matched ignoring
         * case inside the obb directory, in which case only its last path segment counts.
         */
        public final String attr_occluder_path;

        public final String attr_browpositionx;
        public final String attr_browpositiony;
        public final String attr_browthickness;
        public final String attr_browcurvature;
        public final String attr_browdefinition;

        public final String attr_shapesrc3d;

        public final String attr_browhead3d;
        public final String attr_browtop3d;
        public final String attr_browtail3d;

        public final String attr_basicbrowhead3d;
        public final String attr_basicbrowtop3d;
        public final String attr_basicbrowtail3d;
        public final String attr_basiceyehead3d;
        public final String attr_basiceyetop3d;
        public final String attr_basiceyetail3d;

        public final String attr_oversizedratio;

        public final String attr_upperhead3d;
        public final String attr_uppermiddle3d;
        public final String attr_uppertail3d;

        public final String attr_lowerhead3d;
        public final String attr_lowermiddle3d;
        public final String attr_lowertail3d;

        public final String attr_feathersrc3d;

        public final String attr_browgoldenratio;
        public final String attr_browmatchthickness;
        public final String attr_browheadlocation;
        public final String attr_browtaillocation;

        public final String attr_front_src;
        public final String attr_front_left_anchor;
        public final String attr_front_right_anchor;
        public final String attr_front_scale;

        public final String attr_left_src;
        public final String attr_left_ear_anchor;
        public final String attr_left_front_anchor;
        public final String attr_left_side_degree;
        public final String attr_left_scale;

        public final String attr_right_src;
        public final String attr_right_ear_anchor;
        public final String attr_right_front_anchor;
        public final String attr_right_side_degree;
        public final String attr_right_scale;

        public final String attr_env_region_src;
        public final String attr_env_map_src;
        public final String attr_env_mode;
        public final String attr_env_tile;
        public final String attr_env_intensity;

        public final String attr_env_frame_src;
        public final String attr_env_frame_mode;
        public final String attr_env_frame_tile;
        public final String attr_env_frame_intensity;

        private MaskEntry() {
            attr_src = "";
            attr_imagesrc = "";
            attr_shapesrc = "";
            attr_eyebottom = "";
            attr_eyeleft = "";
            attr_eyeright = "";
            attr_eyetop = "";
            attr_eyeshadowside = "";
            attr_blend_mode = "";
            attr_intensity = "";
            attr_side = "";
            attr_position = "";
            attr_defaultcolorguid = "";
            attr_modelanchorlefteye = "";
            attr_modelanchorleftface = "";
            attr_modelanchorrighteye = "";
            attr_modelanchorrightface = "";
            attr_wigshadowstrength = "";

            attr_basicbrowhead = "";
            attr_basicbrowtail = "";
            attr_basicbrowtop = "";
            attr_basiceyehead = "";
            attr_basiceyetail = "";
            attr_basiceyetop = "";

            attr_browhead = "";
            attr_browtail = "";
            attr_browtop = "";

            attr_modelanchorleft = "";
            attr_modelanchorright = "";

            attr_eyewearwidth = "";

            attr_modelanchorlefttop = "";
            attr_modelanchorleftbottom = "";
            attr_modelanchorrighttop = "";
            attr_modelanchorrightbottom = "";
            attr_defaultcolor = "";
            attr_secondsrc = "";
            attr_thumbnail = "";

            color = Collections.emptyList();

            attr_hair_warping_strength = "";

            attr_obb_path = "";
            attr_occluder_path = "";

            attr_browpositionx = "";
            attr_browpositiony = "";
            attr_browthickness = "";
            attr_browcurvature = "";
            attr_browdefinition = "";

            attr_shapesrc3d = "";

            attr_browhead3d = "";
            attr_browtop3d = "";
            attr_browtail3d = "";

            attr_basicbrowhead3d = "";
            attr_basicbrowtop3d = "";
            attr_basicbrowtail3d = "";
            attr_basiceyehead3d = "";
            attr_basiceyetop3d = "";
            attr_basiceyetail3d = "";

            attr_oversizedratio = "";

            attr_upperhead3d = "";
            attr_uppermiddle3d = "";
            attr_uppertail3d = "";

            attr_lowerhead3d = "";
            attr_lowermiddle3d = "";
            attr_lowertail3d = "";

            attr_feathersrc3d = "";

            attr_browgoldenratio = "";
            attr_browmatchthickness = "";
            attr_browheadlocation = "";
            attr_browtaillocation = "";

            attr_front_src = "";
            attr_front_left_anchor = "";
            attr_front_right_anchor = "";
            attr_front_scale = "";

            attr_left_src = "";
            attr_left_ear_anchor = "";
            attr_left_front_anchor = "";
            attr_left_side_degree = "";
            attr_left_scale = "";

            attr_right_src = "";
            attr_right_ear_anchor = "";
            attr_right_front_anchor = "";
            attr_right_side_degree = "";
            attr_right_scale = "";

            attr_env_region_src = "";
            attr_env_map_src = "";
            attr_env_mode = "";
            attr_env_tile = "";
            attr_env_intensity = "";

            attr_env_frame_src = "";
            attr_env_frame_mode = "";
            attr_env_frame_tile = "";
            attr_env_frame_intensity = "";

            attr_depth = "";
            attr_eyewear_scale = "";
            attr_frame_length = "";
            attr_bridge_length = "";
            attr_temple_length = "";
            attr_frame_total_width = "";
            attr_len_color_1 = "";
            attr_len_density_1 = "";
            attr_len_color_2 = "";
            attr_len_density_2 = "";
            attr_len_color_3 = "";
            attr_len_density_3 = "";
            attr_len_gradient_1 = "";
            attr_len_gradient_1_position = "";
            attr_len_gradient_1_range = "";
            attr_len_gradient_2 = "";
            attr_len_gradient_2_position = "";
            attr_len_gradient_2_range = "";
            attr_frame_opacity = "";
            attr_enable_frame_opacity = "";
            attr_left_anchor_position = "";
            attr_right_anchor_position = "";
            attr_object_distance_ratio = "";
            attr_is_rigid_body = "";
            attr_object_distance_ratio_back = "";
            attr_object_distance_ratio_palm = "";
        }
    }

    /**
     * One group of pattern masks. Each mask's index in this list plus one becomes its item's id,
     * so ids restart at 1 for each group.
     */
    public static class PatternMask {
        public final List<MaskEntry> mask;

        private PatternMask() {
            mask = Collections.emptyList();
        }
    }

    /**
     * Cube eyewear masks kept as raw AttrMaps. MaskAttributes strips any attr_ prefix so buildItem
     * can read keys such as front_src.
     */
    public static class PatternMaskCubeEyewear {

        public final List<AttrMap> mask;

        private PatternMaskCubeEyewear() {
            mask = Collections.emptyList();
        }

        /**
         * Builds a fresh MaskAttributes from the map at index, so setAttr on the result changes
         * only the copy; an index outside the list throws from List.get.
         */
        public MaskAttributes getMask(int index) {
            return new MaskAttributes(mask.get(index));
        }
    }

    /**
     * Mutable, prefix-free copy of one cube eyewear mask. buildItem rewrites its source keys to
     * file paths and then serializes it as the item's motion data.
     */
    public static final class MaskAttributes {
        public final AttrMap attrs = new AttrMap();

        // Copies the mask attributes, dropping the "attr_" prefix from the keys.
        public MaskAttributes(AttrMap mask) {
            // Keys without the prefix are copied unchanged. If a map has both attr_x and x,
            // whichever the iteration reaches later overwrites the other.
            for (Map.Entry<String, AttrValue> entry : mask.entries()
            ) {
                String attrName = entry.getKey();
                if (attrName.startsWith("attr_")) {
                    // 5 is the length of "attr_", so "attr_front_src" becomes "front_src".
                    attrName = attrName.substring(5);
                    attrs.put(attrName, entry.getValue().getValue());
                } else {
                    attrs.put(attrName, entry.getValue().getValue());
                }
            }
        }

        /**
         * A missing key reads as "", which hasResolvedSource treats as an unset source.
         */
        public String getAttr(String name) {
            AttrValue attrValue = attrs.get(name);
            return attrValue != null ? attrValue.asString() : "";
        }

        /**
         * Replaces the value under name in this copy only.
         */
        public void setAttr(String name, String value) {
            attrs.set(name, value);
        }

        /**
         * Serializes the attribute map with JsonMapper; buildItem uses the text as the eyewear
         * item's motion data.
         */
        @Override
        public String toString() {
            return JsonMapper.mapper.toJson(attrs);
        }
    }

    public static class PatternMaskRealD3 {

        public final List<AttrMap> mask;

        private PatternMaskRealD3() {
            mask = Collections.emptyList();
        }
    }

    public static class TattooMask {
        public final List<MaskEntry> mask;

        private TattooMask() {
            mask = Collections.emptyList();
        }
    }

    public static class ColoredMask {
        public final List<MaskEntry> mask;

        private ColoredMask() {
            mask = Collections.emptyList();
        }
    }

    /**
     * Only attr_type is kept, and buildItem reads it from the last entry in its list;
     * EyebrowMode3d and LipstickProfile are read the same way.
     */
    public static class EyebrowMode {

        public final String attr_type;

        private EyebrowMode() {
            attr_type = "";
        }

    }

    public static class EyebrowMode3d {

        public final String attr_type;

        private EyebrowMode3d() {
            attr_type = "";
        }

    }

    public static class LipstickProfile {

        public final String attr_type;

        private LipstickProfile() {
            attr_type = "";
        }

    }

    /**
     * Same as buildDefault with no TemplateData to reuse, so buildItem creates a new one.
     */
    public TemplateData buildNew(SourceType sourceType, String panelId, float screenCardWidth) throws JSONException {
        return buildDefault(null, sourceType, panelId, screenCardWidth);
    }

    /**
     * Resolves sources against DataBundle.EMPTY. A non-null result is appended to instead of
     * replaced.
     */
    public TemplateData buildDefault(TemplateData result, SourceType sourceType, String panelId, float screenCardWidth) throws JSONException {
        return buildItem(this, result, sourceType, panelId, screenCardWidth, DataBundle.EMPTY);
    }

    /**
     * Resolves mask sources through data, whose values map source names to ResourceRequests.
     */
    public TemplateData buildWith(TemplateData result, SourceType sourceType, String panelId, float screenCardWidth, DataBundle data) throws JSONException {
        return buildItem(this, result, sourceType, panelId, screenCardWidth, data);
    }

    /**
     * Runs only on a background thread and may reuse a TemplateData across calls. Items, tattoo
     * items and the group are added all-or-nothing: if any required file is missing, none of them
     * are added and only the component is registered. Color entries and palette infos are written
     * to the result either way.
     */
    public static TemplateData buildItem(ItemLoader loader, TemplateData result, SourceType sourceType, String panelId, float screenCardWidth, DataBundle data) throws JSONException {

        ThreadUtils.assertBackgroundThread();

        // A caller-supplied result keeps its earlier items, groups and palette data, and this call
        // only appends to it, except for the palette list under this guid, which is replaced
        // below.
        if (result == null) {
            result = new TemplateData();
        }

        // Cleared as soon as a referenced resource file is missing.
        int status = 1;

        // An empty mode falls back to EDIT; otherwise the label is matched ignoring case, and the
        // group stores the enum's name.
        ViewMode viewMode = !TextUtils.isEmpty(loader.attr_supported_mode)
                ? ViewMode.fromLabelIgnoreCase(loader.attr_supported_mode)
                : ViewMode.EDIT;

        final String guid = loader.attr_guid;
        final String currentViewMode = viewMode.name();
        // Turns the thumbnail's source name into a local path; the group gets "-_-" when this path
        // is empty.
        final String attr_thumbnail = ResourceRequest.getDownloadPath(guid, data.values.get(loader.attr_thumbnail));
        final String texture_supported_mode = loader.attr_texture_supported_mode;
        final String attr_hiddenInRoom = loader.attr_hidden_in_room;
        final String attr_wig_coloring_mode = loader.attr_wig_coloring_mode;
        final String attr_face_art_layer2 = loader.attr_face_art_layer2;
        final String attr_wig_model_mode = loader.attr_wig_model_mode;
        final String type = loader.attr_type;
        final String ombre_range = loader.attr_ombre_range;
        final String ombre_line_offset = loader.attr_ombre_line_offset;
        final String width_enlarge = loader.attr_width_enlarge;
        final String upper_enlarge = loader.attr_upper_enlarge;
        final String lower_enlarge = loader.attr_lower_enlarge;
        final String transparency = loader.attr_transparency;
        final String light = loader.attr_light;
        final String reflection = loader.attr_reflection;
        final String contrast = loader.attr_contrast;
        final String roughness = loader.attr_roughness;
        final String finish_type = loader.attr_finish_type;

        final List<TemplateItem> items = new ArrayList<>();
        final List<TattooTemplateItem> tattooItems = new ArrayList<>();
        final String name = !CollectionUtils.isNullOrEmpty(loader.name)
                ? MultiLangText.toJson(loader.name.get(0)).toString()
                : "";

        // Both are overwritten by each pattern mask that passes its file check, so the last such
        // mask decides the group's default color.
        String defaultColorGuid = "";
        String defaultColor = "";
        // Bitmask of position flags, ORed from every pattern mask's attr_position; for example,
        // masks with flags 0x1 and 0x4 give 0x5.
        int itemsSupports = 0x00;

        // The break inside the inner loop only leaves that loop. This status check stops the outer
        // loop on its next pass, and every later mask loop opens with the same check, so one
        // missing file skips everything after it.
        for (final PatternMask patternMask : loader.pattern_mask) {

            if (status == 0) {
                break;
            }

            // Masks are handled in list order; items from earlier masks stay only in the local
            // list until the final decision.
            for (int i = 0; i < patternMask.mask.size(); i++) {

                final MaskEntry mask = patternMask.mask.get(i);

                final String maskSrc = mask.attr_src;
                // Maps the source name to a local path under the item's guid; every resource below
                // is converted the same way.
                final String filePath = ResourceRequest.getDownloadPath(guid, data.values.get(maskSrc));

                final String imageSrc = mask.attr_imagesrc;
                final String imagePath = ResourceRequest.getDownloadPath(guid, data.values.get(imageSrc));
                // obbPath names a directory that the two occluder lookups below search.
                String obbPath = ResourceRequest.getDownloadPath(guid, data.values.get(mask.attr_obb_path));
                // First .obb file in the obb directory whose name differs, ignoring case, from the
                // occluder's file name; "" when the directory is missing or holds no such file.
                String occluderFileName = findObbFile(obbPath, mask.attr_occluder_path);
                String occluderPath;
                // A key present in the bundle wins; otherwise the occluder is searched for by file
                // name in the obb directory, giving "" if it is not found.
                if (data.values.containsKey(mask.attr_occluder_path)) {
                    occluderPath = ResourceRequest.getDownloadPath(guid, data.values.get(mask.attr_occluder_path));
                } else {
                    occluderPath = findFirstFileByName(obbPath, mask.attr_occluder_path);
                }

                // Done before the file check, so a failing mask's flags are counted too, although
                // a failure keeps the group out of the result.
                itemsSupports |= ValueConverter.Position.of(mask.attr_position).getFlags();

                // && binds tighter than ||: the mask fails when src is set and its file is
                // missing, or when imagesrc is set and its file is missing. An empty src or
                // imagesrc is not checked.
                if (!TextUtils.isEmpty(maskSrc) && !TemplateUtil.isFileExist(filePath)
                        || !TextUtils.isEmpty(imageSrc) && !TemplateUtil.isFileExist(imagePath)
                        ) {
                    // Marks the whole build as failed; items already collected from earlier masks
                    // are dropped along with it.
                    status = 0;
                    break;

                } else {

                    defaultColor = mask.attr_defaultcolor;
                    defaultColorGuid = mask.attr_defaultcolorguid;
                    final int handleWarping = ValueConverter.parseInt(mask.attr_hair_warping_strength);

                    // Scalar attributes are copied as raw strings, while every source reference is
                    // resolved to a path and wrapped by ResourceConverter.toResourceValue.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("position", mask.attr_position);

                    jsonObject.put("eyeleft", mask.attr_eyeleft);
                    jsonObject.put("eyetop", mask.attr_eyetop);
                    jsonObject.put("eyeright", mask.attr_eyeright);
                    jsonObject.put("eyebottom", mask.attr_eyebottom);
                    jsonObject.put("eyeshadowside", mask.attr_eyeshadowside);
                    // Unlike src and imagesrc, shapesrc, shapesrc3d, feathersrc3d and secondsrc
                    // are written here without an existence check.
                    jsonObject.put("shapesrc", ResourceConverter.toResourceValue(ResourceRequest.getDownloadPath(guid, data.values.get(mask.attr_shapesrc))));
                    jsonObject.put("browhead", mask.attr_browhead);
                    jsonObject.put("browtop", mask.attr_browtop);
                    jsonObject.put("browtail", mask.attr_browtail);
                    jsonObject.put("basicbrowhead", mask.attr_basicbrowhead);
                    jsonObject.put("basicbrowtop", mask.attr_basicbrowtop);
                    jsonObject.put("basicbrowtail", mask.attr_basicbrowtail);
                    jsonObject.put("basiceyehead", mask.attr_basiceyehead);
                    jsonObject.put("basiceyetop", mask.attr_basiceyetop);
                    jsonObject.put("basiceyetail", mask.attr_basiceyetail);
                    jsonObject.put("shapesrc3d", ResourceConverter.toResourceValue(ResourceRequest.getDownloadPath(guid, data.values.get(mask.attr_shapesrc3d))));
                    jsonObject.put("browhead3d", mask.attr_browhead3d);
                    jsonObject.put("browtop3d", mask.attr_browtop3d);
                    jsonObject.put("browtail3d", mask.attr_browtail3d);
                    jsonObject.put("browpositionx", mask.attr_browpositionx);
                    jsonObject.put("browpositiony", mask.attr_browpositiony);
                    jsonObject.put("browthickness", mask.attr_browthickness);
                    jsonObject.put("browcurvature", mask.attr_browcurvature);
                    jsonObject.put("browdefinition", mask.attr_browdefinition);
                    jsonObject.put("oversizedratio", mask.attr_oversizedratio);
                    jsonObject.put("upperhead3d", mask.attr_upperhead3d);
                    jsonObject.put("uppermiddle3d", mask.attr_uppermiddle3d);
                    jsonObject.put("uppertail3d", mask.attr_uppertail3d);
                    jsonObject.put("lowerhead3d", mask.attr_lowerhead3d);
                    jsonObject.put("lowermiddle3d", mask.attr_lowermiddle3d);
                    jsonObject.put("lowertail3d", mask.attr_lowertail3d);
                    jsonObject.put("feathersrc3d", ResourceConverter.toResourceValue(ResourceRequest.getDownloadPath(guid, data.values.get(mask.attr_feathersrc3d))));
                    jsonObject.put("browgoldenratio", mask.attr_browgoldenratio);
                    jsonObject.put("browmatchthickness", mask.attr_browmatchthickness);
                    jsonObject.put("browheadlocation", mask.attr_browheadlocation);
                    jsonObject.put("browtaillocation", mask.attr_browtaillocation);
                    // Reuses imagePath, which the check above has already found to exist whenever
                    // imagesrc is set.
                    jsonObject.put("imagesrc", ResourceConverter.toResourceValue(imagePath));
                    jsonObject.put("modelanchorleft", mask.attr_modelanchorleft);
                    jsonObject.put("modelanchorright", mask.attr_modelanchorright);
                    jsonObject.put("modelanchorlefttop", mask.attr_modelanchorlefttop);
                    jsonObject.put("modelanchorleftbottom", mask.attr_modelanchorleftbottom);
                    jsonObject.put("modelanchorrighttop", mask.attr_modelanchorrighttop);
                    jsonObject.put("modelanchorrightbottom", mask.attr_modelanchorrightbottom);
                    jsonObject.put("eyewearwidth", mask.attr_eyewearwidth);
                    jsonObject.put("secondsrc", ResourceConverter.toResourceValue(ResourceRequest.getDownloadPath(guid, data.values.get(mask.attr_secondsrc))));
                    jsonObject.put("modelanchorlefteye", mask.attr_modelanchorlefteye);
                    jsonObject.put("modelanchorrighteye", mask.attr_modelanchorrighteye);
                    jsonObject.put("modelanchorleftface", mask.attr_modelanchorleftface);
                    jsonObject.put("modelanchorrightface", mask.attr_modelanchorrightface);
                    jsonObject.put("wigshadowstrength", mask.attr_wigshadowstrength);
                    jsonObject.put("object_distance_ratio", mask.attr_object_distance_ratio);
                    jsonObject.put("is_rigid_body", mask.attr_is_rigid_body);
                    jsonObject.put("object_distance_ratio_back", mask.attr_object_distance_ratio_back);
                    jsonObject.put("object_distance_ratio_palm", mask.attr_object_distance_ratio_palm);


                    final String motionData = jsonObject.toString();
                    // Pattern items carry an empty thumbnail, one occluder file and one occluder
                    // description, each in a single-element list.
                    final List<String> thumbs = Collections.singletonList("");
                    final List<String> occluders = Collections.singletonList(occluderFileName);
                    final List<String> occluderDescs = Collections.singletonList(occluderPath);

                    // The id is the 1-based index within this PatternMask, so the third mask gets
                    // "3"; only the src file goes into the item's file list.
                    TemplateItem item = new TemplateItem(
                            guid,
                            String.valueOf(i + 1),
                            Collections.singletonList(filePath),

                            motionData,
                            thumbs,
                            "",
                            occluders,
                            occluderDescs,

                            handleWarping);

                    items.add(item);
                }
            }
        }

        // Skipped entirely once a pattern mask has failed.
        for (final PatternMaskCubeEyewear pattern_mask_cube_eyewear : loader.pattern_mask_cube_eyewear) {

            if (status == 0) {
                break;
            }

            for (int i = 0; i < pattern_mask_cube_eyewear.mask.size(); i++) {

                // A new copy per mask, so the path rewrites below leave the loader's maps as they
                // were.
                final MaskAttributes attrs = pattern_mask_cube_eyewear.getMask(i);

                // Fails when any of the six sources is set but its file is missing; unset sources
                // pass.
                if (hasResolvedSource(guid, data.values, attrs.getAttr("front_src"))
                        || hasResolvedSource(guid, data.values, attrs.getAttr("left_src"))
                        || hasResolvedSource(guid, data.values, attrs.getAttr("right_src"))
                        || hasResolvedSource(guid, data.values, attrs.getAttr("env_region_src"))
                        || hasResolvedSource(guid, data.values, attrs.getAttr("env_map_src"))
                        || hasResolvedSource(guid, data.values, attrs.getAttr("env_frame_src"))
                        ) {
                    status = 0;
                    break;
                } else {
                    // fix src with guid
                    String frontSrc = ResourceRequest.getDownloadPath(guid, data.values.get(attrs.getAttr("front_src")));
                    // The front path is also the item's only file. The other five paths are
                    // rewritten in the attribute map only, so the motion data carries resolved
                    // paths instead of source names.
                    attrs.setAttr("front_src", frontSrc);
                    attrs.setAttr("left_src", ResourceRequest.getDownloadPath(guid, data.values.get(attrs.getAttr("left_src"))));
                    attrs.setAttr("right_src", ResourceRequest.getDownloadPath(guid, data.values.get(attrs.getAttr("right_src"))));
                    attrs.setAttr("env_region_src", ResourceRequest.getDownloadPath(guid, data.values.get(attrs.getAttr("env_region_src"))));
                    attrs.setAttr("env_map_src", ResourceRequest.getDownloadPath(guid, data.values.get(attrs.getAttr("env_map_src"))));
                    attrs.setAttr("env_frame_src", ResourceRequest.getDownloadPath(guid, data.values.get(attrs.getAttr("env_frame_src"))));

                    // Serialized after the rewrites, so it holds paths rather than source names.
                    final String motionData = attrs.toString();
                    final List<String> thumbs = Collections.singletonList("");
                    final List<String> occluders = Collections.emptyList();
                    final List<String> occluderDescs = Collections.emptyList();

                    // Eyewear items have no occluders and pass -1 as the warping strength.
                    TemplateItem item = new TemplateItem(
                            guid,
                            String.valueOf(i + 1),
                            Collections.singletonList(frontSrc),

                            motionData,
                            thumbs,
                            "",
                            occluders,
                            occluderDescs,

                            -1);

                    items.add(item);
                }
            }
        }

        // Tattoo masks fill tattooItems, which go into result.tattooItems instead of result.items.
        for (final TattooMask tattooMask : loader.tattoo_mask) {

            if (status == 0) {
                break;
            }

            for (int i = 0; i < tattooMask.mask.size(); i++) {

                final MaskEntry mask = tattooMask.mask.get(i);

                final String maskSrc = mask.attr_src;
                final String filePath = ResourceRequest.getDownloadPath(guid, data.values.get(maskSrc));

                // Built before the existence check, and discarded when the file is missing.
                final JSONObject jsonObject = new JSONObject();

                jsonObject.put("eyeleft", mask.attr_eyeleft);
                jsonObject.put("eyetop", mask.attr_eyetop);
                jsonObject.put("eyeright", mask.attr_eyeright);
                jsonObject.put("eyebottom", mask.attr_eyebottom);
                jsonObject.put("browhead", mask.attr_browhead);
                jsonObject.put("browtop", mask.attr_browtop);
                jsonObject.put("browtail", mask.attr_browtail);
                jsonObject.put("side", mask.attr_side);
                jsonObject.put("position", mask.attr_position);
                jsonObject.put("blend_mode", mask.attr_blend_mode);
                jsonObject.put("intensity", mask.attr_intensity);

                final String motionData = jsonObject.toString();

                // Unlike the pattern check, an empty src is not exempt: the path it resolves to
                // must exist.
                if (!TemplateUtil.isFileExist(filePath)) {

                    status = 0;
                    break;

                } else {

                    // Tattoo items take the file list and motion data; the two trailing strings
                    // are left empty.
                    TattooTemplateItem item = new TattooTemplateItem(
                            guid,
                            String.valueOf(i + 1),
                            Collections.singletonList(filePath),

                            motionData,
                            "",
                            "");

                    tattooItems.add(item);
                }
            }
        }

        // For colored masks, the src file must exist, and the secondsrc file must exist only when
        // secondsrc is set.
        for (final ColoredMask coloredMask : loader.colored_mask) {

            if (status == 0) {
                break;
            }

            for (int i = 0; i < coloredMask.mask.size(); i++) {

                final MaskEntry mask = coloredMask.mask.get(i);
                final String maskSrc = mask.attr_src;
                final String filePath = ResourceRequest.getDownloadPath(guid, data.values.get(maskSrc));
                final String secondSrc = mask.attr_secondsrc;
                // The thumbnail path is not checked for existence; it goes into the item's
                // thumbnail list as resolved.
                final String thumbSrc = mask.attr_thumbnail;
                final String thumbnail = ResourceRequest.getDownloadPath(guid, data.values.get(thumbSrc));
                final String secondPath = ResourceRequest.getDownloadPath(guid, data.values.get(secondSrc));
                final int handleWarping = ValueConverter.parseInt(mask.attr_hair_warping_strength);

                // An unset secondsrc passes; an existing src alone is then enough.
                if (!TemplateUtil.isFileExist(filePath)
                        || !TextUtils.isEmpty(secondSrc) && !TemplateUtil.isFileExist(secondPath)
                        ) {
                    status = 0;
                    break;
                } else {

                    final JSONObject jsonObject = new JSONObject();

                    jsonObject.put("modelanchorleft", mask.attr_modelanchorleft);
                    jsonObject.put("modelanchorright", mask.attr_modelanchorright);
                    jsonObject.put("modelanchorlefttop", mask.attr_modelanchorlefttop);
                    jsonObject.put("modelanchorleftbottom", mask.attr_modelanchorleftbottom);
                    jsonObject.put("modelanchorrighttop", mask.attr_modelanchorrighttop);
                    jsonObject.put("modelanchorrightbottom", mask.attr_modelanchorrightbottom);
                    jsonObject.put("eyewearwidth", mask.attr_eyewearwidth);
                    // An unset secondsrc is stored as an empty resource value rather than a
                    // resolved path.
                    jsonObject.put("secondsrc", ResourceConverter.toResourceValue(TextUtils.isEmpty(secondSrc) ? "" : secondPath));
                    jsonObject.put("browpositionx", mask.attr_browpositionx);
                    jsonObject.put("browpositiony", mask.attr_browpositiony);
                    jsonObject.put("browthickness", mask.attr_browthickness);
                    jsonObject.put("browcurvature", mask.attr_browcurvature);
                    jsonObject.put("browdefinition", mask.attr_browdefinition);
                    jsonObject.put("oversizedratio", mask.attr_oversizedratio);
                    jsonObject.put("upperhead3d", mask.attr_upperhead3d);
                    jsonObject.put("uppermiddle3d", mask.attr_uppermiddle3d);
                    jsonObject.put("uppertail3d", mask.attr_uppertail3d);
                    jsonObject.put("lowerhead3d", mask.attr_lowerhead3d);
                    jsonObject.put("lowermiddle3d", mask.attr_lowermiddle3d);
                    jsonObject.put("lowertail3d", mask.attr_lowertail3d);
                    jsonObject.put("feathersrc3d", ResourceConverter.toResourceValue(ResourceRequest.getDownloadPath(guid, data.values.get(mask.attr_feathersrc3d))));
                    jsonObject.put("browgoldenratio", mask.attr_browgoldenratio);
                    jsonObject.put("browmatchthickness", mask.attr_browmatchthickness);
                    jsonObject.put("browheadlocation", mask.attr_browheadlocation);
                    jsonObject.put("browtaillocation", mask.attr_browtaillocation);

                    final String motionData = jsonObject.toString();
                    final List<String> thumbs = Collections.singletonList(thumbnail);

                    // One new guid per mask, shared by all of its ColorEntry rows and stored on
                    // the item, which links the item to those colors.
                    final String colorId = TemplateUtil.newGuid();
                    // Each color becomes one ColorEntry; for example, [" #FF0000", "#00FF00 "]
                    // gives two rows with the trimmed values. An empty color list adds no rows,
                    // but the item still gets the colorId.
                    for (String c : mask.color) {
                        // Every color gets the same placeholder rendering parameters: empty
                        // strings and -1 values.
                        String defaultRendering = HairDyeColor.EngineParams.buildJsonObject(
                                "",
                                "",
                                String.valueOf(-1),
                                String.valueOf(-1),
                                "",
                                String.valueOf(-1),
                                null,
                                "",
                                "",
                                "").toString();
                        // Each row gets the shared colorId, the panel id, the trimmed color, "-1",
                        // the source type name, the placeholder rendering and two empty strings.
                        ColorEntry colorEntry = new ColorEntry(
                                colorId,
                                panelId,
                                c.trim(),
                                String.valueOf(-1),
                                sourceType.name(),
                                defaultRendering,
                                "",
                                "");
                        // Written into result at once, before the all-or-nothing decision, so
                        // these rows remain even if a later mask or the group file check fails.
                        result.paletteColors.add(colorEntry);
                    }

                    // Colored items carry their thumbnail and colorId, with one empty occluder and
                    // one empty description.
                    TemplateItem item = new TemplateItem(
                            guid,
                            String.valueOf(i + 1),
                            Collections.singletonList(filePath),

                            motionData,
                            thumbs,
                            colorId,
                            Collections.singletonList(""),
                            Collections.singletonList(""),

                            handleWarping
                    );

                    items.add(item);
                }
            }
        }

        // Each defaults to "" and takes the attr_type of the last entry in its list.
        String attr_lips_type = "";
        String attr_eyebrow_type = "";
        String attr_eyebrow3d_type = "";

        for (final LipstickProfile lipstickProfile : loader.lipstick_profile) {
            attr_lips_type = lipstickProfile.attr_type;
        }

        for (final EyebrowMode eyebrowMode : loader.eyebrow_mode) {
            attr_eyebrow_type = eyebrowMode.attr_type;
        }

        for (final EyebrowMode3d eyebrowMode3d : loader.eyebrow_mode_3d) {
            attr_eyebrow3d_type = eyebrowMode3d.attr_type;
        }

        String componentGuid = guid;
        // Replaces any list stored under this guid by an earlier call on the same result, then
        // fills it from the palettes; with no palettes the list stays empty.
        result.paletteInfos.put(componentGuid, new ArrayList<PatternPaletteInfo>());

        for (final Palette palette : loader.palettes) {
            for (PaletteColor paletteColor : palette.palette_guid) {

                String paletteGuid = paletteColor.inner_text;
                String intensities = paletteColor.attr_color_intensities;
                // An empty string gives zero intensities, because "".split(",") would give one
                // empty part. Otherwise "0.2,0.5,1" gives 3, and trailing empty parts are dropped,
                // so "0.2,0.5," gives 2.
                String[] splitIntensities = intensities.isEmpty() ? new String[0] : intensities.split(",");
                String colorIntensities = intensities;
                String radius = paletteColor.attr_radius;

                // Stores the raw intensity string next to its count, with the radius unchanged and
                // the default extra data.
                PatternPaletteInfo patternPaletteInfo = new PatternPaletteInfo(
                        componentGuid,
                        paletteGuid,
                        sourceType.name(),
                        splitIntensities.length,
                        colorIntensities,
                        radius,
                        "",
                        PatternPaletteInfo.defaultExtra);

                result.paletteInfos.get(componentGuid).add(patternPaletteInfo);
            }
        }

        // Gathers the profile types found above and the item-level attributes as the group's extra
        // data; empty strings are passed as they are.
        LabeledGroup.ExtraData.Builder attributes = new LabeledGroup.ExtraData.Builder()
                .lipstickType(attr_lips_type)
                .eyebrowType(attr_eyebrow_type)
                .eyebrow3dType(attr_eyebrow3d_type)
                .wigColoringMode(attr_wig_coloring_mode)
                .faceArtLayer2(attr_face_art_layer2)
                .type(type)
                .ombreRange(ombre_range)
                .ombreLineOffset(ombre_line_offset)
                .wigModelMode(attr_wig_model_mode)
                .widthEnlarge(width_enlarge)
                .upperEnlarge(upper_enlarge)
                .lowerEnlarge(lower_enlarge)
                .transparency(transparency)
                .light(light)
                .reflection(reflection)
                .contrast(contrast)
                .roughness(roughness)
                .finishType(finish_type);

        // The group stores the resolved thumbnail, or "-_-" when it is empty, and passes true for
        // its boolean argument only for SourceType.DOWNLOAD. It also normalizes a non-empty
        // default color and carries the ORed position flags.
        final LabeledGroup group = new LabeledGroup(
                guid,
                panelId,
                name,
                !TextUtils.isEmpty(attr_thumbnail) ? attr_thumbnail : "-_-",
                sourceType.name(),
                currentViewMode,
                screenCardWidth,
                sourceType == SourceType.DOWNLOAD ? true : false,
                loader.attr_sku_guid,
                attributes.build(),
                !TextUtils.isEmpty(defaultColor) ? TemplateUtil.normalizeColor(defaultColor) : "",
                defaultColorGuid,
                TextUtils.isEmpty(texture_supported_mode) ? "" : texture_supported_mode,
                TextUtils.isEmpty(attr_hiddenInRoom) ? "" : attr_hiddenInRoom,
                itemsSupports
        );

        // The group's file, when set, has to exist as well.
        final boolean isWZIPComplete = TextUtils.isEmpty(group.getFilePath()) || TemplateUtil.isFileExist(group.getFilePath());
        // Combines the mask checks with the group file check; if either fails, status ends at 0.
        status &= isWZIPComplete ? 1 : 0;

        if (status != 0) {

            // The collected items, tattoo items and group enter the result together.
            result.items.addAll(items);
            result.tattooItems.addAll(tattooItems);
            result.groups.add(group);

        } else {

            // On failure only a component entry for the guid is recorded, and only when one isn't
            // already there.
            TemplateUtil.addComponentIfAbsent(result, guid, panelId, sourceType);
        }

        // Walks every palette list in result, including lists from earlier calls on a reused
        // result, and registers each palette guid through addComponentIfNotDownloaded, on success
        // and on failure alike.
        for (List<PatternPaletteInfo> paletteInfos : result.paletteInfos.values()) {
            for (PatternPaletteInfo patternPaletteInfo : paletteInfos) {

                String paletteGuid = patternPaletteInfo.getPaletteGuid();
                TemplateUtil.addComponentIfNotDownloaded(result, paletteGuid, panelId, sourceType);
            }
        }

        return result;
    }

    // True when the source is set but its downloaded file is missing.
    public static boolean hasResolvedSource(String guid, Map<String, ResourceRequest> data, String rawSrc) {
        // An empty rawSrc gives false, and a set rawSrc whose resolved file exists gives false;
        // only a set rawSrc whose file is missing gives true.
        return !TextUtils.isEmpty(rawSrc)
                && !TemplateUtil.isFileExist(ResourceRequest.getDownloadPath(guid, data.get(rawSrc)));
    }

    /**
     * Keeps only the last segment of tagName, so "meshes/Occ.obb" is compared as "Occ.obb"; with
     * an empty tag, any .obb file matches.
     */
    public static String findObbFile(String rootDir, final String tagName) {
        File file = new File(tagName);
        final String fileName = file.getName();
        // Picks a .obb file other than the named one. For example, with "occ.obb" and "frame.obb"
        // in the folder and the tag "Occ.obb", it returns the absolute path of frame.obb.
        return findFirstFile(rootDir, (dir, name) -> isObbNotMatching(fileName, dir, name));
    }

    /**
     * Returns the absolute path of the first file the filter accepts, or "" for an empty root, a
     * root that isn't a directory, a listing error or no match.
     */
    public static String findFirstFile(String rootDir, FilenameFilter filenameFilter) {
        if (TextUtils.isEmpty(rootDir)) {
            return "";
        }

        File dir = new File(rootDir);
        if (!dir.isDirectory()) {
            return "";
        }

        // listFiles returns null on an I/O error and guarantees no order, so with several matches
        // the file system decides which one comes first.
        File[] list = dir.listFiles(filenameFilter);
        return list != null && list.length > 0 ? list[0].getAbsolutePath() : "";
    }

    /**
     * Case-insensitive lookup by file name in rootDir; an empty fileName returns "" without
     * touching the disk.
     */
    public static String findFirstFileByName(String rootDir, final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        // Only the last path segment is matched, so "a/b/Mask.png" finds "mask.png".
        File file = new File(fileName);
        final String targetName = file.getName();
        return findFirstFile(rootDir, (dir, name) -> matchesNameIgnoreCase(targetName, dir, name));
    }

    /**
     * Accepts .obb files whose name is not fileName, ignoring case in that comparison. The suffix
     * check is case-sensitive, so "x.OBB" is rejected, and dir is not consulted.
     */
    public static boolean isObbNotMatching(String fileName, File dir, String name) {
        return name.endsWith(".obb") && !name.equalsIgnoreCase(fileName);
    }

    /**
     * Exact name match ignoring case; dir is not consulted.
     */
    public static boolean matchesNameIgnoreCase(String fileName, File dir, String name) {
        return name.equalsIgnoreCase(fileName);
    }
}
