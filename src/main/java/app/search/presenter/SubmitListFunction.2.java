package app.search.presenter;

import app.search5.MultiTypeAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to MultiTypeAdapter.submitList on the given adapter, used as the body of a LiveData
 * observer.
 */
public final class SubmitListFunction extends FunctionReferenceImpl implements Function1
{
    public SubmitListFunction(final Object adapter) {
        super(1, adapter, MultiTypeAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 0);
    }
    
    public final void submitList(final List list) {
        ((MultiTypeAdapter)this.receiver).submitList(list);
    }
    
    @Override
    public Object invoke(final Object list) {
        this.submitList((List)list);
        // Always returns Unit, whatever list is submitted.
        return Unit.INSTANCE;
    }
}
