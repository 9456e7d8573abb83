/*
 * Keeps the home page's tab list and main info columns in static memory, backed by JSON in the
 * default SharedPreferences, plus a bitmap cache of images the first columns show. loadFromCache
 * runs once per process. It restores tabs on the calling thread and starts a thread that reads
 * saved main info, picks image URLs and posts their preload back through a Handler. cacheMainInfo
 * and cacheTabs swap in new data, stamp the time and save on new threads. The timestamps, not the
 * lists, answer isMainInfoEmpty, isTabsEmpty and isMainInfoExpired.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;
import com.dorviria.mobile.domain.data.model.tabs.Tabs;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter.DateTypeAdapter;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.util.LruCache;

import util.ViewUtils;

import com.google.gson.reflect.TypeToken;

/**
 * Process-wide static state. Background threads started here read these lists while the UI
 * thread uses them; the cached main info is swapped, never appended to, under the class lock.
 */
public abstract class HomeCache {

    /**
     * Built on the first getGson call with a Date adapter; shared by toJson and fromJson.
     */
    public static Gson gson;
    /**
     * Bitmaps keyed by image URL. It is null until preloadImages first runs and is replaced by
     * each later preload.
     */
    public static LruCache imageCache;
    /**
     * Index of the BigEdm ad that the last collectImages pass centred its preload on. It is 0 at
     * start and after a non-random column, and -1 after clearImageCache; with several BigEdm
     * columns the last one wins.
     */
    public static int randomAdIndex = 0;

    /**
     * Both lists stay null until loadFromCache, which uses that null pair as its run-once test.
     */
    public static List cachedTabs;
    public static List cachedMainInfo;
    /**
     * Milliseconds of the last cacheTabs or cacheMainInfo call; 0 means neither has stored data
     * yet, which the isTabsEmpty and isMainInfoEmpty checks read.
     */
    public static long tabsTimestamp;
    public static long mainInfoTimestamp;
    /**
     * Plain holder written and read only through setGoodsInfo and getGoodsInfo here.
     */
    public static GoodsInfoRtnData goodsInfo;

    /**
     * Builds a new list on each call, so callers may change it freely. Only the first name becomes
     * the hotTopic tab with category homeTab. The other 31 get emptyFragment and an empty
     * category, and every tab gets the string 0xFF000000 and false.
     */
    public static List defaultTabs() {
        String[] DEFAULT_CATEGORIES =
                new String[]{
                        "\u9996\u9801",
                        "\u96fb\u8996\u8cfc\u7269",
                        "\u5bb6\u96fb/\u96fb\u73a9",
                        "\u624b\u6a5f/\u5e73\u677f",
                        "\u96fb\u8166/\u9031\u908a",
                        "\u76f8\u6a5f/\u651d\u5f71",
                        "\u4fdd\u5065/\u91ab\u7642",
                        "\u98df\u54c1/\u98f2\u6599",
                        "\u751f\u9bae",
                        "\u670d\u98fe",
                        "\u5167\u8863",
                        "\u978b\u5305\u7bb1",
                        "\u7cbe\u54c1/\u914d\u4ef6",
                        "\u5f69\u599d\u4fdd\u990a",
                        "\u500b\u4eba\u6e05\u6f54",
                        "\u65e5\u7528/\u7d19\u54c1",
                        "\u6bcd\u5b30/\u73a9\u5177",
                        "\u9910\u5eda",
                        "\u50a2\u4ff1\u50a2\u98fe",
                        "\u4fee\u7e55\u5712\u85dd",
                        "\u5be2\u5177",
                        "\u5bf5\u7269",
                        "\u904b\u52d5/\u6309\u6469",
                        "\u6236\u5916",
                        "\u8eca\u985e",
                        "\u5716\u66f8\u5f71\u97f3",
                        "\u6587\u5177\u6a02\u5668",
                        "\u85dd\u8853\u5b97\u6559",
                        "\u65c5\u904a/\u4f4f\u5bbf",
                        "\u7968\u5238",
                        "\u52a0\u503c/\u8edf\u9ad4",
                        "momo\u8d85\u5e02"
                };
        List tabs = new ArrayList();

        for (int i = 0; i < DEFAULT_CATEGORIES.length; i++) {
            String tag, category;
            if (i == 0) {
                tag = "hotTopic";
                category = "homeTab";
            } else {
                tag = "emptyFragment";
                category = "";
            }
            tabs.add(
                    new Tabs(
                            tag,
                            category,
                            DEFAULT_CATEGORIES[i],
                            "0xFF000000",
                            false));
        }

        return tabs;
    }

