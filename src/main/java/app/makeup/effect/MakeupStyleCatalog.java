/*
 * Defines the typed records and enum lookups that makeup effect data passes through. Raw strings
 * from template data go through the enums' fromValue methods or the mask parse helpers, which
 * mostly match ignoring case and fall back to a default constant instead of failing;
 * EyebrowType.fromValue and LipstickType.fromPatternId match exactly, and the latter throws on a
 * miss. PatternSpec, ColorPalette, MakeupLook with its LookLayer list, and MakeupMask hold the
 * parsed values, with palettes getting colors later through setColors and looks getting layers
 * once through loadLayers. HairDyeColor carries a packed color plus EngineParams, whose static
 * helpers convert comma-separated engine color lists to and from eight-slot arrays and build a
 * JSON level description that omits unset values.
 */
package app.makeup.effect;

import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torletro.clgpuimage.CLMakeupLiveLipStickFilter.BlendMode;
import com.renvivel.perfectlib.jniproxy.UIShimmer;
import com.renvivel.perfectlib.ymk.template.TemplateLayer.LayerColorSpec;
import com.renvivel.perfectlib.ymk.template.TemplateLayer.LayerGeometry;
import com.renvivel.perfectlib.ymk.template.LocalizedString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import app.cache.CollectionUtils;
import app.cache.Logger;
import app.engine.EyebrowMode;
import app.engine.HairDyeMode;
import app.engine.IntensityMode;

import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and given no instance members, so it serves only as the enclosing scope for
 * the nested types below and the DEFAULT_SHIMMER constant.
 */
public abstract class MakeupStyleCatalog {

    /**
     * Each constant pairs its raw template string with flags for 2D and 3D support; ALL sets both,
     * TWO_D and NONE set only the 2D flag, and the three 3D kinds set only the 3D flag.
     */
    public enum RenderDimension {
        TWO_D("2D", true, false),
        THREE_D("3D", false, true),
        CUBE_EYEWEAR("cube_eyewear", false, true),
        REAL_3D("real_3D", false, true),
        ALL("All", true, true),
        NONE("", true, false);
        public final boolean is2D, is3D;
        public final String value;

        RenderDimension(String _value, boolean _is2D, boolean _is3D) {
            this.value = _value;
            this.is2D = _is2D;
            this.is3D = _is3D;
        }

        /**
         * Scans values() in declaration order with a case-insensitive match on value, so "real_3d"
         * yields REAL_3D. A string that matches nothing falls back to TWO_D, not NONE, so a caller
         * cannot tell a misspelled value from an explicit 2D one.
         */
        public static RenderDimension fromValue(@NonNull String rawValue) {
            for (RenderDimension type : values()) {
                if (type.value.equalsIgnoreCase(rawValue)) {
                    return type;
                }
            }
            return TWO_D;
        }

        // Comma-separated list of dimension values collected into one set
        @NonNull
        public static Set<RenderDimension> parseSet(@NonNull String rawValue) {
            // Each trimmed piece goes through fromValue, so unknown pieces become TWO_D instead of
            // being dropped, and the EnumSet merges duplicates and iterates in declaration order.
            // Example: "3D, real_3D,foo" gives {TWO_D, THREE_D, REAL_3D}. fromArray emits
            // synchronously here, so blockingGet returns on the calling thread without waiting on
            // a scheduler.
            return Observable.fromArray(rawValue.split(","))
                    .map(String::trim)
                    .map(RenderDimension::fromValue)
                    .collectInto(
                            EnumSet.noneOf(RenderDimension.class),
                            Set::add
                    )
                    .blockingGet();
        }

        /**
         * Reads the same is3D flag as the public field, so ALL counts as 3D and NONE does not.
         */
        public boolean isThreeD() {
            return this.is3D;
        }

    }

    public enum HairDyeColorMode {
        COLORED("colored"),
        NONE("");

        public final String value;

        HairDyeColorMode(@NonNull String value) {
            this.value = value;
        }

        /**
         * Only "colored", in any letter case, maps to COLORED; every other input maps to NONE.
         */
        public static HairDyeColorMode fromValue(@NonNull String rawValue) {
            if (COLORED.value.equalsIgnoreCase(rawValue)) {
                return COLORED;
            } else {
                return NONE;
            }
        }
    }

    public enum HairDyePattern {
        UPPER_LOWER("upper_lower"),
        ONE_COLOR("one_color"),
        ONE_COLOR_OMBRE("one_color_ombre"),
        NONE("");

        public final String value;

        HairDyePattern(@NonNull String value) {
            this.value = value;
        }

        /**
         * Case-insensitive match on each constant's value; unmatched input returns NONE, so
         * "ONE_COLOR" gives ONE_COLOR while "one-color" gives NONE.
         */
        public static HairDyePattern fromValue(@NonNull String rawValue) {
            for (HairDyePattern hairDyePattern : values()) {
                if (hairDyePattern.getValue().equalsIgnoreCase(rawValue)) {
                    return hairDyePattern;
                }
            }

            return NONE;
        }


        @NonNull
        public String getValue() {
            return value;
        }

    }

    /**
     * Every constant carries an engine mode and a default intensity of 50; NONE shares the
     * original-mode engine setting, so it differs from ORIGINAL only in its string value.
     */
    public enum EyebrowType {
        ORIGINAL("ORIGINAL", EyebrowMode.EYEBROW_ORIGINAL_MODE, 50),
        ART_DESIGN("ART_DESIGN", EyebrowMode.EYEBROW_ART_DESIGN_MODE, 50),
        NONE("NONE", EyebrowMode.EYEBROW_ORIGINAL_MODE, 50);

        public final String value;
        public final EyebrowMode mode;
        public final int intensity;

        EyebrowType(@NonNull String value, @NonNull EyebrowMode mode, int intensity) {
            this.value = value;
            this.mode = mode;
            this.intensity = intensity;
        }

        /**
         * Unlike most lookups here, this uses equals, so the match is case-sensitive: "ART_DESIGN"
         * gives ART_DESIGN but "art_design" falls through to NONE.
         */
        public static EyebrowType fromValue(@NonNull String value) {
            for (EyebrowType type : EyebrowType.values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            return EyebrowType.NONE;
        }

        public String getValue() {
            return value;
        }

        public EyebrowMode getMode() {
            return mode;
        }

        public int getIntensity() {
            return intensity;
        }
    }

    /**
     * Each constant links a pattern id and a short name to a BlendMode; NONE blends as BRIGHT. The
     * name field is separate from Enum.name(), so BRIGHT.getName() returns "bright" while
     * BRIGHT.name() returns "BRIGHT".
     */
    public enum LipstickType {
        BRIGHT("patten_lipstick_02", "bright", BlendMode.BRIGHT),
        THICK("patten_lipstick_01", "thick", BlendMode.THICK),
        GLOSS("patten_lipstick_03", "gloss", BlendMode.GLOSS),
        ESTEE_HIGH_GLOSS("patten_lipstick_estee_high_gloss", "estee_high_gloss", BlendMode.HIGH_GLOSS),
        ESTEE_WET_PEARL("patten_lipstick_estee_wet_pearl", "estee_wet_pearl", BlendMode.WET_PEARLIZED),
        TOM_FORD_METALLIC("patten_lipstick_tom_ford_metallic", "tom_ford_metallic", BlendMode.METALLIC),
        HOLOGRAPHIC("pattern_lipstick_holographic", "holographic", BlendMode.HOLOGRAPHIC),
        NONE("none", "none", BlendMode.BRIGHT);
        public final String patternId;
        public final String name;
        public final BlendMode blendMode;

        LipstickType(@NonNull String patternId, @NonNull String name, @NonNull BlendMode blendMode) {
            this.patternId = patternId;
            this.name = name;
            this.blendMode = blendMode;
        }

