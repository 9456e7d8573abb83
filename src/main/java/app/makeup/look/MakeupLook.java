/*
 * A container for per-category makeup products that is replayed onto a capture session. Each
 * product is a BaseProduct subtype carrying SKUs, ids, a strength and deep-copied colors. Most
 * setters store a copy made by the type's copy constructor, so the look owns what it holds, while
 * hair dye, item lists, eyewear, earrings and contour keep the caller's reference. The two
 * color-unit types keep one entry per palette selection and derive pattern, palette and colors
 * from those entries. They can also check each entry against the colors its template currently
 * reports through the loader classes. applyTo submits the categories to the session in a fixed
 * order and then commits the pending changes.
 */
package app.makeup.look;

import app.cache.CollectionUtils;
import app.caching.ValueCache;
import app.makeup.effect.BottomBarMode;
import app.makeup.effect.MakeupStyleCatalog;
import app.session2.CaptureSession;
import app.session2.SdkSession;
import app.sku2.Sku;
import com.renvivel.perfectlib.fennero.camera.HairDyeEffect;
import com.renvivel.perfectlib.fennero.camera.MarketType;
import com.renvivel.perfectlib.fennero.camera.SimNameType;
import com.renvivel.thirdparty.com.google.common.cache.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Holds the products of a makeup look per category and applies them to a session
public final class MakeupLook
{
  /**
   * Common shape of the products: a SKU list plus pattern, palette, style, formula and template
   * ids, an integer strength and its own color list. Constructors copy colors one at a time
   * through the HairDyeColor copy constructor, so later edits to the caller's colors do not reach
   * the product.
   */
  public static class BaseProduct
  {
    /**
     * Set once by a constructor. The list and singleton constructors make it unmodifiable, while
     * the copy constructor shares the source's list.
     */
    public final List<Sku> skus;

    // Common base fields
    public String patternId;
    public String paletteId;
    public String styleId;
    public int strength;
    public String formulaId;
    public String templateId;

    /**
     * Filled only by constructors. ColorUnitsProduct and EyeShadowItem leave it empty and override
     * getColors instead.
     */
    public final List<MakeupStyleCatalog.HairDyeColor> colors = new ArrayList<MakeupStyleCatalog.HairDyeColor>();

    /**
     * With no arguments the product holds the single placeholder Sku.EMPTY, all ids null and
     * strength 0.
     */
    public BaseProduct()
    {
      skus = Collections.singletonList(Sku.EMPTY);
    }

    public String getPaletteId()
    {
      return paletteId;
    }

    public List<MakeupStyleCatalog.HairDyeColor> getColors()
    {
      return colors;
    }

    public String getPatternId()
    {
      return patternId;
    }

    /**
     * Null for a null or empty SKU list, such as a copy made from a null product. Otherwise it
     * returns the first entry, which can itself be null when a constructor was given a null SKU.
     */
    public Sku getFirstSku()
    {
      return CollectionUtils.isNullOrEmpty(skus) ? null : skus.get(0);
    }

    public List<Sku> getSkus()
    {
      return skus;
    }

    public String getTemplateId()
    {
      return templateId;
    }

    public String getStyleId()
    {
      return styleId;
    }

    public int getStrength()
    {
      return strength;
    }

    public String getFormulaId()
    {
      return formulaId;
    }

    /**
     * Reads through the getters rather than the fields, so subclasses that override them print
     * their derived values.
     */
    @Override
    public String toString()
    {
      String s = "Skus=" + skus;
      s += ", getStyleID=" + getStyleId();
      s += ", getPatternID=" + getPatternId();
      s += ", getPaletteID=" + getPaletteId();
      s += ", getStrength=" + getStrength();
      s += ", getColors=" + getColors();

      return s;
    }

    /**
     * Wraps one SKU, possibly null, in a one-element list.
     */
    public BaseProduct(final Sku sku)
    {
      this(Collections.singletonList(sku));
    }

    /**
     * Copies the list before wrapping it, so later changes to the caller's list do not show here;
     * a null list throws NullPointerException.
     */
    public BaseProduct(final List<Sku> skus) {
      this.skus = Collections.unmodifiableList(new ArrayList<Sku>(skus));
    }

    /**
     * Full constructor without a template id, which stays null. colors must be non-null because it
     * is iterated.
     */
    public BaseProduct(
        final Sku sku,
        final String patternId,
        final String paletteId,
        final String formulaId,
        final String styleId,
        final Iterable<MakeupStyleCatalog.HairDyeColor> colors,
        final int strength)
    {
      this(sku);
      this.patternId = patternId;
      this.paletteId = paletteId;
      this.styleId = styleId;
      this.strength = strength;
      this.formulaId = formulaId;

      for (MakeupStyleCatalog.HairDyeColor color : colors)
      {
        this.colors.add(new MakeupStyleCatalog.HairDyeColor(color));
      }
    }

    /**
     * Same as the constructor above but also sets templateId; TemplateItem subclasses go through
     * this one.
     */
    public BaseProduct(
      final Sku sku,
      final String templateId,
      final String patternId,
      final String paletteId,
      final String formulaId,
      final String styleId,
      final Iterable<MakeupStyleCatalog.HairDyeColor> colors,
      final int strength)
    {
      this(sku);
      this.templateId = templateId;
      this.patternId = patternId;
      this.paletteId = paletteId;
      this.styleId = styleId;
      this.strength = strength;
      this.formulaId = formulaId;

      for (MakeupStyleCatalog.HairDyeColor color : colors)
      {
        this.colors.add(new MakeupStyleCatalog.HairDyeColor(color));
      }
    }

