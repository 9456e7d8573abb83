// Stand-in for the makeup SDK's usage-analytics agent (com.renvivel.uma, not in the tree; its collector can't be had): it keeps the events recorded since the last flush, and a flush hands them over to nobody.
package com.renvivel.uma;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UmaAgent {
    private static final List<String> pending = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean started;

    private UmaAgent() {
    }

    public static void init(Context context, String appKey, String serverUrl) {
        AppIdentifier.getAid(context);
    }

    public static void startSession() {
        started = true;
    }

    public static void recordEvent(String name, Map params, int count) {
        pending.add(name + " x" + count + " " + params);
    }

    public static void flush() {
        pending.clear();
    }
}
