/*
 * Base for envelope list view holders; each subclass supplies its bind step, its root view and a
 * recycle step.
 */
package caltavia;

import android.view.View;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEnvelopeViewHolder extends BaseViewHolder {
    public BaseEnvelopeViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public abstract void bind();

    public abstract View getRootView();

    public abstract void recycle();
}
