package model;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * The answer to the shade finder's product-info query (ShadeFinderRecommendationHandler's
 * onProductInfosResponse): each product's guid with its info, which the handler stores as a
 * ConditionalInfo row.
 */
public final class SyncResult {
    public List<Item> results = Collections.emptyList();

    public static final class Item {
        public String guid = "";
        public JsonObject info;
    }
}
