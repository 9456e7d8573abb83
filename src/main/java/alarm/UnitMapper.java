/*
 * Serves as the stateless mapper that CoroutineAwaits.awaitUnit passes to MappingContinuation, so
 * a successful emission resumes with Success holding Unit.
 */
package alarm;

import app.text.ValueTransformer;
import kotlin.Unit;

// Maps any value to Unit.
public final class UnitMapper implements ValueTransformer {
    public static final UnitMapper INSTANCE = new UnitMapper();

    @Override
    public Object transform(Object obj) {
        consume(obj);
        return Unit.INSTANCE;
    }

    public final void consume(Object obj) {
    }
}