    /**
     * Copy constructor used by most MakeupLook setters. A null source yields an empty SKU list,
     * null pattern, palette, formula and style ids, and strength 0. Otherwise those values are
     * copied, colors are deep-copied, and the SKU list is shared.
     */
    public BaseProduct(
        final BaseProduct baseProduct)
    {
      this.skus = baseProduct == null ? Collections.<Sku>emptyList() : baseProduct.getSkus();
      patternId = baseProduct == null ? null : baseProduct.getPatternId();
      paletteId = baseProduct == null ? null : baseProduct.getPaletteId();
      formulaId = baseProduct == null ? null : baseProduct.getFormulaId();
      styleId = baseProduct == null ? null : baseProduct.getStyleId();
      strength = baseProduct == null ? 0 : baseProduct.getStrength();

      if (baseProduct != null)
      {
        for (MakeupStyleCatalog.HairDyeColor color : baseProduct.colors)
        {
          colors.add(new MakeupStyleCatalog.HairDyeColor(color));
        }
      }
    }
  }






  /**
   * A product defined only by template id and pattern id: palette, formula and style are empty
   * strings, colors is empty and strength is 0.
   */
  public abstract static class TemplateItem extends BaseProduct
  {
    public TemplateItem(final Sku sku, final String templateId, final String patternId)
    {
      super(sku, templateId, patternId, "", "", "", Collections.<MakeupStyleCatalog.HairDyeColor>emptyList(), 0);
    }
  }

  public static final class EyeWearItem extends TemplateItem
  {
    public EyeWearItem(final Sku sku, final String templateId, final String patternId)
    {
      super(sku, templateId, patternId);
    }
  }

  /**
   * A template item with an empty pattern id plus the market type it was created with.
   */
  public static final class EarringsItem extends TemplateItem
  {
    public final MarketType marketType;

    public EarringsItem(final Sku sku, final String templateId, final MarketType marketType)
    {
      super(sku, templateId, "");
      this.marketType = marketType;
    }

    public MarketType getMarketType() {
      return marketType;
    }
  }


  /**
   * Holds string items with an optional color per item. items keeps order and duplicates, while
   * entries keeps one color per distinct item, namely the last one added for it.
   */
  public static class ItemList extends BaseProduct
  {
    public List<String> items = new ArrayList<String>();
    public Map<String, MakeupStyleCatalog.HairDyeColor> entries = new HashMap<String, MakeupStyleCatalog.HairDyeColor>();

    public void clearAll()
    {
      items.clear();
      entries.clear();
    }

    public void add(final String item)
    {
      add(item, null);
    }

    /**
     * Stores a fresh HairDyeColor built from entry, so the map never shares the caller's object.
     */
    public void add(final String item, final MakeupStyleCatalog.HairDyeColor entry)
    {
      items.add(item);
      entries.put(item, new MakeupStyleCatalog.HairDyeColor(entry));
    }

    /**
     * Replaces the whole contents. After clearAll, each item is added through add(item), which
     * passes a null entry, so earlier colors are dropped.
     */
    public void setItems(final List<String> items)
    {
      clearAll();

      for (String item : items)
      {
        add(item);
      }
    }

    /**
     * Returns a copy, so callers can change it without touching the stored items.
     */
    public List<String> getItems()
    {
      return new ArrayList<String>(items);
    }
  }




  /**
   * A product whose pattern, palette and colors come from an ordered list of color units rather
   * than from the inherited fields. Those inherited fields stay null and empty because only the
   * SKU reaches the super constructor.
   */
  public static class ColorUnitsProduct extends BaseProduct
  {
    /**
     * Owned copies of the units passed in; the first unit supplies the pattern and palette ids.
     */
    public final List<ColorUnit> colorUnits = new ArrayList<ColorUnit>();

    /**
     * Copies only the first SKU and the source's units. A null source gives a null SKU and no
     * units.
     */
    public ColorUnitsProduct(final ColorUnitsProduct colorUnitsProduct)
    {
      this(colorUnitsProduct == null ? null : colorUnitsProduct.getFirstSku(), colorUnitsProduct == null ? Collections.<ColorUnit>emptyList() : colorUnitsProduct.getColorUnitsView());
    }

    public ColorUnitsProduct(
        final Sku sku,
        final List<ColorUnit> colorUnits)
    {
      super(sku);
      setColorUnits(colorUnits);
    }

    /**
     * Taken from the first unit; null when there are none.
     */
    @Override
    public String getPatternId()
    {
      return colorUnits.isEmpty() ? null : ColorUnit.patternIdOf(colorUnits.get(0));
    }

    @Override
    public String getPaletteId()
    {
      return colorUnits.isEmpty() ? null : ColorUnit.paletteIdOf(colorUnits.get(0));
    }

    @Override
    public List<MakeupStyleCatalog.HairDyeColor> getColors()
    {
      // the selected color of each unit whose index is in range
      final List<MakeupStyleCatalog.HairDyeColor> copiedColors = new ArrayList<MakeupStyleCatalog.HairDyeColor>();

      for (ColorUnit colorUnit : colorUnits)
      {
        // Only the upper bound is checked. For example, a unit with three colors and index 1
        // contributes its second color, while index 3 is skipped.
        if (ColorUnit.paletteColorIndexOf(colorUnit) < ColorUnit.colorsOf(colorUnit).size())
        {
          copiedColors.add(ColorUnit.colorsOf(colorUnit).get(ColorUnit.paletteColorIndexOf(colorUnit)));
        }
      }

      // The list is new, but its elements are the units' own HairDyeColor objects, not copies.
      return copiedColors;
    }

