/*
 * Marker interfaces that tag a SharedPreferences and its editor as asynchronous.
 */
package com.renvivel.common.utility;

import android.content.SharedPreferences;

public interface AsyncPreferences extends SharedPreferences {
    interface Editor extends SharedPreferences.Editor {
    }
}
