// Stand-in for the Tencent IM SDK's group info (see V2TIMManager): a room's owner. Compiled over the AAR's class of this
// name.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private final String owner;

    V2TIMGroupInfo(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }
}
