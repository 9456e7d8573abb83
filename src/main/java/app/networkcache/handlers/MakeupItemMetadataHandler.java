/*
 * Consumes a parsed makeup metadata response. Each valid entry (non-null, status code 0) is
 * written to the writable database, either as raw JSON by GUID or as a row by id, and invalid
 * entries are only logged. A null response or an empty list throws instead of returning. After a
 * full pass the current template language is recorded in camera settings, and the whole list is
 * returned, invalid entries included.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import app.cache.CacheStrategies;
import app.cache.CollectionUtils;
import app.cache.Logger;
import com.google.common.base.Preconditions;
import resource.ParsedResource;
import makeupstore.MakeupItemStore;
import requestutil.TemplateLanguage;
import sdk.preferences.CameraSettings;

import java.util.Collection;
import java.util.List;

public class MakeupItemMetadataHandler extends CacheStrategies.AbstractCacheFunction {
  public final Collection<String> items;
  /**
   * True sends valid entries to MakeupItemStore.saveMetadata keyed by GUID; false inserts them
   * through MakeupDao keyed by id.
   */
  public final boolean storeInDb;

  public MakeupItemMetadataHandler(Collection<String> items, boolean storeInDb) {
    this.items = (Collection<String>) Preconditions.checkNotNull(items);
    this.storeInDb = storeInDb;
  }

  @Override
  public Object apply(Object response) {
    return processResponse((ParsedResource) response);
  }

  public List<MakeupRequest> processResponse(ParsedResource response) {
    if (response == null) {
      throw new RuntimeException("getMakeupItemListResponse is null");
    }

    List<MakeupRequest> listMetadata = response.getItems();
    if (CollectionUtils.isNullOrEmpty(listMetadata)) {
      throw new RuntimeException("Makeup item metadata list is empty");
    }

    for (MakeupRequest metadata : listMetadata) {
      // A bad entry is skipped rather than ending the loop, so one invalid GUID doesn't block the
      // others.
      if (metadata == null || metadata.getStatusCode() != 0) {
        if (metadata == null) {
          Logger.warn("DataHandlers1", "Invalid MakeupItemMetadata. metadata=null");
        } else {
          Logger.warn("DataHandlers1", "Invalid MakeupItemMetadata. Guid=" + metadata.getGuid() + ", StatusCode=" + metadata.getStatusCode());
        }
      } else if (storeInDb) {
        MakeupItemStore.saveMetadata(YMKDatabase.getWritableDatabase(), metadata.getGuid(), metadata.getJson().toString());
      } else {
        MakeupDao.insert(YMKDatabase.getWritableDatabase(), metadata.getId(), metadata);
      }
    }

    // Reached only when the loop finishes; an exception from a database write above leaves the
    // stored language unchanged.
    CameraSettings.putString("MAKEUP_TEMPLATE_LANGUAGE", TemplateLanguage.current());

    return listMetadata;
  }

  @Override
  public String toString() {
    return "[GetMKItemMetadataHandler, key:" + items + "]";
  }
}
