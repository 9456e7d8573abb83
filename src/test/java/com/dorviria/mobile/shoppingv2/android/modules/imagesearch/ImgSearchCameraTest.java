package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import app.check.CheckAppPresenter;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Image-search capture: the start's function check turns the "vision" switch of the stand-in's data on, so the
 * top bar's camera sheet offers the snap row; it opens the camera screen, whose gallery button opens the gallery
 * to pick a photo for an image search.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgSearchCameraTest {

    @Test
    public void theSnapRowOpensTheCameraAndItsGalleryButtonTheSearchGallery() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fresh start: the function check runs once a process.
        CheckAppPresenter.Companion.getRunning().set(false);
        LaunchActivity launch = started(Robolectric.buildActivity(LaunchActivity.class));
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle();
            next = shadowOf(launch).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("LaunchActivity started nothing", next);
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class, next));

        // The bar's camera icon shows the options sheet; its first row, the snap row, opens the camera.
        new ImageSearchOptionsFragment().showIn(home.getSupportFragmentManager());
        idle();
        AStyleBottomSheet sheet = null;
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AStyleBottomSheet) sheet = (AStyleBottomSheet) fragment;
        }
        assertNotNull("no options sheet", sheet);
        RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        idle();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertNotNull("the snap row opened nothing", camera);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        // The camera screen starts (the camera itself can't open here); its gallery button opens the gallery
        // in its image-search mode, whose pick goes on to the indicator.
        CameraActivity cameraScreen = started(Robolectric.buildActivity(CameraActivity.class, camera));
        assertEquals(View.VISIBLE, cameraScreen.findViewById(R.id.capture).getVisibility());
        cameraScreen.findViewById(R.id.gallery).performClick();
        idle();
        Intent gallery = shadowOf(cameraScreen).getNextStartedActivity();
        assertNotNull("the gallery button opened nothing", gallery);
        assertEquals(ImgSearchGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(ImgSearchGalleryActivity.SelectionStrategy.StrategyType.IMAGE_SEARCH, gallery.getSerializableExtra("intent_key_strategy_type"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        // The launcher's function check set the app's switches (the image search's service among them): clear them.
        app.text.AppFunctionState.resultData.setValue(new com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult());
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
