/*
 * Base RecyclerView holder whose subclasses draw one list item in bindData, which
 * ClickableListAdapter calls each time a position is bound.
 */
package solnetix.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    public BindableViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void bindData(Object item);
}
