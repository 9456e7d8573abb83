/*
 * Cancellation callback that disposes the given CategoriesObserver, ending its subscription.
 * fetchCategories registers it through invokeOnCancellation, and the cause it receives is ignored.
 */
package app.repository.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancellationHandler extends Lambda implements Function1 {
    public final CategoriesObserver observer;

    public CancellationHandler(CategoriesObserver categoriesObserver) {
        super(1);
        this.observer = categoriesObserver;
    }

    public final void onCancelled(Throwable cause) {
        this.observer.dispose();
    }

    @Override
    public Object invoke(Object o) {
        onCancelled((Throwable) o);
        return Unit.INSTANCE;
    }
}