    public static void loadFromCache(Context context) {
        // Runs only while both lists are null, so later calls do nothing. Both become empty lists
        // at once, so getTabs and getMainInfo stop returning null before the loads finish.
        if (cachedMainInfo == null && cachedTabs == null) {
            cachedMainInfo = new ArrayList<>();
            cachedTabs = new ArrayList<>();

            // Created on the calling thread, so that thread needs a Looper, and the image preload
            // later runs there.
            Handler uiHandler = new Handler();
            new Thread(
                    () -> collectImages(context, uiHandler),
                    "load from cache")
                    .start();

            // Tabs load synchronously and fall back to defaultTabs when nothing valid is saved.
            List savedTabs = loadTabs(context);
            if (savedTabs.isEmpty()) {
                savedTabs.addAll(defaultTabs());
            }
            // Every restored tab except the hotTopic one is reset to emptyFragment, whatever flag
            // was saved with it.
            for (Object object : savedTabs) {
                Tabs tabs = (Tabs) object;
                if (!TextUtils.equals(tabs.getFlag(), "hotTopic")) {
                    tabs.setFlag("emptyFragment");
                }
            }

            cachedTabs.addAll(savedTabs);
        }
    }

    /**
     * With the timestamp at 0, isMainInfoEmpty and isMainInfoExpired both report true, and
     * collectImages may again fill an empty cachedMainInfo.
     */
    public static void resetMainInfoTimestamp() {
        mainInfoTimestamp = 0;
    }

    /**
     * Runs on the load thread. It reads saved columns, collects image URLs per column type, posts
     * preloading to uiHandler and then installs the saved columns if nothing newer arrived. Column
     * types other than the five named below add no URLs.
     */
    public static void collectImages(Context context, final Handler uiHandler) {
        List mainInfo = loadMainInfo(context);
        // When nothing is saved or the saved data is invalid, there is no preload and
        // cachedMainInfo stays empty.
        if (mainInfo == null) return;

        List<String> imageUrls = new ArrayList<>();
        for (Object infoObj : mainInfo) {
            MainInfoResult info = (MainInfoResult) infoObj;

            if (TextUtils.equals(info.getColumnType(), HomePageType.BigEdm.getCode())) {
                if (ViewUtils.isNotEmpty(info.getColumnBgImage())) {
                    imageUrls.add(info.getColumnBgImage());
                }
                if (info.getAdInfo() != null && !info.getAdInfo().isEmpty()) {
                    final int size = info.getAdInfo().size();
                    if (info.getRandomDisplay() != null && info.getRandomDisplay().equals("1")) {
                        // Random display picks an index from 0 to size-1; otherwise the first ad
                        // is used.
                        randomAdIndex = (int) Math.floor(Math.random() * size);
                    } else {
                        randomAdIndex = 0;
                    }
                    // 預載目前顯示的廣告與前後各一張
                    for (int i = randomAdIndex - 1; i <= randomAdIndex + 1; i++) {
                        // Wraps around both ends: for size 5 and index 0 it takes indices 4, 0, 1.
                        // For size 1 it adds index 0 three times, so the same URL appears thrice.
                        int idx = (i + size) % size;
                        if (ViewUtils.isNotEmpty(info.getAdInfo().get(idx).getAdImage())) {
                            imageUrls.add(info.getAdInfo().get(idx).getAdImage());
                        }
                    }
                }
            } else if (TextUtils.equals(info.getColumnType(), HomePageType.Menu.getCode())
                    || TextUtils.equals(info.getColumnType(), HomePageType.ADImageGIF.getCode())
                    || TextUtils.equals(info.getColumnType(), HomePageType.FiveWidth.getCode())) {
                if (ViewUtils.isNotEmpty(info.getColumnBgImage())) {
                    imageUrls.add(info.getColumnBgImage());
                }
                if (info.getAdInfo() != null && !info.getAdInfo().isEmpty()) {
                    // These column types preload every ad image they hold.
                    for (AdInfoResult adInfo : info.getAdInfo()) {
                        if (ViewUtils.isNotEmpty(adInfo.getAdImage())) {
                            imageUrls.add(adInfo.getAdImage());
                        }
                    }
                }
            } else if (TextUtils.equals(info.getColumnType(), HomePageType.ADScroll.getCode())) {
                if (ViewUtils.isNotEmpty(info.getColumnBgImage())) {
                    imageUrls.add(info.getColumnBgImage());
                }
                if (info.getAdInfo() != null && !info.getAdInfo().isEmpty()) {
                    // Scrolling columns preload at most their first four ad images.
                    for (int i = 0; i < 4 && i < info.getAdInfo().size(); i++) {
                        if (ViewUtils.isNotEmpty(info.getAdInfo().get(i).getAdImage())) {
                            imageUrls.add(info.getAdInfo().get(i).getAdImage());
                        }
                    }
                }
            }
        }

        // Preloading runs on the Handler's thread rather than this background thread, and only
        // when some URL was found.
        if (!imageUrls.isEmpty()) {
            uiHandler.post(() -> preloadImages(imageUrls, context));
        }

        synchronized (HomeCache.class) {
            // Skips the disk copy when cacheMainInfo has already stored data (timestamp set) or
            // the list was filled another way, so older saved columns never replace newer ones.
            if (mainInfoTimestamp == 0 && cachedMainInfo.isEmpty()) {
                cachedMainInfo = new ArrayList<>(mainInfo);
            }
        }
    }