        /**
         * Exact, case-sensitive match on patternId, compared verbatim. Unlike the other lookups it
         * throws IllegalArgumentException when nothing matches, so callers must pass a known id or
         * handle the exception.
         */
        @NonNull
        public static LipstickType fromPatternId(@NonNull String patternId) {
            for (LipstickType lipstickType : values()) {
                if (lipstickType.patternId.equals(patternId)) {
                    return lipstickType;
                }
            }
            throw new IllegalArgumentException("Can not get LipstickType by patternId=" + patternId);
        }

        /**
         * Case-insensitive match on the name field, not on Enum.name(); unknown names give NONE
         * rather than an exception, so "Gloss" gives GLOSS and "matte" gives NONE.
         */
        @NonNull
        public static LipstickType fromName(@NonNull String name) {
            for (LipstickType lipstickType : values()) {
                if (lipstickType.getName().equalsIgnoreCase(name)) {
                    return lipstickType;
                }
            }
            return NONE;
        }

        @NonNull
        public BlendMode getBlendMode() {
            return this.blendMode;
        }

        @NonNull
        public String getName() {
            return name;
        }

    }

    public enum SourceType {
        DEFAULT,
        DOWNLOAD,
        CUSTOM,
        SKU,
    }

    public enum LayerMode {
        NONE(""),
        SECOND("2");

        public final String value;

        LayerMode(@NonNull String _value) {
            this.value = _value;
        }

        /**
         * Only "2" maps to SECOND; every other input maps to NONE.
         */
        public static LayerMode fromValue(@NonNull String rawValue) {
            if (SECOND.value.equalsIgnoreCase(rawValue)) {
                return SECOND;
            } else {
                return NONE;
            }
        }
    }

    public enum ToggleFlag {
        YES("1"),
        NO("");

        public final String value;

        ToggleFlag(@NonNull String _value) {
            value = _value;
        }

        /**
         * Only "1" maps to YES; any other string, such as "0" or "true", maps to NO, so the flag
         * cannot be set with a boolean word.
         */
        @NonNull
        public static ToggleFlag fromValue(@NonNull String rawValue) {
            if (YES.value.equalsIgnoreCase(rawValue)) {
                return YES;
            } else {
                return NO;
            }
        }

        @NonNull
        public String getValue() {
            return value;
        }

    }

    /**
     * Currently we have only 2 states - "1" ON and empty - OFF
     */
    public enum ToggleState {
        YES("1"),
        NO("");

        public final String value;

        ToggleState(@NonNull String aState) {
            value = aState;
        }

        /**
         * Same rule as ToggleFlag.fromValue: "1" gives YES, while "0" or "yes" give NO.
         */
        @NonNull
        public static ToggleState fromValue(@NonNull String rawValue) {
            if (ToggleState.YES.value.equalsIgnoreCase(rawValue)) {
                return YES;
            } else {
                return NO;
            }
        }

    }

    /**
     * Pairs an engine IntensityMode with a suffix string; there is no string lookup, so callers
     * pick a constant directly, and NORMAL's suffix is empty.
     */
    public enum ProcessingMode {
        NORMAL(IntensityMode.NORMAL, ""),
        EXTREME(IntensityMode.EXTREME, "extreme");

        public final IntensityMode mode;
        public final String suffix;

        ProcessingMode(@NonNull IntensityMode mode, @NonNull String suffix) {
            this.mode = mode;
            this.suffix = suffix;
        }
    }

    /**
     * Built from a HairDyeColor created with 0, whose getColorValue returns that 0; the three 50
     * arguments go to UIShimmer as given. Being static, it is created once when the outer class
     * initializes and is shared by every user.
     */
    public static final UIShimmer DEFAULT_SHIMMER = new UIShimmer(new HairDyeColor(0).getColorValue(), 50, 50, 50);

    /**
     * One selectable effect pattern as read from template data: identity, source, thumbnail and
     * SKU link, lipstick and eyebrow settings, hair dye pattern and numeric tuning values. Every
     * field is final except selected, which any holder can change.
     */
    public static class PatternSpec {
        /**
         * Shared placeholder with an empty id; every numeric tuning argument is -1 (the float ones
         * widen to -1.0f), the eyebrow type is NONE and the eyebrow default ORIGINAL. Since
         * selected is public and non-final, setting it on this constant changes it for every
         * reader of NONE_PATTERN.
         */
        public static final PatternSpec NONE_PATTERN = new PatternSpec("",
                1.0f,
                ProductCategory.UNDEFINED,
                SourceType.DEFAULT,
                Boolean.FALSE,
                "",
                "",
                LipstickSpec.createDefault(),
                new LocalizedString(),
                EyebrowType.NONE,
                "",
                RenderDimension.TWO_D,
                ToggleFlag.NO,
                Boolean.FALSE,
                LayerMode.NONE,
                ToggleState.NO,
                HairDyeColorMode.NONE,
                EyebrowType.ORIGINAL,
                -1, -1, -1, HairDyePattern.NONE,
                -1, -1, -1, -1, -1, -1, -1, "");

        /**
         * Same placeholder values as NONE_PATTERN except its id and the ONE_COLOR_OMBRE hair dye
         * pattern; each of the three constants builds its own LipstickSpec and LocalizedString, so
         * they share no nested objects.
         */
        public static final PatternSpec OMBRE_PATTERN = new PatternSpec("hairdye_pattern_one_color_ombre",
                1.0f,
                ProductCategory.UNDEFINED,
                SourceType.DEFAULT,
                Boolean.FALSE,
                "",
                "",
                LipstickSpec.createDefault(),
                new LocalizedString(),
                EyebrowType.NONE,
                "",
                RenderDimension.TWO_D,
                ToggleFlag.NO,
                Boolean.FALSE,
                LayerMode.NONE,
                ToggleState.NO,
                HairDyeColorMode.NONE,
                EyebrowType.ORIGINAL,
                -1, -1, -1, HairDyePattern.ONE_COLOR_OMBRE,
                -1, -1, -1, -1, -1, -1, -1, "");
        /**
         * Same as OMBRE_PATTERN apart from the id and the ONE_COLOR hair dye pattern.
         */
        public static final PatternSpec ONE_COLOR_PATTERN = new PatternSpec("hairdye_pattern_one_color_full",
                1.0f,
                ProductCategory.UNDEFINED,
                SourceType.DEFAULT,
                Boolean.FALSE,
                "",
                "",
                LipstickSpec.createDefault(),
                new LocalizedString(),
                EyebrowType.NONE,
                "",
                RenderDimension.TWO_D,
                ToggleFlag.NO,
                Boolean.FALSE,
                LayerMode.NONE,
                ToggleState.NO,
                HairDyeColorMode.NONE,
                EyebrowType.ORIGINAL,
                -1, -1, -1, HairDyePattern.ONE_COLOR,
                -1, -1, -1, -1, -1, -1, -1, "");
        @NonNull
        public final String patternId;
        /**
         * Boxed Float taken from the constructor as given; unboxing it into a float throws
         * NullPointerException if a null version was passed.
         */
        public final Float version;
        @Nullable
        public final String thumbnail;
        @Nullable
        public final String skuGuid;
        @NonNull
        public final ProductCategory category;
        public final int strength;
        public final int sharpness;
        public final int glow;
        public final SourceType sourceType;
        public final int sheen;
        public final int order;
        @NonNull
        public final LocalizedString template;
        @NonNull
        public final String description;
        public final float glossiness;
        public final float opacity;
        public final int level;
        public final int maxLevel;
        public final int blur;
        /**
         * Nullable, unlike most fields; getDimension passes null through, so check it before
         * reading is2D or is3D.
         */
        @Nullable
        public final RenderDimension dimension;
        /**
         * The only mutable field; holds the selection state given at construction until a holder
         * changes it.
         */
        public Boolean selected;
        public final ToggleFlag toggle;
        public final LipstickSpec lipstickSpec;
        public final Boolean flag;
        public final LayerMode layerMode;
        public final ToggleState toggleState;
        public final HairDyeColorMode colorMode;
        public final EyebrowType eyebrowDefault;
        public final HairDyePattern hairDye;
        /**
         * Taken from _eyebrowType; distinct from eyebrowDefault, which comes from the _default
         * argument and is what getEyebrowDefault returns.
         */
        public final EyebrowType eyebrowType;
        @NonNull
        public final String engineParams;

