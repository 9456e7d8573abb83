/*
 * Bound reference to SearchCommonMainFragment.sendHotKeywordClickedEvent. It lets an observer pass
 * each selected keyword pair to the fragment's analytics call and then returns Unit.
 */
package app.search.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HotKeywordClickFunction extends FunctionReferenceImpl implements Function1 {
    public HotKeywordClickFunction(Object function) {
        super(1, function, SearchCommonMainFragment.class, "sendHotKeywordClickedEvent", "sendHotKeywordClickedEvent(Lkotlin/Pair;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Unchecked cast: the emitted value must be a Pair, or the invocation throws.
        Pair keywordPair = (Pair) obj;
        ((SearchCommonMainFragment) this.receiver).sendHotKeywordClickedEvent(keywordPair);
        return Unit.INSTANCE;
    }
}
