// Stand-in for the Tencent LiteAV SDK's video view (com.tencent.liteav:LiteAVSDK_Professional; its classes fail the host
// JVM's verifier and it renders through native code): a plain frame where the live picture would show. Compiled over
// the AAR's class of this name.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
