/*
 * Holds a radio item view so that a lazy holder can bind RadioSelectorItemBinding to it on first
 * access rather than at construction.
 */
package dornelix;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.binding.RadioSelectorItemBinding;

// 取得 Binding
public final class ItemBindingInitializer extends Lambda implements Function0 {
    public final View view;

    public ItemBindingInitializer(View view) {
        super(0);

        this.view = view;
    }

    @Override
    public final RadioSelectorItemBinding invoke() {
        return RadioSelectorItemBinding.bind(this.view);
    }
}
