/*
 * Stateless RxJava Function singleton that turns an Observable into a List by blocking in
 * ResponseLists.toList until the Observable completes.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ListMapper implements Function {

    public static final ListMapper INSTANCE = new ListMapper();

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object v) { return ResponseLists.toList((Observable) v); }
}