        /**
         * Stores every argument as given with no checks or copies. Parameter order differs from
         * field order, and the trailing run opacity, glossiness, blur, level, sheen, order,
         * maxLevel mixes floats and ints, so ints passed in the wrong slot still compile; the
         * three constants above show the expected order.
         */
        public PatternSpec(@NonNull String _patternId, @NonNull Float _version, @NonNull ProductCategory _category, @NonNull SourceType _sourceType, @NonNull Boolean _isSelected, @Nullable String _thumbnail, @Nullable String _skuGuid, @NonNull MakeupStyleCatalog.LipstickSpec _lipstickSpec, @NonNull LocalizedString _template, @NonNull EyebrowType _eyebrowType, @NonNull String _description, @Nullable RenderDimension _dimension, @NonNull ToggleFlag _toggle, @NonNull Boolean _flag, @NonNull LayerMode _layerMode, @NonNull ToggleState _toggleState, @NonNull HairDyeColorMode _colorMode, @NonNull EyebrowType _default, int _strength, int _sharpness, int _glow, HairDyePattern _hairDye, float opacity, float glossiness, int blur, int level, int sheen, int order, int maxLevel, @NonNull String engineParams) {
            this.patternId = _patternId;
            this.thumbnail = _thumbnail;
            this.skuGuid = _skuGuid;
            this.category = _category;
            this.order = order;
            this.sourceType = _sourceType;
            this.selected = _isSelected;
            this.lipstickSpec = _lipstickSpec;
            this.template = _template;
            this.eyebrowType = _eyebrowType;
            this.description = _description;
            this.dimension = _dimension;
            this.toggle = _toggle;
            this.flag = _flag;
            this.layerMode = _layerMode;
            this.toggleState = _toggleState;
            this.colorMode = _colorMode;
            this.eyebrowDefault = _default;
            this.strength = _strength;
            this.sharpness = _sharpness;
            this.glow = _glow;
            this.hairDye = _hairDye;
            this.opacity = opacity;
            this.glossiness = glossiness;
            this.blur = blur;
            this.sheen = sheen;
            this.level = level;
            this.maxLevel = maxLevel;
            this.version = _version;
            this.engineParams = engineParams;
        }


        @Override
        @NonNull
        public String toString() {
            // Prints only id, source type and SKU guid, which is enough to tell patterns apart in
            // logs without the remaining fields.
            return "Pattern [" + "patternID='" + patternId + "', sourceType=" + sourceType + ", skuGuid='" + skuGuid + "']";
        }


        @NonNull
        public String getPatternId() {
            return patternId;
        }

        @Nullable
        public String getSkuGuid() {
            return skuGuid;
        }

        public int getSheen() {
            return sheen;
        }

        /**
         * Resolves the raw thumbnail against this pattern's category through
         * ThumbnailUrls.resolveForCategory on every call; the final thumbnail field itself is
         * never rewritten.
         */
        @Nullable
        public String getResolvedTag() {
            return ThumbnailUrls.resolveForCategory(thumbnail, getCategory());
        }

        public int getLevel() {
            return level;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public int getBlur() {
            return blur;
        }

        public int getStrength() {
            return strength;
        }

        public int getSharpness() {
            return sharpness;
        }

        public int getGlow() {
            return glow;
        }

        public ProductCategory getCategory() {
            return category;
        }

        public int getOrder() {
            return order;
        }

        @NonNull

        public String getEngineParams() {
            return engineParams;
        }

        @NonNull
        public LocalizedString getTemplate() {
            return template;
        }

        public float getOpacity() {
            return opacity;

        }

        public float getGlossiness() {
            return glossiness;
        }

        @NonNull
        public LipstickSpec getLipstickSpec() {
            return lipstickSpec;
        }

        @Nullable
        public HairDyePattern getHairDyePattern() {
            return hairDye;
        }

        @Nullable
        public EyebrowType getEyebrowDefault() {
            return eyebrowDefault;
        }

        @Nullable
        public RenderDimension getDimension() {
            return dimension;
        }

        @NonNull
        public ToggleState getToggleState() {
            return toggleState;
        }
    }

    /**
     * One layer of a look: an effect category, the external pattern guid, its colors, an optional
     * color spec with intensities, and the geometry that several getters read through.
     */
    public static class LookLayer {
        @NonNull
        public final String guid;
        @NonNull
        public final List<HairDyeColor> colors;
        @NonNull
        public final String id;
        @NonNull

        public final ProductCategory type;
        @NonNull
        public final LayerGeometry geometry;
        @Nullable
        public final LayerColorSpec colorSpec;
        @Nullable
        public final String intensities;

        public LookLayer(@NonNull ProductCategory _type, @NonNull String _guid, @NonNull List<HairDyeColor> _colors, @Nullable LayerColorSpec _colorSpec, @Nullable String _intensities, @NonNull LayerGeometry _geometry) {
            // Delegates with an empty id, for layers that carry no id of their own.
            this("", _type, _guid, _colors, _colorSpec, _intensities, _geometry);
        }

        public LookLayer(@NonNull String _id, @NonNull ProductCategory _type, @NonNull String _guid, @NonNull List<HairDyeColor> _colors, @Nullable LayerColorSpec _colorSpec, @Nullable String _intensities, @NonNull LayerGeometry _geometry) {
            this.id = _id;
            this.guid = _guid;
            // The list reference is kept as passed, so later changes to the caller's list show up
            // in getColors and in MakeupLook.toString.
            this.colors = _colors;
            this.type = _type;
            this.geometry = _geometry;
            this.colorSpec = _colorSpec;
            this.intensities = _intensities;
        }


        @NonNull
        public List<HairDyeColor> getColors() {
            return colors;
        }

        @NonNull
        public String getId() {
            return id;
        }

        @NonNull
        public ProductCategory getType() {
            return type;
        }

        @NonNull
        public LayerGeometry getGeometry() {
            return geometry;
        }

        /**
         * Blend level, pattern name, pattern order, pattern source and layer order are all read
         * from geometry on each call rather than cached here.
         */
        public int getBlendLevel() {
            return geometry.getBlendLevel();
        }

        /**
         * Reads from colorSpec, which may be null; call only when getColorSpec() is non-null, or
         * the call throws NullPointerException. getSpecOrder has the same precondition.
         */
        public int getSpecLevel() {
            return colorSpec.getLevel();
        }

        @Nullable
        public LayerColorSpec getColorSpec() {
            return colorSpec;
        }

        @NonNull
        public String getPatternName() {
            return geometry.getPatternName();
        }

        public int getPatternOrder() {
            return geometry.getPatternOrder();
        }

        @NonNull
        public String getPatternSource() {
            return geometry.getPatternSource();
        }

        @Nullable
        public String getGuid() {
            return guid;
        }

        public int getLayerOrder() {
            return geometry.getLayerOrder();
        }

        public int getSpecOrder() {
            return colorSpec.getOrder();
        }

        public String getIntensities() {
            return intensities;
        }
    }

    /**
     * A complete look: id, thumbnail, title, version, base and overlay templates, source and note,
     * plus a layer list that stays hidden until loadLayers succeeds once.
     */
    public static final class MakeupLook {
        /**
         * Shared empty look; its layer list is still mutable, so a successful loadLayers call on
         * EMPTY fills it for every reader.
         */
        public static final MakeupLook EMPTY = new MakeupLook("", "", "", 1f, new LocalizedString(), new LocalizedString(), SourceType.DEFAULT, "");
        @NonNull
        public final String id;
        @NonNull
        public final String thumbnail;
        @NonNull
        public final String title;
        public final float version;
        @NonNull
        public final LocalizedString baseTemplate;
        @NonNull
        public final LocalizedString overlayTemplate;
        @NonNull
        public final SourceType source;
        public final String note;
        @NonNull
        public final List<LookLayer> layers = new ArrayList<>();
        /**
         * Public and writable, so code that sets it directly bypasses loadLayers: true exposes
         * whatever the list holds, false hides it again.
         */
        public boolean loaded;

