/*
 * Sets the top spacing of brand rows in the brand tracking list. For a view whose adapter position
 * is a brand-info row of a BrandTrackAdapter, it finds the first BrandInfo entry in the adapter's
 * current list. That first row gets no top gap, and every other brand-info row gets 15dp above it.
 * Views of other types, or under another adapter, keep whatever offsets the rect already holds.
 */
package track.brand;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Iterator;
import java.util.List;

import util.DimensionUtil;

public final class BrandInfoItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int firstBrandInfoIndex;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // -1 means the view has no adapter position, for example while it is being removed, so no
        // offset is set.
        if (childAdapterPosition == -1) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter type becomes null here, so the single null check below covers both a
        // missing adapter and one of another kind.
        if (!(adapter instanceof BrandTrackAdapter)) {
            adapter = null;
        }
        BrandTrackAdapter brandTrackAdapter = (BrandTrackAdapter) adapter;
        if (brandTrackAdapter == null) {
            return;
        }
        // The view type is compared with the layout resource id, so only rows inflated as
        // brand-info items get a top offset.
        if (brandTrackAdapter.getItemViewType(childAdapterPosition) != R.layout.item_track_brand_info) {
            return;
        }
        List<TrackBrandState> currentList = brandTrackAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
        // Position of the first brand entry in the list, or -1 if there is none
        Iterator<TrackBrandState> it = currentList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                firstBrandInfoIndex = -1;
                break;
            }
            TrackBrandState next = it.next();
            if (next instanceof TrackBrandState.BrandInfo) {
                firstBrandInfoIndex = index;
                break;
            }
            index++;
        }
        // Example: a list [notice, brandInfo, brandInfo] gives firstBrandInfoIndex 1, so position
        // 1 gets 0dp and position 2 gets 15dp. The list is scanned again on every call, and -1
        // never equals a real position.
        if (childAdapterPosition == firstBrandInfoIndex) {
            rect.top = DimensionUtil.dp(0);
        } else {
            rect.top = DimensionUtil.dp(15);
        }
    }
}
