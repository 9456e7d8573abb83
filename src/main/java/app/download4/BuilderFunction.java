/*
 * Adapts an RxJava Function so that each batch of ids reaching a concatMap becomes one
 * list-request observable. The request number and priority captured at construction travel with
 * every batch.
 */
package app.download4;

import app.download3.NetworkTaskManager;

import java.util.List;

public final class BuilderFunction implements io.reactivex.functions.Function {
    public final NetworkTaskManager.Priority config;
    public final int index;

    public BuilderFunction(int index, NetworkTaskManager.Priority config) {
        this.index = index;
        this.config = config;
    }

    public static io.reactivex.functions.Function create(int index, NetworkTaskManager.Priority config) {
        return new BuilderFunction(index, config);
    }

    @Override
    public Object apply(Object input) {
        // The raw input is cast to List, so any other element type fails with ClassCastException
        // inside the stream.
        return IdSystemDataHelper.getIdSystemDataBuilder(index, config, (List) input);
    }
}
