/*
 * RxJava function that, for a finished list of downloads, calls IdSystemDataHelper.onDownloadDone
 * with the request id and the map given at creation. It returns that call's result, and the map is
 * held by reference, so the call sees the caller's own map.
 */
package app.download4;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public final class SequenceBuilder implements Function<List, Object> {

    public final int requestId;
    public final Map sequenceMap;

    public SequenceBuilder(int requestId, Map sequenceMap) {
        this.requestId = requestId;
        this.sequenceMap = sequenceMap;
    }

    public static Function<List, Object> create(int requestId, Map sequenceMap) {
        return new SequenceBuilder(requestId, sequenceMap);
    }

    @Override
    public Object apply(List input) {
        return IdSystemDataHelper.onDownloadDone(requestId, sequenceMap, input);
    }
}
