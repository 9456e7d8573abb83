package app.search.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cb0.q_2;

/**
 * Subclasses decide how to cast and show the untyped item passed to bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        q_2.h(itemView, "itemView");
    }

    public abstract void bind(int i, Object t);
}
