/*
 * Caches the goods-list type in a static field, loaded from AppPrefs once when the class
 * initializes. Setters update the cache and write through to AppPrefs. Reads never consult
 * AppPrefs again, so a later change made directly in AppPrefs is not seen here.
 */
package app.core;

import app.prefs2.AppPrefs;

public final class IntPreferenceStore implements IntPreference {
    public static final IntPreferenceStore instance = new IntPreferenceStore();

    public static int savedValue;

    static {
        savedValue = AppPrefs.instance.getGoodsListType();
    }

    @Override
    public void setValue2(int i) {
        savedValue = i;
        app.prefs2.AppPrefs.instance.setGoodsListType(i);
    }

    @Override
    public int getValue2() {
        return savedValue;
    }

    public int getValue() {
        return getValue2();
    }

    public void setValue(int i) {
        setValue2(i);
    }
}
