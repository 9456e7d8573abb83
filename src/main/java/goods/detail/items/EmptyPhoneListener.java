/*
 * A stateless one-argument Kotlin function that only checks that its string argument is non-null
 * and returns Unit. PhoneNumberItem keeps the shared INSTANCE as its phone listener until bind
 * replaces it.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPhoneListener
extends Lambda
implements Function1 {
    public static final EmptyPhoneListener INSTANCE = new EmptyPhoneListener();

    public EmptyPhoneListener() {
        super(1);
    }

    public final void accept(String str) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
    }

    @Override
    public Object invoke(Object object) {
        this.accept((String)object);
        return Unit.INSTANCE;
    }
}
