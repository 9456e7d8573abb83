/*
 * A shared, stateless RxJava mapper that replaces each Response with its non-null body;
 * RequestTask.Builder.start uses it to emit bodies.
 */
package app.download3;

import io.reactivex.functions.Function;

public final class ResponseUnwrapper implements Function<RequestTask.Response, Object> {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(RequestTask.Response response) {
        return RequestTask.Builder.getBody(response);
    }
}
