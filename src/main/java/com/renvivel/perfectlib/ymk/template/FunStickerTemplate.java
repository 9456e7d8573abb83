/*
 * Loads a sticker-effect template from a JSON file in a folder and turns it into per-face-slot
 * data. parseTemplate maps the file and then runs a fixed pipeline on the result. The pipeline
 * upgrades legacy versions and replaces null lists while dropping null entries. It then links
 * distortion references to face stickers by file name, expands multi-face groups into one entry
 * per face slot up to a maximum, and gives each slot a reference. Finally it keeps only active
 * extra events and switches off excluded features. Nested sticker types parse their enum-valued
 * strings lazily and cache the result in transient fields, while validation runs separately and is
 * memoized.
 */
package com.renvivel.perfectlib.ymk.template;

import android.graphics.PointF;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.common.base.Objects;
import com.google.common.base.Predicates;
import app.cache.FileUtils;
import json.JsonMapper;
import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;

public final class FunStickerTemplate {

    /**
     * Shared sentinel: isSupported treats it as supported, while isValidCached reports it invalid
     * without running any check.
     */
    public static final FunStickerTemplate EMPTY = new FunStickerTemplate();

    private String guid;
    private int version;

    @Deprecated
    private String look_guid;

    @Deprecated
    private List<FaceSticker> face_sticker; // deprecated, for backward compatibility.
    /**
     * Distortion references. getDefaultFaceSticker links each one to the face stickers whose
     * file_name equals its reference_sticker_name.
     */
    private List<ReferenceSticker> face_distortion;
    private List<SceneSticker> scene_sticker;
    private List<MultiFaceSticker> multi_face_sticker;
    private List<ExtraEvent> extra_event;
    private List<String> action_hint;

    private List<String> action_hint_image;
    private String thumbnail;
    private List<String> categories;

    public transient String folderPath;
    public transient String sourceFolder;
    /**
     * Cache for getActions; it stays null until the first call.
     */
    public transient List resolvedActions;
    /**
     * One reference per face slot, built by fillFaceReferences or rebuilt by resetReferences. Its
     * size equals maxFaceCount for any non-negative maxFaceCount.
     */
    public final transient List faceStickerReferences = new ArrayList<ReferenceSticker>();

    /**
     * One entry per face slot. A group that receives n slots appears n times in a row, so the list
     * index is the slot and groups repeat.
     */
    public final transient List<MultiFaceSticker> expandedFaceGroups = new ArrayList<MultiFaceSticker>();
    /**
     * Memo for isValidCached; isValid means something only once isValidated is true.
     */
    private boolean isValidated;
    private boolean isValid;

    public enum StickerFeature {FACE_DISTORTION, EYE_BLINKING, MOUTH}

