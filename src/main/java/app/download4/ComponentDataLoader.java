/*
 * Builds the template data for one id-system request from a resolved bundle. makeData creates a
 * fresh TemplateHolder and lets every pattern, palette and thumbnail loader in the bundle write
 * into its TemplateData in a fixed order. It then pairs that holder with one TemplateRecord per
 * requested id. The constructor fields are per-request settings fed to the loaders, and apply
 * forwards to makeData so the class can serve as an RxJava flatMap function.
 */
package app.download4;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import app.cache.Logger;
import app.dortetro.ItemLoader;
import app.dortetro.Palette;
import app.dortetro.ThumbnailTemplateBuilder;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class ComponentDataLoader implements io.reactivex.functions.Function<DataBundle.DataBundleWithLists, SingleSource<Pair<com.google.common.collect.ImmutableList<TemplateRecord>, TemplateUtil.TemplateHolder>>> {

  public final int requestId;
  public final List<String> ids;
  public final String tag;
  public final app.makeup.effect.MakeupStyleCatalog.SourceType sourceType;
  public final String category;
  /**
   * Only the pattern loaders receive this value.
   */
  public final float ratio;

  public ComponentDataLoader(
      int requestId,
      List<String> ids,
      String tag,
      app.makeup.effect.MakeupStyleCatalog.SourceType sourceType,
      String category,
      float ratio) {
    this.requestId = requestId;
    this.ids = ids;
    this.tag = tag;
    this.sourceType = sourceType;
    this.category = category;
    this.ratio = ratio;
  }

  public SingleSource<Pair<com.google.common.collect.ImmutableList<TemplateRecord>, TemplateUtil.TemplateHolder>> makeData(
      DataBundle.DataBundleWithLists dataBundle) throws JSONException {
    TemplateUtil.TemplateHolder builder = new TemplateUtil.TemplateHolder(new TemplateUtil.TemplateData());
    Logger.d("IdSystemDataHelper", "[#" + requestId + "] #makeData(); begin");
    // Loading runs synchronously before any record is built. A JSONException from the pattern
    // loaders propagates out of apply and fails the stream.
    loadAll(builder.getTemplate(), dataBundle);
    Logger.d("IdSystemDataHelper", "[#" + requestId + "] #makeData(); end");
    com.google.common.collect.ImmutableList.Builder<TemplateRecord> records = com.google.common.collect.ImmutableList.builder();
    // There is one record per requested id, in the order of ids, and duplicate ids give duplicate
    // records. The records do not depend on the bundle's contents.
    for (String componentId : ids) {
      // A null or empty tag gives each record an empty tag list instead of a tag.
      if (!TextUtils.isEmpty(tag)) {
        records.add(new TemplateRecord(componentId, tag));
      } else {
        records.add(new TemplateRecord(componentId, Collections.<String>emptyList()));
      }
    }
    // The result is already computed and is only wrapped in Single.just to fit the flatMap return
    // type.
    return Single.just(new Pair<>(records.build(), builder));
  }

  @Override
  public SingleSource<Pair<com.google.common.collect.ImmutableList<TemplateRecord>, TemplateUtil.TemplateHolder>> apply(
      DataBundle.DataBundleWithLists o) throws JSONException {
    return makeData(o);
  }

  /**
   * All three steps write into the same TemplateData, patterns first, then palettes, then
   * thumbnail entries. Only the first step declares JSONException.
   */
  public void loadAll(TemplateUtil.TemplateData writer, DataBundle.DataBundleWithLists dataBundle) throws JSONException {
    loadComponents(writer, dataBundle);
    loadExtras(writer, dataBundle);
    loadScoped(writer, dataBundle);
  }

  public final void loadExtras(TemplateUtil.TemplateData writer, DataBundle.DataBundleWithLists dataBundle) {
    for (Palette tagLoader : dataBundle.tags) {
      // Palette loaders take category before sourceType, the reverse of the order the pattern
      // loaders use.
      tagLoader.processWith(writer, category, sourceType, dataBundle);
    }
  }

  public final void loadComponents(TemplateUtil.TemplateData writer, DataBundle.DataBundleWithLists dataBundle) throws JSONException {
    for (ItemLoader componentLoader : dataBundle.names) {
      componentLoader.buildWith(writer, sourceType, category, ratio, dataBundle);
    }
  }

  public final void loadScoped(TemplateUtil.TemplateData writer, DataBundle.DataBundleWithLists dataBundle) {
    for (ThumbnailTemplateBuilder scopeLoader : dataBundle.entries) {
      scopeLoader.addTo(writer, dataBundle);
    }
  }
}
