package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Image search: a picked photo (the gallery's and the camera's LAUNCHER.start) goes to the stand-in's visual search,
 * which finds the object in it and answers the goods of that colour by category; the indicator hands the result, with
 * the object's box, to the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgSearchIndicatorTest {

    @Test
    public void aPickedPhotoIsSearchedAndItsGoodsHandedOn() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        // A photo of an orange T-shirt (the data file's 5000401 colour) in the right half of a white picture.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFB74D"));
        canvas.drawRect(100, 0, 200, 100, paint);
        File file = new File(app.getCacheDir(), "picked.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());

        android.app.Activity gallery = started(Robolectric.buildActivity(android.app.Activity.class));
        ImgSearchIndicatorActivity.LAUNCHER.start(gallery, file.getPath(), "");
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        ImgSearchIndicatorActivity indicator = started(Robolectric.buildActivity(ImgSearchIndicatorActivity.class, intent));
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            result = shadowOf(indicator).getNextStartedActivity();
        }
        assertNotNull("no result handed on", result);
        assertTrue(result.getComponent().getClassName().endsWith("ImgSearchResultActivityV2"));
        assertEquals(file.getPath(), result.getStringExtra("bundle_key_img_path"));
        ImgSearchAzureData data = result.getParcelableExtra("bundle_key_arguments");
        assertEquals(1, data.getCategoryData().size());
        assertEquals("Clothing", data.getCategoryData().get(0).getCategoryName());
        assertEquals("5000401", data.getCategoryData().get(0).getGoods().get(0).getGoodsCode());
        RectF box = data.getBoxes().get(0);
        assertEquals(0.5f, box.left, 0.01f);
        assertEquals(1f, box.right, 0.01f);
        assertTrue(indicator.isFinishing());
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
