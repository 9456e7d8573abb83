/*
 * View holder base that keeps its root view and an ItemPositionHelper, and maps its adapter
 * position to a position among regular items. setHelper must run before getHelper or
 * getCustomPosition, or a Kotlin uninitialized-property exception is thrown.
 */
package customlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class CustomViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final View itemViewRoot;

    public CustomViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.itemViewRoot = itemView;
    }

    public ItemPositionHelper _helper;

    public final ItemPositionHelper getHelper() {
        ItemPositionHelper pnPHelper = this._helper;
        if (pnPHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helper");
        }
        return pnPHelper;
    }

    public final void setHelper(ItemPositionHelper helper) {
        Intrinsics.checkNotNullParameter(helper, "<set-?>");
        this._helper = helper;
    }

    public final int getCustomPosition() {
        // Example: adapter position 5 with one custom slot before it yields 4.
        return getHelper().getCustomOffset(getAdapterPosition());
    }
}
