package skuquery;

import java.util.List;

import app.download3.RequestTask;
import app.networkcache.handlers.SkuSetInfoRequest;
import com.renvivel.perfectlib.Holders;
import io.reactivex.Observable;
import skuset.SkuSetInfoResponse;
import skuset.SkuSetResponse;
import skusetapi.SkuSetApi.SkuSetRecord;

/**
 * The SKU sets of the given ids as the SDK server has them now (SkuSetInfoRequest, skusets/byguids),
 * each as a SkuSetRecord: SkuCacheStrategyHelper's cache-first-then-update query. Ids the server
 * doesn't know yield no record.
 */
public final class SkuSetQuery {
    private SkuSetQuery() {
    }

    public static Observable<Holders.Holder> query(List<String> skuSetIds) {
        return new SkuSetInfoRequest(skuSetIds).build()
                .map(result -> ((SkuSetInfoResponse) ((RequestTask.Response) result).getBody()).getSkuSets())
                .flattenAsObservable(skuSets -> (List<SkuSetResponse.SkuSetInfo>) skuSets)
                .map(info -> new Holders.Holder(new SkuSetRecord(((SkuSetResponse.SkuSetInfo) info).skuSetId, (SkuSetResponse.SkuSetInfo) info)));
    }
}
