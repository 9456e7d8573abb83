/*
 * Result of sending one message: the receiver id and whether the message was accepted or
 * discarded.
 */
package line.response;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageResponse {
    public String receiverId;
    public MessageStatus status;

    public enum MessageStatus {
        OK,
        DISCARDED
    }

    public SendMessageResponse(String str, MessageStatus messageStatus) {
        this.receiverId = str;
        this.status = messageStatus;
    }

    public static SendMessageResponse fromJson(JSONObject json) throws JSONException {
        // OK only when "status" equals the string "ok" (OK lowercased); any other value, including
        // a non-string, gives DISCARDED, and a missing key throws JSONException.
        MessageStatus status = !json.get("status").equals(MessageStatus.OK.name().toLowerCase()) ? MessageStatus.DISCARDED : MessageStatus.OK;
        return new SendMessageResponse(json.getString(""), status);
    }

    @Override // java.lang.Object
    public String toString() {
        return "SendMessageResponse{receiverId='" + this.receiverId + "', status='" + this.status + "'}";
    }
}
