package com.dorviria.mobile.shoppingv2.android.makeup;

/**
 * Implemented by the Hilt activity component. FenneRoBaseActivity casts its component to this
 * type in order to inject.
 */
public interface FenneRoActivityInjector {
    void injectActivity(FenneRoActivity fenneRoActivity);
}