        public MakeupLook(@NonNull String _id, @NonNull String _thumbnailPath, @NonNull String _title, float _version, @NonNull LocalizedString _template, @NonNull LocalizedString _templateOverlay, @NonNull SourceType _source, String _note) {
            this.id = _id;
            this.thumbnail = _thumbnailPath;
            this.title = _title;
            this.version = _version;
            this.baseTemplate = _template;
            this.overlayTemplate = _templateOverlay;
            this.source = _source;
            this.note = _note;
            this.loaded = false;
        }

        /**
         * Returns the internal list itself once loaded, so callers that modify it change the look;
         * before that it returns Collections.emptyList(), which throws
         * UnsupportedOperationException on add.
         */
        @NonNull
        public List<LookLayer> getLayers() {
            if (loaded) {
                return layers;
            } else {
                return Collections.emptyList();
            }
        }

        @NonNull
        public String getId() {
            return id;
        }

        @NonNull
        public String getOverlayId() {
            // Uses the overlay template's getCurrent() result as the id on each call, so the value
            // follows whatever that LocalizedString currently returns.
            return overlayTemplate.getCurrent();
        }

        @NonNull
        public LocalizedString getBaseTemplate() {
            return baseTemplate;
        }

        @NonNull
        public SourceType getSource() {
            return source;
        }

        @NonNull
        public String getThumbnailPath() {
            // Resolves the stored path through ThumbnailUrls.resolve each time; the raw path stays
            // in the thumbnail field and is what toString prints.
            return ThumbnailUrls.resolve(thumbnail);
        }

        public String getNote() {
            return note;
        }


        public float getVersion() {
            return version;
        }

        /**
         * Accepts layers only while loaded is false and the argument passes the
         * CollectionUtils.isNullOrEmpty check; then it appends them and sets loaded. A rejected
         * call leaves the look unloaded so a later call can still fill it, and after one success
         * later calls change nothing. Example: a list of two layers followed by a list of one
         * leaves two layers.
         */
        public void loadLayers(@Nullable List<LookLayer> _layers) {
            if (!loaded && !CollectionUtils.isNullOrEmpty(_layers)) {
                layers.addAll(_layers);
                loaded = true;
            }
        }