    /**
     * A read-only view over the live list, so it reflects later setColorUnits calls.
     */
    public List<ColorUnit> getColorUnitsView()
    {
      return Collections.unmodifiableList(colorUnits);
    }

    /**
     * Rebuilds each unit through the ColorUnit constructor so the product holds its own colors.
     * Clearing comes first, so the argument must not be this product's own view: that view would
     * already be empty when the loop reads it.
     */
    public void setColorUnits(final List<ColorUnit> colorUnits)
    {
      this.colorUnits.clear();

      for (ColorUnit colorUnit : colorUnits)
      {
        this.colorUnits.add(new ColorUnit(
            ColorUnit.patternIdOf(colorUnit),
            ColorUnit.paletteIdOf(colorUnit),
            ColorUnit.paletteLabelOf(colorUnit),
            ColorUnit.paletteColorIndexOf(colorUnit),
            ColorUnit.patternMaskIndexOf(colorUnit),
            ColorUnit.colorsOf(colorUnit)));
      }
    }

    /**
     * One palette selection: the pattern and palette ids, the chosen index into colors, and the
     * pattern mask index. colors is a deep copy taken at construction.
     */
    public static class ColorUnit
    {
      public final String patternId;
      public final String paletteId;
      public final String paletteLabel;
      /**
       * The position in colors of the selected color; getColors and hasColorChange read colors at
       * this position.
       */
      public final int paletteColorIndex;
      public final int patternMaskIndex;
      public final List<MakeupStyleCatalog.HairDyeColor> colors;

      public ColorUnit(
          final String patternId,
          final String paletteId,
          final String paletteLabel,
          final int paletteColorIndex,
          final int patternMaskIndex,
          final List<MakeupStyleCatalog.HairDyeColor> colors)
      {
        this.patternId = patternId;
        this.paletteId = paletteId;
        this.paletteLabel = paletteLabel;
        this.paletteColorIndex = paletteColorIndex;
        this.patternMaskIndex = patternMaskIndex;
        this.colors = new ArrayList<MakeupStyleCatalog.HairDyeColor>();

        // Each color is copied so the unit shares no color objects with its source; colors must be
        // non-null.
        for (MakeupStyleCatalog.HairDyeColor color : colors)
        {
          this.colors.add(new MakeupStyleCatalog.HairDyeColor(color));
        }
      }

      public static String patternIdOf(final ColorUnit colorUnit)
      {
        return colorUnit.patternId;
      }

      public static String paletteIdOf(final ColorUnit colorUnit)
      {
        return colorUnit.paletteId;
      }

      public static String paletteLabelOf(final ColorUnit colorUnit)
      {
        return colorUnit.paletteLabel;
      }

      public static int paletteColorIndexOf(final ColorUnit colorUnit)
      {
        return colorUnit.paletteColorIndex;
      }

      public static int patternMaskIndexOf(final ColorUnit colorUnit)
      {
        return colorUnit.patternMaskIndex;
      }

      /**
       * Returns the modifiable list itself, unlike getColorsView.
       */
      public static List<MakeupStyleCatalog.HairDyeColor> colorsOf(final ColorUnit colorUnit)
      {
        return colorUnit.colors;
      }

      public String getPatternId() {
        return patternId;
      }

      public String getPaletteId() {
        return paletteId;
      }

      public int getPaletteColorIndex() {
        return paletteColorIndex;
      }

      public List<MakeupStyleCatalog.HairDyeColor> getColorsView()
      {
        return Collections.unmodifiableList(colors);
      }

      @Override
      public String toString()
      {
        String s = "patternId=" + patternId;
        s += ", paletteId=" + paletteId;
        s += ", paletteColorIndex=" + paletteColorIndex;
        s += ", patternMaskIndex=" + patternMaskIndex;
        s += ", colors=" + colors;
        return s;
      }
    }

    // true when a unit's selected color differs from the color currently stored for its palette
    public boolean hasColorChange()
    {
      // A new map is built from a new ColorUnitsLoader on each call, and invalidateAll runs on it
      // before either return.
      final ValueCache colorsCacheMap = a_2.q().d(new ColorUnitsLoader(this));

      for (final ColorUnit colorUnit : colorUnits)
      {
        // The colors for the unit's palette id, which the loader resolves by using the id as a SKU
        // guid.
        final List<MakeupStyleCatalog.HairDyeColor> colors = (List<MakeupStyleCatalog.HairDyeColor>) colorsCacheMap.get(colorUnit.getPaletteId());

        // A change is any of three cases: the index is past the end of the stored list, the stored
        // and own colors at that index are not equal, or their shimmer flags differ. With a stored
        // list of size 2 and index 2, the first test alone returns true. The unit's own colors
        // must reach that index as well, or get throws.
        if (colorUnit.getPaletteColorIndex() >= colors.size()
            || !colors.get(colorUnit.getPaletteColorIndex()).equals(colorUnit.getColorsView().get(colorUnit.getPaletteColorIndex()))
            || colors.get(colorUnit.getPaletteColorIndex()).isShimmer() != colorUnit.getColorsView().get(colorUnit.getPaletteColorIndex()).isShimmer())
        {
          colorsCacheMap.invalidateAll();
          return true;
        }
      }

      // Reached when there are no units or every unit matched, so the result is false.
      colorsCacheMap.invalidateAll();
      return false;
    }

