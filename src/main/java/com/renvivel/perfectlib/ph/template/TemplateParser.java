package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import com.renvivel.perfectlib.ymk.template.ColorEntry;
import com.renvivel.perfectlib.ymk.template.LanguageTable;
import com.renvivel.perfectlib.ymk.template.TemplateLayer;
import com.renvivel.perfectlib.ymk.template.TemplateValues;
import com.renvivel.perfectlib.ymk.template.ValueConverter;

import app.colorset.ColorSetDao;
import app.attr.AttrMap;
import app.io.Closeables;
import item.LookEntry;
import item.MakeupItem;
import json.JsonMapper;
import look.LookProperty;
import app.dortetro.Palette;
import app.makeup.effect.MakeupStyleCatalog;
import palette.dao.PaletteInfoDao;
import palette.dao.PaletteStyleInfo;
import palette.dao.PaletteTextureInfo;
import palette.dao.PaletteTextureInfoDao;
import app.pattern.PatternPaletteInfo;
import app.sdk.SdkApplication;
import app.storage.PathProvider;
import style.StyleEntry;
import app.tattoo.TattooTemplateItem;
import app.cache.CollectionUtils;
import app.cache.Logger;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TemplateParser
{
  /**
   * Queried by hasSku to tell whether a palette guid is already stored; the wig engine color and
   * blush texture lookups open their own database through YMKDatabase instead.
   */
  public final SQLiteDatabase database;
  /**
   * Bundle being filled; the find helpers scan cache.result, the object the constructor also keeps
   * in result, and a parse failure is written to its error field.
   */
  public final TemplateUtil.TemplateBundle cache;
  public final TemplateUtil.ResultBundle result;
  /**
   * Directory prefix concatenated, without any separator, to every relative path in the template
   * by toFullPath and the thumbnail joins, so it has to end with one.
   */
  public final String basePath;
  public final String filePath;
  /**
   * Origin of the template. Its name is stored on every parsed record, DOWNLOAD marks records as
   * downloaded, and SKU lets palettes be added even when the database already holds them.
   */
  public final MakeupStyleCatalog.SourceType source;

  public TemplateParser(SQLiteDatabase database, TemplateUtil.ParseParams params, TemplateUtil.TemplateBundle bundle)
  {
    this.database = database;
    this.cache = bundle;
    this.result = bundle.result;
    this.basePath = params.basePath;
    this.filePath = this.basePath + params.fileName;
    this.source = params.source;
  }

  /**
   * Starts from the default JSON of a LocalizedDescription. From the first description element
   * only, it sets one key per language tag name to that child's trimmed text, or to "" when the
   * child is absent, so every language key is written. An empty node list returns the defaults
   * untouched, and a failure for one language is logged before the loop moves on.
   */
  public static JSONObject extractDescriptionToJson(NodeList descriptions)
  {
    LanguageTable.Language[] tags = LanguageTable.Language.values();
    JSONObject json = new PanelDataCenter.LocalizedDescription().toJson();
    if (descriptions.getLength() > 0)
    {
      Element element = (Element) descriptions.item(0);
      for (LanguageTable.Language tag : tags)
      {
        try
        {
          NodeList nodes = element.getElementsByTagName(tag.name());
          json.put(tag.name(), nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "");
        }
        catch (Throwable throwable)
        {
          Logger.error("TemplateParser", "[extractDescriptionToJSON] error occur on assign a description to JSON from a field: " + tag.name() + ", exception: " + throwable.getMessage(), throwable);
        }
      }
    }
    return json;
  }

  /**
   * Comparator for pairs whose first value is an Integer mask index; mergePatternGroups uses it to
   * put merged palette color indices in mask order.
   */
  public static int compareByFirst(Pair pair1, Pair pair2)
  {
    return ((Integer) pair1.first).intValue() - ((Integer) pair2.first).intValue();
  }

  /**
   * Reads the shimmer intensity at the given index, truncating a decimal toward zero ("42.7" gives
   * 42). Returns -1 when the list is null, the index is past its end, or the text does not parse;
   * parse errors are logged, not thrown.
   */
  public static int getShimmerIntensity(NodeList intensities, int index)
  {
    int intensity = -1;
    if (intensities != null && index <= intensities.getLength() - 1)
    {
      try
      {
        intensity = (int) Float.parseFloat(intensities.item(index).getTextContent().trim());
      }
      catch (Throwable throwable)
      {
        Logger.error("TemplateParser", "getShimmerIntensity() fail. exception=" + throwable.getMessage(), throwable);
      }
    }
    return intensity;
  }

  /**
   * Builds a ColorEntry from a color element. The element's trimmed text, normalized by
   * TemplateUtil.normalizeColor, is the color, and the guid attribute becomes the entry guid.
   * Shimmer, shine, engine color, hair dye mode and the glow, coverage and skin smooth attributes
   * are packed into the extra JSON. Absent attributes arrive as empty strings, as DOM getAttribute
   * returns them, and -1 intensities pass through unchanged.
   */
  public static ColorEntry buildColor(String colorSetGuid, Node node, int colorIntensity, boolean isShimmer, int shimmerIntensity, int shineIntensity, String type, String engineColor, String hairDyeMode, String sourceName)
  {
    Element element = (Element) node;
    String guid = element.getAttribute("guid");
    String normalizedEngineColor = MakeupStyleCatalog.HairDyeColor.EngineParams.normalizeEngineColor(engineColor);
    String glowIntensity = element.getAttribute("glow_intensity");
    String coverageIntensity = element.getAttribute("coverage_intensity");
    String skinSmoothIntensity = element.getAttribute("skin_smooth_intensity");
    String extra = MakeupStyleCatalog.HairDyeColor.EngineParams.buildJsonObject("", "", String.valueOf(isShimmer), String.valueOf(shimmerIntensity), normalizedEngineColor, String.valueOf(shineIntensity), hairDyeMode, glowIntensity, coverageIntensity, skinSmoothIntensity).toString();
    return new ColorEntry(colorSetGuid, type, TemplateUtil.normalizeColor(element.getTextContent().trim()), String.valueOf(colorIntensity), sourceName, extra, guid, "");
  }

  /**
   * Replaces every "thumb/" with "thumb_android/" for templates below version 5.0, so version 4.0
   * turns "thumb/a.png" into "thumb_android/a.png". From 5.0 on, or with a null thumbnail or
   * version, the path is returned as is.
   */
  public static String adjustThumbnailPath(String thumbnail, Float version)
  {
    return thumbnail != null && version != null && !(version.floatValue() >= 5.0F) ? thumbnail.replace("thumb/", "thumb_android/") : thumbnail;
  }

  /**
   * Collects the trimmed text of each engine_color under the first engine_colors element found
   * anywhere below the given element, in document order. With no engine_colors element it returns
   * null rather than an empty list, and callers then pass no engine color for any index.
   */
  public static List getEngineColors(Element element)
  {
    NodeList engineColorsNodes = element.getElementsByTagName("engine_colors");
    List engineColors;
    if (engineColorsNodes.getLength() > 0)
    {
      engineColors = new ArrayList<>();
      NodeList engineColorNodes = ((Element) engineColorsNodes.item(0)).getElementsByTagName("engine_color");
      for (int i = 0; i < engineColorNodes.getLength(); i++)
        engineColors.add(engineColorNodes.item(i).getTextContent().trim());
    }
    else
    {
      engineColors = null;
    }
    return engineColors;
  }

  /**
   * Maps every language tag to the trimmed text of the element's first child with that name, or to
   * "" when absent, so the map always holds one entry per language.
   */
  public static Map readLookFields(Node node)
  {
    LanguageTable.Language[] tags = LanguageTable.Language.values();
    Map fields = new EnumMap<>(LanguageTable.Language.class);
    Element element = (Element) node;
    for (LanguageTable.Language tag : tags)
    {
      NodeList nodes = element.getElementsByTagName(tag.name());
      if (nodes.getLength() > 0)
        fields.put(tag, nodes.item(0).getTextContent().trim());
      else
        fields.put(tag, "");
    }
    return fields;
  }

  /**
   * Takes the last pair of each group, one group per pattern of an effect, and stores its palette
   * info in the bundle's lookPalettes map keyed by pattern guid. If there is more than one last
   * entry, no group is empty, and all share one palette and pattern, they collapse into a single
   * info whose palette color index lists each index in ascending mask order. Otherwise each last
   * entry is stored as is. Example: pairs (1, index "2") and (0, index "0") on one palette and
   * pattern give one info with "0, 2".
   */
  public static void mergePatternGroups(TemplateUtil.ResultBundle resultBundle, List groups)
  {
    List lastEntries = new ArrayList<>();
    boolean mergeable = true;
    for (List group : (List<List>) groups)
    {
      if (group.isEmpty())
      {
        mergeable = false;
        continue;
      }
      // Earlier pairs of a group are ignored; only the final palette entry of each pattern takes
      // part.
      lastEntries.add(group.get(group.size() - 1));
    }
    // Several entries are merged into one only when all of them share the same palette and pattern
    if (lastEntries.size() > 1)
    {
      Iterator iterator = lastEntries.iterator();
      if (mergeable && iterator.hasNext())
      {
        PatternPaletteInfo first = (PatternPaletteInfo) ((Pair) iterator.next()).second;
        while (iterator.hasNext())
        {
          Pair pair = (Pair) iterator.next();
          if (!first.getPaletteGuid().equals(((PatternPaletteInfo) pair.second).getPaletteGuid())
              || !first.getPatternGuid().equals(((PatternPaletteInfo) pair.second).getPatternGuid()))
          {
            mergeable = false;
            break;
          }
        }
      }
    }
    else
    {
      // A single last entry is never merged and is stored as is below; with no entries at all
      // nothing is stored.
      mergeable = false;
    }
    if (mergeable)
    {
      // Sorting by mask index orders the joined index list, and the first sorted entry supplies
      // every other field of the merged info.
      Collections.sort(lastEntries, (first, second) -> compareByFirst((Pair) first, (Pair) second));
      StringBuilder builder = new StringBuilder();
      for (Pair pair : (List<Pair>) lastEntries)
      {
        builder.append(((PatternPaletteInfo) pair.second).getPaletteColorIndex());
        builder.append(", ");
      }
      // Drops the trailing ", "; at least two pairs reach this point, so the builder always holds
      // more than the separator.
      builder.setLength(builder.length() - 2);
      PatternPaletteInfo first = (PatternPaletteInfo) ((Pair) lastEntries.get(0)).second;
      PatternPaletteInfo merged = new PatternPaletteInfo(first.getPatternGuid(), first.getPaletteGuid(), builder.toString(), first.getSource(), first.getColorCount(), first.getColorIntensities(), first.getRadius(), first.getHiddenIntensity(), first.getExtra());
      // Creates the list for a pattern guid on first use, so several effects that refer to one
      // pattern append to the same list.
      List infos = (List) resultBundle.lookPalettes.get(first.getPatternGuid());
      if (infos == null)
      {
        infos = new ArrayList<>();
        resultBundle.lookPalettes.put(first.getPatternGuid(), infos);
      }
      infos.add(merged);
    }
    else
    {
      for (Pair pair : (List<Pair>) lastEntries)
      {
        List infos = (List) resultBundle.lookPalettes.get(((PatternPaletteInfo) pair.second).getPatternGuid());
        if (infos == null)
        {
          infos = new ArrayList<>();
          resultBundle.lookPalettes.put(((PatternPaletteInfo) pair.second).getPatternGuid(), infos);
        }
        infos.add(pair.second);
      }
    }
  }

  /**
   * Starts from the default JSON of a LocalizedName and overwrites a language key only when the
   * first name element has a non-empty child for it. Missing or blank translations therefore keep
   * the default value, and errors for one language are logged and skipped.
   */
  public static JSONObject extractLookNameToJson(NodeList names)
  {
    LanguageTable.Language[] tags = LanguageTable.Language.values();
    JSONObject json = new PanelDataCenter.LocalizedName().toJson();
    if (names.getLength() > 0)
    {
      Element element = (Element) names.item(0);
      for (LanguageTable.Language tag : tags)
      {
        try
        {
          NodeList nodes = element.getElementsByTagName(tag.name());
          if (nodes.getLength() > 0)
          {
            String name = nodes.item(0).getTextContent().trim();
            if (!TextUtils.isEmpty(name))
              json.put(tag.name(), name);
          }
        }
        catch (Throwable throwable)
        {
          Logger.error("TemplateParser", "[extractLookNameToJSON] error occur on assign a name to JSON from a field: " + tag.name() + ", exception: " + throwable.getMessage(), throwable);
        }
      }
    }
    return json;
  }

  public final void onPaletteParsed(String paletteGuid, String type)
  {
  }

  /**
   * Turns each palette element into a PaletteInfo plus its colors, level colors, styles, textures
   * and pattern links. A fresh color set guid ties the palette to the ColorEntries added to
   * paletteColors. colorCount is stored on the palette and on each of its pattern links.
   */
  public final void parsePalettes(String type, Element palettesElement, float version)
  {
    NodeList palettes = palettesElement.getElementsByTagName("palette");
    for (int i = 0; i < palettes.getLength(); i++)
    {
      Element palette = (Element) palettes.item(i);
      String skuGuid = palette.getAttribute("sku_guid");
      // The sku guid is recorded before the stored-palette check, so it is kept even for palettes
      // skipped below.
      if (!TextUtils.isEmpty(skuGuid))
        this.result.skuGuids.add(skuGuid);
      NodeList names = palette.getElementsByTagName("name");
      NodeList colorsNodes = palette.getElementsByTagName("colors");
      NodeList shimmerFlagsNodes = palette.getElementsByTagName("color_is_shimmers");
      NodeList shimmerIntensities = palette.getElementsByTagName("shimmer_intensity");
      NodeList patternsNodes = palette.getElementsByTagName("patterns");
      NodeList supportedPatternsNodes = palette.getElementsByTagName("supported_patterns");
      NodeList stylesNodes = palette.getElementsByTagName("styles");
      NodeList texturesNodes = palette.getElementsByTagName("textures");
      String paletteGuid = palette.getAttribute("guid");
      // A palette that hasSku finds stored contributes nothing more unless the source is SKU,
      // which always adds it again.
      if (!hasSku(paletteGuid) || this.source == MakeupStyleCatalog.SourceType.SKU)
      {
        String colorSetGuid = TemplateUtil.newGuid();
        NodeList engineColorsNodes = palette.getElementsByTagName("engine_colors");
        List engineColors;
        // Same search as getEngineColors, with each value also logged; a palette without
        // engine_colors leaves engineColors null.
        if (engineColorsNodes.getLength() > 0)
        {
          engineColors = new ArrayList<>();
          NodeList engineColorNodes = ((Element) engineColorsNodes.item(0)).getElementsByTagName("engine_color");
          for (int j = 0; j < engineColorNodes.getLength(); j++)
          {
            Node engineColorNode = engineColorNodes.item(j);
            engineColors.add(engineColorNode.getTextContent().trim());
            Logger.debug("TemplateParser", "engine color string=" + engineColorNode.getTextContent().trim());
          }
        }
        else
        {
          engineColors = null;
        }
        int colorCount;
        if (colorsNodes.getLength() > 0)
        {
          Element colorsElement = (Element) colorsNodes.item(0);
          NodeList colors = colorsElement.getElementsByTagName("color");
          NodeList levelColors = colorsElement.getElementsByTagName("level_color");
          // Example: three color elements and no level_color give 3; when both kinds appear, only
          // the larger count is kept.
          colorCount = Math.max(colors.getLength(), levelColors.getLength());
          String colorIntensitiesValue = palette.getAttribute("color_intensities");
          String[] colorIntensities;
          // An empty attribute would split into one empty string that cannot be parsed, so it
          // becomes an empty array and every index falls back to -1. A value such as "80,50.5"
          // gives 80 and 50 after truncation.
          if (colorIntensitiesValue.isEmpty())
            colorIntensities = new String[0];
          else
            colorIntensities = colorIntensitiesValue.split(",");
          String shineIntensitiesValue = palette.getAttribute("shine_intensities");
          String[] shineIntensities;
          if (shineIntensitiesValue.isEmpty())
            shineIntensities = new String[0];
          else
            shineIntensities = shineIntensitiesValue.split(",");
          String hairDyeMode = palette.getAttribute("hair_dye_mode");
          NodeList shimmerFlags;
          if (shimmerFlagsNodes.getLength() > 0)
          {
            shimmerFlags = ((Element) shimmerFlagsNodes.item(0)).getElementsByTagName("color_is_shimmer");
            if (shimmerFlags != null)
            {
              int shimmerCount = shimmerFlags.getLength();
              // The mismatch is only logged; parsing continues with whatever flags exist, read per
              // index through TemplateUtil.isShimmerAt.
              if (shimmerCount != 0 && colorCount != shimmerCount)
                Logger.warn("TemplateParser", "parse() warning. colorCount(" + colorCount + ") != isShimmerCount(" + shimmerCount + ") (paletteGuid=" + paletteGuid + ")");
            }
          }
          else
          {
            shimmerFlags = null;
          }
          for (int j = 0; j < colors.getLength(); j++)
          {
            boolean isShimmer = TemplateUtil.isShimmerAt(shimmerFlags, j);
            int shimmerIntensity = getShimmerIntensity(shimmerIntensities, j);
            // Values are matched by position: the j-th color takes the j-th color intensity, shine
            // intensity and engine color, with -1 or null when a list is shorter.
            ColorEntry color = buildColor(colorSetGuid, colors.item(j),
                j < colorIntensities.length ? (int) Float.parseFloat(colorIntensities[j]) : -1, isShimmer, shimmerIntensity,
                j < shineIntensities.length ? (int) Float.parseFloat(shineIntensities[j]) : -1, type,
                engineColors != null && engineColors.size() > j ? (String) engineColors.get(j) : null, hairDyeMode, this.source.name());
            this.result.paletteColors.add(color);
          }
          for (int j = 0; j < levelColors.getLength(); j++)
          {
            Node levelColorNode = levelColors.item(j);
            // Level colors take their intensity from their own attribute rather than from
            // color_intensities, and share the palette's color set guid.
            ColorEntry color = buildLevelColor(colorSetGuid, ValueConverter.parseInt(((Element) levelColorNode).getAttribute("intensity")), levelColorNode, type);
            this.result.paletteColors.add(color);
          }
        }
        else
        {
          colorCount = 0;
        }
        if (stylesNodes.getLength() > 0)
        {
          NodeList styleGuids = ((Element) stylesNodes.item(0)).getElementsByTagName("style_guid");
          for (int j = 0; j < styleGuids.getLength(); j++)
          {
            NamedNodeMap attributes = styleGuids.item(j).getAttributes();
            // Both attributes are parsed as floats and truncated, so inner_ratio "60.5" gives 60;
            // the base passed along is always 100.
            String innerRatioValue = attributes.getNamedItem("inner_ratio").getNodeValue();
            String featherStrengthValue = attributes.getNamedItem("feather_strength").getNodeValue();
            int innerRatio = (int) Float.parseFloat(innerRatioValue);
            int featherStrength = (int) Float.parseFloat(featherStrengthValue);
            int base = (int) Float.parseFloat("100");
            String styleGuid = styleGuids.item(j).getTextContent().trim();
            PaletteStyleInfo paletteStyle = new PaletteStyleInfo(paletteGuid, styleGuid, innerRatio, featherStrength, base);
            this.result.paletteStyles.add(paletteStyle);
          }
        }
        if (texturesNodes.getLength() > 0)
        {
          NodeList textures = ((Element) texturesNodes.item(0)).getElementsByTagName("texture");
          for (int j = 0; j < textures.getLength(); j++)
          {
            Element texture = (Element) textures.item(j);
            Palette.TextureAttrs textureAttrs;
            // With attributes, every attribute plus the element text under the key inner_text is
            // packed into JSON for TextureAttrs; a bare element passes only its text.
            if (texture.hasAttributes())
            {
              AttrMap attributeMap = new AttrMap();
              NamedNodeMap attributes = texture.getAttributes();
              for (int k = 0; k < attributes.getLength(); k++)
              {
                Node attribute = attributes.item(k);
                attributeMap.put(attribute.getNodeName(), attribute.getNodeValue());
              }
              attributeMap.put("inner_text", texture.getTextContent());
              textureAttrs = new Palette.TextureAttrs(attributeMap.toJsonObject());
            }
            else
            {
              textureAttrs = new Palette.TextureAttrs(texture.getTextContent());
            }
            PaletteTextureInfo paletteTexture = new PaletteTextureInfo(paletteGuid, textureAttrs.getInnerText(), textureAttrs.toAttributes());
            this.result.paletteTextures.add(paletteTexture);
          }
        }
        // Starts a fresh pattern list for this palette guid, replacing any list an earlier palette
        // with the same guid left in the map.
        this.result.palettePatterns.put(paletteGuid, new ArrayList<>());
        if (patternsNodes.getLength() > 0)
        {
          NodeList patternGuids = ((Element) patternsNodes.item(0)).getElementsByTagName("pattern_guid");
          for (int j = 0; j < patternGuids.getLength(); j++)
          {
            Element patternGuidElement = (Element) patternGuids.item(j);
            String patternGuid = patternGuidElement.getTextContent().trim();
            // Empty pattern guids are skipped. color_intensities and hidden_intensity become their
            // own fields of the link, and every other attribute goes into the extra settings JSON.
            if (!TextUtils.isEmpty(patternGuid))
            {
              String colorIntensities = patternGuidElement.getAttribute("color_intensities");
              String hiddenIntensity = patternGuidElement.getAttribute("hidden_intensity");
              AttrMap attributeMap = new AttrMap();
              NamedNodeMap attributes = patternGuidElement.getAttributes();
              for (int k = 0; k < attributes.getLength(); k++)
              {
                Node attribute = attributes.item(k);
                String attributeName = attribute.getNodeName();
                if (!"color_intensities".equals(attributeName) && !"hidden_intensity".equals(attributeName))
                  attributeMap.put(attributeName, attribute.getNodeValue());
              }
              PatternPaletteInfo.ExtraSettings extraSettings = new PatternPaletteInfo.ExtraSettings(attributeMap.toJsonObject(), false);
              ((List) this.result.palettePatterns.get(paletteGuid)).add(new PatternPaletteInfo(patternGuid, paletteGuid, this.source.name(), colorCount, colorIntensities, "", hiddenIntensity, extraSettings));
            }
          }
        }
        // Each supported pattern joins the attributes of its color references into ", "-separated
        // lists in reference order. References with palette_color_index 0 and 2 give "0, 2", which
        // becomes the link's palette color index. The shine, ombre and coloring section lists,
        // with thickness and smoothness, go into the extra JSON.
        if (supportedPatternsNodes.getLength() > 0)
        {
          NodeList supportedPatterns = ((Element) supportedPatternsNodes.item(0)).getElementsByTagName("pattern");
          for (int j = 0; j < supportedPatterns.getLength(); j++)
          {
            Element supportedPattern = (Element) supportedPatterns.item(j);
            NodeList colorReferences = ((Element) supportedPattern.getElementsByTagName("color_references").item(0)).getElementsByTagName("color_reference");
            String patternGuid = supportedPattern.getAttribute("pattern_guid");
            String thickness = supportedPattern.getAttribute("thickness");
            String smoothness = supportedPattern.getAttribute("smoothness");
            if (!TextUtils.isEmpty(patternGuid))
            {
              String ombreLineOffsets = "";
              String coloringSections = "";
              String colorIntensities = "";
              String shineIntensities = "";
              String ombreRanges = "";
              String colorIndices = "";
              for (int k = 0; k < colorReferences.getLength(); k++)
              {
                Element colorReference = (Element) colorReferences.item(k);
                colorIndices = colorIndices + (TextUtils.isEmpty(colorIndices) ? "" : ", ") + colorReference.getAttribute("palette_color_index");
                colorIntensities = colorIntensities + (TextUtils.isEmpty(colorIntensities) ? "" : ", ") + colorReference.getAttribute("color_intensity");
                shineIntensities = shineIntensities + (TextUtils.isEmpty(shineIntensities) ? "" : ", ") + colorReference.getAttribute("shine_intensity");
                ombreRanges = ombreRanges + (TextUtils.isEmpty(ombreRanges) ? "" : ", ") + colorReference.getAttribute("ombre_range");
                ombreLineOffsets = ombreLineOffsets + (TextUtils.isEmpty(ombreLineOffsets) ? "" : ", ") + colorReference.getAttribute("ombre_line_offset");
                coloringSections = coloringSections + (TextUtils.isEmpty(coloringSections) ? "" : ", ") + colorReference.getAttribute("coloring_section");
              }
              AttrMap attributeMap = new AttrMap();
              attributeMap.put("thickness", thickness);
              attributeMap.put("smoothness", smoothness);
              attributeMap.put("shine_intensities", shineIntensities);
              attributeMap.put("ombre_range", ombreRanges);
              attributeMap.put("ombre_line_offset", ombreLineOffsets);
              attributeMap.put("coloring_section", coloringSections);
              PatternPaletteInfo.ExtraSettings extraSettings = new PatternPaletteInfo.ExtraSettings(attributeMap.toJsonObject(), false);
              ((List) this.result.palettePatterns.get(paletteGuid)).add(new PatternPaletteInfo(patternGuid, paletteGuid, colorIndices, this.source.name(), colorCount, colorIntensities, "", "", extraSettings));
            }
          }
        }
        // Finish attributes are read as strings, absent ones as "", and stored on the palette as
        // JSON written by JsonMapper.
        String transparency = palette.getAttribute("transparency");
        String light = palette.getAttribute("light");
        String diffuse = palette.getAttribute("diffuse");
        String reflection = palette.getAttribute("reflection");
        String contrast = palette.getAttribute("contrast");
        String roughness = palette.getAttribute("roughness");
        String finishType = palette.getAttribute("finish_type");
        Palette.FinishSettings finishSettings = new Palette.FinishSettings.FinishSettingsBuilder().setTransparency(transparency).setLight(light).setDiffuse(diffuse).setRoughness(roughness)
            .setReflection(reflection).setFinishType(finishType).setContrast(contrast).build();
        // The thumbnail goes through toFullPath, so an empty attribute stays "" instead of
        // becoming the bare base path.
        PaletteInfo paletteInfo = new PaletteInfo(paletteGuid, colorSetGuid, colorCount, extractLookNameToJson(names).toString(),
            toFullPath(palette.getAttribute("thumbnail")), this.source.name(), version, this.source == MakeupStyleCatalog.SourceType.DOWNLOAD, skuGuid, type,
            palette.getAttribute("color_number"), palette.getAttribute("subtype"), JsonMapper.Writer.writeValue(finishSettings));
        this.result.palettes.add(paletteInfo);
      }
    }
  }

  /**
   * Linear scan of every palette color parsed so far, in insertion order, matching on color set
   * guid; returns an empty list when none match.
   */
  public final List getColorsByPalette(String colorSetGuid)
  {
    List colors = new ArrayList<>();
    for (ColorEntry color : (Collection<ColorEntry>) this.cache.result.paletteColors)
    {
      if (color.getColorSetGuid().equals(colorSetGuid))
        colors.add(color);
    }
    return colors;
  }

  /**
   * Registers a texture id only when it is non-empty and no texture with that id came from the
   * template's textures section.
   */
  public final void addTextureIfAbsent(String textureGuid, String type)
  {
    if (!TextUtils.isEmpty(textureGuid) && !hasTexture(textureGuid))
      addIdEntry(textureGuid, type);
  }

  /**
   * True only for palettes already added to the bundle during parsing; stored palettes are checked
   * by hasSku.
   */
  public final boolean hasTemplate(String paletteGuid)
  {
    return findTemplate(paletteGuid) != null;
  }

  /**
   * Returns the first parsed look with the guid, or null.
   */
  public final LabeledGroup findLook(String guid)
  {
    for (LabeledGroup look : (Collection<LabeledGroup>) this.cache.result.looks)
    {
      if (look.getGuid().equals(guid))
        return look;
    }
    return null;
  }

  public final boolean hasTexture(String guid)
  {
    return findTexture(guid) != null;
  }

  public final boolean hasLook(String guid)
  {
    return findLook(guid) != null;
  }

  /**
   * Prefixes basePath to a non-empty relative path; a null or empty path gives "", so callers can
   * test for emptiness instead of getting a bare directory.
   */
  public final String toFullPath(String path)
  {
    return !TextUtils.isEmpty(path) ? this.basePath + path : "";
  }

  /**
   * Decodes a 12-character level color string. Any other length yields a placeholder entry with
   * color "000000", extra "{}" and no guid. Otherwise the first and second hex digit pairs are
   * parsed for the level JSON, and the text from the seventh character on, uppercased, is the
   * color. Example: "0A1400ff8800" gives 10 and 20 and color "FF8800".
   */
  public final ColorEntry buildLevelColor(String colorSetGuid, int intensity, Node node, String type)
  {
    Element element = (Element) node;
    String value = element.getTextContent().trim();
    if (value.length() != 12)
      return new ColorEntry(colorSetGuid, type, "000000", String.valueOf(intensity), this.source.name(), "{}", "", "");
    String guid = element.getAttribute("guid");
    // The first four hex digits hold the level settings, the rest is the color
    String color = value.substring(6).toUpperCase(Locale.getDefault());
    String extra = MakeupStyleCatalog.HairDyeColor.EngineParams.buildLevelJson(Integer.parseInt(value.substring(0, 2), 16),
        Integer.parseInt(value.substring(2, 4), 16), false, 0, "", 0, "", -1000, -1, -1000).toString();
    return new ColorEntry(colorSetGuid, type, color, String.valueOf(intensity), this.source.name(), extra, guid, "");
  }

  /**
   * Supplies a missing engine color for wig effects only; other types get "". The palette's colors
   * come from the current parse when the palette was added there, and otherwise from the database.
   * The entry at the given index has its extra JSON read for engine_color. An out-of-range index
   * leaves no entry, so the empty string fails to parse, and the logged exception ends in "". A
   * missing key also gives "" through optString.
   */
  public final String getWigEngineColor(String paletteGuid, String effectType, int index)
  {
    if (!"wig".equals(effectType))
      return "";
    List emptyColors = Collections.emptyList();
    PaletteInfo palette = findTemplate(paletteGuid);
    List colors;
    if (palette != null)
    {
      colors = getColorsByPalette(palette.getColorSetGuid());
    }
    else
    {
      // Palettes unknown to the database as well give an empty list, and so no color at any index.
      PaletteInfo storedPalette = PaletteInfoDao.getById(YMKDatabase.getWritableDatabase(), paletteGuid);
      colors = storedPalette != null ? ColorSetDao.queryColors(YMKDatabase.getWritableDatabase(), storedPalette.getColorSetGuid()) : emptyColors;
    }
    ColorEntry color;
    if (colors.size() > index)
      color = (ColorEntry) colors.get(index);
    else
      color = null;
    try
    {
      return new JSONObject(color != null ? color.getExtraJson() : "").optString("engine_color");
    }
    catch (Throwable throwable)
    {
      Logger.error("TemplateParser", throwable.getMessage(), throwable);
      return "";
    }
  }

  /**
   * Parses with no request, so presets are stored with the MAKEUP type.
   */
  public void parseTemplate()
  {
    parseTemplateWithCallback(null);
  }

  /**
   * Order matters here. Sections come before presets so parseEffect can find their palettes
   * through hasTemplate and the blush texture lookup. resolveReferences runs after both so it sees
   * every palette, look and texture. Any Throwable is logged and kept in cache.error instead of
   * being thrown, and the stream is closed either way.
   */
  public void parseTemplateWithCallback(MakeupRequest request)
  {
    InputStream stream = null;
    try
    {
      if (this.filePath.indexOf("assets://") == 0)
        stream = SdkApplication.getInstance().getAssets().open(this.filePath.substring(9));
      else
        stream = new FileInputStream(this.filePath);
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
      document.getDocumentElement().normalize();
      // Only the first makeup element is read; a file without one fails with an exception that the
      // catch below records.
      Element makeup = (Element) document.getElementsByTagName("makeup").item(0);
      float version = ValueConverter.parseVersion(makeup.getAttribute("version"));
      // Sections are visited in the order of ValueConverter.SECTION_NAMES, and the section name
      // doubles as the item type; only the first element with each name is parsed.
      for (String sectionName : ValueConverter.SECTION_NAMES)
      {
        NodeList sections = makeup.getElementsByTagName(sectionName);
        if (sections.getLength() != 0)
          parseSection(sectionName, (Element) sections.item(0), version);
      }
      parsePresets(request, makeup.getElementsByTagName("preset"), version);
      resolveReferences();
      parseTranslations(makeup.getElementsByTagName("Translation"));
    }
    catch (Throwable throwable)
    {
      Logger.severe("TemplateParser", "TemplateParser.parse()", throwable);
      this.cache.error = throwable;
    }
    finally
    {
      Closeables.closeQuietly(stream);
    }
  }

  /**
   * Each preset yields look category records, one effect per effect element or per palette of its
   * patterns, and finally one MakeupItem. Name and description become localized JSON strings. The
   * thumbnail is adjusted for the template version and, like the preview image, made absolute.
   */
  public final void parsePresets(MakeupRequest request, NodeList presets, float version)
  {
    for (int i = 0; i < presets.getLength(); i++)
    {
      Element preset = (Element) presets.item(i);
      NodeList effects = preset.getElementsByTagName("effect");
      NodeList names = preset.getElementsByTagName("name");
      NodeList lookCategories = preset.getElementsByTagName("look_category");
      NodeList descriptions = preset.getElementsByTagName("description");
      String presetGuid = preset.getAttribute("guid");
      String thumbnail = adjustThumbnailPath(preset.getAttribute("thumbnail"), version);
      String previewImage = preset.getAttribute("preview_image");
      String supportedMode = preset.getAttribute("supported_mode");
      String lookType = preset.getAttribute("look_type");
      String name = extractLookNameToJson(names).toString();
      String description = extractDescriptionToJson(descriptions).toString();
      // Every look category adds one LookProperty per language, pairing the default-language text
      // with that language's text, and one LookEntry tying the preset to the default-language
      // category.
      for (int j = 0; j < lookCategories.getLength(); j++)
      {
        Map fields = readLookFields(lookCategories.item(j));
        for (LanguageTable.Language tag : (Set<LanguageTable.Language>) fields.keySet())
        {
          this.result.lookProperties.add(new LookProperty(tag.name(), (String) fields.get(LanguageTable.Language.def), (String) fields.get(tag)));
        }
        this.result.lookEntries.add(new LookEntry(presetGuid, lookType, (String) fields.get(LanguageTable.Language.def), null, null, null, null));
      }
      // The effect's position j becomes its one-based order in parseEffect.
      for (int j = 0; j < effects.getLength(); j++)
      {
        Element effect = (Element) effects.item(j);
        NodeList patternsNodes = effect.getElementsByTagName("patterns");
        // In pattern mode each pattern gets its own group list. Every palette below it produces a
        // separate effect whose pair lands in that group, and mergePatternGroups then combines the
        // groups. The first palettes element of each pattern is read without a check.
        if (patternsNodes.getLength() > 0)
        {
          NodeList patterns = ((Element) patternsNodes.item(0)).getElementsByTagName("pattern");
          List groups = new ArrayList<>();
          for (int k = 0; k < patterns.getLength(); k++)
          {
            Element pattern = (Element) patterns.item(k);
            NodeList palettes = ((Element) pattern.getElementsByTagName("palettes").item(0)).getElementsByTagName("palette");
            ArrayList group = new ArrayList<>();
            groups.add(group);
            for (int m = 0; m < palettes.getLength(); m++)
              parseEffect(effect, presetGuid, version, j, pattern, (Element) palettes.item(m), group);
          }
          mergePatternGroups(this.result, groups);
        }
        else
        {
          parseEffect(effect, presetGuid, version, j, null, null, null);
        }
      }
      // User-made looks are usable in every mode; other looks take the mode named by their
      // supported_mode attribute.
      PanelDataCenter.UsageMode viewMode = PanelDataCenter.LookType.fromName(lookType) == PanelDataCenter.LookType.USERMADE
          ? PanelDataCenter.UsageMode.ALL : PanelDataCenter.UsageMode.fromName(supportedMode);
      boolean downloaded = this.source == MakeupStyleCatalog.SourceType.DOWNLOAD;
      this.result.makeupItems.add(new MakeupItem.Builder(presetGuid).version(version).name(name).description(description)
          .thumbnail(toFullPath(thumbnail)).previewImage(toFullPath(previewImage)).source(this.source.name()).supportedMode(viewMode.name())
          .downloaded(downloaded).extraInfo("").makeupType((request != null ? request.getMakeupType() : MakeupItem.MakeupType.MAKEUP).value).build());
    }
  }

  /**
   * Records a system id for a pattern or texture referenced by this template, typed by the parsed
   * category. The map is keyed by guid, so a repeat replaces the earlier entry; empty guids are
   * ignored.
   */
  public final void addIdEntry(String guid, String type)
  {
    if (!TextUtils.isEmpty(guid))
      this.result.ids.put(guid, new TemplateUtil.TemplateItem(guid, TemplateUtil.TemplateItem.IdType.ID_SYSTEM, ValueConverter.parseCategory(type), this.source));
  }

  /**
   * Walks only the direct children of a section and dispatches by node name, ignoring text nodes
   * and unknown children. Engine colors for a colors child come from the first engine_colors
   * element anywhere in the section. The section name is passed on as the type of everything
   * parsed.
   */
  public final void parseSection(String type, Element sectionElement, float version)
    throws JSONException
  {
    NodeList childNodes = sectionElement.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++)
    {
      Node child = childNodes.item(i);
      if (child.getNodeName().equals("patterns"))
      {
        NodeList patterns = ((Element) child).getElementsByTagName("pattern");
        for (int j = 0; j < patterns.getLength(); j++)
          parseLook(type, (Element) patterns.item(j), version);
      }
      else if (child.getNodeName().equals("colors"))
      {
        parseColors(type, (Element) child, getEngineColors(sectionElement), version);
      }
      else if (child.getNodeName().equals("palettes"))
      {
        parsePalettes(type, (Element) child, version);
      }
      else if (child.getNodeName().equals("styles"))
      {
        parseStyles((Element) child);
      }
      else if ("textures".equals(child.getNodeName()))
      {
        parseTextures((Element) child, version);
      }
    }
  }

  /**
   * Turns stand-alone colors into one-color palettes. Each color gets its own color set guid. Its
   * guid attribute, or failing that the color set guid, becomes the palette guid keyed in
   * palettePatterns. Plain colors are added to colors and their sku guids recorded, empty ones
   * included, before any check; level colors are added only together with their palette.
   */
  public final void parseColors(String type, Element colorsElement, List engineColors, float version)
  {
    NodeList colors = colorsElement.getElementsByTagName("color");
    NodeList levelColors = colorsElement.getElementsByTagName("level_color");
    for (int i = 0; i < colors.getLength(); i++)
    {
      Node colorNode = colors.item(i);
      Element colorElement = (Element) colorNode;
      String skuGuid = colorElement.getAttribute("sku_guid");
      this.result.skuGuids.add(skuGuid);
      String intensity = colorElement.getAttribute("intensity");
      ColorEntry color = buildColor(TemplateUtil.newGuid(), colorNode, ValueConverter.parseInt(intensity), false, -1, -1, type,
          engineColors != null && engineColors.size() > i ? (String) engineColors.get(i) : null, null, this.source.name());
      String paletteGuid = !TextUtils.isEmpty(color.getGuid()) ? color.getGuid() : color.getColorSetGuid();
      this.result.colors.add(color);
      this.result.palettePatterns.put(paletteGuid, new ArrayList<>());
      // Eye shadow, lipstick, face contour pattern and hair dye colors get no palette here. Every
      // other type gets a one-color palette unless hasSku finds it stored and the source is not
      // SKU.
      if (!type.equals("eye_shadow") && !type.equals("lipstick") && !type.equals("face_contour_pattern") && !type.equals("hair_dye"))
      {
        PaletteInfo palette = new PaletteInfo(paletteGuid, color.getColorSetGuid(), 1, "", "", this.source.name(), version,
            this.source == MakeupStyleCatalog.SourceType.DOWNLOAD, skuGuid, type, colorElement.getAttribute("color_number"), "",
            JsonMapper.Writer.writeValue(new Palette.FinishSettings.FinishSettingsBuilder().build()));
        if (!hasSku(palette.getPaletteGuid()) || this.source == MakeupStyleCatalog.SourceType.SKU)
        {
          this.result.palettes.add(palette);
          String patternGuid = colorElement.getAttribute("pattern_guid");
          // A pattern_guid attribute links the palette to that pattern with a count of 1 and the
          // color's raw intensity string.
          if (!TextUtils.isEmpty(patternGuid))
            ((List) this.result.palettePatterns.get(paletteGuid)).add(new PatternPaletteInfo(patternGuid, palette.getPaletteGuid(), this.source.name(), 1, intensity, "", "", PatternPaletteInfo.defaultExtra));
        }
      }
    }
    // Level colors get a palette for every type, with the same stored-palette check as plain
    // colors.
    for (int i = 0; i < levelColors.getLength(); i++)
    {
      Node levelColorNode = levelColors.item(i);
      Element levelColorElement = (Element) levelColorNode;
      int intensity = ValueConverter.parseInt(levelColorElement.getAttribute("intensity"));
      ColorEntry color = buildLevelColor(TemplateUtil.newGuid(), intensity, levelColorNode, type);
      String paletteGuid = !TextUtils.isEmpty(color.getGuid()) ? color.getGuid() : color.getColorSetGuid();
      this.result.palettePatterns.put(paletteGuid, new ArrayList<>());
      String patternGuid = levelColorElement.getAttribute("pattern_guid");
      PaletteInfo palette = new PaletteInfo(paletteGuid, color.getColorSetGuid(), 1, "", "", this.source.name(), version,
          this.source == MakeupStyleCatalog.SourceType.DOWNLOAD, levelColorElement.getAttribute("sku_guid"), type,
          levelColorElement.getAttribute("color_number"), "", JsonMapper.Writer.writeValue(new Palette.FinishSettings.FinishSettingsBuilder().build()));
      if (!hasSku(palette.getPaletteGuid()) || this.source == MakeupStyleCatalog.SourceType.SKU)
      {
        this.result.colors.add(color);
        this.result.palettes.add(palette);
        if (!TextUtils.isEmpty(patternGuid))
          ((List) this.result.palettePatterns.get(paletteGuid)).add(new PatternPaletteInfo(patternGuid, palette.getPaletteGuid(), this.source.name(), 1, "" + intensity, "", "", PatternPaletteInfo.defaultExtra));
      }
    }
  }

  /**
   * Records each texture guid with a one-element thumbnail list: the version-adjusted thumbnail
   * joined to basePath, or "" when the attribute is empty.
   */
  public final void parseTextures(Element texturesElement, float version)
  {
    NodeList textures = texturesElement.getElementsByTagName("texture");
    for (int i = 0; i < textures.getLength(); i++)
    {
      Element texture = (Element) textures.item(i);
      String guid = texture.getAttribute("guid");
      String thumbnail = adjustThumbnailPath(texture.getAttribute("thumbnail"), version);
      this.result.textures.add(new ThumbnailInfo(guid, Collections.singletonList(!TextUtils.isEmpty(thumbnail) ? this.basePath + thumbnail : ""), ""));
    }
  }

  /**
   * Builds one effect layer of a preset. Each call makes new effect and color set guids, so two
   * palettes of one pattern yield two effects. Most properties come from the first matching
   * descendant of the effect element, or a default when absent. In pattern mode the pattern and
   * palette elements give the guids and indices, and a (mask index, info) pair is added to
   * patternPalettes; otherwise the effect's own pattern_guid and palette_guid text is used.
   */
  public final void parseEffect(Element effect, String presetGuid, float version, int index, Element pattern, Element palette, List patternPalettes)
  {
    NodeList names = effect.getElementsByTagName("name");
    String effectGuid = TemplateUtil.newGuid();
    String colorSetGuid = TemplateUtil.newGuid();
    String order = String.valueOf(index + 1);
    List textures = Collections.emptyList();
    NodeList patternGuids = effect.getElementsByTagName("pattern_guid");
    NodeList paletteGuids = effect.getElementsByTagName("palette_guid");
    NodeList effectTypes = effect.getElementsByTagName("effect_type");
    NodeList globalIntensities = effect.getElementsByTagName("global_intensity");
    NodeList colors = effect.getElementsByTagName("color");
    NodeList colorIntensities = effect.getElementsByTagName("color_intensity");
    NodeList shimmerFlags = effect.getElementsByTagName("color_is_shimmer");
    NodeList shimmerIntensities = effect.getElementsByTagName("shimmer_intensity");
    NodeList intensities = effect.getElementsByTagName("intensity");
    NodeList hiddenIntensities = effect.getElementsByTagName("hidden_intensity");
    NodeList shineIntensities = effect.getElementsByTagName("shine_intensity");
    NodeList radii = effect.getElementsByTagName("radius");
    NodeList levelColors = effect.getElementsByTagName("level_color");
    NodeList featherStrengths = effect.getElementsByTagName("feather_strength");
    NodeList innerRatios = effect.getElementsByTagName("inner_ratio");
    NodeList coloredMaskIndices = effect.getElementsByTagName("colored_mask_index");
    NodeList positions = effect.getElementsByTagName("position");
    NodeList foundationIntensityModes = effect.getElementsByTagName("foundation_intensity_mode");
    NodeList browDefinitions = effect.getElementsByTagName("browdefinition");
    NodeList browCurvatures = effect.getElementsByTagName("browcurvature");
    NodeList browThicknesses = effect.getElementsByTagName("browthickness");
    NodeList browPositionsX = effect.getElementsByTagName("browpositionx");
    NodeList browPositionsY = effect.getElementsByTagName("browpositiony");
    NodeList browHeadLocations = effect.getElementsByTagName("browheadlocation");
    NodeList browTailLocations = effect.getElementsByTagName("browtaillocation");
    NodeList skuSets = effect.getElementsByTagName("sku_set");
    NodeList ombreRanges = effect.getElementsByTagName("ombre_range");
    NodeList ombreLineOffsets = effect.getElementsByTagName("ombre_line_offset");
    NodeList texturesNodes = effect.getElementsByTagName("textures");
    NodeList thicknesses = effect.getElementsByTagName("thickness");
    NodeList smoothnesses = effect.getElementsByTagName("smoothness");
    NodeList nailPositions = effect.getElementsByTagName("nail_position");
    NodeList transparencies = effect.getElementsByTagName("transparency");
    NodeList lights = effect.getElementsByTagName("light");
    NodeList diffuses = effect.getElementsByTagName("diffuse");
    NodeList reflections = effect.getElementsByTagName("reflection");
    NodeList contrasts = effect.getElementsByTagName("contrast");
    NodeList roughnesses = effect.getElementsByTagName("roughness");
    NodeList finishTypes = effect.getElementsByTagName("finish_type");
    PaletteTextureInfo paletteTexture = null;
    String patternMaskIndex;
    String patternGuid;
    if (pattern != null)
    {
      patternGuid = pattern.getAttribute("pattern_guid");
      patternMaskIndex = pattern.getAttribute("pattern_mask_index");
    }
    else
    {
      // Without a pattern element, the first pattern_guid in the effect is used, or null when
      // there is none.
      patternGuid = patternGuids.getLength() > 0 ? patternGuids.item(0).getTextContent().trim() : null;
      patternMaskIndex = null;
    }
    String paletteColorIndex;
    String paletteGuid;
    if (palette != null)
    {
      paletteGuid = palette.getAttribute("palette_guid");
      paletteColorIndex = palette.getAttribute("palette_color_index");
    }
    else
    {
      paletteGuid = paletteGuids.getLength() > 0 ? paletteGuids.item(0).getTextContent().trim() : null;
      paletteColorIndex = null;
    }
    String effectType = effectTypes.getLength() > 0 ? effectTypes.item(0).getTextContent().trim() : null;
    String globalIntensity = globalIntensities.getLength() > 0 ? globalIntensities.item(0).getTextContent().trim() : "";
    String coloredMaskIndex = coloredMaskIndices.getLength() > 0 ? coloredMaskIndices.item(0).getTextContent().trim() : "";
    String position = positions.getLength() > 0 ? positions.item(0).getTextContent().trim() : "";
    String skuSet = skuSets.getLength() > 0 ? skuSets.item(0).getTextContent().trim() : null;
    String ombreRange = ombreRanges.getLength() > 0 ? ombreRanges.item(0).getTextContent().trim() : null;
    String ombreLineOffset = ombreLineOffsets.getLength() > 0 ? ombreLineOffsets.item(0).getTextContent().trim() : null;
    String thickness = thicknesses.getLength() > 0 ? thicknesses.item(0).getTextContent().trim() : "";
    String smoothness = smoothnesses.getLength() > 0 ? smoothnesses.item(0).getTextContent().trim() : "";
    String intensity = intensities.getLength() > 0 ? intensities.item(0).getTextContent().trim() : "";
    String hiddenIntensity = hiddenIntensities.getLength() > 0 ? hiddenIntensities.item(0).getTextContent().trim() : "";
    String radius = radii.getLength() > 0 ? radii.item(0).getTextContent().trim() : "";
    String shineIntensity = shineIntensities.getLength() > 0 ? shineIntensities.item(0).getTextContent().trim() : "";
    // A non-empty hidden_intensity takes the place of shine_intensity in the color spec.
    String effectiveShineIntensity = !TextUtils.isEmpty(hiddenIntensity) ? hiddenIntensity : shineIntensity;
    String foundationIntensityMode = foundationIntensityModes.getLength() > 0 ? foundationIntensityModes.item(0).getTextContent().trim() : "";
    String browDefinition = browDefinitions.getLength() > 0 ? browDefinitions.item(0).getTextContent().trim() : "";
    String browCurvature = browCurvatures.getLength() > 0 ? browCurvatures.item(0).getTextContent().trim() : "";
    String browThickness = browThicknesses.getLength() > 0 ? browThicknesses.item(0).getTextContent().trim() : "";
    String browPositionX = browPositionsX.getLength() > 0 ? browPositionsX.item(0).getTextContent().trim() : "";
    String browPositionY = browPositionsY.getLength() > 0 ? browPositionsY.item(0).getTextContent().trim() : "";
    String browHeadLocation = browHeadLocations.getLength() > 0 ? browHeadLocations.item(0).getTextContent().trim() : "";
    String browTailLocation = browTailLocations.getLength() > 0 ? browTailLocations.item(0).getTextContent().trim() : "";
    if (shimmerFlags.getLength() != 0 && shimmerFlags.getLength() != colors.getLength())
    {
      Logger.warn("TemplateParser", "parse() warning. colorCount(0) != isShimmerCount(" + shimmerFlags.getLength() + ") (presetGUID=" + presetGuid + ")");
    }
    // Colors of this effect are collected under the new effect guid.
    this.result.effectColors.put(effectGuid, new ArrayList<>());
    boolean needsPalette;
    String colorValues;
    int colorCount;
    String colorCountText;
    if (colors.getLength() > 0)
    {
      colorCount = colors.getLength();
      colorCountText = String.valueOf(colorCount);
      // Engine colors are matched to colors by index; a missing or empty one is looked up from the
      // palette's colors when the effect is a wig.
      NodeList engineColors = effect.getElementsByTagName("engine_color");
      colorValues = null;
      for (int i = 0; i < colors.getLength(); i++)
      {
        int colorIntensity;
        if (colorIntensities.getLength() > i)
          colorIntensity = (int) Float.parseFloat(colorIntensities.item(i).getTextContent().trim());
        else
          colorIntensity = -1;
        boolean isShimmer = TemplateUtil.isShimmerAt(shimmerFlags, i);
        int shimmerIntensity = getShimmerIntensity(shimmerIntensities, i);
        String engineColor;
        if (engineColors.getLength() > i)
          engineColor = engineColors.item(i).getTextContent();
        else
          engineColor = "";
        if (engineColor.isEmpty())
          engineColor = getWigEngineColor(paletteGuid, effectType, i);
        ColorEntry color = buildColor(colorSetGuid, colors.item(i), colorIntensity, isShimmer, shimmerIntensity, -1, effectType, engineColor, null, this.source.name());
        // colorValues joins the normalized colors with commas, so colors a and b give "a,b"; it
        // later becomes the color list of the pattern link.
        colorValues = colorValues == null ? color.getColor() : colorValues + "," + color.getColor();
        // A color carrying its own guid replaces the palette guid, so with several such colors the
        // last one wins.
        if (!color.getGuid().isEmpty())
          paletteGuid = color.getGuid();
        ((List) this.result.effectColors.get(effectGuid)).add(color);
      }
      // A palette record is needed only when neither the current parse nor the database has the
      // palette guid.
      needsPalette = !hasTemplate(paletteGuid) && !hasSku(paletteGuid);
    }
    else
    {
      colorCountText = null;
      colorValues = null;
      needsPalette = false;
      colorCount = 0;
    }
    // Level colors, when present, replace colorCount and the count text, and recompute
    // needsPalette after their own guid updates.
    if (levelColors.getLength() > 0)
    {
      colorCount = levelColors.getLength();
      colorCountText = String.valueOf(colorCount);
      for (int i = 0; i < levelColors.getLength(); i++)
      {
        int colorIntensity;
        if (colorIntensities.getLength() > i)
          colorIntensity = (int) Float.parseFloat(colorIntensities.item(i).getTextContent().trim());
        else
          colorIntensity = -1;
        ColorEntry color = buildLevelColor(colorSetGuid, colorIntensity, levelColors.item(i), effectType);
        if (!color.getGuid().isEmpty())
          paletteGuid = color.getGuid();
        ((List) this.result.effectColors.get(effectGuid)).add(color);
      }
      needsPalette = !hasTemplate(paletteGuid) && !hasSku(paletteGuid);
    }
    String styleGuid;
    // A style is created only when both feather_strength and inner_ratio exist. It is linked to
    // the palette guid, or to the color set guid when there is none, with a base of 100.
    if (featherStrengths.getLength() > 0 && innerRatios.getLength() > 0)
    {
      styleGuid = TemplateUtil.newGuid();
      String featherStrength = featherStrengths.item(0).getTextContent().trim();
      String innerRatio = innerRatios.item(0).getTextContent().trim();
      this.result.styles.add(new StyleEntry(styleGuid, "", innerRatio, featherStrength, "", "", ""));
      Collection paletteStyles = this.result.paletteStyles;
      String stylePaletteGuid = paletteGuid != null ? paletteGuid : colorSetGuid;
      int innerRatioValue = ValueConverter.parseInt(innerRatio);
      int featherStrengthValue = ValueConverter.parseInt(featherStrength);
      int base = ValueConverter.parseInt("100");
      paletteStyles.add(new PaletteStyleInfo(stylePaletteGuid, styleGuid, innerRatioValue, featherStrengthValue, base));
    }
    else
    {
      styleGuid = null;
    }
    // The text of each textures element, not of its children, becomes one entry; with none, the
    // empty list stays.
    if (texturesNodes.getLength() > 0)
    {
      textures = new LinkedList<>();
      for (int i = 0; i < texturesNodes.getLength(); i++)
        textures.add(texturesNodes.item(i).getTextContent().trim());
    }
    String transparency = transparencies.getLength() > 0 ? transparencies.item(0).getTextContent().trim() : "";
    String light = lights.getLength() > 0 ? lights.item(0).getTextContent().trim() : "";
    String diffuse = diffuses.getLength() > 0 ? diffuses.item(0).getTextContent().trim() : "";
    String reflection = reflections.getLength() > 0 ? reflections.item(0).getTextContent().trim() : "";
    String contrast = contrasts.getLength() > 0 ? contrasts.item(0).getTextContent().trim() : "";
    String roughness = roughnesses.getLength() > 0 ? roughnesses.item(0).getTextContent().trim() : "";
    String finishType = finishTypes.getLength() > 0 ? finishTypes.item(0).getTextContent().trim() : "";
    String nailPosition = nailPositions.getLength() > 0 ? nailPositions.item(0).getTextContent().trim() : "";
    Palette.FinishSettings finishSettings = new Palette.FinishSettings.FinishSettingsBuilder().setTransparency(transparency).setLight(light).setDiffuse(diffuse)
        .setReflection(reflection).setContrast(contrast).setRoughness(roughness).setFinishType(finishType).build();
    // With a palette guid, the new palette takes the effect's finish settings. Without one, the
    // color set guid doubles as palette guid, default finish settings are used, and the rest of
    // the method refers to that new id.
    if (needsPalette)
    {
      if (paletteGuid != null)
      {
        PaletteInfo paletteInfo = new PaletteInfo(paletteGuid, colorSetGuid, colorCount, extractLookNameToJson(names).toString(), "", this.source.name(), version,
            this.source == MakeupStyleCatalog.SourceType.DOWNLOAD, "", effectType, "", "", JsonMapper.Writer.writeValue(finishSettings));
        this.result.palettes.add(paletteInfo);
      }
      else
      {
        PaletteInfo paletteInfo = new PaletteInfo(colorSetGuid, colorSetGuid, colorCount, extractLookNameToJson(names).toString(), "", this.source.name(), version,
            this.source == MakeupStyleCatalog.SourceType.DOWNLOAD, "", effectType, "", "", JsonMapper.Writer.writeValue(new Palette.FinishSettings.FinishSettingsBuilder().build()));
        this.result.palettes.add(paletteInfo);
        paletteGuid = colorSetGuid;
      }
      this.result.palettePatterns.put(paletteGuid, new ArrayList<>());
    }
    // Brow values missing from the effect fall back to -1000 rather than the plain parse default.
    TemplateLayer.LayerColorSpec colorSpec = new TemplateLayer.LayerColorSpec.Builder()
        .intensity(ValueConverter.parseInt(intensity))
        .shineIntensity(ValueConverter.parseInt(effectiveShineIntensity))
        .radius(ValueConverter.parseInt(radius))
        .eyebrow(ValueConverter.parseInt(browDefinition),
            ValueConverter.parseInt(browCurvature, -1000),
            ValueConverter.parseInt(browThickness, -1000),
            ValueConverter.parseInt(browPositionX, -1000),
            ValueConverter.parseInt(browPositionY, -1000),
            ValueConverter.parseInt(browHeadLocation, -1000),
            ValueConverter.parseInt(browTailLocation, -1000))
        .build();
    // Geometry takes the palette guid as it stands after color and palette handling, so it points
    // at the id just created when a palette was added.
    TemplateLayer.LayerGeometry.Builder geometryBuilder = new TemplateLayer.LayerGeometry.Builder()
        .paletteGuid(paletteGuid).version(version).globalIntensity(ValueConverter.parseInt(globalIntensity))
        .coloredMaskIndex(ValueConverter.parseInt(coloredMaskIndex)).position(position).foundationIntensityMode(foundationIntensityMode);
    // Only in pattern mode, where parsePresets supplies the group list; the pair's mask index is
    // what mergePatternGroups sorts on.
    if (patternMaskIndex != null && paletteColorIndex != null)
    {
      geometryBuilder.patternMaskIndex(ValueConverter.parseInt(patternMaskIndex)).paletteColorIndex(ValueConverter.parseInt(paletteColorIndex));
      Integer maskIndex = ValueConverter.parseInt(patternMaskIndex);
      PatternPaletteInfo patternPalette = new PatternPaletteInfo(patternGuid, paletteGuid, paletteColorIndex, this.source.name(), colorCount, colorValues, "", "", null);
      patternPalettes.add(new Pair(maskIndex, patternPalette));
    }
    geometryBuilder.skuSet(skuSet).ombreRange(ombreRange).ombreLineOffset(ombreLineOffset).textures(textures)
        .thickness(ValueConverter.parseInt(thickness)).smoothness(ValueConverter.parseInt(smoothness)).nailPosition(nailPosition)
        .transparency(transparency).light(light).diffuse(diffuse).reflection(reflection).contrast(contrast).roughness(roughness)
        .finishType(finishType);
    // Blush layers take their texture from the first texture record for this palette found in the
    // current parse, else from the first one stored in the database; with neither, no texture
    // fields are set.
    if ("blush".equals(effectType))
    {
      if (!CollectionUtils.isNullOrEmpty(this.result.paletteTextures))
      {
        for (PaletteTextureInfo info : (List<PaletteTextureInfo>) this.result.paletteTextures)
        {
          if (paletteTexture == null && info.getPaletteId().equals(paletteGuid))
            paletteTexture = info;
        }
      }
      if (paletteTexture == null)
      {
        List storedTextures = PaletteTextureInfoDao.getByPaletteId(YMKDatabase.getWritableDatabase(), paletteGuid);
        if (!storedTextures.isEmpty())
          paletteTexture = (PaletteTextureInfo) storedTextures.get(0);
      }
      if (paletteTexture != null)
      {
        geometryBuilder.texture(paletteTexture.getTextureId()).textureIntensity(paletteTexture.getExtraData().getIntensity())
            .textureScale(paletteTexture.getExtraData().getScale()).textureOffset(paletteTexture.getExtraData().getOffset());
      }
    }
    TemplateLayer.LayerGeometry geometry = geometryBuilder.build();
    this.result.effects.add(new TemplateLayer.Builder(effectGuid, presetGuid, patternGuid, effectType).colors(colorSetGuid, colorCountText)
        .colorSpec(colorSpec.toJson().toString()).order(order).geometry(geometry.toJson().toString()).styleGuid(styleGuid).build());
    // The pattern id is registered only when no look with that guid was parsed.
    addLookIfAbsent(patternGuid, effectType);
    onPaletteParsed(paletteGuid, effectType);
  }

  /**
   * Adds one LookProperty per language for each Translation element, pairing default-language text
   * with that language's text, as preset look categories do but without a LookEntry.
   */
  public final void parseTranslations(NodeList translations)
  {
    for (int i = 0; i < translations.getLength(); i++)
    {
      Map fields = readLookFields(translations.item(i));
      for (LanguageTable.Language tag : (Set<LanguageTable.Language>) fields.keySet())
      {
        this.result.lookProperties.add(new LookProperty(tag.name(), (String) fields.get(LanguageTable.Language.def), (String) fields.get(tag)));
      }
    }
  }

  /**
   * Database check through the parser's own connection; an empty or null guid answers false
   * without a query.
   */
  public final boolean hasSku(String paletteGuid)
  {
    return !TextUtils.isEmpty(paletteGuid) && PaletteInfoDao.existsVisibleById(this.database, paletteGuid);
  }

  /**
   * Returns the first palette added during parsing with the guid, or null.
   */
  public final PaletteInfo findTemplate(String paletteGuid)
  {
    for (PaletteInfo palette : (Collection<PaletteInfo>) this.cache.result.palettes)
    {
      if (palette.getPaletteGuid().equals(paletteGuid))
        return palette;
    }
    return null;
  }

  /**
   * Runs after all parsing, so every palette, look and texture is known. Patterns linked to parsed
   * palettes, and textures used by parsed palette texture records, are registered as system ids
   * with their palette's type, unless the look or texture itself was parsed. Each link is compared
   * against every palette, so a guid shared by several palettes registers once per match, each
   * replacing the last.
   */
  public final void resolveReferences()
  {
    Iterator palettePatternLists = this.result.palettePatterns.values().iterator();
    while (palettePatternLists.hasNext())
    {
      for (PatternPaletteInfo info : (List<PatternPaletteInfo>) palettePatternLists.next())
      {
        for (PaletteInfo palette : (Collection<PaletteInfo>) this.result.palettes)
        {
          if (palette.getPaletteGuid().equals(info.getPaletteGuid()))
            addLookIfAbsent(info.getPatternGuid(), palette.getType());
        }
      }
    }
    Iterator lookPaletteLists = this.result.lookPalettes.values().iterator();
    while (lookPaletteLists.hasNext())
    {
      for (PatternPaletteInfo info : (List<PatternPaletteInfo>) lookPaletteLists.next())
      {
        for (LabeledGroup look : (Collection<LabeledGroup>) this.result.looks)
        {
          if (look.getGuid().equals(info.getPatternGuid()))
            onPaletteParsed(info.getPaletteGuid(), look.getType());
        }
      }
    }
    for (PaletteTextureInfo paletteTexture : (List<PaletteTextureInfo>) this.result.paletteTextures)
    {
      for (PaletteInfo palette : (Collection<PaletteInfo>) this.result.palettes)
      {
        if (palette.getPaletteGuid().equals(paletteTexture.getPaletteId()))
          addTextureIfAbsent(paletteTexture.getTextureId(), palette.getType());
      }
    }
  }

  /**
   * Registers a pattern id only when it is non-empty and no look with that guid was parsed.
   */
  public final void addLookIfAbsent(String guid, String type)
  {
    if (!TextUtils.isEmpty(guid) && !hasLook(guid))
      addIdEntry(guid, type);
  }

  /**
   * Builds one look from a pattern element, with its masks, tattoo masks, color and palette links
   * and extra data. Masks are gathered into local lists and copied to the result only at the end.
   * That happens when every required mask file exists and the thumbnail is empty or present, so a
   * look with a missing file adds no masks, tattoo masks or look record. Its sku guid, the colors
   * of colored masks and its lookPalettes entry are stored either way.
   */
  public final void parseLook(String type, Element lookElement, float version)
    throws JSONException
  {
    String lookGuid = lookElement.getAttribute("guid");
    // Looks parsed from a template section always carry the EDIT mode.
    String mode = PanelDataCenter.UsageMode.EDIT.name();
    String thumbnail = adjustThumbnailPath(lookElement.getAttribute("thumbnail"), version);
    String textureSupportedMode = lookElement.getAttribute("texture_supported_mode");
    String hiddenInRoom = lookElement.getAttribute("hidden_in_room");
    String wigColoringMode = lookElement.getAttribute("wig_coloring_mode");
    String faceArtLayer2 = lookElement.getAttribute("face_art_layer2");
    String wigModelMode = lookElement.getAttribute("wig_model_mode");
    String lookType = lookElement.getAttribute("type");
    String ombreRange = lookElement.getAttribute("ombre_range");
    String ombreLineOffset = lookElement.getAttribute("ombre_line_offset");
    String skuGuid = lookElement.getAttribute("sku_guid");
    String widthEnlarge = lookElement.getAttribute("width_enlarge");
    String upperEnlarge = lookElement.getAttribute("upper_enlarge");
    String lowerEnlarge = lookElement.getAttribute("lower_enlarge");
    String transparency = lookElement.getAttribute("transparency");
    String light = lookElement.getAttribute("light");
    String reflection = lookElement.getAttribute("reflection");
    String contrast = lookElement.getAttribute("contrast");
    String roughness = lookElement.getAttribute("roughness");
    String finishType = lookElement.getAttribute("finish_type");
    this.result.skuGuids.add(skuGuid);
    Collection masks = new ArrayList<>();
    Collection tattooMasks = new ArrayList<>();
    String name = extractLookNameToJson(lookElement.getElementsByTagName("name")).toString();
    NodeList patternMasks = lookElement.getElementsByTagName("pattern_mask");
    NodeList realPatternMasks = lookElement.getElementsByTagName("pattern_mask_real_3D");
    NodeList tattooMaskNodes = lookElement.getElementsByTagName("tattoo_mask");
    NodeList lipstickProfiles = lookElement.getElementsByTagName("lipstick_profile");
    NodeList coloredMasks = lookElement.getElementsByTagName("colored_mask");
    NodeList colors = lookElement.getElementsByTagName("color");
    NodeList palettesNodes = lookElement.getElementsByTagName("palettes");
    NodeList eyebrowModes = lookElement.getElementsByTagName("eyebrow_mode");
    NodeList eyebrowModes3d = lookElement.getElementsByTagName("eyebrow_mode_3d");
    String defaultColorGuid = "";
    String defaultColor = "";
    // Becomes false as soon as a referenced mask file is missing
    boolean valid = true;
    int positionFlags = 0;
    // Each mask loop stops early once valid turns false, so a failure in one group also skips the
    // groups after it.
    for (int i = 0; i < patternMasks.getLength() && valid; i++)
    {
      NodeList maskNodes = ((Element) patternMasks.item(i)).getElementsByTagName("mask");
      int j = 0;
      while (j < maskNodes.getLength())
      {
        Element mask = (Element) maskNodes.item(j);
        String src = mask.getAttribute("src");
        String srcPath = toFullPath(src);
        String imageSrc = mask.getAttribute("imagesrc");
        String imageSrcPath = toFullPath(imageSrc);
        String obbPath = toFullPath(mask.getAttribute("obb_path"));
        String occluderPath = toFullPath(mask.getAttribute("occluder_path"));
        // Position flags of all pattern masks are OR-ed into one value stored on the look.
        positionFlags |= ValueConverter.Position.of(mask.getAttribute("position")).getFlags();
        // A src missing under the template's base path is looked up under PathProvider's base path
        // instead; unlike imagesrc, a missing src does not invalidate the look.
        if (!TextUtils.isEmpty(src) && !TemplateUtil.isFileExist(srcPath))
          srcPath = PathProvider.getBasePath() + src;
        if (!TextUtils.isEmpty(imageSrc) && !TemplateUtil.isFileExist(imageSrcPath))
        {
          valid = false;
          break;
        }
        // Default color and its guid are overwritten per mask, so the last mask parsed supplies
        // them.
        defaultColor = mask.getAttribute("defaultcolor");
        defaultColorGuid = mask.getAttribute("defaultcolorguid");
        int hairWarpingStrength = ValueConverter.parseInt(mask.getAttribute("hair_warping_strength"));
        JSONObject json = new JSONObject();
        // Attributes absent from the mask are stored as "" in the JSON, since getAttribute returns
        // an empty string for them.
        json.put("position", mask.getAttribute("position"));
        json.put("eyeleft", mask.getAttribute("eyeleft"));
        json.put("eyetop", mask.getAttribute("eyetop"));
        json.put("eyeright", mask.getAttribute("eyeright"));
        json.put("eyebottom", mask.getAttribute("eyebottom"));
        json.put("eyeshadowside", mask.getAttribute("eyeshadowside"));
        // Path attributes are made absolute, and those passed through TemplateValues.encodePath
        // are also encoded before they go into the mask JSON.
        json.put("shapesrc", TemplateValues.encodePath(toFullPath(mask.getAttribute("shapesrc"))));
        json.put("browhead", mask.getAttribute("browhead"));
        json.put("browtop", mask.getAttribute("browtop"));
        json.put("browtail", mask.getAttribute("browtail"));
        json.put("basicbrowhead", mask.getAttribute("basicbrowhead"));
        json.put("basicbrowtop", mask.getAttribute("basicbrowtop"));
        json.put("basicbrowtail", mask.getAttribute("basicbrowtail"));
        json.put("basiceyehead", mask.getAttribute("basiceyehead"));
        json.put("basiceyetop", mask.getAttribute("basiceyetop"));
        json.put("basiceyetail", mask.getAttribute("basiceyetail"));
        json.put("shapesrc3d", TemplateValues.encodePath(toFullPath(mask.getAttribute("shapesrc3d"))));
        json.put("browhead3d", mask.getAttribute("browhead3d"));
        json.put("browtop3d", mask.getAttribute("browtop3d"));
        json.put("browtail3d", mask.getAttribute("browtail3d"));
        json.put("browcurvature", mask.getAttribute("browcurvature"));
        json.put("browthickness", mask.getAttribute("browthickness"));
        json.put("browpositionx", mask.getAttribute("browpositionx"));
        json.put("browpositiony", mask.getAttribute("browpositiony"));
        json.put("browdefinition", mask.getAttribute("browdefinition"));
        json.put("oversizedratio", mask.getAttribute("oversizedratio"));
        json.put("upperhead3d", mask.getAttribute("upperhead3d"));
        json.put("uppermiddle3d", mask.getAttribute("uppermiddle3d"));
        json.put("uppertail3d", mask.getAttribute("uppertail3d"));
        json.put("lowerhead3d", mask.getAttribute("lowerhead3d"));
        json.put("lowermiddle3d", mask.getAttribute("lowermiddle3d"));
        json.put("lowertail3d", mask.getAttribute("lowertail3d"));
        json.put("feathersrc3d", toFullPath(mask.getAttribute("feathersrc3d")));
        json.put("browgoldenratio", mask.getAttribute("browgoldenratio"));
        json.put("browmatchthickness", mask.getAttribute("browmatchthickness"));
        json.put("browheadlocation", mask.getAttribute("browheadlocation"));
        json.put("browtaillocation", mask.getAttribute("browtaillocation"));
        json.put("imagesrc", TemplateValues.encodePath(imageSrcPath));
        json.put("modelanchorleft", mask.getAttribute("modelanchorleft"));
        json.put("modelanchorright", mask.getAttribute("modelanchorright"));
        json.put("modelanchorlefttop", mask.getAttribute("modelanchorlefttop"));
        json.put("modelanchorleftbottom", mask.getAttribute("modelanchorleftbottom"));
        json.put("modelanchorrighttop", mask.getAttribute("modelanchorrighttop"));
        json.put("modelanchorrightbottom", mask.getAttribute("modelanchorrightbottom"));
        json.put("eyewearwidth", mask.getAttribute("eyewearwidth"));
        json.put("secondsrc", TemplateValues.encodePath(toFullPath(mask.getAttribute("secondsrc"))));
        json.put("left_obb_path", toFullPath(mask.getAttribute("left_obb_path")));
        json.put("right_obb_path", toFullPath(mask.getAttribute("right_obb_path")));
        json.put("modelanchorlefteye", mask.getAttribute("modelanchorlefteye"));
        json.put("modelanchorrighteye", mask.getAttribute("modelanchorrighteye"));
        json.put("modelanchorleftface", mask.getAttribute("modelanchorleftface"));
        json.put("modelanchorrightface", mask.getAttribute("modelanchorrightface"));
        json.put("wigshadowstrength", mask.getAttribute("wigshadowstrength"));
        json.put("object_distance_ratio", mask.getAttribute("object_distance_ratio"));
        json.put("is_rigid_body", mask.getAttribute("is_rigid_body"));
        json.put("object_distance_ratio_back", mask.getAttribute("object_distance_ratio_back"));
        json.put("object_distance_ratio_palm", mask.getAttribute("object_distance_ratio_palm"));
        String maskJson = json.toString();
        // j is incremented here, so mask numbers start at 1 and follow the mask's place in its
        // pattern_mask element.
        masks.add(new MaskEntry(lookGuid, String.valueOf(++j), Collections.singletonList(srcPath), maskJson,
            Collections.singletonList(""), "", Collections.singletonList(obbPath), Collections.singletonList(occluderPath),
            hairWarpingStrength));
      }
    }
    // Real-3D masks copy every attribute except the obb and occluder paths, which become separate
    // fields. No file is checked, no source path is stored, and the warping strength is -1.
    for (int i = 0; i < realPatternMasks.getLength() && valid; i++)
    {
      NodeList maskNodes = ((Element) realPatternMasks.item(i)).getElementsByTagName("mask");
      for (int j = 0; j < maskNodes.getLength(); j++)
      {
        Element mask = (Element) maskNodes.item(j);
        String obbPath = toFullPath(mask.getAttribute("obb_path"));
        String occluderPath = toFullPath(mask.getAttribute("occluder_path"));
        AttrMap attributeMap = new AttrMap();
        NamedNodeMap attributes = mask.getAttributes();
        for (int k = 0; k < attributes.getLength(); k++)
        {
          Node attribute = attributes.item(k);
          String attributeName = attribute.getNodeName();
          if (!"obb_path".equals(attributeName) && !"occluder_path".equals(attributeName))
            attributeMap.put(attributeName, attribute.getNodeValue());
        }
        String maskJson = JsonMapper.Writer.writeValue(attributeMap);
        masks.add(new MaskEntry(lookGuid, String.valueOf(j + 1), Collections.emptyList(), maskJson,
            Collections.singletonList(""), "", Collections.singletonList(obbPath), Collections.singletonList(occluderPath),
            -1));
      }
    }
    for (int i = 0; i < tattooMaskNodes.getLength() && valid; i++)
    {
      NodeList maskNodes = ((Element) tattooMaskNodes.item(i)).getElementsByTagName("mask");
      for (int j = 0; j < maskNodes.getLength(); j++)
      {
        Element mask = (Element) maskNodes.item(j);
        String srcPath = toFullPath(mask.getAttribute("src"));
        JSONObject json = new JSONObject();
        json.put("eyeleft", mask.getAttribute("eyeleft"));
        json.put("eyetop", mask.getAttribute("eyetop"));
        json.put("eyeright", mask.getAttribute("eyeright"));
        json.put("eyebottom", mask.getAttribute("eyebottom"));
        json.put("browhead", mask.getAttribute("browhead"));
        json.put("browtop", mask.getAttribute("browtop"));
        json.put("browtail", mask.getAttribute("browtail"));
        json.put("side", mask.getAttribute("side"));
        json.put("position", mask.getAttribute("position"));
        json.put("blend_mode", mask.getAttribute("blend_mode"));
        json.put("intensity", mask.getAttribute("intensity"));
        String maskJson = json.toString();
        // A tattoo mask whose src file is missing invalidates the whole look.
        if (!TemplateUtil.isFileExist(srcPath))
        {
          valid = false;
          break;
        }
        tattooMasks.add(new TattooTemplateItem(lookGuid, String.valueOf(j + 1), Collections.singletonList(srcPath), maskJson, "", ""));
      }
    }
    for (int i = 0; i < coloredMasks.getLength() && valid; i++)
    {
      NodeList maskNodes = ((Element) coloredMasks.item(i)).getElementsByTagName("mask");
      for (int j = 0; j < maskNodes.getLength(); j++)
      {
        Element mask = (Element) maskNodes.item(j);
        String srcPath = toFullPath(mask.getAttribute("src"));
        String secondSrc = mask.getAttribute("secondsrc");
        String thumbnailPath = toFullPath(mask.getAttribute("thumbnail"));
        String secondSrcPath = toFullPath(secondSrc);
        int hairWarpingStrength = ValueConverter.parseInt(mask.getAttribute("hair_warping_strength"));
        // The src file must exist, and so must the second source when one is given.
        if (!TemplateUtil.isFileExist(srcPath) || !TextUtils.isEmpty(secondSrc) && !TemplateUtil.isFileExist(secondSrcPath))
        {
          valid = false;
          break;
        }
        JSONObject json = new JSONObject();
        json.put("modelanchorleft", mask.getAttribute("modelanchorleft"));
        json.put("modelanchorright", mask.getAttribute("modelanchorright"));
        json.put("modelanchorlefttop", mask.getAttribute("modelanchorlefttop"));
        json.put("modelanchorleftbottom", mask.getAttribute("modelanchorleftbottom"));
        json.put("modelanchorrighttop", mask.getAttribute("modelanchorrighttop"));
        json.put("modelanchorrightbottom", mask.getAttribute("modelanchorrightbottom"));
        json.put("eyewearwidth", mask.getAttribute("eyewearwidth"));
        json.put("secondsrc", TemplateValues.encodePath(!TextUtils.isEmpty(secondSrc) ? secondSrcPath : ""));
        String maskJson = json.toString();
        // Each colored mask gets its own color set guid, shared by all its colors and stored on
        // the mask; these colors go into the result at once.
        String colorSetGuid = TemplateUtil.newGuid();
        NodeList maskColors = mask.getElementsByTagName("color");
        for (int k = 0; k < maskColors.getLength(); k++)
        {
          ColorEntry color = buildColor(colorSetGuid, maskColors.item(k), -1, false, -1, -1, type, null, null, this.source.name());
          this.result.colors.add(color);
        }
        masks.add(new MaskEntry(lookGuid, String.valueOf(j + 1), Collections.singletonList(srcPath), maskJson,
            Collections.singletonList(thumbnailPath), colorSetGuid, Collections.singletonList(""),
            Collections.singletonList(""), hairWarpingStrength));
      }
    }
    // When several lipstick_profile elements exist, the last one's type wins; the eyebrow modes
    // below follow the same rule.
    String lipstickType = "";
    for (int i = 0; i < lipstickProfiles.getLength(); i++)
      lipstickType = ((Element) lipstickProfiles.item(i)).getAttribute("type");
    String eyebrowMode = "";
    for (int i = 0; i < eyebrowModes.getLength(); i++)
      eyebrowMode = ((Element) eyebrowModes.item(i)).getAttribute("type");
    String eyebrowMode3d = "";
    for (int i = 0; i < eyebrowModes3d.getLength(); i++)
      eyebrowMode3d = ((Element) eyebrowModes3d.item(i)).getAttribute("type");
    // Replaces any earlier palette list for this look guid.
    this.result.lookPalettes.put(lookGuid, new ArrayList<>());
    // Every color element below the look that has a guid, including colors nested in colored
    // masks, becomes a one-color palette link.
    for (int i = 0; i < colors.getLength(); i++)
    {
      String colorGuid = ((Element) colors.item(i)).getAttribute("guid");
      if (!TextUtils.isEmpty(colorGuid))
        ((List) this.result.lookPalettes.get(lookGuid)).add(new PatternPaletteInfo(lookGuid, colorGuid, this.source.name(), 1, null, "", "", PatternPaletteInfo.defaultExtra));
    }
    if (palettesNodes.getLength() > 0)
    {
      NodeList paletteGuids = ((Element) palettesNodes.item(0)).getElementsByTagName("palette_guid");
      for (int i = 0; i < paletteGuids.getLength(); i++)
      {
        Element paletteGuidElement = (Element) paletteGuids.item(i);
        String paletteGuid = paletteGuidElement.getTextContent().trim();
        String colorIntensitiesValue = paletteGuidElement.getAttribute("color_intensities");
        String[] colorIntensities;
        if (colorIntensitiesValue.isEmpty())
          colorIntensities = new String[0];
        else
          colorIntensities = colorIntensitiesValue.split(",");
        // colorCount is the number of comma-separated intensities, so "80,60" gives 2, and an
        // absent attribute gives 0 through the empty-string check.
        int colorCount = colorIntensities != null ? colorIntensities.length : 0;
        String radius = paletteGuidElement.getAttribute("radius");
        ((List) this.result.lookPalettes.get(lookGuid)).add(new PatternPaletteInfo(lookGuid, paletteGuid, this.source.name(), colorCount, colorIntensitiesValue, radius, "", PatternPaletteInfo.defaultExtra));
      }
    }
    LabeledGroup.ExtraData.Builder extraBuilder = new LabeledGroup.ExtraData.Builder().lipstickType(lipstickType).eyebrowType(eyebrowMode).eyebrow3dType(eyebrowMode3d)
        .wigColoringMode(wigColoringMode).faceArtLayer2(faceArtLayer2).type(lookType).ombreRange(ombreRange).ombreLineOffset(ombreLineOffset)
        .wigModelMode(wigModelMode).widthEnlarge(widthEnlarge).upperEnlarge(upperEnlarge).lowerEnlarge(lowerEnlarge).transparency(transparency)
        .light(light).reflection(reflection).contrast(contrast).roughness(roughness).finishType(finishType);
    // A non-empty thumbnail is joined to basePath directly, and the default color is normalized
    // only when present.
    LabeledGroup look = new LabeledGroup(lookGuid, type, name, !TextUtils.isEmpty(thumbnail) ? this.basePath + thumbnail : "",
        this.source.name(), mode, version, this.source == MakeupStyleCatalog.SourceType.DOWNLOAD, skuGuid, extraBuilder.build(),
        !TextUtils.isEmpty(defaultColor) ? TemplateUtil.normalizeColor(defaultColor) : "", defaultColorGuid,
        TextUtils.isEmpty(textureSupportedMode) ? "" : textureSupportedMode,
        !TextUtils.isEmpty(hiddenInRoom) ? hiddenInRoom : "", positionFlags);
    // The look and its collected masks are kept only when every mask check passed and its
    // thumbnail is empty or exists on disk.
    if (valid & (TextUtils.isEmpty(look.getThumbnail()) || TemplateUtil.isFileExist(look.getThumbnail())))
    {
      for (MaskEntry mask : (Collection<MaskEntry>) masks)
        this.result.masks.add(mask);
      for (TattooTemplateItem tattooMask : (Collection<TattooTemplateItem>) tattooMasks)
        this.result.tattooMasks.add(tattooMask);
      this.result.looks.add(look);
    }
  }

  /**
   * Adds a StyleEntry for each style element, with its guid, inner_ratio and feather_strength as
   * raw strings.
   */
  public final void parseStyles(Element stylesElement)
  {
    NodeList styles = stylesElement.getElementsByTagName("style");
    for (int i = 0; i < styles.getLength(); i++)
    {
      Element style = (Element) styles.item(i);
      String guid = style.getAttribute("guid");
      String innerRatio = style.getAttribute("inner_ratio");
      String featherStrength = style.getAttribute("feather_strength");
      this.result.styles.add(new StyleEntry(guid, "", innerRatio, featherStrength, "", "", ""));
    }
  }

  /**
   * Returns the first texture added during parsing with the guid, or null.
   */
  public final ThumbnailInfo findTexture(String guid)
  {
    for (ThumbnailInfo texture : (Collection<ThumbnailInfo>) this.cache.result.textures)
    {
      if (texture.getId().equals(guid))
        return texture;
    }
    return null;
  }
}
