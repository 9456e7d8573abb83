package com.jalderio.android.ubt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.shoppingv2.android.app.initializer.JalderioInitializer;
import com.jalderio.android.ubt.UBTEventBroadcastReciever.EventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ubtcore.UBT;

/** UBT analytics relay: session and event broadcasts reach the manifest's receiver, which replays them on the SDK. */
@RunWith(RobolectricTestRunner.class)
public class UBTEventBroadcastRecieverTest {

    @Test
    public void sessionAndEventBroadcastsAreReplayedOnTheSdk() {
        Application app = ApplicationProvider.getApplicationContext();
        // The process start's initializer of the SDK (androidx.startup's provider runs it on a phone; it is run alone
        // here, since the provider's AppInitializer and ProcessLifecycleOwner keep the first test's app for the JVM).
        new JalderioInitializer().create(app);
        UBT ubt = UBT.getInstance();
        assertTrue("the start did not initialise the SDK", ubt.isReady());

        send(app, EventType.StartSession, null);
        assertTrue(ubt.isInSession());
        UBT_Event view = event("goods_view");
        send(app, EventType.BeginEvent, view);
        assertEquals(1, ubt.getOpenEvents().size());
        assertEquals("goods_view", ubt.getOpenEvents().get(0).eventId);
        // An event broadcast without its event does nothing.
        send(app, EventType.EndEvent, null);
        assertEquals(1, ubt.getOpenEvents().size());
        send(app, EventType.EndEvent, ubt.getOpenEvents().get(0));
        assertTrue(ubt.getOpenEvents().isEmpty());
        send(app, EventType.EndSession, null);
        assertFalse(ubt.isInSession());
    }

    private static void send(Application app, EventType type, UBT_Event event) {
        UBTEventBroadcastReciever.sendEventBroadcast(app, type, event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UBT_Event event(String id) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(id);
        parcel.writeString("view");
        parcel.writeString("goods");
        parcel.writeInt(0);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        UBT_Event event = UBT_Event.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return event;
    }
}
