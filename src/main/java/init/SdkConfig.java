/*
 * Holds a shared Gson built with default settings, and the name of the OK network status as a
 * string.
 */
package init;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SdkConfig {
    public static final Gson defaultConfig = new GsonBuilder().create();

    private final String status = NetworkManager.Status.OK.name();
}
