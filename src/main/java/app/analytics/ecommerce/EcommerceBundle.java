/*
 * Builds the JSON payload for one e-commerce tracking event as a single org.json object that
 * setter methods fill, plus an optional "lineitems" array of product entries. Callers first create
 * the array with createLineItems, then add LineItem values through putLineItems, which flattens
 * each item to JSON. getLineItemCount reads the array size, so callers can tell whether any item
 * actually went in. Each setter catches and logs its own exceptions, so a failed put leaves out
 * that key instead of throwing.
 */
package app.analytics.ecommerce;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.util.TrackerLog;
import app.analytics.util.TrackerUtils;

/**
 * Data Protocol.
 *
 */
public class EcommerceBundle {
    /**
     * Holder for one product. Unset fields stay null; putLineItems writes a null id or name as ""
     * and leaves out a null price or quantity.
     */
    public static class LineItem {
        public String id;
        public String name;
        public String[] categories;
        public Double price;
        public Integer quantity;

        /**
         * Returns null and logs an error unless at least one of itemId, name or categories is
         * non-empty; for example ("", null, an empty list, 1, 9.5) gives null. Quantity and price
         * are boxed, so items made here always carry both.
         */
        public static LineItem create(String itemId, String name, List categories, int quantity, double price) {
            if ((itemId != null && itemId.length() > 0) || (name != null && name.length() > 0) || (categories != null && categories.size() > 0)) {
                return LineItem.build(itemId, name, (String[]) TrackerUtils.toArray(categories, String.class), quantity, price);
            } else {
                TrackerLog.error(getTag(), TrackerUtils.EMPTY_ITEM_MESSAGE);
            }

            return null;
        }

        /**
         * Does no validation. The categories array is copied, so later changes to the caller's
         * array do not reach the item.
         */
        public static LineItem build(String itemId, String name, String[] categories, Integer quantity, Double price) {
            LineItem item = new LineItem();
            item.id = itemId;
            item.name = name;
            item.price = price;
            item.quantity = quantity;

            if (categories != null) {
                item.categories = new String[categories.length];
                System.arraycopy(categories, 0, item.categories, 0, categories.length);
            }

            return item;
        }

        /**
         * True only when all five fields are null, so an item with just a price counts as
         * non-empty.
         */
        public boolean isEmpty() {
            return ((this.id == null) && (this.name == null) && (this.categories == null) && (this.price == null) && (this.quantity == null));
        }

    }

    public static final String TAG = "a";

    public JSONObject bundle = new JSONObject();
    /**
     * Stays null until createLineItems runs. The same array object is stored in bundle, so items
     * added here show up in the serialized JSON.
     */
    public JSONArray lineItems;

    public static String getTag() {
        return EcommerceBundle.TAG;
    }

    /**
     * Calling this again finds the key and keeps the existing array and its items.
     */
    public void createLineItems() {
        try {
            if (!this.bundle.has("lineitems")) {
                this.lineItems = new JSONArray();
                this.bundle.put("lineitems", this.lineItems);
            }
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }

    public String toJsonString() {

        if (this.bundle != null) {
            return this.bundle.toString();
        }

        return "";
    }

    /**
     * Returns 0 when createLineItems was never called.
     */
    public int getLineItemCount() {

        if (this.lineItems != null) {
            return this.lineItems.length();
        }

        return 0;
    }

    /**
     * Always writes the key; null or empty input gives an empty array.
     */
    public void setCategories(String[] categories) {
        try {
            JSONArray array = new JSONArray();

            if ((categories != null) && (categories.length > 0)) {
                for (String category : categories) {
                    array.put(category);
                }
            }

            this.bundle.put("categories", array);
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }

    public void setChannel(String channel) {
        try {
            this.bundle.put("channel", (channel == null) ? "" : channel);
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }

    public void setCurrency(String currency) {
        try {
            // A null or empty currency falls back to "TWD".
            this.bundle.put("currency", ((currency == null) || "".equals(currency)) ? "TWD" : currency);
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }

    public void setDeviceType(String deviceType) {
        try {
            this.bundle.put("deviceType", (deviceType == null) ? "" : deviceType);
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }

    public void setEdm(String edm) {
        try {
            this.bundle.put("edm", (edm == null) ? "" : edm);
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Null or empty items are dropped with only a debug log, and so is any item added before
     * createLineItems has run. Price and quantity are written as strings: price 199.0 and quantity
     * 2 become "199.0" and "2". Categories are always written, possibly as an empty array.
     */
    public void putLineItems(LineItem item) {
        try {
            if (item == null || item.isEmpty()) {
                TrackerLog.debug(TAG, "This is an empty or null item, ignoring it.");
            } else if (this.lineItems == null) {
                TrackerLog.debug(TAG, "Please call createLineItems function once before you call putLineItems.");
            } else {
                JSONObject object = new JSONObject();
                object.put("id", (item.id == null) ? "" : item.id);
                object.put("name", (item.name == null) ? "" : item.name);

                JSONArray categories = new JSONArray();
                if ((item.categories != null) && (item.categories.length > 0)) {
                    for (String category : item.categories) {
                        categories.put(category);
                    }
                }

                object.put("categories", categories);

                if (item.price != null) {
                    object.put("price", String.valueOf(item.price));
                }

                if (item.quantity != null) {
                    object.put("qty", String.valueOf(item.quantity));
                }

                this.lineItems.put(object);
            }
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Written as a string in the same way, so 500 becomes "500.0".
     */
    public void setTotalPrice(double totalPrice) {
        try {
            this.bundle.put("totalPrice", String.valueOf(totalPrice));
        } catch (Exception e) {
            TrackerLog.error(TAG, e.getMessage());
        }
    }
}
