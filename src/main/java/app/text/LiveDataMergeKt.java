/*
 * Combines two LiveData sources into one MediatorLiveData whose value is recomputed by a
 * two-argument transform whenever either source emits. Each source gets its own Function1, which
 * pairs the new value with the other source's current one and is reached through invokeOnFirst or
 * invokeOnSecond.
 */
package app.text;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class LiveDataMergeKt {
    public static final LiveData merge(final LiveData liveData, final LiveData liveData2, final Function2 function2) {
        Intrinsics.h(liveData, "<this>");
        Intrinsics.h(liveData2, "source2");
        Intrinsics.h(function2, "transform");
        final MediatorLiveData result = new MediatorLiveData();
        final Function1 function1 = new Function1() {
            public final void update(Object t) {
                // The first source's new value always goes in the transform's first argument and
                // liveData2.f() in the second, so the argument order stays fixed whichever source
                // fired.
                result.q(function2.invoke(t, liveData2.f()));
            }

            @Override
            public Object invoke(Object t) {
                update(t);
                return Unit.INSTANCE;
            }
        };
        result.addSource(liveData, t -> invokeOnFirst(function1, t));
        final Function1 function12 = new Function1() {
            public final void update(Object t) {
                // Mirror of the first handler: liveData.f() comes first and the new value from
                // liveData2 second.
                result.q(function2.invoke(liveData.f(), t));
            }

            @Override
            public Object invoke(Object t) {
                update(t);
                return Unit.INSTANCE;
            }
        };
        result.addSource(liveData2, t -> invokeOnSecond(function12, t));
        return result;
    }

    public static final void invokeOnFirst(Function1 function1, Object t) {
        Intrinsics.h(function1, "$tmp0");
        function1.invoke(t);
    }

    public static final void invokeOnSecond(Function1 function1, Object t) {
        Intrinsics.h(function1, "$tmp0");
        function1.invoke(t);
    }
}
