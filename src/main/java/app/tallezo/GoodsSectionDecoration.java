/*
 * Adds a 1dp bottom gap under each row whose GoodsAdapter item type is 1. Rows of other types get
 * no offset, and neither does any row when the list's adapter is not a GoodsAdapter.
 */
package app.tallezo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.text.DimenUtils;

public final class GoodsSectionDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    int position = parent.getChildAdapterPosition(view);
    // Views being removed or not yet bound report -1 and cannot be looked up in the adapter.
    if (position == -1)
      return; 
    RecyclerView.Adapter<?> adapter = parent.getAdapter();
    GoodsAdapter goodsAdapter = null;
    if (adapter instanceof GoodsAdapter)
      goodsAdapter = (GoodsAdapter)adapter; 
    if (goodsAdapter == null)
      return; 
    if (goodsAdapter.getItemType(position) == 1) {
      outRect.set(0, 0, 0, DimenUtils.dpToPxForContext(view.getContext(), 1));
    } 
  }
}
