// Stand-in for the unpublished analytics SDK's session: only the members this app calls; it keeps ids locally and sends nothing.
package analytics;

import android.content.SharedPreferences;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class AnalyticsSession {
    private final String appKey;
    private final String channel;
    private final SdkManager manager;
    private final SdkApplication.StringCallback callback;
    private final URL endpoint;
    private final String visitorId;
    private String sessionId;
    private CharSequence userId;
    private boolean active;

    public AnalyticsSession(String userId, String appKey, String url, SdkManager manager,
                            SdkApplication.StringCallback callback) throws MalformedURLException {
        this.userId = userId == null ? "" : userId;
        this.appKey = appKey;
        this.channel = manager.getPackageName2();
        this.manager = manager;
        this.callback = callback;
        // No collector is configured here; a given url must still be well formed.
        this.endpoint = url == null ? null : new URL(url);
        SharedPreferences prefs = manager.getPreferences();
        String stored = prefs.getString("momowa.visitor", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString("momowa.visitor", stored).apply();
        }
        this.visitorId = stored;
        this.sessionId = UUID.randomUUID().toString();
        if (callback != null) {
            callback.onResult(this.sessionId);
        }
    }

    public CharSequence getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    private String age = "";
    private String agent = "";
    private String sex = "";

    public void setAge(String age) {
        this.age = age == null ? "" : age;
    }

    public void setAgent(String agent) {
        this.agent = agent == null ? "" : agent;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? "" : sex;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isActive() {
        return active;
    }

    public void resume() {
        if (manager.isOptedOut()) return;
        active = true;
        manager.active = true;
    }

    public void pause() {
        active = false;
        manager.active = false;
    }

    public void trimMemory() {
        // Nothing is buffered, so there is nothing to flush.
    }
}
