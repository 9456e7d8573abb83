// Stand-in for the Privobex media SDK's media session (the SDK can't be had): a MediaSessionCompat that starts active
// and, made by a media browser service, hands the service its token, so that browsers can connect.
package session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

public class StraasMediaSession extends MediaSessionCompat {

    public StraasMediaSession(Context context, String tag, ComponentName mediaButtonReceiver, PendingIntent mediaButtonIntent) {
        super(context, tag, mediaButtonReceiver, mediaButtonIntent);
        setActive(true);
        if (context instanceof MediaBrowserServiceCompat) {
            ((MediaBrowserServiceCompat) context).setSessionToken(getSessionToken());
        }
    }
}
