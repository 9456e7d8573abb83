package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.shoppingv2.android.customviews.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The trade-in photo crop: started as the system would with the picked picture's path, it frames the picture for the
 * trade-in (5/8 as tall as it is wide, from the top), the user drags the frame, and, confirmed, it hands back the cut
 * picture's file and the position.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgCropTest {

    private ActivityController<ImgCropActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void confirmingHandsBackTheFramedPartOfThePicture() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // 400 x 320: the top 250 rows red (the trade-in frame, 400 * 5 / 8), the rest blue
        Bitmap picture = Bitmap.createBitmap(400, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 400, 250);
        canvas.drawColor(Color.RED);
        File file = new File(app.getCacheDir(), "trade-in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(app, ImgCropActivity.class).putExtra("path", file.getPath())
                .putExtra("position", 3).putExtra("fromClass", "ZallaNorActivity");
        // The screen asks its display for the screen size: only an activity context has one, which Robolectric
        // gives when asked.
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            controller = Robolectric.buildActivity(ImgCropActivity.class, start).setup();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        ImgCropActivity crop = controller.get();
        waitFor(() -> crop.cropImage != null && crop.cropImage.highlightView != null);

        // The user drags the frame down as far as it goes: it stops at the picture's bottom (rows 70 to 320).
        CropImageView view = crop.getBinding().cropImageView;
        Rect frame = new Rect(view.getHighlightViews().get(0).e);
        touch(view, MotionEvent.ACTION_DOWN, frame.centerX(), frame.centerY());
        touch(view, MotionEvent.ACTION_MOVE, frame.centerX(), frame.centerY() + 2000);
        touch(view, MotionEvent.ACTION_UP, frame.centerX(), frame.centerY() + 2000);
        crop.getBinding().tvConfirm.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(3, result.getIntExtra("position", -1));
        byte[] saved = Files.readAllBytes(new File(result.getStringExtra("path")).toPath());
        Bitmap cut = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertNotNull(cut);
        // the 400 x 250 frame, saved 1024 wide: red above, the picture's blue bottom below
        assertEquals(1024, cut.getWidth());
        assertEquals(640, cut.getHeight());
        assertTrue(Integer.toHexString(cut.getPixel(512, 10)), Color.red(cut.getPixel(512, 10)) > 200);
        assertTrue(Integer.toHexString(cut.getPixel(512, 630)), Color.blue(cut.getPixel(512, 630)) > 200);
    }

    private static void touch(CropImageView view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
