package io.privobex.android.sdk.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.test.core.app.ApplicationProvider;

import io.privobex.android.sdk.authentication.credential.Credential;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import network.HttpClientHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * Media browser service: a browser that signed the app in to the media SDK connects with the CMS host, and the
 * service lists the CMS's videos (newest first, or those of a category) and the recorded videos of an ended live.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivobexMediaServiceTest {
    private ServiceController<PrivobexMediaService> controller;
    private MediaBrowserCompat browser;

    @Test
    public void aConnectedBrowserGetsTheCmsVideos() {
        String cms = Backend.forApp() + "/cms.privobex.example/";
        Application app = ApplicationProvider.getApplicationContext();

        bindService(app);
        signIn(app);
        assertTrue("the browser did not connect", connect(app, hints(cms)));
        String root = browser.getRoot();

        List<MediaBrowserCompat.MediaItem> videos = load(root, null);
        assertEquals(List.of("v1004", "v1002", "v1003", "v1001"), ids(videos));
        assertEquals("Phone camera tips", videos.get(1).getDescription().getTitle().toString());
        assertTrue(videos.get(0).isPlayable());

        Bundle kitchen = new Bundle();
        kitchen.putString("category_ids", "kitchen");
        kitchen.putString("sort", "created_at");
        assertEquals(List.of("v1001", "v1004"), ids(load(root, kitchen)));

        List<MediaBrowserCompat.MediaItem> lives = load("lives", null);
        assertEquals(List.of("l2002", "l2001"), ids(lives));
        assertTrue("a live that runs plays", lives.get(0).isPlayable());
        assertTrue("an ended live browses to its recording", lives.get(1).isBrowsable());
        assertEquals(List.of("v1004"), ids(load("live:l2001", null)));
        assertTrue(Backend.running().calls.stream().filter(c -> c.path.startsWith("cms.privobex.example/"))
                .allMatch(c -> Credential.getToken().equals(c.headers.getFirst("X-App-Token"))));
    }

    @Test
    public void aBrowserWithoutTheCmsHostIsRefused() {
        Application app = ApplicationProvider.getApplicationContext();
        bindService(app);
        signIn(app);
        assertFalse(connect(app, hints(null)));
    }

    /** The system binds the service for the browser's component. */
    private void bindService(Application app) {
        ComponentName component = new ComponentName(app, PrivobexMediaService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
        controller = Robolectric.buildService(PrivobexMediaService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, controller.get().onBind(bind));
    }

    /** The client app signs in to the SDK. */
    private static void signIn(Application app) {
        Credential.setAppContext(app);
        Credential.login();
        idle();
        assertTrue(Credential.isLoggedIn());
    }

    /** The root hints a client hands over: its credential, the CMS host and a guest identity. */
    private static Bundle hints(String cms) {
        Bundle credential = new Bundle();
        credential.putParcelable("KEY_CREDENTIAL", new Credential());
        Bundle hints = new Bundle();
        hints.putBundle("KEY_CREDENTIAL", credential);
        if (cms != null) hints.putString("KEY_REST_HOST", cms);
        hints.putString("KEY_IDENTITY", "");
        return hints;
    }

    /** Connects a browser with the hints: true once connected, false once refused. */
    private boolean connect(Application app, Bundle hints) {
        Boolean[] connected = {null};
        browser = new MediaBrowserCompat(app, new ComponentName(app, PrivobexMediaService.class),
                new MediaBrowserCompat.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        connected[0] = true;
                    }

                    @Override
                    public void onConnectionFailed() {
                        connected[0] = false;
                    }
                }, hints);
        browser.connect();
        await(() -> connected[0] != null, "the browser got no answer");
        return connected[0];
    }

    private List<MediaBrowserCompat.MediaItem> load(String parentId, Bundle options) {
        List<MediaBrowserCompat.MediaItem> got = new ArrayList<>();
        boolean[] done = {false};
        MediaBrowserCompat.SubscriptionCallback callback = new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
                got.addAll(children);
                done[0] = true;
            }

            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children, Bundle opts) {
                onChildrenLoaded(id, children);
            }
        };
        if (options == null) browser.subscribe(parentId, callback);
        else browser.subscribe(parentId, options, callback);
        await(() -> done[0], "nothing loaded for " + parentId);
        browser.unsubscribe(parentId);
        return got;
    }

    private static List<String> ids(List<MediaBrowserCompat.MediaItem> items) {
        List<String> ids = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : items) ids.add(item.getMediaId());
        return ids;
    }

    @After
    public void tearDown() {
        if (browser != null) browser.disconnect();
        if (controller != null) controller.destroy();
        Credential.setLoggedIn(false);
        Credential.setToken(null);
        Credential.setAccountId(null);
        Credential.setAppContext(null);
        HttpClientHolder.setClient(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done, String message) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(message, done.getAsBoolean());
    }
}
