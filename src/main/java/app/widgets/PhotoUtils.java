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

/**
 * Static helpers for loading, rotating and Base64-encoding images, and for string lists stored as
 * JSON in SharedPreferences.
 */
public abstract class PhotoUtils {
    public static final String[] projection = { MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA };
    public static DisposableHolder cacheManager = new DisposableHolder();
    public static int sampleSize;

    /**
     * Moves str3 to the end of the list under key str2 in preference file str. A missing key
     * starts a new list. Any earlier copy is removed first, so the value appears once and the
     * newest entry is last.
     */
    public static void addToPrefList(Context context, String str, String str2, String str3) {
        List<String> list = getPrefList(context, str, str2);
        if(list == null) {
            list = new ArrayList<>();
        }
        if(list.contains(str3)) {
            list.remove(str3);
        }
        list.add(str3);
        savePrefList(context, str, str2, list);
    }

    /**
     * JPEG at quality 50. Base64.DEFAULT wraps the output with line breaks, so the string is not a
     * single line.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);

        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);

        return encodeToString;
    }

    /**
     * Decodes, applies EXIF rotation, then compresses at JPEG quality 50. Any exception, including
     * a null bitmap from decoding, is caught and yields "".
     */
    public static String encodeFileToBase64(String str) {
        try {
            Bitmap bmp = PhotoUtils.rotateByExif(PhotoUtils.decodeSampledBitmap(str), str);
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
     * i is the required width and i2 the required height. The result is the smaller of the two
     * rounded ratios. For example, a 3000x4000 source against 480x800 gives round(4000/800)=5 and
     * round(3000/480)=6, so 5. An image within both limits gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3;
        int i4 = options.outHeight;
        int i5 = options.outWidth;
        if(i4 > i2 || i5 > i) {
            int i6 = Math.round((float) i4 / (float) i2);
            int i7 = Math.round((float) i5 / (float) i);
            if(i6 < i7) {
                i3 = i6;
            } else {
                i3 = i7;
            }
        } else {
            i3 = 1;
        }
        return i3;
    }

    public static void clearCache() {
        cacheManager.clear();
    }

    public static void clearPrefs(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(str, 0).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * If the key is missing, an empty list "[]" is saved, so the key exists afterwards.
     */
    public static void removeFromPrefList(Context context, String str, String str2, String str3) {
        List<String> list = getPrefList(context, str, str2);
        if(list == null) {
            list = new ArrayList<>();
        }
        if(list.contains(str3)) {
            list.remove(str3);
        }
        savePrefList(context, str, str2, list);
    }

    public static ArrayList getAllImagePaths(Context context) {
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = context.getContentResolver().query(uri, new String[] {"_data", "_id"}, null, null,
                "date_added ASC");
        query.getColumnIndexOrThrow("_data");
        int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_id");
        while(query.moveToNext()) {
            arrayList.add(ContentUris.withAppendedId(uri, query.getLong(columnIndexOrThrow2)).toString());
        }
        query.close();
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Returns DATA file paths for images in bucket str, newest first. Paths whose file no longer
     * exists, and repeated paths, are skipped.
     */
    public static ArrayList getBucketImagePaths(String str, Context context) {
        Cursor queryAllImagePaths = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[] {str},
                MediaStore.Images.Media.DATE_ADDED + " ASC");
        // The cursor count is only an upper bound, because entries may be filtered out.
        ArrayList arrayList = new ArrayList(queryAllImagePaths.getCount());
        HashSet hashSet = new HashSet();
        if(queryAllImagePaths.moveToFirst()) {
            do {
                String string = queryAllImagePaths.getString(queryAllImagePaths.getColumnIndexOrThrow(projection[1]));
                if(new File(string).exists() && !hashSet.contains(string)) {
                    arrayList.add(string);
                    hashSet.add(string);
                }
            } while(queryAllImagePaths.moveToNext());
        }
        queryAllImagePaths.close();
        Collections.reverse(arrayList);
        return arrayList;
    }

    public static Intent createCameraIntent(Context context) {
        return new Intent(context, DefaultCameraActivityV2.class);
    }

    /**
     * str is first opened as a URI through the content resolver. If that throws
     * FileNotFoundException, it is decoded as a plain file path with the same options.
     */
    public static Bitmap decodeSampledBitmap(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor pfd = null;
        try {
            pfd = App.getApp().getContentResolver().openFileDescriptor(Uri.parse(str), "r");
            BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), new Rect(), options);
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), new Rect(), options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            BitmapFactory.decodeFile(str, options);
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(str, options);
        } finally {
            if(pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null and empty input both return "" without touching the decoder.
     */
    public static String safeEncodeFileToBase64(String str) {
        if(str == null || str.isEmpty()) {
            return "";
        }
        return encodeFileToBase64(str);
    }

    /**
     * Returns null, not an empty list, when the key is absent, and callers check for that. The
     * result is copied into an ArrayList because Arrays.asList is fixed-size, and the callers add
     * and remove items.
     */
    public static ArrayList getPrefList(Context context, String str, String str2) {
        List asList;
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        if(!sharedPreferences.contains(str2)) {
            return null;
        }
        asList = Arrays.asList((String[]) new Gson().fromJson(sharedPreferences.getString(str2, null), String[].class));
        return new ArrayList<>(asList);
    }

    /**
     * EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degree rotations. Every other value,
     * including the default 0, returns the input bitmap. ExifInterface(String) reads str as a file
     * path. If that fails with IOException, the bitmap comes back unrotated.
     */
    public static Bitmap rotateByExif(Bitmap bitmap,String str) {
        Bitmap rotatedBitmap = bitmap;
        try {
            int orientation = new ExifInterface(str).getAttributeInt("Orientation", 0);
            if (orientation == 3) {
                rotatedBitmap = rotateBitmap(bitmap, 180.0f);
            } else if (orientation == 6) {
                rotatedBitmap = rotateBitmap(bitmap, 90.0f);
            } else if (orientation == 8) {
                rotatedBitmap = rotateBitmap(bitmap, 270.0f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotatedBitmap;
    }
    /**
     * Returns a new bitmap with filtering on. For 90 and 270 degrees, width and height swap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap,float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void setSampleSize(int i) {
        sampleSize = i;
    }

    /**
     * Builds one Boolean false per element of arrayList; for example, three items give [false,
     * false, false].
     */
    public static ArrayList createFalseList(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList2.add(false);
        }
        return arrayList2;
    }

    /**
     * The list is stored as a JSON string array. apply() writes to disk asynchronously, but later
     * reads in this process already see the new value.
     */
    public static void savePrefList(Context context, String str, String str2, List<String> list) {
        SharedPreferences.Editor edit = context.getSharedPreferences(str, 0).edit();
        edit.putString(str2, new Gson().toJson(list));
        edit.apply();
    }

    /**
     * Chains two requests: the ask token, then the common token obtained with it. The result is
     * saved and only then is the listener told about imagePath. The subscription is held in
     * cacheManager so clearCache() can clear it.
     */
    public static void refreshTokenAndNotify(Context context, OnPhotoSelectedListener onPhotoSelectedListener, String imagePath) {
        cacheManager.add(ApiRequests.getAskToken().flatMap(new Function<AskTokenResult, ObservableSource<RtnData>>() {
            public ObservableSource<RtnData> requestCommonToken(AskTokenResult askTokenResult) {
                // A null first result skips the second request and goes through Observable.empty() instead.
                return askTokenResult == null ? Observable.<RtnData>empty() : ApiRequests.getAskCommonToken(askTokenResult.getRtnData().getToken());
            }

            @Override
            public ObservableSource<RtnData> apply(AskTokenResult o) {
                return requestCommonToken(o);
            }
        }).subscribeWith(new NoOpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((RtnData) o);
            }

            public void handleResult(RtnData rtnData) {
                // The listener is only notified when a token was returned.
                if (rtnData != null) {
                    AppPrefs.setZenraRelTokenB(rtnData.getToken());
                    onPhotoSelectedListener.onPhotoSelected(imagePath);
                }
            }
        }));
    }
}
