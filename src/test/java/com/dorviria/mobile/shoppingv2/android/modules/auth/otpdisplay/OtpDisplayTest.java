package com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.fcm.ECFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.PageType;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push OTP display: an OTP push becomes a notification whose tap shows the code, its amount highlighted. */
@RunWith(RobolectricTestRunner.class)
public class OtpDisplayTest {

    @Test
    public void anOtpPushsTapShowsItsCode() {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        ECFirebaseMessagingService service = Robolectric.setupService(ECFirebaseMessagingService.class);

        Map<String, String> data = new HashMap<>();
        data.put("mtype", String.valueOf(PageType.AuthenticationOtp.getCode()));
        data.put("md", "Pay $2490，code valid 5 minutes");
        data.put("mid", "otp-1");
        data.put("mkind", "1");
        data.put("mt", "Payment code");
        data.put("alert", "Your payment code");
        data.put("otpCode", "482913");
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.example").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(OtpDisplayActivity.class.getName(), tap.getComponent().getClassName());

        OtpDisplayActivity screen = built(Robolectric.buildActivity(OtpDisplayActivity.class, tap)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("482913", ((TextView) screen.findViewById(R.id.tvOneTimePassword)).getText().toString());
        CharSequence message = ((TextView) screen.findViewById(R.id.tvOtpMessage)).getText();
        assertEquals("Pay $2490，code valid 5 minutes", message.toString());
        // The amount, from "$" up to the full-width comma, is coloured.
        Spanned spans = (Spanned) message;
        ForegroundColorSpan[] coloured = spans.getSpans(0, message.length(), ForegroundColorSpan.class);
        assertEquals(1, coloured.length);
        assertEquals(4, spans.getSpanStart(coloured[0]));
        assertEquals(9, spans.getSpanEnd(coloured[0]));

        screen.findViewById(R.id.tvConfirm).performClick();
        assertTrue(screen.isFinishing());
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
