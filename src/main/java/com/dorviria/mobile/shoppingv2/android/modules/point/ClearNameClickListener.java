/*
 * Clears the name field and the view model's selected target on a click, ignoring clicks that come
 * within the debounce window of the last accepted one. Clearing the selection is what unlocks the
 * name and phone fields, because the fragment's selected-target observer locks both while a target
 * is set.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import databinding.FragPointTransferInputBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClearNameClickListener implements View.OnClickListener {
    public final PointTransferInputFragment fragment;
    public final FragPointTransferInputBinding binding;
    public final long debounceMillis;
    public final Ref.LongRef lastClickTime;

    public ClearNameClickListener(Ref.LongRef longRef, long j, FragPointTransferInputBinding fragPointTransferInputBinding, PointTransferInputFragment pointTransferInputFragment) {
        this.lastClickTime = longRef;
        this.debounceMillis = j;
        this.binding = fragPointTransferInputBinding;
        this.fragment = pointTransferInputFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Clearing the text fires the name watcher, which refreshes the clear icons and the
            // "next" button.
            this.binding.etName.getText().clear();
            // Without this, the selected-target observer would keep the phone field filled and
            // disabled for the old target.
            PointTransferInputFragment.getViewModelOf(this.fragment).clearSelectedTarget();
            // Written only when the click was accepted; a dropped click leaves the window where it
            // was.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
