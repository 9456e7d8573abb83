package com.dorviria.mobile.shoppingv2.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app as a phone would: the manifest's Application, then its launcher activity, or, given
 * -Dlink=URL, the activity that takes that link as a VIEW intent; follows each activity it starts and
 * prints the screen it reached, saving a PNG of it as target/start-screen.png. The app talks to the
 * backend stand-in (stubs/backend): one started on a free port, or the one at -Dbackend=URL.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void startsFromTheLauncher() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("[start] application: " + app.getClass().getName());
        // A phone creates the manifest's providers as the process starts (androidx.startup's runs the initializers);
        // Robolectric creates one only when it is first asked for.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        String link = System.getProperty("link", "");
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            System.out.println("[start] no activity in the build takes " + intent + " yet");
            return;
        }
        intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        Activity screen = follow(app, intent, new ArrayList<>());
        assertNotNull(screen);
        System.out.println("[start] reached " + screen.getClass().getName());
        View pager = screen.findViewById(R.id.viewPager);
        if (pager instanceof ViewPager && ((ViewPager) pager).getAdapter() != null) {
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < ((ViewPager) pager).getAdapter().getCount(); i++) {
                tabs.append(i == 0 ? "" : ", ").append(((ViewPager) pager).getAdapter().getPageTitle(i));
            }
            System.out.println("[start] its tabs: " + tabs);
        }
        View root = screen.getWindow().getDecorView();
        // Robolectric's window draws no frames, and Compose lays an AndroidView's content (the category list's
        // RecyclerView) out only as it draws: the screen is drawn in each frame of half a second as a phone's would
        // (the list's goods fade in over those frames; an idleFor runs one frame however far it moves the clock), then
        // the picture.
        Canvas frames = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            root.draw(frames);
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("basedir", "."), "target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved as " + png.getPath());
    }

    /**
     * Opens the intent's activity and each activity that it opens in turn, as a phone shows them, and returns the
     * screen reached; each activity built is added to built. When a screen starts several activities at once (a link
     * restarts the app on its home screen, then opens its page), the last one started is followed: the earlier
     * ones lie beneath it.
     */
    static Activity follow(Application app, Intent intent, List<ActivityController<?>> built) throws InterruptedException, ClassNotFoundException {
        Activity screen = null;
        // Frames come every 16 ms as the clock moves on, as a phone's do, not at once: a screen that asks for a frame
        // in each frame (the member home's tip popup polls its place) would otherwise keep the clock from moving.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        for (int hop = 0; intent != null && hop < 10; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[start] opening " + type.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            built.add(0, controller);
            screen = controller.setup().get();
            intent = null;
            // The clock moves on while the screen works (its animations, timeouts, failed requests).
            for (int tick = 0; tick < 100 && intent == null; tick++) {
                LaunchActivityTest.showLatestDialog();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(screen).getNextStartedActivity();
                if (intent == null) Thread.sleep(20);
            }
            // Robolectric hands the newest start first; the ones started before it in the same hop lie beneath it.
            while (intent != null && shadowOf(screen).getNextStartedActivity() != null) {
                // dropped: an activity beneath the one followed
            }
            if (intent != null && intent.getComponent() == null) {
                ResolveInfo next = app.getPackageManager().resolveActivity(intent, 0);
                intent = next == null ? null : intent.setComponent(
                        new ComponentName(app, next.activityInfo.name));
            }
        }
        return screen;
    }
}
