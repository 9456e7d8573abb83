/*
 * Turns parsed id-system responses into a DataBundleWithLists, downloading images along the way.
 * resolve splits the responses into patterns, palettes and thumbnails. It fails when none were
 * found or when a requested id has no component. Otherwise it downloads images for palettes,
 * filtered patterns and thumbnails and merges every result into one map, which becomes the bundle.
 * The static guid accessors back the id mappers that containsAllIds uses.
 */
package app.download4;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.IdSystemParser;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.download3.NetworkTaskManager;
import app.cache.Logger;
import app.dortetro.Palette;
import app.dortetro.ItemLoader;
import app.dortetro.ThumbnailTemplateBuilder;
import app.pattern.PatternInfoDao;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class ComponentResolver implements io.reactivex.functions.Function<List<IdSystemParser.Response>, SingleSource<DataBundle.DataBundleWithLists>> {

  /**
   * Tags log lines and error messages, and is passed on to the final bundle step.
   */
  public final int requestId;
  /**
   * Requested component guids. They appear in error messages, and containsAllIds requires every
   * one of them to be found.
   */
  public final List<String> ids;
  /**
   * Priority and cancelables are handed to every image download function.
   */
  public final NetworkTaskManager.Priority priority;
  public final Cancelables cancelables;

  public ComponentResolver(
      int requestId, List<String> ids, NetworkTaskManager.Priority priority, Cancelables cancelables) {
    this.requestId = requestId;
    this.ids = ids;
    this.priority = priority;
    this.cancelables = cancelables;
  }

  public SingleSource<DataBundle.DataBundleWithLists> resolve(List<IdSystemParser.Response> response) {
    Logger.d("IdSystemDataHelper", "[#" + requestId + "] get valid components from IdSystemParser.Response");
    // Each response can yield a pattern, a palette and a thumbnail. A missing part gives null,
    // which notNull drops, so the three lists can differ in length.
    final List<ItemLoader> patterns = com.google.common.collect.FluentIterable.from(response)
            .transform(IdMapper.instance())
            .filter(com.google.common.base.Predicates.notNull()).toList();
    final List<Palette> palettes = com.google.common.collect.FluentIterable.from(response)
            .transform(CountMapper.instance())
            .filter(com.google.common.base.Predicates.notNull()).toList();
    final List<ThumbnailTemplateBuilder> thumbnails = com.google.common.collect.FluentIterable.from(response)
            .transform(ThumbnailMapper.instance())
            .filter(com.google.common.base.Predicates.notNull()).toList();

    // An empty response list also lands here and yields an error Single rather than an empty
    // bundle.
    if (patterns.isEmpty() && palettes.isEmpty() && thumbnails.isEmpty()) {
      return Single.error(
          new IdSystemDataNotFoundException(
              "[#" + requestId + "] All components are invalid . ids=" + ids));
    }
    // Every requested id must be among the found guids, but extra guids are allowed.
    if (!containsAllIds(ids, patterns, palettes, thumbnails)) {
      return Single.error(
          new IdSystemDataNotFoundException(
              "[#" + requestId + "] One or more components are invalid. ids=" + ids));
    }

    // Collections2.filter returns a live view over patterns, so size() walks the list again on
    // every call.
    Collection<ItemLoader> filteredPatterns = com.google.common.collect.Collections2.filter(patterns, PatternFilter.getInstance());
    Logger.d("IdSystemDataHelper", "[#" + requestId + "] filteredPatterns.size()=" + filteredPatterns.size());

    // skip downloading patterns' images if filteredPatterns is empty and there's no palette & thumbnail
    if (filteredPatterns.isEmpty() && palettes.isEmpty() && thumbnails.isEmpty()) {
      // All components are valid but nothing needs downloading, so the shared empty bundle is
      // returned instead of one holding these lists.
      return Single.just(DataBundle.DataBundleWithLists.EMPTY2);
    }

    Logger.d("IdSystemDataHelper", "[#" + requestId + "] trigger #downloadPatternImages(); start");
    // concat runs palettes, then patterns, then thumbnails, moving on only when the previous
    // stream completes. Within each stream, flatMap subscribes to every item's download without
    // waiting for earlier ones. MapMergeConsumer merges every emission into one ConcurrentHashMap,
    // and the finished map becomes the bundle through MakeupCollectionFunction.
    return io.reactivex.Observable.concat(
            io.reactivex.Observable.fromIterable(palettes)
                    .flatMap(TextureResultFunction.create(priority, cancelables)),
            io.reactivex.Observable.fromIterable(filteredPatterns)
                    .flatMap(PatternResultFunction.create(priority, cancelables)),
            io.reactivex.Observable.fromIterable(thumbnails)
                    .flatMap(ThumbnailResultFunction.create(priority, cancelables)))
            .collect(ConcurrentHashMap::new, MapMergeConsumer.getInstance())
            .map(MakeupCollectionFunction.create(requestId, filteredPatterns, palettes, thumbnails));
  }

  @Override
  public SingleSource<DataBundle.DataBundleWithLists> apply(List<IdSystemParser.Response> o) {
    return resolve(o);
  }

  /**
   * Each of these delegates one item's image download to IdSystemDataHelper with the request's
   * priority and cancelables.
   */
  public static io.reactivex.ObservableSource resolveImages(NetworkTaskManager.Priority priority, Cancelables cancelables, ThumbnailTemplateBuilder thumbnail) {
    return IdSystemDataHelper.downloadTextures(thumbnail, priority, cancelables);
  }

  public static io.reactivex.ObservableSource resolvePatterns(NetworkTaskManager.Priority priority, Cancelables cancelables, ItemLoader pattern) {
    return IdSystemDataHelper.downloadPatterns(pattern, priority, cancelables);
  }

  public static io.reactivex.ObservableSource resolveAttributes(NetworkTaskManager.Priority priority, Cancelables cancelables, Palette palette) {
    return IdSystemDataHelper.downloadPalettes(palette, priority, cancelables);
  }

  /**
   * Plain attr_guid reads, used by TagIdMapper, PatternIdMapper and ComponentIdMapper.
   */
  public static String imageGuid(ThumbnailTemplateBuilder data) {
    return data.attr_guid;
  }

  public static String patternGuid(ItemLoader data) {
    return data.attr_guid;
  }

  public static String attrGuid(Palette data) {
    return data.attr_guid;
  }

  /**
   * This is the last step after every download stream completes. The bundle receives the filtered
   * patterns, not all patterns.
   */
  public static DataBundle.DataBundleWithLists logAndBuild(
      int requestId,
      Collection<ItemLoader> patterns,
      List<Palette> palettes,
      List<ThumbnailTemplateBuilder> thumbnails,
      ConcurrentHashMap resultMap) {
    Logger.d("IdSystemDataHelper", "[#" + requestId + "] trigger #downloadPatternImages(); done");
    return new DataBundle.DataBundleWithLists(patterns, palettes, thumbnails, resultMap);
  }

  /**
   * Returns true when the pattern's guid has no PatternInfoDao row in the readable YMK database.
   * Each call runs a database lookup.
   */
  public static boolean isMissing(ItemLoader pattern) {
    SQLiteDatabase database = YMKDatabase.getReadableDatabase();
    return !PatternInfoDao.exists(database, pattern.attr_guid);
  }

  public boolean containsAllIds(
      Collection<String> ids,
      Collection<ItemLoader> patterns,
      Collection<Palette> palettes,
      Collection<ThumbnailTemplateBuilder> thumbnails) {
    // Unions the guids of all three kinds in a HashSet. For example, ids [a, b] with patterns {a}
    // and palettes {b} pass, while ids [a, c] fail. An empty ids list always passes.
    Collection<String> actualIds = new HashSet<>(com.google.common.collect.Collections2.transform(patterns, PatternIdMapper.instance()));
    actualIds.addAll(com.google.common.collect.Collections2.transform(palettes, ComponentIdMapper.instance()));
    actualIds.addAll(com.google.common.collect.Collections2.transform(thumbnails, TagIdMapper.instance()));
    return actualIds.containsAll(ids);
  }
}
