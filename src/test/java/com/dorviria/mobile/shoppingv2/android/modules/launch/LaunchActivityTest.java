package com.dorviria.mobile.shoppingv2.android.modules.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the launcher runs its update check and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void theLauncherOpensTheHomeScreen() throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(App.instance);
        // The update check fails fast here (no server); its failure path goes on to the home screen.
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launch).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("LaunchActivity started nothing", next);
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());

        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class, next).setup().get();
        assertNotNull(home.searchNavigator);
        assertNotNull(home.findViewById(R.id.viewPager));
        assertNotNull(home.findViewById(R.id.viewPagerTab));
    }
}
