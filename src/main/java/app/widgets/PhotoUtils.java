/*
 * Static helpers for three jobs: reading image locations from the device media store, turning
 * images into Base64 JPEG text, and keeping string lists in SharedPreferences as Gson JSON arrays.
 * Encoding runs decodeSampledBitmap, which reads the bounds and then decodes sampled toward
 * 480x800, then rotateByExif, then JPEG compression at quality 50. The pref-list helpers share one
 * format: getPrefList parses what savePrefList writes, and the add and remove helpers read, edit
 * and write back the whole list. cacheManager holds the Rx subscription from
 * refreshTokenAndNotify, and clearCache clears it.
 */
package app.widgets;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;

import com.google.gson.Gson;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTokenResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnData;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.DefaultCameraActivityV2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.api.request.ApiRequests;
import app.net.DisposableHolder;
import app.net.NoOpObserver;
import app.prefs2.AppPrefs;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public abstract class PhotoUtils {
    /**
     * Order matters: getBucketImagePaths reads index 1, the DATA file path column.
     */
    public static final String[] projection = { MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA };
    /**
     * Static and shared by all callers, so clearCache empties subscriptions made from any caller.
     */
    public static DisposableHolder cacheManager = new DisposableHolder();
    public static int sampleSize;

    /**
     * Moves value to the end of the list under key in preference file prefsName. A missing key
     * starts a new list. Any earlier copy is removed first, so the value appears once and the
     * newest entry is last.
     */
    public static void addToPrefList(Context context, String prefsName, String key, String value) {
        List<String> list = getPrefList(context, prefsName, key);
        if(list == null) {
            list = new ArrayList<>();
        }
        if(list.contains(value)) {
            list.remove(value);
        }
        list.add(value);
        savePrefList(context, prefsName, key, list);
    }

    /**
     * Base64.DEFAULT wraps output lines at 76 characters and ends with a newline, so callers get
     * multi-line text.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);

        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * If decoding yields a null bitmap, the compress call throws, and the catch turns that into an
     * empty string. Any other failure is handled the same way.
     */
    public static String encodeFileToBase64(String imagePath) {
        try {
            Bitmap bmp = PhotoUtils.rotateByExif(PhotoUtils.decodeSampledBitmap(imagePath), imagePath);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            byte[] byte_arr = stream.toByteArray();
            return Base64.encodeToString(byte_arr, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * reqWidth is the required width and reqHeight the required height. The result is the smaller of the two
     * rounded ratios. For example, a 3000x4000 source against 480x800 gives round(4000/800)=5 and
     * round(3000/480)=6, so 5. An image within both limits gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        // Because the ratios are rounded, a source that is only a little larger can still get 1.
        // For example, 900x1000 against 480x800 gives round(1.25)=1 and round(1.875)=2, so 1.
        if(height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            if(heightRatio < widthRatio) {
                inSampleSize = heightRatio;
            } else {
                inSampleSize = widthRatio;
            }
        } else {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    public static void clearCache() {
        cacheManager.clear();
    }

    /**
     * Removes every key in that preference file, not just one list. apply writes to disk
     * asynchronously.
     */
    public static void clearPrefs(Context context, String prefsName) {
        SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * A missing key is saved back as an empty JSON array, so getPrefList then returns an empty
     * list instead of null.
     */
    public static void removeFromPrefList(Context context, String prefsName, String key, String value) {
        List<String> list = getPrefList(context, prefsName, key);
        if(list == null) {
            list = new ArrayList<>();
        }
        if(list.contains(value)) {
            list.remove(value);
        }
        savePrefList(context, prefsName, key, list);
    }

    /**
     * Unlike getBucketImagePaths, the result holds content URIs built from _id rather than file
     * paths. Reversing the ascending date_added order puts the newest first.
     */
    public static ArrayList getAllImagePaths(Context context) {
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = context.getContentResolver().query(uri, new String[] {"_data", "_id"}, null, null,
                "date_added ASC");
        query.getColumnIndexOrThrow("_data");
        int idColumn = query.getColumnIndexOrThrow("_id");
        while(query.moveToNext()) {
            arrayList.add(ContentUris.withAppendedId(uri, query.getLong(idColumn)).toString());
        }
        query.close();
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Returns DATA file paths for images in bucket bucketName, newest first. Paths whose file no longer
     * exists, and repeated paths, are skipped.
     */
    public static ArrayList getBucketImagePaths(String bucketName, Context context) {
        Cursor queryAllImagePaths = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[] {bucketName},
                MediaStore.Images.Media.DATE_ADDED + " ASC");
        ArrayList arrayList = new ArrayList(queryAllImagePaths.getCount());
        HashSet hashSet = new HashSet();
        if(queryAllImagePaths.moveToFirst()) {
            do {
                // The column index is looked up again on each row. Filtering on the HashSet keeps
                // the first (oldest) occurrence of a repeated path.
                String path = queryAllImagePaths.getString(queryAllImagePaths.getColumnIndexOrThrow(projection[1]));
                if(new File(path).exists() && !hashSet.contains(path)) {
                    arrayList.add(path);
                    hashSet.add(path);
                }
            } while(queryAllImagePaths.moveToNext());
        }
        queryAllImagePaths.close();
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Only builds the explicit intent for DefaultCameraActivityV2. The caller must start it.
     */
    public static Intent createCameraIntent(Context context) {
        return new Intent(context, DefaultCameraActivityV2.class);
    }

    /**
     * imagePath is first opened as a URI through the content resolver. If that throws
     * FileNotFoundException, it is decoded as a plain file path with the same options.
     */
    public static Bitmap decodeSampledBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        // calculateInSampleSize needs those before the real decode.
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor pfd = null;
        try {
            pfd = App.getApp().getContentResolver().openFileDescriptor(Uri.parse(imagePath), "r");
            BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), new Rect(), options);
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
            options.inJustDecodeBounds = false;
            // The same descriptor serves both passes. The second pass decodes pixels at the
            // computed inSampleSize.
            return BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), new Rect(), options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The fallback repeats the two-pass decode on a file path, reusing the options object
            // that still has inJustDecodeBounds true.
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(imagePath, options);
        } finally {
            // On the fallback path the open threw, so pfd is still null and nothing is closed.
            if(pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String safeEncodeFileToBase64(String imagePath) {
        // Null or empty input returns an empty string without attempting any decode.
        if(imagePath == null || imagePath.isEmpty()) {
            return "";
        }
        return encodeFileToBase64(imagePath);
    }

    public static ArrayList getPrefList(Context context, String prefsName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Null means the key was never saved. A saved empty list comes back as an empty list
        // instead.
        if(!sharedPreferences.contains(key)) {
            return null;
        }
        // Arrays.asList alone gives a fixed-size list. Copying into an ArrayList lets
        // addToPrefList and removeFromPrefList call add and remove.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(sharedPreferences.getString(key, null), String[].class)));
    }

    /**
     * EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degree rotations. Every other value,
     * including the default 0, returns the input bitmap. ExifInterface(String) reads imagePath as a file
     * path. If that fails with IOException, the bitmap comes back unrotated.
     */
    public static Bitmap rotateByExif(Bitmap bitmap,String imagePath) {
        Bitmap rotatedBitmap = bitmap;
        try {
            // ExifInterface.ORIENTATION_UNDEFINED is the default when the tag is absent, and it
            // falls through to return the bitmap unchanged.
            int orientation = new ExifInterface(imagePath).getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotatedBitmap = rotateBitmap(bitmap, 180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotatedBitmap = rotateBitmap(bitmap, 90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotatedBitmap = rotateBitmap(bitmap, 270.0f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotatedBitmap;
    }
    public static Bitmap rotateBitmap(Bitmap bitmap,float degrees) {
        // The bitmap is rotated about its origin. createBitmap fits the result to the rotated
        // bounds, so 90 and 270 degrees swap width and height. The final true enables filtering.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void setSampleSize(int inSampleSize) {
        sampleSize = inSampleSize;
    }

    /**
     * Builds one Boolean false per element of items; for example, three items give [false,
     * false, false].
     */
    public static ArrayList createFalseList(ArrayList items) {
        ArrayList falseList = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            falseList.add(false);
        }
        return falseList;
    }

    public static void savePrefList(Context context, String prefsName, String key, List<String> values) {
        SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Overwrites the key with a JSON array such as ["a","b"]. apply updates the in-memory map
        // at once, so a following getPrefList sees the new list.
        edit.putString(key, new Gson().toJson(values));
        edit.apply();
    }

    /**
     * Chains two requests: the token from the first result feeds getAskCommonToken. The final
     * result's token is stored through AppPrefs before the listener gets imagePath. context is not
     * used.
     */
    public static void refreshTokenAndNotify(Context context, OnPhotoSelectedListener onPhotoSelectedListener, String imagePath) {
        cacheManager.add(ApiRequests.getAskToken().flatMap(new Function<AskTokenResult, ObservableSource<RtnData>>() {
            public ObservableSource<RtnData> requestCommonToken(AskTokenResult askTokenResult) {
                // A null first result skips the second request and goes through Observable.empty() instead.
                return askTokenResult == null ? Observable.<RtnData>empty() : ApiRequests.getAskCommonToken(askTokenResult.getRtnData().getToken());
            }

            @Override
            public ObservableSource<RtnData> apply(AskTokenResult askTokenResult) {
                return requestCommonToken(askTokenResult);
            }
        }).subscribeWith(new NoOpObserver() {
            @Override
            public void onNext(Object result) {
                // A null RtnData stores nothing and never calls the listener.
                handleResult((RtnData) result);
            }

            public void handleResult(RtnData rtnData) {
                if (rtnData != null) {
                    AppPrefs.setZenraRelTokenB(rtnData.getToken());
                    onPhotoSelectedListener.onPhotoSelected(imagePath);
                }
            }
        }));
    }
}
