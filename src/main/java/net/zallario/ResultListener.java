/*
 * Receives each parsed JSON response; HttpUploadTransport swallows any exception this throws.
 */
package net.zallario;

import org.json.JSONObject;

public interface ResultListener
{
    void onResult(JSONObject result);
}
