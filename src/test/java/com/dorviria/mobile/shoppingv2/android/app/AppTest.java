package com.dorviria.mobile.shoppingv2.android.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process start: the manifest's Application builds its component and initialises itself. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theManifestsApplicationIsInjectedBeforeItRuns() {
        App app = ApplicationProvider.getApplicationContext();
        assertSame(app, App.instance);
        assertTrue(app.injected);
        assertNotNull(app.cacheDataHolder);
        assertNotNull(app.memberDataStore);
        assertNotNull(app.workerFactory);
        // WorkManager starts on demand with the app's own configuration and worker factory.
        assertSame(app.workerFactory, app.getWorkManagerConfiguration().getWorkerFactory());
        assertNotNull(WorkManager.getInstance(app));
    }
}
