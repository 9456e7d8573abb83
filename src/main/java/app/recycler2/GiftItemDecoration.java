/*
 * Adds 8 dp of top spacing above items of view type 2015. This happens only when the RecyclerView
 * uses a SideMenuAdapter with a GridLayoutManager. All other items and setups get no added offset.
 */
package app.recycler2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;
import sidemenu.SideMenuAdapter;

public final class GiftItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These checks throw NullPointerException, naming the parameter, if any argument is null.
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int ItemPosition = parent.getChildAdapterPosition(view);
        // A removed or unbound view has no adapter position, so it gets no offset.
        if (ItemPosition == RecyclerView.NO_POSITION) return;

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        SideMenuAdapter sideMenuAdapter = (adapter instanceof SideMenuAdapter) ? (SideMenuAdapter) adapter : null;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Either cast yields null for other types, and then the spacing block is skipped.
        GridLayoutManager gridLayoutManager = (layoutManager instanceof GridLayoutManager) ? (GridLayoutManager) layoutManager : null;

        if (sideMenuAdapter != null && gridLayoutManager != null) {
            // extra top spacing above items of view type 2015
            if (sideMenuAdapter.getItemViewType(ItemPosition) == 2015) {
                // dpToPx scales 8 dp by screen density. Only top is set, and the other sides stay
                // as passed in.
                outRect.top = (int) ViewUtils.dpToPx(8f);
            }
        }
    }
}