        @Override
        @NonNull
        public String toString() {
            StringBuilder ret = new StringBuilder();
            ret.append("id: ").append(id).append(" thumbnail: ").append(thumbnail).append(" version: ").append(version).append("\n");
            // Walks the layers field directly rather than getLayers, so the loaded flag does not
            // hide any layer here.
            for (LookLayer layer : layers) {
                ret.append("effetType: ").append(layer.getType().name()).append(" externalPatternGUID: ").append(layer.guid).append("\n");
                for (HairDyeColor color : layer.colors) {
                    // Prints each color as FF plus two hex digits per channel, so alpha always
                    // shows as FF whatever the packed value holds; red 255, green 0, blue 16
                    // prints as FFFF0010.
                    ret.append("color: ").append(String.format("FF%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue())).append(" intensity: ").append(color.getIntensity()).append("\n");
                }
                if (layer.colorSpec != null) {
                    ret.append("intensities: ").append(layer.colorSpec).append("\n");
                }
                ret.append("\n");
            }
            return ret.toString();
        }


    }

    /**
     * A palette of colors for one color set, with source, version, lock and publish status; the
     * colors list is not a constructor argument and stays null until setColors is called.
     */
    public static class ColorPalette {

        /**
         * Shared empty palette with null publish status, null thumbnail and a null colors list;
         * setColors on it changes it for every reader.
         */
        public static final ColorPalette EMPTY = new ColorPalette("", "", 0, new LocalizedString(), "", "", SourceType.DEFAULT, 1.0f, Boolean.FALSE, "", null, null, ProductCategory.UNDEFINED);
        @NonNull
        public final String paletteGuid;
        @NonNull
        public final String colorSetGuid;
        @NonNull
        public final ProductCategory region;
        /**
         * Stored as given; nothing here ties it to the size of colors.
         */
        public final int colorCount;
        @NonNull
        public final SourceType sourceType;
        public final float version;
        @Nullable
        public final String label;
        @NonNull
        public final LocalizedString template;
        @Nullable
        public final String thumbnail;
        @Nullable
        public final String publishStatus;
        @Nullable
        public final String description;
        public final String skuGuid;
        @Nullable
        public final Boolean locked;
        /**
         * Null after construction and returned as is by getColors, so call setColors before
         * getColors, since until then it returns null.
         */
        public List<HairDyeColor> colors;

        /**
         * Stores each argument as given. Several String parameters sit side by side in a different
         * order from the fields (description before label, then skuGuid, publishStatus,
         * thumbnail), so a swap compiles silently; EMPTY shows the expected order.
         */
        public ColorPalette(@NonNull String _palette, @NonNull String _colorSet, int _colorCount, @NonNull LocalizedString _template, @Nullable String _description, @Nullable String _label, @NonNull SourceType _source, float _version, @Nullable Boolean _locked, @NonNull String _skuGuid, @Nullable String _publishStatus, @Nullable String _thumbnail, @NonNull ProductCategory _region) {
            this.paletteGuid = _palette;
            this.colorSetGuid = _colorSet;
            this.colorCount = _colorCount;
            this.template = _template;
            this.description = _description;
            this.label = _label;
            this.sourceType = _source;
            this.version = _version;
            this.locked = _locked;
            this.skuGuid = _skuGuid;
            this.publishStatus = _publishStatus;
            this.thumbnail = _thumbnail;
            this.region = _region;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show up in getColors.
         */
        public void setColors(@NonNull List<HairDyeColor> colors) {
            this.colors = colors;
        }


        @NonNull
        public List<HairDyeColor> getColors() {
            return colors;
        }

        @NonNull
        public String getColorSetGuid() {
            return colorSetGuid;
        }

        @Nullable
        public String getThumbnail() {
            return thumbnail;
        }

        @NonNull
        public String getPaletteGuid() {
            return paletteGuid;
        }

        @NonNull
        public String getSkuGuid() {
            return skuGuid;
        }

        @Override
        @NonNull
        public String toString() {
            return "Palette [" + "paletteGUID='" + paletteGuid + "', colorSetGUID='" + colorSetGuid + "', colorCount=" + colorCount + ", sourceType=" + sourceType + ", skuGUID='" + skuGuid + "']";
        }

        @NonNull
        public SourceType getSourceType() {
            return sourceType;
        }
    }

    /**
     * One color entry: a packed color int, its unpacked red, green and blue, an intensity, an
     * optional name and EngineParams for the engine. Fields are public and mutable, and equals and
     * hashCode depend on colorValue, so changing colorValue while the object is a HashSet element
     * or HashMap key makes it unreachable there.
     */
    public static final class HairDyeColor {

        public final EngineParams engineParams;
        public int red;
        public int green;
        public int blue;
        /**
         * -1 from the int constructor; setIntensity can overwrite it at any time.
         */
        public int intensity;
        /**
         * Packed color; red, green and blue follow it only when setRgb runs, so assigning this
         * field directly leaves the channels as they were.
         */
        public int colorValue;
        public String name;

        /**
         * Sets intensity to -1 and leaves name null; EngineParams supplies its -1 and -1000
         * defaults until the fuller constructor or a copy overwrites them.
         */
        public HairDyeColor(int _color) {
            engineParams = new EngineParams();
            this.intensity = -1;
            this.colorValue = _color;
            setRgb(_color);
        }

        /**
         * Starts from the single-int constructor, then overwrites intensity, name and every engine
         * field. The snapped level goes into engineParams.hue, and the engineColors array is
         * stored by reference, not copied.
         */
        public HairDyeColor(int _color, int _intensity, @NonNull String name, int _maxLevel, int _defaultLevel, boolean _isShimmer, int _shimmerIntensity, int[] _engineColors, int _shineIntensity, @NonNull String _hairDyeMode, int _snappedLevel, int _coverageIntensity, int _skinSmoothIntensity) {
            this(_color);
            this.intensity = _intensity;
            this.name = name;
            this.engineParams.maxLevel = _maxLevel;
            this.engineParams.defaultLevel = _defaultLevel;
            this.engineParams.isShimmer = _isShimmer;
            this.engineParams.shimmerIntensity = _shimmerIntensity;
            this.engineParams.engineColors = _engineColors;
            this.engineParams.shineIntensity = _shineIntensity;
            this.engineParams.hairDyeMode = _hairDyeMode;
            this.engineParams.hue = _snappedLevel;
            this.engineParams.coverageIntensity = _coverageIntensity;
            this.engineParams.skinSmoothIntensity = _skinSmoothIntensity;
        }

        /**
         * A null origin yields color 0 with all defaults. Otherwise every value is copied, but
         * engineColors is the same array object, so a change to its slots shows in both colors;
         * setRgb runs again because this(0) left the channels at 0.
         */
        public HairDyeColor(@Nullable HairDyeColor origin) {
            this(0);
            if (origin == null) {
                return;
            }

            this.intensity = origin.getIntensity();
            this.colorValue = origin.getColorValue();
            this.name = origin.getName();
            this.engineParams.maxLevel = origin.getMaxLevel();
            this.engineParams.defaultLevel = origin.getDefaultLevel();
            this.engineParams.isShimmer = origin.isShimmer();
            this.engineParams.shimmerIntensity = origin.getShimmerIntensity();
            this.engineParams.engineColors = origin.getEngineColors();
            this.engineParams.shineIntensity = origin.getShineIntensity();
            this.engineParams.hairDyeMode = origin.engineParams.hairDyeMode;
            this.engineParams.hue = origin.getHue();
            this.engineParams.coverageIntensity = origin.getCoverageIntensity();
            this.engineParams.skinSmoothIntensity = origin.getSkinSmoothIntensity();

            setRgb(colorValue);

        }

        /**
         * Unpacks the channels with Color.red, Color.green and Color.blue, each of which masks out
         * one byte and so returns 0 to 255; colorValue itself is not changed. Example: 0xFF336699
         * gives red 51, green 102, blue 153.
         */
        public final void setRgb(int color) {
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            red = (r > -1 && r < 256) ? r : 0;
            green = (g > -1 && g < 256) ? g : 0;
            blue = (b > -1 && b < 256) ? b : 0;
        }

        public String getName() {
            return name;
        }

        public int getRed() {
            return red;
        }

        public int getGreen() {
            return green;
        }

        public int getBlue() {
            return blue;
        }

        public int getColorValue() {
            return colorValue;
        }

        public int getDefaultLevel() {
            return engineParams.defaultLevel;
        }

        @NonNull
        public String getColorHex() {
            // Formats all 32 bits including alpha as eight uppercase hex digits; a negative int
            // prints unsigned, so 0xFF336699 prints as FF336699.
            return String.format("%08X", colorValue);
        }

        public int getCoverageIntensity() {
            return engineParams.coverageIntensity;
        }

        /**
         * Two colors are equal when packed value, default level and max level all match; name,
         * intensity and the other engine fields are ignored. hashCode uses only colorValue, which
         * stays consistent because equal colors share it.
         */
        @Override
        public boolean equals(Object _obj) {
            if (_obj == this) return true;
            if (!(_obj instanceof HairDyeColor)) return false;
            HairDyeColor o = (HairDyeColor) _obj;
            return (this.colorValue == o.getColorValue()
                    && this.getDefaultLevel() == o.getDefaultLevel()
                    && this.getMaxLevel() == o.getMaxLevel());
        }

        public int[] getEngineColors() {
            return engineParams.engineColors;
        }

        public int getIntensity() {
            return intensity;
        }

        @NonNull
        public HairDyeMode getHairDyeMode() {
            // "salon" in any letter case selects salon mode; any other value, including a null
            // hairDyeMode, selects generic mode, since equalsIgnoreCase returns false for null.
            if ("salon".equalsIgnoreCase(engineParams.hairDyeMode)) {
                return HairDyeMode.HAIR_DYE_SALON_MODE;
            } else {
                return HairDyeMode.HAIR_DYE_GENERIC_MODE;
            }
        }

        public int getShimmerIntensity() {
            return engineParams.shimmerIntensity;
        }

        public int getShineIntensity() {
            return engineParams.shineIntensity;
        }

        public void setShineIntensity(int shineIntensity) {
            this.engineParams.shineIntensity = shineIntensity;
        }


        public boolean isShimmer() {
            return engineParams.isShimmer;
        }


        public int getMaxLevel() {
            return engineParams.maxLevel;
        }

        public int getSkinSmoothIntensity() {
            return engineParams.skinSmoothIntensity;
        }

        public int getHue() {
            return engineParams.hue;
        }

        public void setIntensity(int intensity) {
            this.intensity = intensity;
        }

        @Override
        public int hashCode() {
            return colorValue;
        }


        /**
         * Mutable engine-side settings for one color; isShimmer starts false and engineColors and
         * hairDyeMode start null. The constructor's -1 and -1000 defaults are the sentinels
         * buildLevelJson drops, so passing an untouched instance's values gives JSON with no
         * level, glow, coverage or skin-smooth keys.
         */
        public static class EngineParams {
            /**
             * UNSET_VALUE and MAX_COLORS are static but not final, so any assignment changes every
             * later parse and join; all three string helpers read them at call time.
             */
            public static int UNSET_VALUE = -1;
            public static int MAX_COLORS = 8;
            public int maxLevel;
            public int defaultLevel;
            public boolean isShimmer;
            public int shimmerIntensity;
            @Nullable
            public int[] engineColors;
            public int shineIntensity;
            @Nullable
            public String hairDyeMode;
            public int hue;
            public int coverageIntensity;
            public int skinSmoothIntensity;


            public EngineParams() {
                this.maxLevel = -1;
                this.defaultLevel = -1;
                this.shimmerIntensity = -1;
                this.shineIntensity = -1;
                this.hue = -1000;
                this.coverageIntensity = -1;
                this.skinSmoothIntensity = -1000;
            }

            /**
             * Round-trips a comma list through an eight-slot array: null or empty input gives an
             * empty result, blank or missing slots become UNSET_VALUE, pieces past the eighth are
             * dropped, and joinEngineColors rebuilds the string. Example: "10,20" gives
             * "10,20,,,,,,". Each piece goes to Integer.parseInt untrimmed, so " 20" or "abc"
             * throws NumberFormatException, which is not caught here.
             */
            @NonNull
            public static String normalizeEngineColor(@Nullable String engineColorString) {
                if (engineColorString == null) {
                    Logger.info("YMKPrimitiveData", "formatEngineColorString(), Info. engineColorString is null");
                    return "";
                }

                if (engineColorString.isEmpty() == true) {
                    return "";
                }

                String[] split = engineColorString.split(",");
                int[] engineColors = new int[MAX_COLORS];

                for (int i = 0; i < MAX_COLORS; i++) {
                    if (i < split.length) {
                        if (split[i] == null || split[i].isEmpty() == true) {
                            engineColors[i] = UNSET_VALUE;
                        } else {
                            // A piece that is literally -1 equals UNSET_VALUE, so joinEngineColors
                            // later drops it just like a blank slot.
                            engineColors[i] = Integer.parseInt(split[i]);
                        }
                    } else {
                        engineColors[i] = UNSET_VALUE;
                    }
                }

                String result = joinEngineColors(engineColors);
                return result;
            }

            /**
             * Writes MAX_COLORS slots, leaving UNSET_VALUE slots blank, and puts a comma after
             * every slot whose index differs from the array's last index; for the eight-slot
             * arrays built in this class that gives seven commas. An all-unset eight-slot array
             * gives seven bare commas, which the check below turns into an empty result. Example:
             * {5,-1,7,-1,-1,-1,-1,-1} gives "5,,7,,,,,".
             */
            @NonNull
            public static String joinEngineColors(@Nullable int[] engineColors) {
                if (engineColors == null) {
                    Logger.error("YMKPrimitiveData", "formatEngineColorString(), Info. engineColor is null");
                    return "";
                }


                StringBuilder result = new StringBuilder();
                for (int i = 0; i < MAX_COLORS; i++) {
                    if (i < engineColors.length && engineColors[i] != UNSET_VALUE) {
                        result.append(engineColors[i]);
                    }

                    if (i != (engineColors.length - 1)) {
                        result.append(",");
                    }
                }

                if (",,,,,,,".equals(result.toString())) {
                    return "";
                }
                return result.toString();
            }

            /**
             * Same eight-slot parse as normalizeEngineColor but returns the array and logs
             * nothing: null is treated as empty, so null or empty input gives eight UNSET_VALUE
             * slots, and a non-numeric or space-padded piece throws NumberFormatException.
             */
            @NonNull
            public static int[] parseEngineColors(@Nullable String engineColorString) {
                if (engineColorString == null) {
                    engineColorString = "";
                }

                String[] split = engineColorString.split(",");
                int[] engineColors = new int[MAX_COLORS];
                for (int i = 0; i < MAX_COLORS; i++) {
                    if (i < split.length) {
                        if (split[i] == null || split[i].isEmpty() == true) {
                            engineColors[i] = UNSET_VALUE;
                        } else {
                            engineColors[i] = Integer.parseInt(split[i]);
                        }
                    } else {
                        engineColors[i] = UNSET_VALUE;
                    }
                }
                return engineColors;
            }

            @NonNull
            public static JSONObject buildLevelJson(int maxLevel, int defaultLevel, boolean isShimmer, int shimmerIntensity, String engineColorString, int shineIntensity, String hairDyeMode, int snappedLevel, int coverageIntensity, int skinSmoothIntensity) {
                // Each argument becomes a string, and an empty string makes buildJsonObject leave
                // the key out. The omission rules differ per field. maxLevel and defaultLevel are
                // dropped when not positive, so 0 is dropped too. snappedLevel and
                // skinSmoothIntensity are dropped only at -1000, and coverageIntensity only at -1. isShimmer,
                // shimmerIntensity and shineIntensity are always written, so an unset shine of -1
                // is stored as "-1". Example: maxLevel 0 and defaultLevel 40 give level_default
                // "40" and no level_max.
                String levelMax = (maxLevel > 0 ? String.valueOf(maxLevel) : "");
                String levelDef = (defaultLevel > 0 ? String.valueOf(defaultLevel) : "");
                String shimmerStr = String.valueOf(isShimmer);
                String shimmerI = String.valueOf(shimmerIntensity);
                // Goes through normalizeEngineColor, so a null, empty or all-unset list leaves
                // engine_color out, and a malformed list throws NumberFormatException from here
                // before any JSON is built.
                String colorString = normalizeEngineColor(engineColorString);
                String shineI = String.valueOf(shineIntensity);
                // Passed through unchanged; null or empty leaves hair_dye_mode out, and any other
                // text is written as is.
                String hairDye = hairDyeMode;
                String snappedLvl = (snappedLevel != -1000 ? String.valueOf(snappedLevel) : "");
                String covIntensity = (coverageIntensity != -1 ? String.valueOf(coverageIntensity) : "");
                String skinIntensity = (skinSmoothIntensity != -1000 ? String.valueOf(skinSmoothIntensity) : "");
                return buildJsonObject(levelMax, levelDef, shimmerStr, shimmerI, colorString, shineI, hairDye, snappedLvl, covIntensity, skinIntensity);
            }

            /**
             * Writes each argument as a string value under its key only when TextUtils.isEmpty is
             * false, so null and empty both omit the key and numbers are stored as text, for
             * example level_max "100". The snapped level lands under glow_intensity. A
             * JSONException is logged and the partly filled object is returned rather than thrown.
             */
            @NonNull
            public static JSONObject buildJsonObject(@Nullable String levelMax, @Nullable String levelDef, @Nullable String isShimmer, @Nullable String shimmerIntensity, @Nullable String engineColors, @Nullable String shineIntensity, @Nullable String hairDyeMode, @Nullable String snappedLevel, @Nullable String coverageIntensity, @Nullable String skinSmoothIntensity) {
                JSONObject levelDescriptionJson = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(levelMax)) levelDescriptionJson.put("level_max", levelMax);
                    if (!TextUtils.isEmpty(levelDef))
                        levelDescriptionJson.put("level_default", levelDef);
                    if (!TextUtils.isEmpty(isShimmer)) {
                        levelDescriptionJson.put("is_shimmer", isShimmer);
                    }
                    if (!TextUtils.isEmpty(shimmerIntensity)) {
                        levelDescriptionJson.put("shimmer_intensity", shimmerIntensity);
                    }
                    if (!TextUtils.isEmpty(engineColors)) {
                        levelDescriptionJson.put("engine_color", engineColors);
                    }
                    if (!TextUtils.isEmpty(shineIntensity)) {
                        levelDescriptionJson.put("shine_intensity", shineIntensity);
                    }
                    if (!TextUtils.isEmpty(hairDyeMode)) {
                        levelDescriptionJson.put("hair_dye_mode", hairDyeMode);
                    }
                    if (!TextUtils.isEmpty(snappedLevel)) {
                        levelDescriptionJson.put("glow_intensity", snappedLevel);
                    }
                    if (!TextUtils.isEmpty(coverageIntensity)) {
                        levelDescriptionJson.put("coverage_intensity", coverageIntensity);
                    }
                    if (!TextUtils.isEmpty(skinSmoothIntensity)) {
                        levelDescriptionJson.put("skin_smooth_intensity", skinSmoothIntensity);
                    }

                } catch (JSONException e) {
                    Logger.error("YMKPrimitiveData", "", e);
                }

                return levelDescriptionJson;
            }

        }
    }

