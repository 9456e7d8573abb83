// Stand-in for the Privobex media SDK's notification options (the SDK can't be had): the service reads the title,
// which names the activity a tap on the session opens.
package io.privobex.android.sdk.media.notification;

public final class NotificationOptions {
    private final String title;

    public NotificationOptions(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
