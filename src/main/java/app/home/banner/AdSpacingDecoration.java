/*
 * Gives the first and last items of a RecyclerView whose adapter is a ContentInfoAdapter a 12dp
 * outer inset on the left or right. Inner items, and items under any other adapter, get no offset
 * at all.
 */
package app.home.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AdSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, as for a view being removed, so outRect is left at its
        // zero default.
        if(position == -1) {
            return;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        ContentInfoAdapter contentAdapter = null;
        if(adapter instanceof ContentInfoAdapter) {
            contentAdapter = (ContentInfoAdapter)adapter;
        }

        // Any other adapter type exits here, so this decoration only acts on ContentInfoAdapter
        // lists.
        if(contentAdapter == null) {
            return;
        }

        // A single item gets padding on both sides; otherwise only the outer edges do
        if(contentAdapter.getItemCount() == 1) {
            outRect.set(DimenUtils.dpToPx(12), 0, DimenUtils.dpToPx(12), 0);
        }
        else if(position == 0) {
            outRect.left = DimenUtils.dpToPx(12);
        }
        else if(position == contentAdapter.getItemCount() - 1) {
            outRect.right = DimenUtils.dpToPx(12);
        }
    }
}
