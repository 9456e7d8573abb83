/*
 * Measure policy that neither measures nor places any children: it reports a layout whose width
 * and height are read from the incoming constraint through b_2 calls, using 0 when the matching
 * check fails, and its placement block does nothing.
 */
package ui.layout.intrinsic;

import a3.b_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;

import java.util.List;

public final class IntrinsicSizeMeasurePolicy implements MeasurePolicy {
    /**
     * The policy keeps no state, so this one shared instance can serve every layout that uses it.
     */
    public static final IntrinsicSizeMeasurePolicy INSTANCE = new IntrinsicSizeMeasurePolicy();

    public IntrinsicSizeMeasurePolicy() {
    }

    /**
     * measurables is only null-checked and never measured, so any children stay unmeasured and
     * unplaced.
     */
    @Override
    public MeasureResult b(
            MeasureScope measure,
            List measurables,
            long constraint
    ) {
        Intrinsics.checkNotNullParameter(measure, "$this$measure");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // Each size is taken from the constraint only when the check paired with it returns true,
        // and is 0 otherwise; the trailing 4 and null are passed on as given.
        return MeasureScope.layout(
                measure,
                b_2.l(constraint) ? b_2.n(constraint) : 0,
                b_2.k(constraint) ? b_2.m(constraint) : 0,
                null,
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        // The placement lambda only checks that its receiver is not null and
                        // returns Unit, so nothing is placed.
                        Placeable.a_2 $this$layout = (Placeable.a_2) o;
                        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                        return Unit.INSTANCE;
                    }
                },
                4,
                null
        );
    }
}