    /**
     * How a lipstick is drawn: its type, the option of that type and its level; DEFAULT (NONE,
     * which blends as BRIGHT) where a palette names none.
     */
    public static final class LipstickProfile {
        public static final LipstickProfile DEFAULT = new LipstickProfile(LipstickType.NONE, "", -1);

        public final LipstickType type;
        public final String option;
        public final int level;

        /**
         * Stores the three values unchecked; option may be null and level any int, including the
         * -1 that DEFAULT uses.
         */
        public LipstickProfile(@NonNull LipstickType type, String option, int level) {
            this.type = type;
            this.option = option;
            this.level = level;
        }

        public LipstickType getType() {
            return type;
        }

        public String getOption() {
            return option;
        }

        public int getLevel() {
            return level;
        }
    }

    /** The palettes of one pattern (by its guid), loaded once and kept. */
    public static final class PaletteHolder {
        public final String guid;
        /**
         * Raw List with no element type, so callers cast what they read; it starts as an empty
         * ArrayList and setPalettes replaces the reference rather than adding to it.
         */
        private List palettes = new ArrayList<>();

        public PaletteHolder(@NonNull String guid) {
            this.guid = guid;
        }

        public String getGuid() {
            return guid;
        }

        public List getPalettes() {
            return palettes;
        }

        /**
         * Stores the given list reference, null included, so getPalettes then returns exactly that
         * object.
         */
        public void setPalettes(List palettes) {
            this.palettes = palettes;
        }
    }

    /**
     * Wraps a single LipstickType; toString prints the enum constant name, such as "type: GLOSS".
     */
    public static class LipstickSpec {
        public final LipstickType type;

        public LipstickSpec(LipstickType type) {
            this.type = type;
        }

        /**
         * Returns a new NONE spec on each call, so holders never share one instance through this
         * method.
         */
        @NonNull
        public static LipstickSpec createDefault() {
            return new MakeupStyleCatalog.LipstickSpec(LipstickType.NONE);
        }


