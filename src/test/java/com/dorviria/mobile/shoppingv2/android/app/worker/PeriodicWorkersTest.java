package com.dorviria.mobile.shoppingv2.android.app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

import java.time.Duration;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import app.core.AppConfig;
import app.limitbuy3.SessionStore;
import app.session.SessionManager;
import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The periodic workers that LaunchActivity and PassSingleTaskActivityV2 enqueue, each made by the app's own worker
 * factory (MapWorkerFactory from the component) as WorkManager makes it, and run while a screen of the app is
 * showing, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodicWorkersTest {
    private App app;

    @Before
    public void start() {
        Backend.forApp();
        app = ApplicationProvider.getApplicationContext();
        // A phone creates the manifest's providers as the process starts (androidx.startup's runs the initializers);
        // Robolectric creates one only when it is first asked for.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        // A screen in front: the workers only work while the app is in the foreground.
        built(Robolectric.buildActivity(HomeActivityV2.class)).setup();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
    }

    @Test
    public void theTokenCheckKeepsAValidSignInAndLogsOutARefusedOne() throws Exception {
        String token = Backend.running().signIn("0912345678", "shop1234");
        signIn(token);
        assertEquals(ListenableWorker.Result.success(), run(TokenRefreshWorker.class));
        assertEquals(token, SessionManager.getToken());

        signIn("a-token-the-server-never-gave");
        assertEquals(ListenableWorker.Result.success(), run(TokenRefreshWorker.class));
        await(() -> SessionManager.getToken().isEmpty(), "the refused member was not logged out");
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void theServerTimeSyncStoresHowFarTheServerClockIsAhead() throws Exception {
        long loaded = AppConfig.lastLoadTime, offset = AppConfig.lastSyncTime;
        try {
            assertEquals(ListenableWorker.Result.success(), run(SyncServerTimeWorker.class));
            // The stand-in's clock runs serverClockAheadMs (90 s) ahead of the phone's.
            assertTrue("offset " + AppConfig.lastSyncTime, Math.abs(AppConfig.lastSyncTime - 90_000L) < 5_000L);
        } finally {
            // AppConfig outlives the test in the JVM, and the later classes' stand-in times (a sale's start) follow
            // the phone's clock: the clock goes back as it was.
            AppConfig.lastLoadTime = loaded;
            AppConfig.lastSyncTime = offset;
        }
    }

    @Test
    public void theDailyLoginPingSendsTheStoredDevice() throws Exception {
        String deviceId = SessionStore.getOrCreate().getConfig().deviceId;
        assertEquals(ListenableWorker.Result.success(), run(LoginDailyWorker.class));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("mpns/loginDaily")
                && c.param("deviceID").equals(deviceId == null ? "" : deviceId)));
        assertEquals(ListenableWorker.Result.success(), run(WebViewSessionRefreshWorker.class));
    }

    /** The worker as WorkManager makes it through the app's configuration, run to its result. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> type) throws Exception {
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, type)
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory()).build();
        assertEquals(type, worker.getClass());
        Future<ListenableWorker.Result> result = worker.startWork();
        await(result::isDone, type.getSimpleName() + " never finished");
        return result.get();
    }

    /** Stores a signed-in member with the given token, as a sign-in does, and waits until it is stored. */
    private void signIn(String token) {
        SessionManager.setToken(token);
        SessionManager.setLoggedIn(true);
        await(() -> token.equals(SessionManager.getToken()), "the member was not stored");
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

    @org.junit.After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
