/*
 * Holds a row whose view is the root of a NullItemBinding; no data is bound.
 */
package app.holder2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NullItemBinding;

public class BindingHolder extends RecyclerView.ViewHolder {
    public BindingHolder(NullItemBinding nullItemBinding) {
        super(nullItemBinding.getRoot());
    }
}