    public static void cacheMainInfo(Context context, List mainInfo) {
        // Null or empty input is ignored, keeping the previous columns. Otherwise the caller's
        // list itself is stored, not a copy.
        if (mainInfo == null || mainInfo.isEmpty()) return;

        synchronized (HomeCache.class) {
            cachedMainInfo = mainInfo;
            mainInfoTimestamp = System.currentTimeMillis();
        }

        // Only the first four columns are saved, minus any LiveAutoPlay one. For example, six
        // columns with LiveAutoPlay at index 2 save indices 0, 1 and 3.
        int size = mainInfo.size();
        int count = Math.min(size, 4);
        List recyclerViewMainInfo = new ArrayList();
        for (int i = 0; i < count; i++) {
            if (!HomePageType.LiveAutoPlay.getCode()
                    .equals(((MainInfoResult) mainInfo.get(i)).getColumnType())) {
                recyclerViewMainInfo.add(mainInfo.get(i));
            }
        }

        // JSON encoding and the preference write run on a new thread on each call.
        new Thread(
                () -> saveMainInfoAsync(context, recyclerViewMainInfo),
                "save to cache")
                .start();
    }

    public static void saveMainInfoAsync(Context context, List mainInfo) {
        saveMainInfo(context, mainInfo);
    }

    public static void cacheTabs(Context context, List tabList) {
        if (tabList == null || tabList.isEmpty()) return;

        // Expects loadFromCache to have created cachedTabs. The list is cleared and refilled in
        // place, so holders of the list see the new tabs.
        cachedTabs.clear();
        cachedTabs.addAll(tabList);
        tabsTimestamp = System.currentTimeMillis();

        int size = tabList.size();
        // The save thread gets its own copy, so later changes to the caller's list do not reach
        // what is written.
        List temp = new ArrayList();
        for (int i = 0; i < size; i++) {
            temp.add(tabList.get(i));
        }

        new Thread(
                () -> saveTabsAsync(context, temp),
                "save main tab list")
                .start();
    }

    public static void saveTabsAsync(Context context, List savedTabs) {
        saveTabs(context, savedTabs);
    }

    public static void saveMainInfo(Context context, List mainInfo) {
        // A null context skips the save. apply updates the in-memory preferences at once and
        // writes the file later.
        if (context == null) return;
        String text =
                toJson(mainInfo, new TypeToken<List<MainInfoResult>>() {

                });
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("main_info_list", text)
                .apply();
    }

    public static void saveTabs(Context context, List tabList) {
        // A null tab list is stored as an empty string, which loadTabs reads as nothing saved.
        String text = toJson(tabList, new TypeToken<List<Tabs>>() {

        });
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("main_tab_list", text)
                .apply();
    }

