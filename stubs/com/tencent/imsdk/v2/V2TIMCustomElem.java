// Stand-in for the Tencent IM SDK's custom element (see V2TIMManager): the bytes of a custom message. Compiled over the
// AAR's class of this name.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
