package app.search.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.search5.MultiTypeAdapter;

/**
 * Function reference that forwards each emitted list to the bound MultiTypeAdapter's submitList.
 * The receiver must be that adapter.
 */
public final class SubmitListFunction extends FunctionReferenceImpl implements Function1 {
    public SubmitListFunction(Object function) {
        super(1, function, MultiTypeAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        ((MultiTypeAdapter) this.receiver).submitList(list);
        return Unit.INSTANCE;
    }
}
