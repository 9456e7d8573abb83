/*
 * Keeps two process-wide LRU caches of at most three entries each: goods display data (image URL,
 * title and optional coupon) by key, and decoded bitmaps by image URL. putGoods, preloadImage and
 * loadImageAsync start a background thread that fetches the image through Glide and stores it in
 * the bitmap cache. Because of that, getImage can return null until the thread finishes. getImage
 * also evicts recycled bitmaps, so it never returns one.
 */
package goods2;

import alarm.CacheWrapper;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.bumptech.glide.Glide;

import timber.log.Timber;

import java.util.concurrent.ExecutionException;

public abstract class GoodsDataCache {

    /**
     * LruCache counts each entry as one unless sizeOf is overridden, so this holds three entries
     * and evicts the least recently used one on the fourth put.
     */
    public static LruCache<String, CachedGoodsData> dataCache = new LruCache<>(3);

    public static LruCache<String, Bitmap> imageCache = new LruCache<>(3);

    public static void putGoods(Context context, CacheWrapper cacheWrapper) {
        CachedGoodsData cd = new CachedGoodsData();
        cd.imageUrl = cacheWrapper.getSelectedGoodsImage();
        cd.title = cacheWrapper.getNameText();

        // Keyed by the goods code, the key getData is called with.
        dataCache.put(cacheWrapper.getCode(), cd);

        loadImageAsync(context, cacheWrapper.getSelectedGoodsImage());
    }

    /**
     * Stores data with no coupon; a later put for the same key replaces the entry, including any
     * coupon it had.
     */
    public static void putData(String key, String selectedImage, String name) {
        Timber.tag("GoodsDataCache").i("put data: " + key);

        CachedGoodsData cd = new CachedGoodsData();
        cd.imageUrl = selectedImage;
        cd.title = name;

        dataCache.put(key, cd);
    }

    public static void putDataWithCoupon(
            String key,
            String image,
            String title,
            String couponCode,
            String name,
            String expireDate) {

        Timber.tag("GoodsDataCache").i("put data: " + key);

        CachedGoodsData cd = new CachedGoodsData();
        cd.imageUrl = image;
        cd.title = title;

        CachedCouponData coupon = new CachedCouponData();
        coupon.code = couponCode;
        coupon.name = name;
        coupon.expireDate = expireDate;
        cd.coupon = coupon;

        dataCache.put(key, cd);
    }

    public static CachedGoodsData getData(String key) {
        Timber.tag("GoodsDataCache").i("get data: " + key);

        // Returns null if the key was never stored or has been evicted.
        return dataCache.get(key);
    }

    /**
     * Fills only the bitmap cache; no goods data entry is created.
     */
    public static void preloadImage(Context context, String imageUrl) {
        loadImageAsync(context, imageUrl);
    }

    /**
     * 快取圖片
     */
    public static void putImage(String imageUrl, Bitmap bitmap) {
        // A null bitmap, which is what a failed load produces, leaves the cache unchanged.
        if (bitmap == null) {
            return;
        }

        Timber.tag("GoodsDataCache").i("    put image: " + imageUrl);

        imageCache.put(imageUrl, bitmap);
    }

    public static Bitmap getImage(String imageUrl) {
        Timber.tag("GoodsDataCache").i("    get image: " + imageUrl);

        Bitmap bitmap = imageCache.get(imageUrl);

        // A recycled bitmap cannot be drawn, so it is removed and reported as missing.
        if (bitmap != null && bitmap.isRecycled()) {
            imageCache.remove(imageUrl);

            return null;
        } else {
            return bitmap;
        }
    }

    /**
     * @param imageUrl 圖片網址字串
     */
    public static void loadImageAsync(Context context, String imageUrl) {
        Timber.tag("GoodsDataCache").i("putting image: " + imageUrl);

        // Starts a new thread on every call, even for a URL that is already cached or being
        // loaded.
        new Thread(() -> loadImage(context, imageUrl)).start();
    }

    /**
     * @param imageUrl 圖片網址字串
     */
    public static void loadImage(Context context, String imageUrl) {
        Bitmap bitmap = null;

        try {
            // get() blocks until Glide finishes, which is why this runs on its own thread.
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get();
        } catch (InterruptedException e) {
            // On interruption or a load failure the bitmap stays null, and putImage then skips it.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        putImage(imageUrl, bitmap);
    }

    public static class CachedCouponData {

        public String code;

        public String name;

        public String expireDate;
    }

    public static class CachedGoodsData {

        public String imageUrl;

        public String title;

        public CachedCouponData coupon;
    }
}