    @Override
    public String toString()
    {
      // Shows the first SKU's guid, or NULL metadata when there is none.
      String s = "Sku guid=" + (getFirstSku() == null? "NULL metadata" : getFirstSku().getSkuGuid());
      s += ", getColorUnits=" + getColorUnitsView();

      return s;
    }
  }


  /**
   * A base product with no style id plus a separate size strength.
   */
  public static class EyeColorItem extends BaseProduct
  {
    public int sizeStrength;

    public EyeColorItem(
      final Sku sku,
      final String patternId,
      final String paletteId,
      final String formulaId,
      final List<MakeupStyleCatalog.HairDyeColor> colors,
      final int strength,
      final int sizeStrength)
    {
      super(sku, patternId, paletteId, formulaId, null, colors, strength);
      this.sizeStrength = sizeStrength;
    }

    /**
     * A null source gives the BaseProduct null copy and a size strength of 0.
     */
    public EyeColorItem(final EyeColorItem eyeColorItem)
    {
      super(eyeColorItem);
      sizeStrength = eyeColorItem == null ? 0 : eyeColorItem.getSizeStrength();
    }

    public int getSizeStrength() {
      return sizeStrength;
    }

    @Override
    public String toString()
    {
      String s = super.toString();
      s += ", getSizeStrength=" + getSizeStrength();
      return s;
    }
  }

  /**
   * Hair dye settings, usually read from a HairDyeEffect. It declares its own colors list,
   * separate from the inherited one: getColorsView and setColors use this one, while getColors and
   * toString still read the inherited list.
   */
  public static class HairDye extends BaseProduct
  {
    public final List<MakeupStyleCatalog.HairDyeColor> colors = new ArrayList<MakeupStyleCatalog.HairDyeColor>();
    /**
     * secondaryColors and indexes run parallel to colors: position i in each list comes from the
     * same effect color entry.
     */
    public final List<Integer> secondaryColors = new ArrayList<Integer>();
    public final List<Integer> indexes = new ArrayList<Integer>();
    /**
     * level and maxLevel start at -1000 and keep that value until a setter or the effect
     * constructor sets them.
     */
    public float level = -1000;
    public float maxLevel = -1000;
    public MakeupStyleCatalog.HairDyePattern pattern = MakeupStyleCatalog.HairDyePattern.NONE;
    public boolean isEnabled;

    public List<MakeupStyleCatalog.HairDyeColor> getColorsView()
    {
      return Collections.unmodifiableList(colors);
    }

    public List<Integer> getSecondaryColors() {
      return secondaryColors;
    }

    public final void setLevel(final float level)
    {
      this.level = level;
    }

    public final void setPattern(final MakeupStyleCatalog.HairDyePattern pattern)
    {
      this.pattern = pattern;
    }

    /**
     * The setters replace list contents in place and never swap the final lists, so a list handed
     * out earlier by getSecondaryColors sees the new values.
     */
    public final void setColors(final List<MakeupStyleCatalog.HairDyeColor> colors)
    {
      this.colors.clear();
      this.colors.addAll(colors);
    }

    public final void setSecondaryColors(final List<Integer> secondaryColors)
    {
      this.secondaryColors.clear();
      this.secondaryColors.addAll(secondaryColors);
    }

    public final void setIndexes(final List<Integer> indexes)
    {
      this.indexes.clear();
      this.indexes.addAll(indexes);
    }

    public final void setMaxLevel(final float maxLevel)
    {
      this.maxLevel = maxLevel;
    }

    public final void setEnabled(final boolean enabled)
    {
      isEnabled = enabled;
    }

    public final boolean isEnabled()
    {
      return isEnabled;
    }

    /**
     * Copies the base product only; colors, levels, pattern and the enabled flag keep their
     * initial values.
     */
    public HairDye(final BaseProduct baseProduct)
    {
      super(baseProduct);
    }

    /**
     * Splits each color entry of the effect into the three parallel lists, then copies max level,
     * level, enabled flag and pattern from the effect. The effect must be non-null.
     */
    public HairDye(final BaseProduct baseProduct, final HairDyeEffect effect)
    {
      super(baseProduct);
      final List<HairDyeEffect.ColorEntry> origColors = effect.getColorEntries();
      final List<MakeupStyleCatalog.HairDyeColor> colors = new ArrayList<MakeupStyleCatalog.HairDyeColor>();
      final List<Integer> secondaryColors = new ArrayList<Integer>();
      final List<Integer> indexes = new ArrayList<Integer>();

      for (final HairDyeEffect.ColorEntry c : origColors) {
        colors.add(c.getColor());
        secondaryColors.add(c.getSecondaryColor());
        indexes.add(c.getIndex());
      }

      setColors(colors);
      setIndexes(indexes);
      setSecondaryColors(secondaryColors);
      setMaxLevel(effect.getMaxLevel());
      setLevel(effect.getLevel());
      setEnabled(effect.isEnabled());
      setPattern(effect.getPattern());

    }
  }

  /**
   * An eyebrow product: base fields with no style id, plus shape and color settings copied from a
   * lookup entry.
   */
  public static class EyebrowsItem extends BaseProduct
  {
    public int type;
    public int density;
    public int length;
    public int angle;
    public int thickness;
    public int paletteIndex;
    public int colorIndex;
    public int intensity;
    public boolean isBold;
    public boolean isShaded;