        public LipstickType getType() {
            return type;
        }


        @Override
        @NonNull
        public String toString() {
            return "type: " + type.name();
        }


    }

    /**
     * Geometry and resource paths for one mask: image sources, face placement and eye side,
     * anchor, eye, brow, nose and 3D points, and brow shaping values. Points are
     * android.graphics.Point objects with public mutable x and y, stored by reference, so changing
     * a point after passing it in changes the mask. Ratios and mask width stay strings; nothing
     * here parses them.
     */
    public static final class MakeupMask {

        public final int order;
        public final String patternId;
        public final String thumbnail;
        public final String colorSetGuid;
        public final String featherSrc3d;
        public final String src;
        public final String imageSrc;
        public final String secondSrc;
        public final String shapeSrc;
        public final String auxiliarySrc;
        public final String extraSrc;
        public final FacePart position;
        public final EyeSide eyeShadowSide;
        @Nullable
        public final Point eyeLeft, eyeTop, eyeRight, eyeBottom;
        @Nullable
        public final Point browHead, browTop, browTail;
        @Nullable
        public final Point basicBrowHead, basicBrowTop, basicBrowTail;
        @Nullable
        public final Point basicEyeHead, basicEyeTop, basicEyeTail;
        @Nullable
        public final Point anchorLeft, anchorRight, anchorLeftTop, anchorLeftBottom, anchorRightTop, anchorRightBottom;
        public final String maskWidth;
        public final String obbPath;
        public final String occluderPath;
        public final int hairWarpStrength;
        @Nullable
        public final Point browHeadPoint, browTopPoint, browTailPoint;
        public final int browPositionX, browPositionY;
        public final int browThickness;
        public final int browCurvature;
        public final int browDefinition;
        public final int browOversizedRatio;
        @Nullable
        public final Point upperHead3d, upperMiddle3d, upperTail3d, lowerHead3d, lowerMiddle3d, lowerTail3d;
        public final boolean browGoldenRatio, browMatchThickness;
        public final int browHeadLocation, browTailLocation;
        public final String objectDistanceRatio;
        public final boolean isRigidBody;
        public final String objectDistanceRatioBack;
        public final String objectDistanceRatioPalm;
        @Nullable
        public final Point noseLeft, noseTop, noseRight, noseBottom;
        public final String leftSrc;
        public final String rightSrc;

        /**
         * Assigns every argument to its field with no checks. Long runs of adjacent Point, int and
         * String parameters mean a swapped argument compiles silently, so callers must follow this
         * exact order; the nullable points may be passed as null.
         */
        public MakeupMask(String patternId, String src, String shapeSrc, String imageSrc, String secondSrc, FacePart position, Point eyeleft, Point eyetop,
                          Point eyeright, Point eyebottom, EyeSide eyeShadowSide, Point browHead, Point browTop, Point browTail, Point basicBrowHead, Point basicBrowTop, Point basicBrowTail, Point basicEyeHead, Point basicEyeTop, Point basicEyeTail, Point anchorLeft, Point anchorRight, Point anchorLeftTop, Point anchorLeftBottom, Point anchorRightTop, Point anchorRightBottom, String maskWidth, int order, String thumbnail, String colorSetGuid, Point noseLeft, Point noseTop, Point noseRight, Point noseBottom, String auxiliarySrc, String obbPath, String leftSrc, String rightSrc, String occluderPath, int hairWarpStrength, String extraSrc, @Nullable Point browHeadPoint, @Nullable Point browTopPoint, @Nullable Point browTailPoint, int browPositionX, int browPositionY, int browThickness, int browCurvature, int browDefinition, int browOversizedRatio, @Nullable Point upperHead3d, @Nullable Point upperMiddle3d, @Nullable Point upperTail3d, @Nullable Point lowerHead3d, @Nullable Point lowerMiddle3d, @Nullable Point lowerTail3d, String featherSrc3d, boolean browGoldenRatio, boolean browMatchThickness, int browHeadLocation, int browTailLocation, String objectDistanceRatio, boolean isRigidBody, String objectDistanceRatioBack, String objectDistanceRatioPalm) {
            this.patternId = patternId;
            this.src = src;
            this.shapeSrc = shapeSrc;
            this.imageSrc = imageSrc;
            this.secondSrc = secondSrc;
            this.position = position;
            this.eyeLeft = eyeleft;
            this.eyeTop = eyetop;
            this.eyeRight = eyeright;
            this.eyeBottom = eyebottom;
            this.eyeShadowSide = eyeShadowSide;
            this.browHead = browHead;
            this.browTop = browTop;
            this.browTail = browTail;
            this.basicBrowHead = basicBrowHead;
            this.basicBrowTop = basicBrowTop;
            this.basicBrowTail = basicBrowTail;
            this.basicEyeHead = basicEyeHead;
            this.basicEyeTop = basicEyeTop;
            this.basicEyeTail = basicEyeTail;
            this.anchorLeft = anchorLeft;
            this.anchorRight = anchorRight;
            this.anchorLeftTop = anchorLeftTop;
            this.anchorLeftBottom = anchorLeftBottom;
            this.anchorRightTop = anchorRightTop;
            this.anchorRightBottom = anchorRightBottom;
            this.maskWidth = maskWidth;
            this.order = order;
            this.thumbnail = thumbnail;
            this.colorSetGuid = colorSetGuid;
            this.noseLeft = noseLeft;
            this.noseTop = noseTop;
            this.noseRight = noseRight;
            this.noseBottom = noseBottom;
            this.auxiliarySrc = auxiliarySrc;
            this.obbPath = obbPath;
            this.leftSrc = leftSrc;
            this.rightSrc = rightSrc;
            this.occluderPath = occluderPath;
            this.hairWarpStrength = hairWarpStrength;
            this.extraSrc = extraSrc;
            this.browHeadPoint = browHeadPoint;
            this.browTopPoint = browTopPoint;
            this.browTailPoint = browTailPoint;
            this.browPositionX = browPositionX;
            this.browPositionY = browPositionY;
            this.browThickness = browThickness;
            this.browCurvature = browCurvature;
            this.browDefinition = browDefinition;
            this.browOversizedRatio = browOversizedRatio;
            this.upperHead3d = upperHead3d;
            this.upperMiddle3d = upperMiddle3d;
            this.upperTail3d = upperTail3d;
            this.lowerHead3d = lowerHead3d;
            this.lowerMiddle3d = lowerMiddle3d;
            this.lowerTail3d = lowerTail3d;
            this.featherSrc3d = featherSrc3d;
            this.browGoldenRatio = browGoldenRatio;
            this.browMatchThickness = browMatchThickness;
            this.browHeadLocation = browHeadLocation;
            this.browTailLocation = browTailLocation;
            this.objectDistanceRatio = objectDistanceRatio;
            this.isRigidBody = isRigidBody;
            this.objectDistanceRatioBack = objectDistanceRatioBack;
            this.objectDistanceRatioPalm = objectDistanceRatioPalm;
        }

        public FacePart getPosition() {
            return position;
        }

        @Nullable
        public Point getAnchorLeftTop() {
            return anchorLeftTop;
        }

        public int getBrowCurvature() {
            return browCurvature;
        }

        public int getBrowDefinition() {
            return browDefinition;
        }

        @Nullable
        public Point getBrowHeadPoint() {
            return browHeadPoint;
        }

        public int getBrowHeadLocation() {
            return browHeadLocation;
        }

        public int getBrowOversizedRatio() {
            return browOversizedRatio;
        }

        public int getBrowPositionX() {
            return browPositionX;
        }

        public int getBrowPositionY() {
            return browPositionY;
        }

        @Nullable
        public Point getBrowTailPoint() {
            return browTailPoint;
        }

        public int getBrowTailLocation() {
            return browTailLocation;
        }

        public int getBrowThickness() {
            return browThickness;
        }

        @Nullable
        public Point getBrowTopPoint() {
            return browTopPoint;
        }

