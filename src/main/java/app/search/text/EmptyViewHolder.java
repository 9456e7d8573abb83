package app.search.text;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(Context context) {
        super(new View(context));
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bind(int position, Object t) {
        // Void has no instances, so an empty row has no item to pass on to bindItem.
        if (t instanceof Void) {
            bindItem(position, (Void) t);
        }
    }

    public void bindItem(int position, Void t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