    /**
     * entry must be non-null; its ten values are copied into the public fields.
     */
    public EyebrowsItem(
      final Sku sku,
      final String patternId,
      final String paletteId,
      final String formulaId,
      final Iterable<MakeupStyleCatalog.HairDyeColor> colors,
      final int strength,
      final SimNameType.SimNameTypeLookup.Entry entry)
    {
      super(sku, patternId, paletteId, formulaId, null, colors, strength);
      type = entry.getType();
      density = entry.getDensity();
      length = entry.getLength();
      angle = entry.getAngle();
      thickness = entry.getThickness();
      paletteIndex = entry.getPaletteIndex();
      colorIndex = entry.getColorIndex();
      intensity = entry.getIntensity();
      isBold = entry.isBold();
      isShaded = entry.isShaded();
    }

    /**
     * Goes through the seven-argument constructor, so colors are deep-copied again and only the
     * first SKU is kept. A null source gives null ids, no colors, strength 0 and zeroed shape
     * fields.
     */
    public EyebrowsItem(final EyebrowsItem eyebrowsItem)
    {
      super(
          eyebrowsItem == null ? null : eyebrowsItem.getFirstSku(),
          eyebrowsItem == null ? null : eyebrowsItem.getPatternId(),
          eyebrowsItem == null ? null : eyebrowsItem.getPaletteId(),
          eyebrowsItem == null ? null : eyebrowsItem.getFormulaId(),
          eyebrowsItem == null ? null : eyebrowsItem.getStyleId(),
          eyebrowsItem == null ? Collections.<MakeupStyleCatalog.HairDyeColor>emptyList() : eyebrowsItem.getColors(),
          eyebrowsItem == null ? 0 : eyebrowsItem.getStrength());

      if (eyebrowsItem != null)
      {
        type = eyebrowsItem.type;
        density = eyebrowsItem.density;
        length = eyebrowsItem.length;
        angle = eyebrowsItem.angle;
        thickness = eyebrowsItem.thickness;
        paletteIndex = eyebrowsItem.paletteIndex;
        colorIndex = eyebrowsItem.colorIndex;
        intensity = eyebrowsItem.intensity;
        isBold = eyebrowsItem.isBold;
        isShaded = eyebrowsItem.isShaded;
      }
    }
  }



  /**
   * Eye shadow built the same way as ColorUnitsProduct, using ShadeEntry in place of ColorUnit and
   * EyeShadowLoader for the color check.
   */
  public static final class EyeShadowItem extends BaseProduct
  {
    /**
     * Owned copies of the shade entries; the first entry supplies the pattern and palette ids.
     */
    public final List<ShadeEntry> shades = new ArrayList<ShadeEntry>();

    /**
     * Keeps only the first SKU. A null source gives a null SKU and no shades.
     */
    public EyeShadowItem(final EyeShadowItem eyeShadowItem)
    {
      this(eyeShadowItem == null ? null : eyeShadowItem.getFirstSku(), eyeShadowItem == null ? Collections.<ShadeEntry>emptyList() : eyeShadowItem.getColorUnitsView());
    }

    public EyeShadowItem(
        final Sku sku,
        final List<ShadeEntry> colorUnits)
    {
      super(sku);
      setColorUnits(colorUnits);
    }

    @Override
    public String getPatternId()
    {
      return shades.isEmpty() ? null : ShadeEntry.patternIdOf(shades.get(0));
    }

    @Override
    public String getPaletteId()
    {
      return shades.isEmpty() ? null : ShadeEntry.paletteIdOf(shades.get(0));
    }

    @Override
    public List<MakeupStyleCatalog.HairDyeColor> getColors()
    {
      // the selected color of each entry whose index is in range
      final List<MakeupStyleCatalog.HairDyeColor> copiedColors = new ArrayList<MakeupStyleCatalog.HairDyeColor>();

      for (ShadeEntry shadeEntry : shades)
      {
        // Only the upper bound is checked: an entry with two colors and index 1 adds its second
        // color, while index 2 adds nothing. The elements are the entries' own objects.
        if (ShadeEntry.paletteColorIndexOf(shadeEntry) < ShadeEntry.colorsOf(shadeEntry).size())
        {
          copiedColors.add(ShadeEntry.colorsOf(shadeEntry).get(ShadeEntry.paletteColorIndexOf(shadeEntry)));
        }
      }

      return copiedColors;
    }

    public List<ShadeEntry> getColorUnitsView()
    {
      return Collections.unmodifiableList(shades);
    }

    /**
     * Clears before copying, so the argument must not be this item's own view.
     */
    public void setColorUnits(final List<ShadeEntry> shades)
    {
      this.shades.clear();

      for (ShadeEntry shadeEntry : shades)
      {
        this.shades.add(new ShadeEntry(
            ShadeEntry.patternIdOf(shadeEntry),
            ShadeEntry.paletteIdOf(shadeEntry),
            ShadeEntry.paletteLabelOf(shadeEntry),
            ShadeEntry.paletteColorIndexOf(shadeEntry),
            ShadeEntry.patternMaskIndexOf(shadeEntry),
            ShadeEntry.colorsOf(shadeEntry)));
      }
    }

    /**
     * One eye shadow palette selection, laid out like ColorUnit, with colors deep-copied at
     * construction.
     */
    public static class ShadeEntry
    {
      public final String patternId;
      public final String paletteId;
      public final String paletteLabel;
      public final int paletteColorIndex;
      public final int patternMaskIndex;
      public final List<MakeupStyleCatalog.HairDyeColor> colors;