        /**
         * Compares against each EyeSide constant's name() ignoring case, so "left" gives LEFT; an
         * unrecognized value falls back to BOTH, the same result as an explicit "both".
         */
        @NonNull
        public static EyeSide parseEyeSide(@NonNull String value) {
            if (value.equalsIgnoreCase(EyeSide.BOTH.name())) {
                return EyeSide.BOTH;
            } else if (value.equalsIgnoreCase(EyeSide.LEFT.name())) {
                return EyeSide.LEFT;
            } else if (value.equalsIgnoreCase(EyeSide.RIGHT.name())) {
                return EyeSide.RIGHT;
            }
            return EyeSide.BOTH;
        }

        public EyeSide getEyeShadowSide() {
            return eyeShadowSide;
        }

        public String getFeatherSrc3d() {
            return featherSrc3d;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        @Nullable
        public Point getLowerHead3d() {
            return lowerHead3d;
        }

        @Nullable
        public Point getLowerMiddle3d() {
            return lowerMiddle3d;
        }

        @Nullable
        public Point getLowerTail3d() {
            return lowerTail3d;
        }

        public String getObbPath() {
            return obbPath;
        }

        public String getLeftSrc() {
            return leftSrc;
        }

        public String getRightSrc() {
            return rightSrc;
        }

        public String getObjectDistanceRatio() {
            return objectDistanceRatio;
        }

        public String getObjectDistanceRatioBack() {
            return objectDistanceRatioBack;
        }

        public String getObjectDistanceRatioPalm() {
            return objectDistanceRatioPalm;
        }

        public String getOccluderPath() {
            return occluderPath;
        }

        public boolean isBrowGoldenRatio() {
            return browGoldenRatio;
        }

        public boolean isBrowMatchThickness() {
            return browMatchThickness;
        }

        public boolean isRigidBody() {
            return isRigidBody;
        }

        public String getSrc() {
            return src;
        }

        public String getExtraSrc() {
            return extraSrc;
        }

        @Nullable
        public Point getUpperHead3d() {
            return upperHead3d;
        }

        @Nullable
        public Point getUpperMiddle3d() {
            return upperMiddle3d;
        }

        @Nullable
        public Point getUpperTail3d() {
            return upperTail3d;
        }

        /**
         * Matches FacePart names ignoring case, so "contour" gives CONTOUR; unknown text gives
         * NONE. Passing "none" reaches the same fallback, since NONE is not checked by name.
         */
        @NonNull
        public static FacePart parseFacePart(@NonNull String value) {
            if (value.equalsIgnoreCase(FacePart.LEFT.name())) {
                return FacePart.LEFT;
            } else if (value.equalsIgnoreCase(FacePart.RIGHT.name())) {
                return FacePart.RIGHT;
            } else if (value.equalsIgnoreCase(FacePart.UPPER.name())) {
                return FacePart.UPPER;
            } else if (value.equalsIgnoreCase(FacePart.LOWER.name())) {
                return FacePart.LOWER;
            } else if (value.equalsIgnoreCase(FacePart.HIGHLIGHT.name())) {
                return FacePart.HIGHLIGHT;
            } else if (value.equalsIgnoreCase(FacePart.CONTOUR.name())) {
                return FacePart.CONTOUR;
            }
            return FacePart.NONE;
        }

        @Override
        @NonNull
        public String toString() {
            return "Mask [" + "anchorLeft=" + anchorLeft + ", patternId='" + patternId + "', src='" + src + "', shapeSrc='" + shapeSrc + "', imageSrc='" + imageSrc + "', secondSrc='" + secondSrc + "', position=" + position + ", eyeleft=" + eyeLeft + ", eyetop=" + eyeTop + ", eyeright=" + eyeRight + ", eyebottom=" + eyeBottom + ", eyeShadowSide=" + eyeShadowSide + ", browHead=" + browHead + ", browTop=" + browTop + ", browTail=" + browTail + ", basicBrowHead=" + basicBrowHead + ", basicBrowTop=" + basicBrowTop + ", basicBrowTail=" + basicBrowTail + ", basicEyeHead=" + basicEyeHead + ", basicEyeTop=" + basicEyeTop + ", basicEyeTail=" + basicEyeTail + ", anchorRight=" + anchorRight + ", anchorLeftTop=" + anchorLeftTop + ", anchorLeftBottom=" + anchorLeftBottom + ", anchorRightTop=" + anchorRightTop + ", anchorRightBottom=" + anchorRightBottom + ", maskWidth='" + maskWidth + "', order=" + order + ", thumbnail='" + thumbnail + "', colorSetGuid='" + colorSetGuid + "', obbPath=" + obbPath + "', occluderPath=" + occluderPath + ", hairWarpStrength=" + hairWarpStrength + ", browPositionX=" + browPositionX + ", browPositionY=" + browPositionY + ", browThickness=" + browThickness + ", browCurvature=" + browCurvature + ", browDefinition=" + browDefinition + ", browOversizedRatio=" + browOversizedRatio + ", upperHead3d=" + upperHead3d + ", upperMiddle3d=" + upperMiddle3d + ", upperTail3d=" + upperTail3d + ", lowerHead3d=" + lowerHead3d + ", lowerMiddle3d=" + lowerMiddle3d + ", lowerTail3d=" + lowerTail3d + ", featherSrc3d='" + featherSrc3d + "', browGoldenRatio=" + browGoldenRatio + ", browMatchThickness=" + browMatchThickness + ", browHeadLocation=" + browHeadLocation + ", browTailLocation=" + browTailLocation + ", objectDistanceRatio=" + objectDistanceRatio + ", isRigidBody=" + isRigidBody + ", objectDistanceRatioBack=" + objectDistanceRatioBack + ", objectDistanceRatioPalm=" + objectDistanceRatioPalm + "]";
        }

        public enum EyeSide {
            BOTH,
            LEFT,
            RIGHT
        }

        public enum FacePart {
            LEFT,
            RIGHT,
            UPPER,
            LOWER,
            HIGHLIGHT,
            CONTOUR,
            NONE
        }

    }

    /**
     * A pattern's name and size; the style is derived from the name once in the constructor and
     * never recomputed.
     */
    public static class PatternInfo {
        /**
         * Uses the name "NULL", which matches no style value, so EMPTY's style is NONE.
         */
        public static final PatternInfo EMPTY = new PatternInfo("NULL", 50, 50);
        public final String patternName;
        public final int width, height;
        public final PatternStyle patternStyle;

        public PatternInfo(String patternName, int width, int height) {
            this.patternName = patternName;
            this.width = width;
            this.height = height;
            this.patternStyle = PatternStyle.fromValue(patternName);
        }

        public int getHeight() {
            return height;
        }

        @NonNull
        public String getName() {
            return patternName;
        }

        public int getWidth() {
            return width;
        }

        @NonNull
        public PatternStyle getStyle() {
            return patternStyle;
        }

        /**
         * OMBRE and NONE share the same value string, and fromValue returns the first match in
         * declaration order, so "style_lipstick_01" always gives OMBRE; NONE comes back only as
         * the fallback for text that matches nothing.
         */
        public enum PatternStyle {
            OMBRE("style_lipstick_01"),
            UPPER_LOWER("upper_lower"),
            NONE("style_lipstick_01");

            public final String value;

            PatternStyle(@NonNull String value) {
                this.value = value;
            }

            @NonNull
            public static PatternStyle fromValue(@NonNull String value) {
                for (PatternStyle style : PatternStyle.values()) {
                    if (style.getValue().equalsIgnoreCase(value)) {
                        return style;
                    }
                }
                return NONE;
            }

            @NonNull
            public String getValue() {
                return value;
            }

            /**
             * Compares value strings rather than identity, so only UPPER_LOWER returns true; OMBRE
             * and NONE carry a different value.
             */
            public boolean isUpperLower() {
                return UPPER_LOWER.getValue().equalsIgnoreCase(value);
            }
        }

    }

}
