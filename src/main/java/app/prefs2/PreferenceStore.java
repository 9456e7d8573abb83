package app.prefs2;

/**
 * Each value is read and written through its own getter/setter pair.
 */
public interface PreferenceStore {

    String getToken();
    void setToken(String token);

    boolean isEnabled();
    void setEnabled(boolean enabled);

    long getTimestamp();
    void setTimestamp(long timestamp);
}
