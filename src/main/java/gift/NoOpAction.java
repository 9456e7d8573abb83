/*
 * Stateless Function0 singleton whose invoke runs an empty body and returns Unit.INSTANCE.
 */
package gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default click handler of GiftCard, does nothing
public final class NoOpAction extends Lambda implements Function0 {
    /**
     * Shared by every GiftCard call that leaves out onClick.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
