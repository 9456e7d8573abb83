/*
 * A single shared handler for one RecordList that does nothing; the adapter uses it as its default
 * item-click callback, so that field is never null.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

public final class NoOpRecordHandler extends Lambda implements Function1 {
    public static final NoOpRecordHandler INSTANCE = new NoOpRecordHandler();

    public NoOpRecordHandler() {
        super(1);
    }

    public final void accept(RecordList it) {
        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
    }

    @Override
    public Object invoke(Object obj) {
        // A non-RecordList argument fails the cast and a null argument fails the check in accept.
        // Any other value is ignored, and Unit is returned.
        accept((RecordList) obj);
        return Unit.INSTANCE;
    }
}
