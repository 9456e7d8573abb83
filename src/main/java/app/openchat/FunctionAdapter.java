/*
 * Lets a Kotlin Function1 stand in as a z.a_2: apply forwards its input to the function and
 * returns what it returns.
 */
package app.openchat;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements z.a_2 {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return function.invoke(input);
    }
}
