/*
 * Gson type token for reading the PrefPersonal list back.
 */
package app.prefs2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PersonalDataListToken extends TypeToken<List<? extends AppPrefs.PrefPersonal>> {
}
