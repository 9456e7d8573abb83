package app.intent;

import static org.junit.Assert.assertEquals;

import app.core.AppConfig;
import app.net.ApiServices;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debug server switch: going back to Release after a UAT server points the app at the release hosts again. */
@RunWith(RobolectricTestRunner.class)
public class ServerEnvironmentTest {

    @Test
    public void releaseAfterUatPointsTheBaseUrlsAtTheReleaseHostsAgain() {
        ServerEnvironment.companion.applyEnvironment(ServerEnvironment.UAT3);
        ServerEnvironment.companion.applyEnvironment(ServerEnvironment.Release);
        try {
            assertEquals(ServerEnvironment.Release, ServerEnvironment.getCurrent());
            assertEquals("https://m.shop.example/", AppConfig.mobileHomeUrl);
            assertEquals("https://app.shop.example/api/moecapp/", ApiServices.INSTANCE.getMoecAppUrl());
            assertEquals("https://api2.mall.example/eBillKGI/", ApiServices.INSTANCE.getEvleDorAwsUrl());
        } finally {
            // Later classes in this JVM find the app pointed at the stand-in, as each start leaves it.
            Backend.forApp();
        }
    }
}