      public ShadeEntry(
          final String patternId,
          final String paletteId,
          final String paletteLabel,
          final int paletteColorIndex,
          final int patternMaskIndex,
          final List<MakeupStyleCatalog.HairDyeColor> colors)
      {
        this.patternId = patternId;
        this.paletteId = paletteId;
        this.paletteLabel = paletteLabel;
        this.paletteColorIndex = paletteColorIndex;
        this.patternMaskIndex = patternMaskIndex;
        this.colors = new ArrayList<MakeupStyleCatalog.HairDyeColor>();

        for (MakeupStyleCatalog.HairDyeColor color : colors)
        {
          this.colors.add(new MakeupStyleCatalog.HairDyeColor(color));
        }
      }

      public static String patternIdOf(final ShadeEntry entry)
      {
        return entry.patternId;
      }

      public static String paletteIdOf(final ShadeEntry entry)
      {
        return entry.paletteId;
      }

      public static String paletteLabelOf(final ShadeEntry entry)
      {
        return entry.paletteLabel;
      }

      public static int paletteColorIndexOf(final ShadeEntry entry)
      {
        return entry.paletteColorIndex;
      }

      public static int patternMaskIndexOf(final ShadeEntry entry)
      {
        return entry.patternMaskIndex;
      }

      /**
       * Returns the modifiable list, unlike getColorsView.
       */
      public static List<MakeupStyleCatalog.HairDyeColor> colorsOf(final ShadeEntry entry)
      {
        return entry.colors;
      }

      public String getPatternId() {
        return patternId;
      }

      public String getPaletteId() {
        return paletteId;
      }

      public int getPaletteColorIndex() {
        return paletteColorIndex;
      }

      public List<MakeupStyleCatalog.HairDyeColor> getColorsView()
      {
        return Collections.unmodifiableList(colors);
      }

      @Override
      public String toString()
      {
        String s = "patternId=" + patternId;
        s += ", paletteId=" + paletteId;
        s += ", paletteColorIndex=" + paletteColorIndex;
        s += ", patternMaskIndex=" + patternMaskIndex;
        s += ", colors=" + colors;
        return s;
      }
    }

    // true when an entry's selected color differs from the color currently stored for its palette
    public boolean hasColorChange()
    {
      // A new map is built from an EyeShadowLoader on each call, and invalidateAll runs on it
      // before each return.
      final ValueCache colorsCacheMap = a_2.q().d(new EyeShadowLoader(this));

      for (final ShadeEntry entry : shades)
      {
        // The colors for the entry's palette id, which the loader resolves by using the id as a
        // SKU guid.
        final List<MakeupStyleCatalog.HairDyeColor> colors = (List<MakeupStyleCatalog.HairDyeColor>) colorsCacheMap.get(entry.getPaletteId());

        // Uses the same three tests as ColorUnitsProduct: stored list too short, unequal color, or
        // differing shimmer flag. The entry's own colors must also reach the index.
        if (entry.getPaletteColorIndex() >= colors.size()
            || !colors.get(entry.getPaletteColorIndex()).equals(entry.getColorsView().get(entry.getPaletteColorIndex()))
            || colors.get(entry.getPaletteColorIndex()).isShimmer() != entry.getColorsView().get(entry.getPaletteColorIndex()).isShimmer())
        {
          colorsCacheMap.invalidateAll();
          return true;
        }
      }

      colorsCacheMap.invalidateAll();
      return false;
    }

    @Override
    public String toString()
    {
      String s = "Sku guid=" + (getFirstSku() == null? "NULL metadata" : getFirstSku().getSkuGuid());
      s += ", getColorUnits=" + getColorUnitsView();

      return s;
    }
  }

  /**
   * Foundation whose pattern is the NONE pattern id and whose style id is null, plus a processing
   * mode that defaults to NORMAL.
   */
  public static class FoundationItem extends BaseProduct
  {

    public MakeupStyleCatalog.ProcessingMode processingMode = MakeupStyleCatalog.ProcessingMode.NORMAL;

    public FoundationItem(
      final Sku sku,
      final String paletteId,
      final String formulaId,
      final Iterable<MakeupStyleCatalog.HairDyeColor> colors,
      final int strength,
      final MakeupStyleCatalog.ProcessingMode processingMode)
    {
      super(sku, MakeupStyleCatalog.PatternSpec.NONE_PATTERN.getPatternId(), paletteId, formulaId, null, colors, strength);
      this.processingMode = processingMode;
    }

    /**
     * The source must be non-null because its processingMode is read directly; setFoundation
     * checks for null first.
     */
    public FoundationItem(final FoundationItem foundationItem)
    {
      super(foundationItem);
      this.processingMode = foundationItem.processingMode;
    }
  }

  /**
   * An immutable rectangle of position and size, so copies of LipColorItem can share one.
   */
  public static final class Region2
  {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Region2(final int x, final int y, final int width, final int height)
    {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
    }
  }

  /**
   * Lip color with an extra lip strength, region and tint, all final.
   */
  public static final class LipColorItem extends BaseProduct
  {
    public final int lipStrength;
    public final Region2 region;
    public final int tint;

    public LipColorItem(
        final Sku sku,
        final String patternId,
        final String paletteId,
        final String formulaId,
        final String styleId,
        final Iterable<MakeupStyleCatalog.HairDyeColor> colors,
        final int strength,
        final int lipStrength,
        final Region2 region,
        final int tint)
    {
      super(sku, patternId, paletteId, formulaId, styleId, colors, strength);
      this.lipStrength = lipStrength;
      this.region = region;
      this.tint = tint;
    }

