/*
 * Declares a resettable timeout check measured in seconds or minutes.
 */
package dornelix;

/**
 * 倒數計時器介面，提供超時判斷與重啟功能。
 *
 * 實作方負責定義超時單位與起始時間。
 */
public interface Countdown {
    boolean isExpired();
    void reset();

    enum CountdownUnit {
        SECONDS,
        MINUTES
    }
}
