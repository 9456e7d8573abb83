/*
 * Default onTextInput handler (mask bit 1) that takes a TextFieldValue and ignores it.
 */
package app.track;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultTextInputHandler extends Lambda implements Function1 {
    public static final DefaultTextInputHandler INSTANCE = new DefaultTextInputHandler();

    public DefaultTextInputHandler() {
        super(1);
    }

    public final void handle(TextFieldValue it) {
        // Rejects null even though nothing else happens, so a caller relying on the default must
        // still pass a non-null value.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a TextFieldValue fails this cast with ClassCastException.
        handle((TextFieldValue) obj);
        return Unit.INSTANCE;
    }
}
