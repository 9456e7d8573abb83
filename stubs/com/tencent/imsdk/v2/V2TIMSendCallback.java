// Stand-in for the Tencent IM SDK's send callback (see V2TIMManager): a message's send, answered with the message as
// the room keeps it. Compiled over the AAR's class of this name (generic there, in the served 5.1).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback extends V2TIMValueCallback<V2TIMMessage> {
    void onProgress(int progress);
}
