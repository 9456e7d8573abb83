package app.network;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import org.json.JSONObject;

/** An answer of the SDK's server read as JSON: its status ("status"; null for one the SDK doesn't know) and its fields. */
public class BundleLoader {
    public final JSONObject response;
    public final NetworkManager.Status status;

    public BundleLoader(String json) throws Exception {
        response = new JSONObject(json);
        NetworkManager.Status parsed = null;
        for (NetworkManager.Status value : NetworkManager.Status.values()) {
            if (value.name().equals(response.optString("status"))) parsed = value;
        }
        status = parsed;
    }
}
