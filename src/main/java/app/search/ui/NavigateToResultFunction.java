/*
 * Bound reference to SearchCommonMainFragment.navigateToSearchResult, so an action observer hands
 * each emitted ActionResult to the fragment. The fragment marks it as a hot-keyword search and
 * passes it to its navigator.
 */
package app.search.ui;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NavigateToResultFunction extends FunctionReferenceImpl implements Function1 {
    public NavigateToResultFunction(Object function) {
        super(1, function, SearchCommonMainFragment.class, "navigateToSearchResult", "navigateToSearchResult(Lcom/dorviria/mobile/domain/data/model/common/ActionResult;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails unless the emitted value is an ActionResult.
        ActionResult result = (ActionResult) obj;
        ((SearchCommonMainFragment) this.receiver).navigateToSearchResult(result);
        return Unit.INSTANCE;
    }
}
