/*
 * Read/write contract for a single int. IntPreferenceStore backs it with AppPrefs.
 */
package app.core;

/**
 * 在應用程序關閉後，持久化存儲和檢索單個整數值。
 *此接口提供用於設置和獲取偏好值的方法。
 */
public interface IntPreference {
    void setValue2(int value);

    int getValue2();
}