    /**
     * Shares the source's Region2, which cannot change; the source must be non-null.
     */
    public LipColorItem(final LipColorItem lipColorItem)
    {
      super(lipColorItem);
      this.lipStrength = lipColorItem.lipStrength;
      this.region = lipColorItem.region;
      this.tint = lipColorItem.tint;
    }
  }

  /**
   * Used for both highlight and contour: base fields with an empty style id, plus an intensity and
   * integer style, pattern and palette values. Those integer values start at -1, and patternName
   * holds the pattern id.
   */
  public static final class HighlightItem extends BaseProduct
  {
    public int styleIdValue = -1;
    public int patternIdValue = -1;
    public int paletteIdValue = -1;
    public int intensity;
    public String patternName;

    /**
     * The source must be non-null. patternName is taken from the source's pattern id, and
     * paletteIdValue is not among the copied values, so a copy holds -1 until setPaletteIdValue is
     * called.
     */
    public HighlightItem(final HighlightItem highlightItem)
    {
      super(highlightItem);
      this.intensity = highlightItem.intensity;
      this.patternName = highlightItem.getPatternId();
      this.styleIdValue = highlightItem.getStyleIdValue();
      this.patternIdValue = highlightItem.getPatternIdValue();
    }

    public int getStyleIdValue() {
      return styleIdValue;
    }

    public void setPaletteIdValue(int paletteIdValue) {
      this.paletteIdValue = paletteIdValue;
    }

    public int getPatternIdValue() {
      return patternIdValue;
    }

    public int getPaletteIdValue() {
      return paletteIdValue;
    }

    public HighlightItem(
      final Sku sku,
      final String patternId,
      final String paletteId,
      final String formulaId,
      final List<MakeupStyleCatalog.HairDyeColor> colors,
      final int strength,
      final int intensity,
      final int styleIdValue,
      final int patternIdValue)
    {
      // The style id is the empty string, and patternName mirrors patternId.
      super(sku, patternId, paletteId, formulaId, "", colors, strength);
      this.intensity = intensity;
      this.styleIdValue = styleIdValue;
      this.patternIdValue = patternIdValue;
      this.patternName = patternId;
    }
  }

  /**
   * Category slots, where null means the look has nothing for that category. The setters for these
   * slots store copies.
   */
  public EyeShadowItem eyeShadow = null;
  public EyebrowsItem eyebrows = null;
  public EyeColorItem eyeColor = null;
  public BaseProduct eyeLiner = null;
  public BaseProduct eyelashes = null;
  public BaseProduct blush = null;
  public LipColorItem lipColor = null;
  public FoundationItem foundation = null;

  /**
   * setHighlight stores a copy, while setContour stores the caller's object.
   */
  public HighlightItem highlight = null;
  public HighlightItem contour = null;

  public HighlightItem getHighlight() {
    return highlight;
  }

  public HighlightItem getContour() {
    return contour;
  }

  /**
   * These integer levels default to 0; among them, applyTo reads only skinSmoothener.
   */
  public int intensity = 0;
  public int skinSmoothnessLevel = 0;
  public int sizeLevel = 0;
  public int skinSmoothener = 0;
  public int shineLevel = 0;
  public int blushLevel = 0;
  public int strengthLevel = 0;
  public int tintLevel = 0;
  public int glossLevel = 0;



  /**
   * Boxed so they can start as null, which is distinct from false.
   */
  public Boolean hasDefaults = null;
  public Boolean isVisible = null;

  /**
   * These slots keep the caller's object, except lipLiner, which setLipLiner copies.
   */
  public HairDye hairDye;
  public ItemList lookupList;
  public ItemList defaultList;
  public EyeWearItem eyeWear;
  public EarringsItem earrings;
  public ColorUnitsProduct lipLiner;

  public MakeupLook()
  {
    // This initializes an empty MakeupLook
    setHairDye(null);
    setLookupList(null);
    setDefaultList(null);
    setLipLiner(null);
  }

  public EyeShadowItem getEyeShadow() {
    return eyeShadow;
  }

  public EyebrowsItem getEyebrows() {
    return eyebrows;
  }

  public EyeColorItem getEyeColor()
  {

   return eyeColor;
 }

  public BaseProduct getEyeLiner() {
    return eyeLiner;
  }

  public BaseProduct getEyelashes() {
    return eyelashes;
  }

  public BaseProduct getBlush() {
    return blush;
  }

  public LipColorItem getLipColor() {
    return lipColor;
  }

  public FoundationItem getFoundation() {
    return foundation;
  }

  public int getSkinSmoothenerLevel() {
    return skinSmoothener;
  }

  public HairDye getHairDye() {
    return hairDye;
  }

  public EyeWearItem getEyeWear() {
    return eyeWear;
  }

  public EarringsItem getEarrings() {
    return earrings;
  }

  public ColorUnitsProduct getLipLiner() {
    return lipLiner;
  }

  public void setIntensity(final int intensity) {
    this.intensity = intensity;
  }

  public void setTintLevel(final int tintLevel) {
    this.tintLevel = tintLevel;
  }

  /**
   * Stores a copy, so later changes to the caller's item do not alter the look; null clears the
   * slot.
   */
  public void setEyeShadow(final EyeShadowItem eyeShadow) {
    this.eyeShadow = eyeShadow == null? null : new EyeShadowItem(eyeShadow);
  }

