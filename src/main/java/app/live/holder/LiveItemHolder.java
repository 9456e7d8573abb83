/*
 * Holder for live items whose bind only checks the item; it casts the item to PriorityProvider and
 * checks it for null, but changes no view.
 */
package app.live.holder;

import android.view.View;

import app.hotsale4.PriorityProvider;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LiveItemHolder extends BaseViewHolder {

    public LiveItemHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void bind(int position, Object obj) {
        // Any item that is not a PriorityProvider fails the cast.
        bindItem(position, (PriorityProvider) obj);
    }

    public void bindItem(int position, PriorityProvider data) {
        Intrinsics.checkNotNullParameter(data, "t");
    }
}
