package preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that read and write one SharedPreferences key, with a default for a key
 * that was never written.
 */
object PreferenceDelegates {

    @JvmStatic
    fun intPreference(prefs: SharedPreferences, defaultValue: Int, key: String): ReadWriteProperty<Any?, Int> =
        object : ReadWriteProperty<Any?, Int> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(key, defaultValue)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                prefs.edit().putInt(key, value).apply()
            }
        }

    @JvmStatic
    fun longPreference(prefs: SharedPreferences, defaultValue: Long, key: String): ReadWriteProperty<Any?, Long> =
        object : ReadWriteProperty<Any?, Long> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Long = prefs.getLong(key, defaultValue)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
                prefs.edit().putLong(key, value).apply()
            }
        }

    @JvmStatic
    fun booleanPreference(prefs: SharedPreferences, defaultValue: Boolean, key: String): ReadWriteProperty<Any?, Boolean> =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(key, defaultValue)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
                prefs.edit().putBoolean(key, value).apply()
            }
        }

    @JvmStatic
    fun stringPreference(prefs: SharedPreferences, defaultValue: String?, key: String): ReadWriteProperty<Any?, String?> =
        object : ReadWriteProperty<Any?, String?> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): String? = prefs.getString(key, defaultValue)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
                prefs.edit().putString(key, value).apply()
            }
        }
}
