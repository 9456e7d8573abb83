/*
 * Collects every item of an Observable into a List, blocking the calling thread until completion.
 * An upstream error is thrown from toList.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public abstract class ResponseLists {
    public static List toList(Observable pipeline) {
        return (List) pipeline.toList().blockingGet();
    }

    public static Function mapper() {
        return ListMapper.create();
    }
}
