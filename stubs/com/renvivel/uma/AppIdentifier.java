// Stand-in for the makeup SDK's usage-analytics module (com.renvivel.uma, not in the tree): the install's id that its requests carry, a random UUID kept in its preferences.
package com.renvivel.uma;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppIdentifier {
    private AppIdentifier() {
    }

    public static synchronized String getAid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("uma", Context.MODE_PRIVATE);
        String aid = prefs.getString("aid", null);
        if (aid == null) {
            aid = UUID.randomUUID().toString();
            prefs.edit().putString("aid", aid).apply();
        }
        return aid;
    }
}
