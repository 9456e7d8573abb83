/*
 * Builds once, at class initialisation, a read-only map from each UpdateType code to its constant,
 * so "1" resolves to FORCE_UPDATE.
 */
package app.launch;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public abstract class UpdateTypeLookup {

    // Maps each update type's code to the update type.
    public static final Map updateTypeMap;

    static {
        // Sized for the three constants; a new UpdateType needs its own pair here or its code is
        // absent.
        Pair[] pairs = new Pair[3];
        UpdateType noUpdate = UpdateType.NO_UPDATE;
        pairs[0] = TuplesKt.to(noUpdate.getCode(), noUpdate);
        UpdateType forceUpdate = UpdateType.FORCE_UPDATE;
        pairs[1] = TuplesKt.to(forceUpdate.getCode(), forceUpdate);
        UpdateType recommendUpdate = UpdateType.RECOMMEND_UPDATE;
        pairs[2] = TuplesKt.to(recommendUpdate.getCode(), recommendUpdate);
        updateTypeMap = MapsKt.mapOf(pairs);
    }

    public static final Map getUpdateTypeMap() {
        return updateTypeMap;
    }
}