  public void setEyebrows(final EyebrowsItem eyebrows) {
    this.eyebrows = eyebrows == null ? null : new EyebrowsItem(eyebrows);
  }

  public void setEyeColor(final EyeColorItem eyeColor) {
    this.eyeColor =  eyeColor == null ? null : new EyeColorItem(eyeColor);
  }

  public void setEyeLiner(final BaseProduct eyeLiner) {
    this.eyeLiner = eyeLiner == null ? null : new BaseProduct(eyeLiner);
  }

  public void setEyelashes(final BaseProduct eyelashes) {
    this.eyelashes = eyelashes == null ? null : new BaseProduct(eyelashes);
  }

  public void setBlush(final BaseProduct blush) {
    this.blush = blush == null ? null : new BaseProduct(blush);
  }

  public void setLipColor(final LipColorItem lipColor) {
    this.lipColor = lipColor == null ? null : new LipColorItem(lipColor);
  }

  public void setFoundation(final FoundationItem foundationItem)
  {
    this.foundation = foundationItem == null ? null : new FoundationItem(foundationItem);
  }

  public void setSkinSmoothenerLevel(final int skinSmoothener) {
    this.skinSmoothener = skinSmoothener;
  }

  /**
   * Stored as is, so the look and the caller share this object.
   */
  public void setHairDye(final HairDye hairDye) {
    this.hairDye = hairDye;
  }

  public void setLookupList(final ItemList list) {
    this.lookupList = list;
  }

  public void setDefaultList(final ItemList list) {
    this.defaultList = list;
  }

  /**
   * Eyewear and earrings are stored without copying.
   */
  public void setEyeWear(EyeWearItem eyeWear) {
    this.eyeWear = eyeWear;
  }

  public void setEarrings(EarringsItem earrings) {
    this.earrings = earrings;
  }

  /**
   * Copied through ColorUnitsProduct's copy constructor, which keeps only the first SKU.
   */
  public void setLipLiner(final ColorUnitsProduct lipLiner) {
    this.lipLiner = lipLiner == null ? null : new ColorUnitsProduct(lipLiner);
  }

  public void setHighlight(final HighlightItem highlight) {
    this.highlight = highlight == null ? null : new HighlightItem(highlight);
  }

  /**
   * Unlike setHighlight, this stores the object without copying.
   */
  public void setContour(final HighlightItem contour) {
    this.contour = contour;
  }

  /**
   * Submits the categories in a fixed order: foundation, blush, eyelashes, eyeliner, eye color,
   * eye shadow, lip color, eyewear, skin smoothener, hair dye, eyebrows, contour with highlight,
   * lip liner and earrings. It then commits. Unset slots are passed on as null.
   */
  public void applyTo(app.session2.CaptureSession session)
  {
    BottomBarMode menu = BottomBarMode.Foundation;
    BaseProduct product = getFoundation();
    // menu and product are reassigned in each block, and each pair goes to CaptureSession.submit
    // along with the session.
    CaptureSession.submit(menu, product, session);

    {
      menu = BottomBarMode.Blush;
      product = getBlush();
      CaptureSession.submit(menu, product, session);
    }

    {
      menu = BottomBarMode.Eyelashes;
      product = getEyelashes();
      CaptureSession.submit(menu, product, session);
    }

    {
      menu = BottomBarMode.EyeLiner;
      product = getEyeLiner();
      CaptureSession.submit(menu, product, session);
    }

    {
      menu = BottomBarMode.EyeColor;
      product = getEyeColor();
      CaptureSession.submit(menu, product, session);
    }

    {
      menu = BottomBarMode.EyeShadow;
      product = getEyeShadow();
      CaptureSession.submit(menu, product, session);
    }


    {
      menu = BottomBarMode.LipColor;
      product = getLipColor();
      CaptureSession.submit(menu, product, session);
    }

    {
      menu = BottomBarMode.EyeWear;
      product = getEyeWear();
      CaptureSession.submit(menu, product, session);
    }

    {
      menu = BottomBarMode.SkinSmoothener;
      // Skin smoothing has no product. The mode is made active, its level is applied as a decimal
      // string (for example, 35 becomes "35"), and the active mode is then set back to null.
      session.setActiveMode(menu);
      session.applyValue(String.valueOf(getSkinSmoothenerLevel()));
      session.setActiveMode(null);
    }


    {
      menu = BottomBarMode.HairDye;
      product = getHairDye();
      CaptureSession.submit(menu, product, session);
    }

    {
      menu = BottomBarMode.Eyebrows;
      product = getEyebrows();
      CaptureSession.submit(menu, product, session);
    }

    {
      // highlight and contour
      menu = BottomBarMode.HighlightContour;
      // Contour comes before highlight in the list. Arrays.asList accepts null elements, so an
      // unset slot stays in the list as null.
      final List<BaseProduct> someProducts = Arrays.<BaseProduct>asList(getContour(), getHighlight());
      SdkSession.submitAll(menu, someProducts, session);
    }

    {
      // liner
      menu = BottomBarMode.LipLiner;
      final BaseProduct someProduct = getLipLiner();

      // Lip liner and earrings go through SdkSession.submitSingle rather than
      // CaptureSession.submit.
      SdkSession.submitSingle(menu, someProduct, session);
    }
    {
      // ear
      menu = BottomBarMode.Earrings;
      EarringsItem someProduct = getEarrings();

      SdkSession.submitSingle(menu, someProduct, session);
    }
    // Commits the session's pending changes once, after every submission above.
    session.getPendingChanges().commit();
  }
}
