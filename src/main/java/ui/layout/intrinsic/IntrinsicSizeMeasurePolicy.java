package ui.layout.intrinsic;

import a3.b_2;
import bb0.l_2;
import cb0.q_2;
import f2.c0_2;
import f2.d0_2;
import f2.e0_2;
import f2.r0_2;
import oa0.v_2;

import java.util.List;

public final class IntrinsicSizeMeasurePolicy implements c0_2 {
    public static final IntrinsicSizeMeasurePolicy INSTANCE = new IntrinsicSizeMeasurePolicy();

    public IntrinsicSizeMeasurePolicy() {
    }

    @Override
    public d0_2 b(
            e0_2 measure,
            List measurables,
            long constraint
    ) {
        q_2.h(measure, "$this$measure");
        q_2.h(measurables, "measurables");
        // Width and height are each taken from the constraint when that axis passes its check, and
        // otherwise are 0.
        return e0_2.F(
                measure,
                b_2.l(constraint) ? b_2.n(constraint) : 0,
                b_2.k(constraint) ? b_2.m(constraint) : 0,
                null,
                new l_2() {
                    @Override
                    public Object invoke(Object o) {
                        // The layout block only checks its receiver and places nothing.
                        r0_2.a_2 $this$layout = (r0_2.a_2) o;
                        q_2.h($this$layout, "$this$layout");
                        return v_2.a;
                    }
                },
                4,
                null
        );
    }
}
