package app.rx;

import rxcore.StreamPipeline;
import rxfunctions.Mapper;

import java.util.List;

public abstract class ResponseLists {
    /**
     * Blocks the calling thread until the pipeline has collected every item.
     */
    public static List toList(StreamPipeline pipeline) {
        return (List) pipeline.collect().blockingGet();
    }

    public static Mapper mapper() {
        return ListMapper.create();
    }
}
