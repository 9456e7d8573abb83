/*
 * Holds the live makeup state for each ProductCategory: which categories are active, their levels,
 * labels, options and item lists, keyed extras, three task queues and the lookup mode. The active
 * set is an EnumSet guarded by synchronizing on itself, so each add, remove, test and copy happens
 * under that lock. The String-keyed maps and extras are ConcurrentHashMaps; the other category
 * maps are plain EnumMaps with no locking. Callers write through the setters and read back through
 * the matching getters, which return null for unset keys, except getFeatureLevel, which returns
 * -1000.
 */
package com.renvivel.perfectlib.fennero.camera;

import makeup.SubType;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.download.TaskQueue;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MakeupStateStore {
   public int orientation;
   public MakeupStyleCatalog.SourceType activeLook;
   public String lookId;
   /**
    * Three separate queues, each created once with the store and exposed only through getters.
    */
   public final TaskQueue faceQueue = new TaskQueue();
   public final TaskQueue renderQueue = new TaskQueue();
   public final TaskQueue cleanupQueue = new TaskQueue();
   /**
    * Every method here that touches this set synchronizes on it.
    */
   public final Set<ProductCategory> activeFeatures = EnumSet.noneOf(ProductCategory.class);
   public final Map<ProductCategory, String> featureLabels = new EnumMap<>(ProductCategory.class);
   public final Map<ProductCategory, String> featureTags = new EnumMap<>(ProductCategory.class);
   public final Map<ProductCategory, String> featureOptions = new EnumMap<>(ProductCategory.class);
   public final Map<ProductCategory, List> featureItems = new EnumMap<>(ProductCategory.class);
   public final Map<ProductCategory, Integer> featureLevels = new EnumMap<>(ProductCategory.class);
   public final Map<String, MakeupStyleCatalog.PatternSpec> itemsById = new ConcurrentHashMap<>();
   public final Map<String, List> listsByKey = new ConcurrentHashMap<>();
   public final Map<ProductCategory, Object> extras = new ConcurrentHashMap<>();
   public final Map<String, List> listsByTag = new ConcurrentHashMap<>();
   /**
    * The field is volatile, so a mode set on one thread is seen by readers on other threads.
    * setMode keeps it non-null.
    */
   public volatile LookupSettings.Options.LookupMode currentMode;
   public final Map<ProductCategory, String> secondaryLabels;
   public final Map<ProductCategory, String> tertiaryLabels;

   public MakeupStateStore() {
      super();
      this.currentMode = LookupSettings.Options.LookupMode.DEFAULT;
      this.secondaryLabels = new EnumMap<>(ProductCategory.class);
      this.tertiaryLabels = new EnumMap<>(ProductCategory.class);
   }

   /**
    * Starting level for a category: for example, BLUSH gives 25, EYE_LASHES gives 75 and any
    * unlisted category gives 50. A null category throws NullPointerException from the enum switch.
    */
   public static int getDefaultValue(ProductCategory category) {
      switch(category) {
      case SKIN_TONER:
         return 45;
      case FACE_RESHAPE:
      case EYE_SIZE:
         return 0;
      case EYE_BROW:
         return MakeupStyleCatalog.EyebrowType.ORIGINAL.getIntensity();
      case BLUSH:
         return 25;
      case EYE_CONTACT:
         return 40;
      case EYE_LASHES:
         return 75;
      default:
         return 50;
      }
   }

   /**
    * Unlike the EnumMap setters, a null key or list here throws NullPointerException, since
    * ConcurrentHashMap allows no nulls.
    */
   public void setListByKey(String key, List list) {
      this.listsByKey.put(key, list);
   }

   public void setListByTag(String tag, List list) {
      this.listsByTag.put(tag, list);
   }

   public void setFeatureTag(ProductCategory category, String tag) {
      this.featureTags.put(category, tag);
   }

   public void setItem(String id, MakeupStyleCatalog.PatternSpec item) {
      this.itemsById.put(id, item);
   }

   public void setFeatureLabel(ProductCategory category, String label) {
      this.featureLabels.put(category, label);
   }

   public void setSecondaryLabel(ProductCategory category, String label) {
      this.secondaryLabels.put(category, label);
   }

   public void setTertiaryLabel(ProductCategory category, String label) {
      this.tertiaryLabels.put(category, label);
   }

   public void setFeatureOption(ProductCategory category, String option) {
      this.featureOptions.put(category, option);
   }

   public void setMode(LookupSettings.Options.LookupMode mode) {
      // checkNotNull throws on null, so getMode never returns null.
      this.currentMode = (LookupSettings.Options.LookupMode)com.google.common.base.Preconditions.checkNotNull(mode);
   }

   public void setLookId(String lookId) {
      this.lookId = lookId;
   }

   public void setFeatureLevel(ProductCategory category, int level) {
      this.featureLevels.put(category, level);
   }

   public void setOrientation(int orientation) {
      this.orientation = orientation;
   }

   public void setActiveLook(MakeupStyleCatalog.SourceType activeLook) {
      this.activeLook = activeLook;
   }

   /**
    * ConcurrentHashMap rejects null values, so a null extra is stored as removal of the key.
    * getExtra then returns null in both cases.
    */
   public void setExtra(ProductCategory category, Object extra) {
      if (extra == null) {
         this.extras.remove(category);
      } else {
         this.extras.put(category, extra);
      }

   }

   /** The highlight of the face contour the state holds (its FACE_CONTOUR extra); null when none. */
   public FaceContourSettings.Layer getContourHighlight() {
      Object contour = this.extras.get(ProductCategory.FACE_CONTOUR);
      return contour instanceof FaceContourSettings ? ((FaceContourSettings) contour).getHighlight() : null;
   }

   /** The contour (shade) of the face contour the state holds; null when none. */
   public FaceContourSettings.Layer getContourShade() {
      Object contour = this.extras.get(ProductCategory.FACE_CONTOUR);
      return contour instanceof FaceContourSettings ? ((FaceContourSettings) contour).getContour() : null;
   }

   public void removeFeature(ProductCategory category) {
      synchronized(this.activeFeatures) {
         this.activeFeatures.remove(category);
      }
   }

   public void addFeature(ProductCategory category) {
      synchronized(this.activeFeatures) {
         this.activeFeatures.add(category);
      }
   }

   /**
    * The copy is taken under the lock and returned unlocked, so callers can iterate it while
    * others add or remove. copyOf on an EnumSet clones it, so an empty set gives an empty copy.
    */
   public Set getFeatures() {
      synchronized(this.activeFeatures) {
         return EnumSet.copyOf(this.activeFeatures);
      }
   }

   public TaskQueue getCleanupQueue() {
      return this.cleanupQueue;
   }

   public TaskQueue getRenderQueue() {
      return this.renderQueue;
   }

   public TaskQueue getFaceQueue() {
      return this.faceQueue;
   }

   public LookupSettings.Options.LookupMode getMode() {
      return this.currentMode;
   }

   public List getFeatureItems(ProductCategory category) {
      return (List)this.featureItems.get(category);
   }

   public List getListByKey(String key) {
      return (List)this.listsByKey.get(key);
   }

   public List getListByTag(String tag) {
      return (List)this.listsByTag.get(tag);
   }

   public String getFeatureTag(ProductCategory category) {
      return (String)this.featureTags.get(category);
   }

   public MakeupStyleCatalog.PatternSpec getItem(String id) {
      return (MakeupStyleCatalog.PatternSpec)this.itemsById.get(id);
   }

   public String getFeatureLabel(ProductCategory category) {
      return (String)this.featureLabels.get(category);
   }

   public Object getExtra(ProductCategory category) {
      return this.extras.get(category);
   }

   /**
    * -1000 marks an unset level and is separate from getDefaultValue. After setFeatureLevel(BLUSH,
    * 30) this returns 30. For a category never set it returns -1000, even though the default would
    * be 25.
    */
   public int getFeatureLevel(ProductCategory category) {
      return this.featureLevels.containsKey(category) ? (Integer)this.featureLevels.get(category) : -1000;
   }

   public int getOrientation() {
      return this.orientation;
   }

   public String getSecondaryLabel(ProductCategory category) {
      return (String)this.secondaryLabels.get(category);
   }

   public String getTertiaryLabel(ProductCategory category) {
      return (String)this.tertiaryLabels.get(category);
   }

   public String getFeatureOption(ProductCategory category) {
      return (String)this.featureOptions.get(category);
   }

   public boolean isActive(ProductCategory category) {
      synchronized(this.activeFeatures) {
         return this.activeFeatures.contains(category);
      }
   }

   /**
    * FACE_CONTOUR matches only if its extra is a FaceContourSettings whose highlight or
    * contour layer has this component type. Any other active category matches whatever the
    * component type.
    */
   public boolean isActiveFor(ProductCategory category, SubType componentType) {
      synchronized(this.activeFeatures) {
         if (this.activeFeatures.contains(category)) {
            if (category == ProductCategory.FACE_CONTOUR) {
               Object extra = this.getExtra(category);
               if (extra instanceof FaceContourSettings) {
                  FaceContourSettings.Layer primary = ((FaceContourSettings)extra).getHighlight();
                  FaceContourSettings.Layer secondary = ((FaceContourSettings)extra).getContour();
                  // && binds tighter than ||, so each layer is tested on its own. A null highlight
                  // with a contour of the asked type still returns true.
                  return primary != null && primary.subType == componentType || secondary != null && secondary.subType == componentType;
               }

               return false;
            } else {
               return true;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Returns true as soon as one category in ApplyEffectCtrl.real3dEyewearModes is active, with
    * each check taking the lock separately. An empty mode set gives false.
    */
   public boolean hasActiveFeatures() {
      for (ProductCategory category : (Set<ProductCategory>)ApplyEffectCtrl.real3dEyewearModes) {
         if (this.isActive(category)) {
            return true;
         }
      }

      return false;
   }

   /**
    * One color becomes an ImmutableList of one element. A null color stores a null list, which
    * getFeatureItems returns just as it does for a category never set.
    */
   public void setFeatureItem(ProductCategory category, MakeupStyleCatalog.HairDyeColor color) {
      this.setFeatureItems(category, color != null ? com.google.common.collect.ImmutableList.of(color) : null);
   }

   /**
    * Replaces any earlier list for the category and keeps the given list by reference.
    */
   public void setFeatureItems(ProductCategory category, List items) {
      this.featureItems.put(category, items);
   }
}
