/*
 * Sends e-commerce events to a reporting backend off the main thread. Public helpers such as
 * addToCart or purchase check their input and pass an EventName plus positional arguments to
 * reportEvent, which needs a context set through setContext first. reportEvent runs a ConfigTask.
 * When the loaded config is enabled, a ReportTask fetches the advertising id and turns the
 * arguments into an EcommerceBundle, or for custom events takes a name and a JSON string, then
 * hands them to ReportSender. Every failure is logged and ends as a false result.
 */
package app.analytics.ecommerce;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import app.analytics.remote.ConfigTask;
import app.analytics.remote.ReportSender;
import app.analytics.util.TrackerLog;
import app.analytics.util.TrackerUtils;

public class EcommerceTracker {

    /**
     * Created lazily by getInstance; the class can also be constructed directly.
     */
    public static EcommerceTracker instance;
    /**
     * Held weakly so the tracker does not keep the context alive. Once it is cleared, reportEvent
     * logs an error and sends nothing.
     */
    public WeakReference contextRef = null;
    public String clientId = "";

    public static String getTag() {
        return EcommerceTracker.TAG;
    }

    public static final String TAG = "c";

    public static String getClientId(EcommerceTracker instance) {
        return instance.clientId;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static EcommerceTracker getInstance() {
        if (instance == null) {
            TrackerLog.debug(TAG, "instance == null");
            instance = new EcommerceTracker();
        } else {
            TrackerLog.debug(TAG, "instance != null");
        }
        return instance;
    }

    /**
     * Runs one report: doInBackground does the sending through sendReport, and onPostExecute shows
     * the outcome on the main thread. The task keeps the values it fills in, such as eventName and
     * advertisingId.
     */
    public static class ReportTask extends AsyncTask<Object, Void, Boolean> {
        public WeakReference contextRef = null;
        /**
         * Stays UNKNOWN when the first execute argument is not an EventName. buildBundle then
         * returns null and the report is cancelled.
         */
        public EventName eventName = EventName.UNKNOWN;
        public Object[] params;
        public String advertisingId = "";
        public boolean limitAdTracking = false;
        public String clientId;
        public String sourceName;
        public boolean testMode;

        public ReportTask(Context context, String clientId, String sourceName, boolean testMode) {
            this.contextRef = new WeakReference(context);
            this.clientId = clientId;
            this.sourceName = sourceName;
            this.testMode = testMode;
        }

        @Override
        public Boolean doInBackground(Object... params) {
            return sendReport(params);
        }

        @Override
        public void onPostExecute(Boolean result) {
            showTrackingResult(result);
        }

        /**
         * Expects the pair passed by reportEvent: params[0] an EventName and params[1] the
         * Object[] of event arguments. Fewer than two entries, or a null or cleared context, ends
         * with false. Any exception while building or sending is caught, logged and gives false,
         * including a ClassCastException from a wrongly typed argument.
         */
        public Boolean sendReport(Object... params) {
            if (this.contextRef == null || this.contextRef.get() == null) {
                TrackerLog.error(getTag(), "Context is null, report failed.");
            } else {
                if (params.length < 2) {
                    TrackerLog.error(getTag(), "The size of report parameters is not enough, report failed.");
                    return false;
                }

                if (params[0] instanceof EventName) {
                    this.eventName = (EventName) params[0];
                }

                if (params[1] instanceof Object[]) {
                    this.params = (Object[]) params[1];
                }

                // Must run before the request parameters are copied, so that advertisingId and
                // limitAdTracking hold the device values rather than their defaults.
                this.fetchAdvertisingId();

                if (this.testMode && this.limitAdTracking) {
                    TrackerLog.debug(getTag(), "User has set \"isLimitAdTrackingEnabled\" to true, the event would not be log");
                    return false;
                }

                try {
                    ReportSender.Params requestParams = new ReportSender.Params();
                    requestParams.contextRef = this.contextRef;
                    requestParams.clientId = this.clientId;
                    requestParams.sourceName = this.sourceName;
                    requestParams.advertisingId = this.advertisingId;
                    requestParams.limitAdTracking = this.limitAdTracking;

                    // Custom events skip the bundle. params[0] is the event name and params[1] a
                    // JSON string that must pass TrackerUtils.isValidJson.
                    if (this.eventName.equals(EventName.EVENT_NAME_CUSTOM)) {
                        Object[] customParams = this.params;
                        String customEventName = (String) customParams[0];
                        String jsonString = (String) customParams[1];

                        if (customEventName == null) {
                            TrackerLog.error(getTag(), "The custom event is null. Please check your input parameters.");
                            return false;
                        }

                        if (!TrackerUtils.isValidJson(jsonString)) {
                            TrackerLog.error(getTag(), "The json string is not valid. Please check your input parameters.");
                            return false;
                        }

                        requestParams.eventName = (String) this.params[0];
                        requestParams.eventData = jsonString;
                    } else {
                        EcommerceBundle bundle = this.buildBundle(this.eventName, this.params);
                        if (bundle == null) {
                            TrackerLog.error(getTag(), "Prepare bundle failed. Report cancel.");
                            return false;
                        }

                        requestParams.eventName = this.eventName.eventName;
                        requestParams.eventData = bundle.toJsonString();
                    }

                    Map result = ReportSender.send(requestParams);
                    if (result == null) {
                        TrackerLog.error(getTag(), "Report cancel. Context is null.");
                        return false;
                    }

                    // The result map must hold an Integer under "return_code". Only 200 counts as
                    // success, so 204 or 302 also fail.
                    int responseCode = (int) result.get("return_code");
                    if (responseCode != 200) {
                        TrackerLog.error(getTag(), "Report server failed. Response Code is " + responseCode);
                        return false;
                    }

                    return true;
                } catch (Exception e) {
                    TrackerLog.error(getTag(), "Report cancel. Exception = " + e.getMessage());
                }
            }

            return false;
        }

        /**
         * Reads the positional arguments that each public helper passed, so the index layout here
         * must match those callers. Every bundle gets the channel "app". A null result means the
         * event had no usable content or an unhandled name.
         */
        public final EcommerceBundle buildBundle(EventName eventName, Object[] params) {
            EcommerceBundle bundle = new EcommerceBundle();
            bundle.setChannel("app");

            switch (eventName) {
                case EVENT_NAME_VIEWED_FRONTPAGE:
                    break;
                case EVENT_NAME_VIEWED_CATEGORY: {
                    bundle.setCategories((String[]) TrackerUtils.toArray((List) params[0], String.class));
                }
                break;
                case EVENT_NAME_VIEWED_CONTENT:
                case EVENT_NAME_ADDED_TO_CART: {
                    String itemId = (String) params[0];
                    String itemName = (String) params[1];
                    String[] categories = (String[]) TrackerUtils.toArray((List) params[2], String.class);
                    // The two events keep price at different slots. viewContentWithCurrency passes
                    // (id, name, categories, price, currency), so price is params[3] and currency
                    // is params[4]. addToCartWithCurrency passes (id, name, categories, quantity,
                    // price, currency), so quantity is params[3], price is params[4] and currency
                    // is params[5].
                    double price = eventName.equals(EventName.EVENT_NAME_VIEWED_CONTENT) ? (double) params[3] : (double) params[4];
                    Integer qty = eventName.equals(EventName.EVENT_NAME_VIEWED_CONTENT) ? null : (Integer) params[3];
                    String currencyString = eventName.equals(EventName.EVENT_NAME_VIEWED_CONTENT) ? (String) params[4] : (String) params[5];

                    EcommerceBundle.LineItem item = EcommerceBundle.LineItem.build(itemId, itemName, categories, qty, price);

                    bundle.createLineItems();
                    bundle.putLineItems(item);
                    bundle.setCurrency(currencyString);

                    // Price is always set here, so the item is never empty. A count of zero
                    // therefore means createLineItems failed to make the array.
                    if (bundle.getLineItemCount() <= 0) {
                        TrackerLog.error(getTag(), "No lineitem exsits in bundle.");
                        return null;
                    }
                }
                break;
                case EVENT_NAME_VIEWED_CART:
                case EVENT_NAME_PURCHASED: {
                    // params[0] is a List of LineItem turned into an array. Null or empty entries
                    // are skipped one by one in putLineItems.
                    EcommerceBundle.LineItem[] lineItems = (EcommerceBundle.LineItem[]) TrackerUtils.toArray((List) params[0], EcommerceBundle.LineItem.class);
                    double totalPrice = (double) params[1];
                    String currencyString = (String) params[2];

                    bundle.createLineItems();

                    if (lineItems != null) {
                        for (EcommerceBundle.LineItem item : lineItems) {
                            bundle.putLineItems(item);
                        }
                    }

                    bundle.setTotalPrice(totalPrice);
                    bundle.setCurrency(currencyString);

                    // Only purchases carry deviceType "mobile"; cart views do not.
                    if (eventName.equals(EventName.EVENT_NAME_PURCHASED)) {
                        bundle.setDeviceType("mobile");
                    }

                    // Returns null when every entry in the list was null or empty, so such a
                    // purchase is never sent.
                    if (bundle.getLineItemCount() <= 0) {
                        TrackerLog.error(getTag(), "No lineitem exists in bundle.");
                        return null;
                    }
                }
                break;
                case EVENT_NAME_VIEWED_EDM:
                    bundle.setEdm((String) params[0]);
                    break;
                // Reached for UNKNOWN. sendReport handles custom events before calling here, so
                // they do not arrive from there.
                default:
                    TrackerLog.error(getTag(), "Cannot get report event.");
                    return null;
            }

            return bundle;
        }

        /**
         * When no info or an empty id comes back, advertisingId stays "" and limitAdTracking stays
         * false, and those defaults are sent.
         */
        public final void fetchAdvertisingId() {
            AdvertisingIdClient.Info adInfo = TrackerUtils.getAdvertisingIdInfo((Context) this.contextRef.get());

            if ((adInfo != null) && (adInfo.getId() != null) && !"".equals(adInfo.getId())) {
                this.advertisingId = adInfo.getId();
                this.limitAdTracking = adInfo.isLimitAdTrackingEnabled();
            }
        }

        /**
         * The toast appears only for a true result, with TrackerUtils.debugMode set and the
         * context still alive.
         */
        public void showTrackingResult(Boolean result) {
            if ((this.contextRef != null) && (this.contextRef.get() != null) && result && TrackerUtils.debugMode) {
                TrackerUtils.showToast((Context) this.contextRef.get(), "Tracking Successful.");
            }
        }
    }

    public void setContext(Context context) {
        this.contextRef = new WeakReference(context);
    }

    /**
     * Reads the context on the calling thread, then waits for ConfigTask's callback. When the
     * config is enabled, a new ReportTask carries the loaded client id and test mode along with
     * the event name and arguments. When the config is disabled or fails to load, the event is
     * dropped with only a log entry.
     */
    public final void reportEvent(EventName eventName, Object... params) {
        if ((this.contextRef == null) || (this.contextRef.get() == null)) {
            TrackerLog.error(TAG, "getContext from reference return null");
        } else {
            final Context context = (Context) this.contextRef.get();
            new ConfigTask(context, new ConfigTask.Callback() {
                @Override
                public void onConfigLoaded(String clientId, boolean enabled, boolean testMode) {
                    if (enabled) {
                        // The argument array is passed as one element, so sendReport finds it at
                        // params[1].
                        new ReportTask(context, clientId, getClientId(EcommerceTracker.this), testMode).execute(eventName, params);
                    } else {
                        TrackerLog.debug(EcommerceTracker.getTag(), "Stop logging events.");
                    }
                }

                @Override
                public void onConfigFailed() {
                    TrackerLog.error(EcommerceTracker.getTag(), "Fetch config file failed.");
                }
            }).execute(new Void[0]);
        }
    }

    /**
     * Same as addToCartWithCurrency with the currency "TWD".
     */
    public void addToCart(String itemId, String itemName, List categories, int quantity, double price) {
        this.addToCartWithCurrency(itemId, itemName, categories, quantity, price, "TWD");
    }

    public void addToCartWithCurrency(String itemId, String itemName, List categories, int quantity, double price, String currencyString) {
        // Needs at least one of a non-empty id, a non-empty name or a non-empty category list;
        // otherwise it logs and sends nothing. Quantity and price are boxed into the argument
        // array, and buildBundle unboxes them by position.
        if ((itemId != null && itemId.length() > 0) || itemName != null && itemName.length() > 0 || categories != null && categories.size() > 0) {
            this.reportEvent(EventName.EVENT_NAME_ADDED_TO_CART, itemId, itemName, categories, quantity, price, currencyString);
        } else {
            TrackerLog.error(TAG, TrackerUtils.EMPTY_ITEM_MESSAGE);
        }
    }

    public void purchase(List lineItemList, double totalPrice, String currencyString) {
        // A null or empty list is refused here, before any background work. buildBundle expects
        // its elements to be LineItem values.
        if (lineItemList != null && lineItemList.size() > 0) {
            this.reportEvent(EventName.EVENT_NAME_PURCHASED, lineItemList, totalPrice, currencyString);
        } else {
            TrackerLog.error(TAG, TrackerUtils.EMPTY_LINE_ITEMS_MESSAGE);
        }
    }

    public void viewCart(List lineItemList, double totalPrice, String currencyString) {
        if (lineItemList != null && lineItemList.size() > 0) {
            this.reportEvent(EventName.EVENT_NAME_VIEWED_CART, lineItemList, totalPrice, currencyString);
        } else {
            TrackerLog.error(TAG, TrackerUtils.EMPTY_LINE_ITEMS_MESSAGE);
        }
    }

    public void viewCategory(List categories) {
        if (categories != null && categories.size() > 0) {
            this.reportEvent(EventName.EVENT_NAME_VIEWED_CATEGORY, categories);
        } else {
            TrackerLog.error(TAG, TrackerUtils.EMPTY_CATEGORIES_MESSAGE);
        }
    }

    public void viewContent(String itemId, String itemName, List categories, double price) {
        this.viewContentWithCurrency(itemId, itemName, categories, price, "TWD");
    }

    public void viewContentWithCurrency(String itemId, String itemName, List categories, double price, String currencyString) {
        if ((itemId != null && itemId.length() > 0) || itemName != null && itemName.length() > 0 || categories != null && categories.size() > 0) {
            this.reportEvent(EventName.EVENT_NAME_VIEWED_CONTENT, itemId, itemName, categories, price, currencyString);
        } else {
            TrackerLog.error(TAG, TrackerUtils.EMPTY_ITEM_MESSAGE);
        }
    }

    /**
     * Does no input check; a null edm is written as "" by setEdm.
     */
    public void viewEdm(String edmContent) {
        this.reportEvent(EventName.EVENT_NAME_VIEWED_EDM, edmContent);
    }

    /**
     * Passes no arguments, but buildBundle still adds the channel, so the payload is not empty.
     */
    public void viewFrontpage() {
        this.reportEvent(EventName.EVENT_NAME_VIEWED_FRONTPAGE);
    }

    /**
     * reportEvent reads this value through getClientId each time it makes a ReportTask.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /** The analytics visitor this device reports as; kept beside the client id. */
    public String visitorId = "";

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }
}
