/*
 * For each link id that a lookup returns, sends a purchase report for the held product list.
 * AdConversionTracker.sendPurchaseEvent supplies a url and event parameters. sendMarCoValue puts
 * the link id into the url, appends the summed price and fires the request, adding its
 * subscription to NotifyAppBridge's shared holder.
 */
package app.intent;

import com.dorviria.mobile.domain.data.model.marco.LinkIdResult;
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;
import com.dorviria.mobile.domain.data.model.marco.MarCoProductInfo;

import java.util.List;

import ads.AdConversionTracker;

import app.api.request.ApiRequests;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.net.NoOpObserver;

public class MarCoLinkHandler extends NoOpObserver<LinkIdResult> {
    /**
     * One media group's products; the same list is reused for every link id in a result.
     */
    public final List<MarCoProductInfo> list;

    public MarCoLinkHandler(List<MarCoProductInfo> list) {
        this.list = list;
    }

    @Override
    public void onNext(@NotNull LinkIdResult result) {
        handleLinkIds(result);
    }

    public void handleLinkIds(LinkIdResult result) {
        // A null or empty link-id list sends nothing.
        if ((result.getLinkId() != null) && (result.getLinkId().size() != 0)) {
            for (String linkId : result.getLinkId()) {
                AdConversionTracker.sendPurchaseEvent(
                        list,
                        (url, eventParam) -> sendMarCoValue(list, linkId, (String) url, (MarCoEventParam) eventParam));
            }
        }
    }

    @NotNull
    public static Unit sendMarCoValue(List<MarCoProductInfo> list, String linkId, String url, MarCoEventParam eventParam) {
        // Running total kept as an int, truncated at each step: prices 10.5 and 20.7 give
        // (int)10.5 = 10, then (int)(10 + 20.7) = 30.
        int value = 0;
        for (int i = 0; i < list.size(); i++) {
            float price = 0;
            if (list.get(i).getValue() != null) {
                price = list.get(i).getValue().floatValue();
            }

            if (list.get(i).getValue() != null) {
                value = (int) (value + price);
            }
        }
        // Every "link_id=" gets the id placed after its equals sign, so "...link_id=&x=1" with id
        // "L1" becomes "...link_id=L1&x=1".
        url = url.replace("link_id=", String.format("link_id=%s", linkId));
        NotifyAppBridge.getHelper()
                .add(
                        ApiRequests
                                .sendMarCoEvent(String.format("%s&value=%s", url, value), eventParam)
                                .subscribe(response -> { }, error -> { }));

        return Unit.INSTANCE;
    }
}
