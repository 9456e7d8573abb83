// Stand-in for the Tencent IM SDK's group listener (see V2TIMManager): the callbacks the app overrides, the room
// counters' among them (which the served AAR, 5.1, lacks). Compiled over the AAR's class of this name.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.Map;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> changeInfoList) {
    }

    public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
    }

    public void onGroupCounterChanged(String groupID, String key, long newValue) {
    }
}