    /**
     * Returns null when nothing is saved, the JSON fails to parse, or any element is null or not a
     * MainInfoResult, for example a saved [null]. A valid list is returned whole and may be empty.
     */
    public static List loadMainInfo(Context context) {
        List mainInfoList = null;
        String jsonString =
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("main_info_list", null);
        if (!TextUtils.isEmpty(jsonString)) {
            List temp =
                    (List)
                            fromJson(
                                    jsonString,
                                    new TypeToken<List<MainInfoResult>>() {

                                    });
            // 檢查資料是否合法
            if (temp == null) return null;
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i) == null || !(temp.get(i) instanceof MainInfoResult)) {
                    return null;
                }
            }
            mainInfoList = temp;
        }
        return mainInfoList;
    }

    /**
     * Applies the same checks as loadMainInfo, but every failure yields a new empty list instead
     * of null; loadFromCache relies on this when it calls isEmpty and addAll.
     */
    public static List loadTabs(Context context) {
        List tabs = null;
        String jsonString =
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("main_tab_list", null);
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList();
        }

        List temp =
                (List)
                        fromJson(
                                jsonString,
                                new TypeToken<List<Tabs>>() {

                                });
        // 檢查資料是否合法
        if (temp == null) return new ArrayList();
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i) == null || !(temp.get(i) instanceof Tabs)) {
                temp = new ArrayList();
                break;
            }
        }
        tabs = temp;
        return tabs;
    }

    /**
     * Drops the previous cache's bitmaps and starts a new cache sized by the URL count, then asks
     * Glide for each URL as a bitmap. skipMemoryCache keeps Glide's own memory cache out of it, so
     * the bitmaps live here, each arriving later through ImageLoadCallback.
     */
    public static void preloadImages(List<String> imageUrls, Context context) {
        if (imageCache != null) {
            imageCache.clearMemory();
        }
        imageCache = new LruCache(imageUrls.size());

        for (String imageUrl : imageUrls) {
            Glide.with(context).asBitmap()
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .into(new ImageLoadCallback(imageUrl));
        }
    }

    /**
     * Returns false when no preload has run or the URL is not cached, leaving the view to the
     * caller. On a hit the bitmap is shown at once; for a URL containing .gif, Glide then loads
     * the animated image with that bitmap as the placeholder.
     */
    public static boolean loadImageInto(String imageUrl, ImageView imageView) {
        if (imageCache == null) {
            return false;
        }

        Bitmap cachedBitmap = (Bitmap) imageCache.get(imageUrl);

        if (cachedBitmap == null) {
            return false;
        }

        imageView.setImageBitmap(cachedBitmap);
        if (imageUrl.contains(".gif")) {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(
                            new BitmapDrawable(imageView.getResources(), cachedBitmap))
                    .into(imageView);
        }

        return true;
    }

    /**
     * Empties the current bitmap cache but keeps the instance, so loadImageInto misses until the
     * next preload; randomAdIndex becomes -1.
     */
    public static void clearImageCache() {
        if (imageCache != null) {
            imageCache.clearMemory();
        }
        randomAdIndex = -1;
    }

    public static LruCache getImageCache() {
        return imageCache;
    }

    /**
     * Returns the live list, not a copy; it is null before loadFromCache.
     */
    public static List getMainInfo() {
        return cachedMainInfo;
    }

    /**
     * The main tab list: the tabs loadFromCache restored (saved or built-in) and the last fetch
     * cached, or the built-in defaults before loadFromCache has run.
     */
    public static List<Tabs> getMainTabList() {
        return cachedTabs != null ? cachedTabs : defaultTabs();
    }

    /**
     * Unlike getMainTabList, this returns null before loadFromCache.
     */
    public static List getTabs() {
        return cachedTabs;
    }

    public static void setGoodsInfo(GoodsInfoRtnData data) {
        goodsInfo = data;
    }

    public static GoodsInfoRtnData getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Creates the Gson on first use, with DateTypeAdapter registered for Date fields.
     */
    public static Gson getGson() {
        if (gson == null) {
            synchronized (HomeCache.class) {
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(Date.class, new DateTypeAdapter()); // add defined type adapter
                gson = builder.create();
            }
        }
        return gson;
    }

    public static String toJson(Object object, TypeToken typeToken) {
        // A null object becomes an empty string rather than JSON text.
        if (object == null) {
            return "";
        }
        return getGson().toJson(object, typeToken.getType());
    }

    /**
     * Returns null on any parse failure. IncompatibleClassChangeError is caught too, even though
     * it is an Error and not an Exception.
     */
    public static Object fromJson(String jsonString, TypeToken typeToken) {
        Object object = null;
        try {
            object = getGson().fromJson(jsonString, typeToken.getType());
        } catch (IncompatibleClassChangeError | Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Compares whole minutes since the epoch. Data stored at minute 100 expires from minute 131 on
     * (131 - 100 = 31 > 30), while minute 130 still counts as fresh. A timestamp of 0 reads as
     * expired.
     */
    public static boolean isMainInfoExpired() {
        long now = System.currentTimeMillis() / 60000L;
        long timestamp = mainInfoTimestamp / 60000L;
        return (now - timestamp) > 30;
    }

    /**
     * True until cacheMainInfo stores data. Columns restored from disk by collectImages leave the
     * timestamp at 0, so they still count as empty.
     */
    public static boolean isMainInfoEmpty() {
        return mainInfoTimestamp == 0;
    }

    /**
     * Same rule for tabs: restored or default tabs count as empty until cacheTabs runs.
     */
    public static boolean isTabsEmpty() {
        return tabsTimestamp == 0;
    }

    /**
     * Glide target for preloadImages that stores each loaded bitmap under its URL.
     */
    private static class ImageLoadCallback extends SimpleTarget {

        private final String imageKey;

        public ImageLoadCallback(String key) {
            this.imageKey = key;
        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            Bitmap bitmap = (Bitmap) resource;
            onBitmapLoaded(bitmap, transition);
        }

        public void onBitmapLoaded(Bitmap bitmap, Transition transition) {
            // Looks up the cache when the bitmap arrives, so a load finishing after a newer
            // preloadImages call lands in the newer cache.
            HomeCache.getImageCache().put(imageKey, bitmap);
        }
    }
}
