// Stand-in for the Tencent IM SDK's text element (see V2TIMManager). Compiled over the AAR's class of this name.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
