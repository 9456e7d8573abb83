package alarm;

import com.dorviria.mobile.domain.data.model.common.SendIxlatiaEventResult;
import com.dorviria.mobile.domain.data.model.marco.MarCoProductInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.ViewUtils;

/**
 * Turns a web purchase event into MarCo product lists, one per media (brand) key. Contents without
 * a brand keep the "Dummy" key, which NotifyAppBridge.sendMarCoEvent skips.
 */
public final class MarCoAnalytics {
    public static final MarCoAnalytics INSTANCE = new MarCoAnalytics();

    private MarCoAnalytics() {
    }

    /**
     * Groups the event's contents by brandNo, keeping the order in which each brand first
     * appears. The price and quantity texts become numbers; text that is not a number counts as 0.
     */
    public final Map<String, List<MarCoProductInfo>> groupByMedia(SendIxlatiaEventResult event) {
        Map<String, List<MarCoProductInfo>> products = new LinkedHashMap<>();
        if (event == null || event.getContentIds() == null) {
            return products;
        }
        String currency = event.getCurrency().isEmpty() ? "TWD" : event.getCurrency();
        for (SendIxlatiaEventResult.Contents content : event.getContentIds()) {
            String key = content.getBrandNo() == null || content.getBrandNo().isEmpty() ? "Dummy" : content.getBrandNo();
            MarCoProductInfo info = new MarCoProductInfo(
                    content.getId(),
                    content.getName(),
                    key,
                    ViewUtils.toIntOrDefault(content.getQuantity(), 0),
                    toFloat(content.getPrice()),
                    currency);
            List<MarCoProductInfo> list = products.get(key);
            if (list == null) {
                list = new ArrayList<>();
                products.put(key, list);
            }
            list.add(info);
        }
        return products;
    }

    private static float toFloat(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
