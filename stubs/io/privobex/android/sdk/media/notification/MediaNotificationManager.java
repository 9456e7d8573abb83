// Stand-in for the Privobex media SDK's media notification (the SDK can't be had): start posts a plain notification
// with the session's title that opens the session's activity; stop and cancel take it away.
package io.privobex.android.sdk.media.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;

import androidx.core.app.NotificationCompat;

import io.privobex.android.sdk.media.PrivobexMediaService;

public final class MediaNotificationManager {
    private static final String CHANNEL = "privobex_media";
    private static final int ID = 0x5a5;

    private final PrivobexMediaService service;
    private final NotificationOptions options;
    private boolean active;

    public MediaNotificationManager(PrivobexMediaService service, NotificationOptions options) throws RemoteException {
        this.service = service;
        this.options = options;
    }

    public void start() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Media", NotificationManager.IMPORTANCE_LOW));
        }
        MediaMetadataCompat metadata = service.mediaSession.getController().getMetadata();
        CharSequence title = metadata != null && metadata.getDescription().getTitle() != null
                ? metadata.getDescription().getTitle() : service.appLabel;
        manager.notify(ID, new NotificationCompat.Builder(service, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentIntent(service.mediaSession.getController().getSessionActivity())
                .build());
        active = true;
    }

    public void stop() {
        cancel();
    }

    public void cancel() {
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ID);
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
