/*
 * Function reference to MultiTypeAdapter.submitList on a bound adapter, so a LiveData observer can
 * hand each emitted list straight to it.
 */
package app.search.ui;

import app.search5.MultiTypeAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubmitListFunction extends FunctionReferenceImpl implements Function1 {
    public SubmitListFunction(Object submitList) {
        super(1, submitList, MultiTypeAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 0);
    }

    public final void submitList(List items) {
        ((MultiTypeAdapter) receiver).submitList(items);
    }

    @Override
    public Object invoke(Object adapter) {
        // Casts the value to List, so a value that is not a list throws ClassCastException; the
        // method then returns Unit.
        submitList((List) adapter);
        return Unit.INSTANCE;
    }
}