    /**
     * The order of the steps matters. upgradeLegacy may build multi_face_sticker from legacy
     * fields before normalizeLists drops nulls. getDefaultFaceSticker needs the normalized lists
     * and sets referenceSticker on matched face stickers, which fillFaceReferences then reads for
     * every slot that expandFaceGroups created. Any failure, including a null mapping result, is
     * logged and rethrown through ExceptionUtils.asRuntimeException.
     */
    public static FunStickerTemplate parseTemplate(final String inputFolder, final String fileName, final int maxFaceCount, final Iterable<StickerFeature> excludedFeatures) {

        try {
            final FunStickerTemplate parsedItem;
            try (final java.io.InputStreamReader reader = new java.io.InputStreamReader(new FileInputStream(new File(inputFolder, fileName)))) {
                parsedItem = JsonMapper.mapper.fromJson(reader, FunStickerTemplate.class);
            }
            Preconditions.checkNotNull(parsedItem, "parsed template is null!!! folder=" + inputFolder);
            Logger.debug("FunStickerTemplate", "parseTemplate folder=" + inputFolder);
            parsedItem.setFolderPath(inputFolder);
            parsedItem.setSourceFolder(inputFolder);
            parsedItem.upgradeLegacy();
            parsedItem.normalizeLists();
            final ReferenceSticker defaultSticker = parsedItem.getDefaultFaceSticker();
            parsedItem.expandFaceGroups(maxFaceCount);
            parsedItem.fillFaceReferences(defaultSticker, maxFaceCount);
            parsedItem.extraEventCheck();
            // Ordinals of trigger events to turn into ALWAYS_ON. Repeated features only add
            // duplicates, which are harmless because the collection is only queried with contains.
            final Collection<Integer> disabledEvents = Lists.newArrayList();
            // exclude the features
            for (final StickerFeature feature : excludedFeatures) {
                switch (feature) {
                    case EYE_BLINKING:
                        disabledEvents.add(EventSticker.TriggerEvent.EYE_BLINKING_EVENT_ONCE.ordinal());
                        break;
                    case MOUTH:
                        disabledEvents.add(EventSticker.TriggerEvent.MOUTH_CLOSED_STATE_REPEAT.ordinal());
                        disabledEvents.add(EventSticker.TriggerEvent.MOUTH_CLOSING_EVENT_ONCE.ordinal());
                        disabledEvents.add(EventSticker.TriggerEvent.MOUTH_OPENED_STATE_REPEAT.ordinal());
                        disabledEvents.add(EventSticker.TriggerEvent.MOUTH_OPENING_EVENT_ONCE.ordinal());
                        break;
                    case FACE_DISTORTION:
                        parsedItem.resetReferences(maxFaceCount);
                        break;
                }
            }
            if (!CollectionUtils.isNullOrEmpty(disabledEvents)) {
                parsedItem.disableStickersFor(disabledEvents);
            }
            return parsedItem;
        } catch (final Throwable e) {
            Logger.error("FunStickerTemplate", "parseTemplate folder=" + inputFolder, e);
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    public enum ActionHint {NONE, MOUTH_OPEN, MULTIFACE, MULTIFACE3, BLINK;}

    public static final class ExtraEvent {
        String react;
        String trigger;
        public transient ReactType reactType;
        public transient ExtraTriggerType triggerType;

        public enum ReactType {NONE, RESET_LOOK, SHIFT_LOOK}

        public enum ExtraTriggerType {NONE, BY_MOUTH_OPEN, BY_EYE_BLINK}

        public int getTriggerOrdinal() {
            return getTrigger().ordinal();
        }

        public int getReactOrdinal() {
            return getReact().ordinal();
        }

        /**
         * The trigger and the reaction must both be set; extraEventCheck keeps only events for
         * which this holds.
         */
        public boolean isActive() {
            return this.getTrigger() != ExtraTriggerType.NONE && this.getReact() != ReactType.NONE;
        }

        /**
         * Parses trigger on first use and caches it. A null or unknown name becomes NONE, and that
         * NONE is cached as well, so the string is not parsed again.
         */
        public final ExtraTriggerType getTrigger() {
            return triggerType == null ? triggerType = (ExtraTriggerType) parseEnum(trigger, ExtraTriggerType.NONE) : triggerType;
        }

        public final ReactType getReact() {
            return reactType == null ? reactType = (ReactType) parseEnum(react, ReactType.NONE) : reactType;
        }
    }

    public static final class ReferenceSticker extends BaseSticker {
        /**
         * Shared fallback. It pads faceStickerReferences and is returned when no distortion
         * reference is left unmatched; its active flag stays false.
         */
        public static final ReferenceSticker DEFAULT = new ReferenceSticker();

        String reference_sticker_name;
        /**
         * Set to true only on the reference that getDefaultFaceSticker picks as the global
         * fallback.
         */
        public transient boolean active;

        public boolean isActive() {
            return active;
        }
    }


    public static class BaseSticker {
        String file_name;

        /**
         * Private, so instances and subclasses can only come from code inside FunStickerTemplate.
         */
        private BaseSticker() {
        }

        public final String getFileName() {
            return file_name;
        }

        /**
         * Plain concatenation with no separator inserted, so directoryPath must already end with
         * one. For example, "a/" and "x.png" give "a/x.png".
         */
        public final String prefixedFileName(final String directoryPath) {
            return directoryPath + file_name;
        }
    }

    public static class EventSticker extends BaseSticker {
        String trigger_event;
        public transient ReferenceSticker referenceSticker;
        /**
         * -1 means not parsed yet. getTriggerEventIndex fills it and resetToAlwaysOn overwrites
         * it.
         */
        public transient int triggerEventIndex = -1;

        public enum TriggerEvent {ALWAYS_ON, MOUTH_OPENED_STATE_REPEAT, MOUTH_OPENING_EVENT_ONCE, MOUTH_CLOSED_STATE_REPEAT, MOUTH_CLOSING_EVENT_ONCE, EYE_BLINKING_EVENT_ONCE;}

        public final int getTriggerEventIndex() {
            // Parses trigger_event once, defaulting to ALWAYS_ON (ordinal 0) for a null or unknown
            // name. The result is therefore never negative, and the cache is not mistaken for
            // unset afterwards.
            return triggerEventIndex < 0 ? triggerEventIndex = parseEnum(trigger_event, TriggerEvent.ALWAYS_ON).ordinal() : triggerEventIndex;
        }

        /**
         * True only for the three *_EVENT_ONCE triggers; ALWAYS_ON and the *_STATE_REPEAT triggers
         * give false.
         */
        public final boolean isEventOnce() {
            final int triggerEventIndex = getTriggerEventIndex();
            if (triggerEventIndex == TriggerEvent.EYE_BLINKING_EVENT_ONCE.ordinal()) return true;
            if (triggerEventIndex == TriggerEvent.MOUTH_OPENING_EVENT_ONCE.ordinal()) return true;
            return triggerEventIndex == TriggerEvent.MOUTH_CLOSING_EVENT_ONCE.ordinal();
        }

        /**
         * Overrides only the cached index and leaves trigger_event's text as it is. Because the
         * index is now non-negative, it is never parsed again.
         */
        public void resetToAlwaysOn() {
            triggerEventIndex = TriggerEvent.ALWAYS_ON.ordinal();
        }

        public ReferenceSticker getReferenceSticker() {
            return referenceSticker;
        }

    }

    public static final class SceneSticker extends EventSticker {
        public enum AlignMode {ALIGN_STRETCH, ALIGN_TOP, ALIGN_BOTTOM, ALIGN_CENTER;}

        public transient int alignCache = -1;
        String align_mode;
        int capInsetTop;
        int capInsetBottom;
        int capInsetLeft;
        int capInsetRight;

        /**
         * Parses align_mode once, with ALIGN_STRETCH (ordinal 0) for a missing or unknown name,
         * and caches the ordinal in alignCache.
         */
        public final int getAlign() {
            if (alignCache < 0) {
                alignCache = parseEnum(align_mode, AlignMode.ALIGN_STRETCH).ordinal();
            }
            return alignCache;
        }

        public final int getCapInsetTop() {
            return capInsetTop;
        }

        public final int getCapInsetBottom() {
            return capInsetBottom;
        }
    }

    public static final class FaceSticker extends EventSticker {
        PointF model_offset;
        List<PointF> image_anchor_point;

        float model_depth_ratio;
        float model_scale_ratio;


        public PointF getModelOffset() {
            return model_offset;
        }

        public float getModelDepthRatio() {
            return model_depth_ratio;
        }

        public float getModelScaleRatio() {
            return model_scale_ratio;
        }

        public List getImageAnchorPoint() {
            return image_anchor_point;
        }
    }

    /**
     * A group of face stickers for face_count consecutive face slots. A face_count of 0 means the
     * group takes every slot still free when expandFaceGroups reaches it.
     */
    public static final class MultiFaceSticker {
        String look_guid;
        int face_count;
        List<FaceSticker> face_sticker;

        public List<FaceSticker> getFaceStickers() {
            return face_sticker == null ? Collections.<FaceSticker>emptyList() : face_sticker;
        }
    }

    public String getGuid() {
        return guid;
    }

    public List getExpandedFaceGroups() {
        return expandedFaceGroups;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public List getExtraEvent() {
        return extra_event == null ? Collections.<ExtraEvent>emptyList() : extra_event;
    }

    public List getSceneStickers() {
        return scene_sticker == null ? Collections.<SceneSticker>emptyList() : scene_sticker;
    }

    /**
     * Parses action_hint on the first call and caches the result in resolvedActions. Later calls
     * return the cached list, so later changes to action_hint are not seen.
     */
    public final List getActions() {
        return resolvedActions = resolveActionHints(action_hint, resolvedActions, ActionHint.NONE);
    }

    public int getVersion() {
        return version;
    }

    public List getFaceStickerReferences() {
        return faceStickerReferences;
    }


    public boolean isSupported() {
        return this == EMPTY || isSupportedVersion(version);
    }

    /**
     * Accepts 1 through 5 inclusive. upgradeLegacy raises 1 and 2 to 3, but any value in this
     * range passes.
     */
    public static boolean isSupportedVersion(final int v) {
        return v > 0 && v <= 5;
    }

    /**
     * Computes validity once and reuses the result even if the template changes later. EMPTY
     * short-circuits to false without running the checks.
     */
    public boolean isValidCached() {
        if (isValidated) {
            return isValid;
        }
        isValid = this != EMPTY && runValidation();
        isValidated = true;
        return isValid;
    }

    /**
     * Runs the checks in order and stops at the first one that throws; that exception is logged
     * and turned into false.
     */
    public final boolean runValidation() {
        try {
            checkGuid();
            checkVersion();
            checkFileNames(scene_sticker);
            checkFaceGroups();
            return true;
        } catch (final Throwable e) {
            Logger.warn("FunStickerTemplate", "Template validate failed.", e);
            return false;
        }
    }

    public final void checkGuid() {
        if (TextUtils.isEmpty(guid)) {
            throw new NullPointerException("GUID is empty or null string.");
        }
    }

    public final void checkVersion() {
        Preconditions.checkState(isSupported(), "Unsupported version!!! version=%d, SUPPORTED_VERSION=%d", version, 5);
    }

    /**
     * Walks expandedFaceGroups, so only groups that received at least one slot are checked, and
     * each group is checked once per slot it holds.
     */
    public final void checkFaceGroups() {
        for (final MultiFaceSticker group : this.expandedFaceGroups) {
            if (group.face_count < 0) {
                throw new IllegalArgumentException("face_count < 0");
            }
            checkFileNames(group.face_sticker);
            checkModelOffsets(group.face_sticker);
        }
    }

    public static void checkFileNames(final Iterable<? extends BaseSticker> stickers) {
        for (final BaseSticker sticker : stickers) {
            // A null file_name fails here, and so does an empty string.
            if (TextUtils.isEmpty(sticker.file_name)) {
                throw new NullPointerException("file_name is empty or null string.");
            }
        }
    }

    public static void checkModelOffsets(final Iterable<? extends FaceSticker> stickers) {
        for (final FaceSticker sticker : stickers) {
            Preconditions.checkNotNull(sticker.model_offset, "model_offset == null");
        }

    }

    public final void upgradeLegacy() {
        upgradeVersion1();
        upgradeVersion2();
    }

    /**
     * Hands out maxFaceCount slots to groups in list order. With maxFaceCount 4 and groups A
     * (face_count 2), B (0) and C (1), A takes two slots and B takes the remaining two. The loop
     * then stops before C, giving A, A, B, B. A negative face_count adds nothing, and a
     * maxFaceCount of 0 or less adds nothing at all.
     */
    public final void expandFaceGroups(final int maxFaceCount) {

        int remaining = maxFaceCount;

        for (final MultiFaceSticker group : this.multi_face_sticker) {
            int faceCount = group.face_count;
            if (faceCount == 0) {
                // a group without a face count takes all remaining faces
                for (; remaining > 0; --remaining) {
                    expandedFaceGroups.add(group);
                }
                remaining = 0;
            } else {
                for (; faceCount > 0 && remaining > 0; --faceCount) {
                    --remaining;
                    expandedFaceGroups.add(group);
                }
            }
            if (remaining <= 0) {
                break;
            }
        }
    }

    /**
     * Gives each expanded slot the first referenceSticker linked in its group, or globalReference
     * if none is linked, then pads with DEFAULT up to maxFaceCount. For example, maxFaceCount 3
     * with expanded A, A, where A has no link, gives global, global, DEFAULT.
     */
    public final void fillFaceReferences(final ReferenceSticker globalReference, final int maxFaceCount) {

        int unfilled = maxFaceCount;

        for (final MultiFaceSticker group : this.expandedFaceGroups) {

            ReferenceSticker reference = globalReference;

            // Only the first linked sticker in a group decides; links on later stickers of the
            // same group are ignored.
            for (final FaceSticker sticker : group.face_sticker) {
                if (sticker.referenceSticker != null) {
                    reference = sticker.referenceSticker;
                    break;
                }
            }

            faceStickerReferences.add(reference);
            --unfilled;
        }

        while (unfilled > 0) {
            faceStickerReferences.add(ReferenceSticker.DEFAULT);
            --unfilled;
        }
    }

    /**
     * Rebuilds the list as maxFaceCount copies of DEFAULT, counted from maxFaceCount rather than
     * from the groups. It then unlinks every face sticker in the expanded groups.
     */
    public final void resetReferences(final int maxFaceCount) {

        faceStickerReferences.clear();

        for (int remaining = maxFaceCount; remaining > 0; --remaining) {
            faceStickerReferences.add(ReferenceSticker.DEFAULT);
        }

        if (!CollectionUtils.isNullOrEmpty(this.expandedFaceGroups)) {
            for (final MultiFaceSticker group : this.expandedFaceGroups) {
                for (final FaceSticker sticker : group.getFaceStickers()) {
                    sticker.referenceSticker = null;
                }
            }
        }
    }

    /**
     * Sets the trigger index to ALWAYS_ON for every scene or face sticker whose trigger ordinal is
     * in disabledEvents. Stickers of a group that fills several slots are visited once per slot,
     * which is harmless because the reset gives the same result each time.
     */
    public final void disableStickersFor(final Collection<Integer> disabledEvents) {

        if (!CollectionUtils.isNullOrEmpty(this.scene_sticker)) {
            for (final SceneSticker sticker : this.scene_sticker) {
                if (disabledEvents.contains(sticker.getTriggerEventIndex())) {
                    sticker.resetToAlwaysOn();
                }
            }
        }

        if (!CollectionUtils.isNullOrEmpty(this.expandedFaceGroups)) {
            for (final MultiFaceSticker group : this.expandedFaceGroups) {
                for (final FaceSticker sticker : group.getFaceStickers()) {
                    if (disabledEvents.contains(sticker.getTriggerEventIndex())) {
                        sticker.resetToAlwaysOn();
                    }
                }
            }
        }
    }

    /**
     * Links distortion references to face stickers and returns the fallback for unlinked slots.
     * Each reference is tried against every group in multi_face_sticker order; it skips a group
     * index already claimed by an earlier reference, and it may claim several groups. References
     * that claimed any group are dropped. The first one left is marked active and returned; if
     * none is left, DEFAULT is returned. Example: R1 matches groups 0 and 1 and R2 matches
     * nothing, so R1 claims both groups and R2 is returned.
     */
    public final ReferenceSticker getDefaultFaceSticker() {

        final Collection<Integer> filledFaces = new HashSet<Integer>();

        final List<ReferenceSticker> unmatchedReferences = new ArrayList<ReferenceSticker>(this.face_distortion);

        for (final Iterator<ReferenceSticker> itr = unmatchedReferences.iterator(); itr.hasNext(); ) {
            final ReferenceSticker reference = itr.next();
            boolean processed = false;
            int face_index = 0;
            for (final MultiFaceSticker group : this.multi_face_sticker) {
                if (!filledFaces.contains(face_index) && matchReferenceSticker(reference, group.face_sticker)) {
                    filledFaces.add(face_index);
                    processed = true;
                }
                ++face_index;
            }
            if (processed) {
                itr.remove();
            }
        }

        ReferenceSticker globalReference = ReferenceSticker.DEFAULT;
        if (!unmatchedReferences.isEmpty()) {
            globalReference = unmatchedReferences.get(0);
            globalReference.active = true;
        }
        return globalReference;
    }

    /**
     * Links the first sticker whose file_name equals the reference name and stops. Objects.equal
     * is used, so two nulls also match. A match sets that sticker's referenceSticker as a side
     * effect.
     */
    public static boolean matchReferenceSticker(final ReferenceSticker reference, final Iterable<? extends EventSticker> faceStickers) {
        for (final EventSticker s : faceStickers) {
            if (Objects.equal(reference.reference_sticker_name, s.file_name)) {
                s.referenceSticker = reference;
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the top-level look_guid and face_sticker into one group for a single face, then sets
     * version 2 so that upgradeVersion2 runs next.
     */
    public final void upgradeVersion1() {
        if (this.version == 1) {

            this.version = 2;

            this.multi_face_sticker = new ArrayList<MultiFaceSticker>();
            final MultiFaceSticker oneFace = new MultiFaceSticker();
            oneFace.face_count = 1;
            oneFace.look_guid = this.look_guid;
            // The same list is shared, not copied; normalizeMultiFaceStickers later replaces it
            // with a filtered copy.
            oneFace.face_sticker = this.face_sticker;
            this.multi_face_sticker.add(oneFace);
        }
    }

    /**
     * Derives action_hint_image from action_hint, replacing any value read from the file.
     * MULTIFACE gives "multiface", MULTIFACE3 gives "multiface3", and other hints add nothing; an
     * empty result is stored as null. Only the first two non-NONE hints count, because
     * resolveActionHints keeps at most two.
     */
    public final void upgradeVersion2() {
        if (this.version == 2) {

            this.version = 3;

            final Enum[] defaultHint = {ActionHint.NONE};
            final List<Enum> actionHint = resolveActionHints(this.action_hint, null, defaultHint[0]);
            if (actionHint != null) {
                final List<String> list = new ArrayList<String>();
                for (final Enum action : actionHint) {
                    switch ((ActionHint) action) {
                        case MULTIFACE:
                            list.add("multiface");
                            break;
                        case MULTIFACE3:
                            list.add("multiface3");
                            break;
                    }
                }
                this.action_hint_image = list.isEmpty() ? null : list;
            }
        }
    }

    public final void setFolderPath(final String folderPath) {
        this.folderPath = FileUtils.appendSeparator(folderPath);
    }

    public final void setSourceFolder(final String folderPath) {
        this.sourceFolder = FileUtils.appendSeparator(folderPath);
    }

    /**
     * Null lists become empty immutable lists, and other lists become fresh copies without null
     * entries. Later steps, such as the ArrayList copy in getDefaultFaceSticker and the loops in
     * expandFaceGroups, iterate these lists without null checks.
     */
    public final void normalizeLists() {
        normalizeSceneStickers();
        normalizeFaceDistortion();
        normalizeMultiFaceStickers();
    }

    public final void normalizeFaceDistortion() {

        if (face_distortion == null) {
            face_distortion = Collections.emptyList();
        } else {
            final Collection<ReferenceSticker> filterNotNull = Collections2.filter(face_distortion, Predicates.notNull());
            face_distortion = new ArrayList<ReferenceSticker>(filterNotNull);
        }

    }

    public final void normalizeSceneStickers() {

        if (scene_sticker == null) {
            scene_sticker = Collections.emptyList();
        } else {
            final Collection<SceneSticker> filterNotNull = Collections2.filter(scene_sticker, Predicates.notNull());
            scene_sticker = new ArrayList<SceneSticker>(filterNotNull);
        }

    }

    public final void normalizeMultiFaceStickers() {

        if (multi_face_sticker == null) {
            multi_face_sticker = Collections.emptyList();
        } else {
            final Collection<MultiFaceSticker> filterNotNull = Collections2.filter(multi_face_sticker, Predicates.notNull());
            multi_face_sticker = new ArrayList<MultiFaceSticker>(filterNotNull);
        }

        for (final MultiFaceSticker group : multi_face_sticker) {

            if (group.face_sticker == null) {
                group.face_sticker = Collections.emptyList();
            } else {
                final Collection<FaceSticker> filterNotNull = Collections2.filter(group.face_sticker, Predicates.notNull());
                group.face_sticker = new ArrayList<FaceSticker>(filterNotNull);
            }

            // Anchor points are cleaned for every sticker in every group, so getImageAnchorPoint
            // on those stickers does not return null after parsing.
            normalizeAnchorPoints(group.face_sticker);
        }
    }

    public static void normalizeAnchorPoints(final Iterable<? extends FaceSticker> stickers) {
        for (final FaceSticker sticker : stickers) {
            if (sticker.image_anchor_point == null) {
                sticker.image_anchor_point = Collections.emptyList();
            } else {
                final ArrayList<PointF> nonNull = new ArrayList<PointF>(Collections2.filter(sticker.image_anchor_point, Predicates.notNull()));
                sticker.image_anchor_point = nonNull;
            }
        }
    }

    public static Enum parseEnumOf(/*nonnull*/final Enum defaultEnum, final String enumValueName) {
        return safeEnumValueOf(enumValueName, defaultEnum);
    }

    public static Enum parseEnum(final String enumValueName, final Enum defaultEnum) {
        return safeEnumValueOf(enumValueName, defaultEnum);
    }

    /**
     * defaultEnum must be non-null because its class is read before the try. The name is
     * upper-cased with Locale.US so the result does not depend on the device locale. A null or
     * unmatched name throws inside the try and yields defaultEnum after a warning. Example:
     * "mouth_open" with ActionHint.NONE gives MOUTH_OPEN.
     */
    public static Enum safeEnumValueOf(final String enumValueName, final Enum defaultEnum) {
        Class enumClass = defaultEnum.getClass();
        try {
            return Enum.valueOf(enumClass, enumValueName.toUpperCase(Locale.US));
        } catch (final Throwable t) {
            Logger.warn("FunStickerTemplate", "The name doesn't exist in input enum!!! class=" + enumClass + ", name=" + enumValueName);
            return defaultEnum;
        }
    }

    /**
     * Returns actionHint unchanged when it is already set, which makes it act as a cache.
     * Otherwise each string is mapped to a constant, those equal to defaultEnum are dropped, and
     * at most two are kept. With default NONE, "blink", "x", "mouth_open", "multiface" gives
     * BLINK, MOUTH_OPEN. A null string list yields an empty list.
     */
    public static List resolveActionHints(final List<String> actionHintStr, final List actionHint, final Enum defaultEnum) {
        return actionHint != null
                ? actionHint
                : actionHintStr == null
                ? Collections.emptyList()
                : FluentIterable.from(actionHintStr)
                .transform(name -> parseEnumOf(defaultEnum, name))
                .filter(value -> differs(defaultEnum, value))
                .limit(2).toList();
    }

    /**
     * Identity comparison is enough because each enum constant exists as a single instance.
     */
    public static boolean differs(final Enum reference, final Enum another) {
        return another != reference;
    }

    @Override
    public String toString() {
        return JsonMapper.mapper.toJson(this);
    }

    /**
     * Keeps only non-null events whose trigger and reaction both parse to something other than
     * NONE. Predicates.and tests for null first, so isActive is never called on null, and calling
     * isActive also caches the parsed types.
     */
    public final void extraEventCheck() {
        if (extra_event == null) {
            extra_event = Collections.emptyList();
        } else {
            extra_event = new ArrayList<ExtraEvent>(Collections2.filter(extra_event, Predicates.and(Predicates.notNull(), (ExtraEvent event) -> event.isActive())));
        }
    }

}
