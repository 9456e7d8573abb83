package com.dorviria.mobile.shoppingv2.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.intent.DeviceIdProvider;
import app.session.SessionManager;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** FCM push: a data message becomes a notification whose tap goes to the link trampoline; a new token is registered. */
@RunWith(RobolectricTestRunner.class)
public class ECFirebaseMessagingServiceTest {

    @Test
    public void aGoodsPushIsShownAndANewTokenIsRegisteredWithTheServer() {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        ECFirebaseMessagingService service = Robolectric.setupService(ECFirebaseMessagingService.class);

        Map<String, String> data = new HashMap<>();
        data.put("mtype", String.valueOf(PageType.GoodsInfo.getCode()));
        data.put("md", "5000101");
        data.put("mid", "push-1");
        data.put("mkind", "1");
        data.put("mt", "Air fryer 4L");
        data.put("alert", "Now 2490");
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.example").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Air fryer 4L", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(PassSingleTaskActivityV2.class.getName(), tap.getComponent().getClassName());
        ActionResult action = tap.getParcelableExtra("bundle_action");
        assertEquals(Integer.valueOf(PageType.GoodsInfo.getCode()), action.getType());
        assertEquals("5000101", action.getValue());

        service.onNewToken("fcm-token-1");
        String device = DeviceIdProvider.getOrCreateDeviceId();
        await(() -> Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("mpns/FCMRegister")
                && c.param("pushToken").equals("fcm-token-1") && c.param("deviceID").equals(device)), "the server never got the token");
        await(() -> Boolean.TRUE.equals(SessionManager.getUserInfo().fcmRegister)
                && "fcm-token-1".equals(SessionManager.getUserInfo().fcmToken), "the stored user does not hold the registered token");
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
