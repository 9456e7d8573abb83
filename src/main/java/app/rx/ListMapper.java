package app.rx;

import rxcore.StreamPipeline;
import rxfunctions.Mapper;

public final class ListMapper implements Mapper {

    /**
     * Holds no state, so create always returns this one instance.
     */
    public static final ListMapper INSTANCE = new ListMapper();

    public static Mapper create() {
        return INSTANCE;
    }

    /**
     * Blocks until the pipeline is fully collected.
     */
    @Override
    public Object apply(Object v) { return ResponseLists.toList((StreamPipeline) v); }
}
