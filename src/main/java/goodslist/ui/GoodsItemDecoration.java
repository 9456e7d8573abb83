/*
 * Sets pixel spacing around each search result row from its view type and the column count given
 * at construction, with dp values converted for the view's context. For grid rows it scans the
 * SearchResultAdapter's current list for the first single EDM row and the first single-row or
 * double-default row, and uses the parity of that starting index to decide which side of each cell
 * gets the wider gap. Both scans run for every child on every layout pass.
 */
package goodslist.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;
import app.search2.SearchItem;
import app.text.DimenUtils;

public class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A value of 1 selects the single-column spacing; any other value takes the grid branches.
     */
    public final int columns;

    public GoodsItemDecoration(int columns) {
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int adapterPosition = parent.getChildAdapterPosition(view);
        // NO_POSITION, e.g. for a view being removed; RecyclerView zeroes outRect before this
        // call, so the view gets no offsets.
        if (adapterPosition == -1) {
            return;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        int viewType = adapter != null ? adapter.getItemViewType(adapterPosition) : -1;
        RecyclerView.Adapter adapter2 = parent.getAdapter();
        // topItemType serves only the -1 guard below, which returns early when no adapter is
        // attached.
        int topItemType = adapter2 != null ? adapter2.getItemViewType(0) : -1;

        RecyclerView.Adapter adapter3 = parent.getAdapter();
        SearchResultAdapter searchResultAdapter = null;
        if (adapter3 instanceof SearchResultAdapter) {
            searchResultAdapter = (SearchResultAdapter) adapter3;
        }

        // Index of the first single EDM row; stays -1 when there is none or the adapter is not a
        // SearchResultAdapter.
        int edmPos = -1;
        Iterable<LimitProvider> items = searchResultAdapter != null ? searchResultAdapter.getCurrentList() : null;
        if (items != null) {
            int idx = 0;
            for (Object o : items) {
                if (((LimitProvider) o).getViewType() == SearchItem.layouts.getGoodsSingleEdmLayout()) {
                    edmPos = idx;
                    break;
                }
                idx++;
            }
        }

        // Index of the first single-row or double-default row, used when there is no EDM row.
        int brandPos = -1;
        if (items != null) {
            int idx = 0;
            for (Object o : items) {
                int type = ((LimitProvider) o).getViewType();
                if (type == SearchItem.layouts.getBaseSingleRowLayout() || type == SearchItem.layouts.getSearchDoubleDefaultLayout()) {
                    brandPos = idx;
                    break;
                }
                idx++;
            }
        }

        int itemSpacing5dp = DimenUtils.dpToPxForContext(view.getContext(), 5);
        int itemSpacing3dp = DimenUtils.dpToPxForContext(view.getContext(), 3);
        int itemSpacing1dp = DimenUtils.dpToPxForContext(view.getContext(), 1);

        if (topItemType == -1 || viewType == -1) {
            return;
        }

        // Bottom gap of 5dp in one column and 6dp otherwise; marketing rows and view type 256
        // match neither this branch nor the next, so they keep zero offsets.
        if (viewType == SearchItem.layouts.getFuzzyLayout() || viewType == SearchItem.layouts.getBrandTrackListLayout()) {
            if (columns == 1) {
                outRect.bottom = itemSpacing5dp;
            } else {
                outRect.bottom = itemSpacing3dp * 2;
            }
        } else if (!(viewType == SearchItem.layouts.getMarketingLayout() ||
                viewType == 256)) {

            if (viewType == SearchItem.layouts.getBrandTrackFlagshipLayout()) {
                // 15dp on all four sides.
                int padding = itemSpacing5dp * 3;
                outRect.set(padding, padding, padding, padding);
            } else if (viewType == SearchItem.layouts.getMarketingFilterBarLayout()) {
                outRect.bottom = itemSpacing5dp;
            } else if (viewType == SearchItem.layouts.getGoodsSingleEdmLayout() ||
                    viewType == SearchItem.layouts.getBaseSingleRowLayout() ||
                    viewType == SearchItem.layouts.getSearchDoubleDefaultLayout()) {

                if (columns == 1) {
                    outRect.top = itemSpacing1dp;
                } else {
                    // When the block start is at an even index, even positions are left cells with
                    // 10dp outer left and 5dp inner right, and odd positions mirror that; an odd
                    // start flips the roles. Example: edmPos 4, position 5 is odd, so right is
                    // 10dp and left 5dp. With both scans at -1, isEvenPosition(-1) is false, so
                    // the odd-start layout applies.
                    if (isEvenPosition(edmPos) || edmPos == -1 && isEvenPosition(brandPos)) {
                        if (isEvenPosition(adapterPosition)) {
                            outRect.left = itemSpacing5dp * 2;
                            outRect.right = itemSpacing5dp;
                        } else {
                            outRect.right = itemSpacing5dp * 2;
                            outRect.left = itemSpacing5dp;
                        }
                    } else {
                        if (isEvenPosition(adapterPosition)) {
                            outRect.left = itemSpacing5dp;
                            outRect.right = itemSpacing5dp * 2;
                        } else {
                            outRect.right = itemSpacing5dp;
                            outRect.left = itemSpacing5dp * 2;
                        }
                    }
                    outRect.bottom = itemSpacing5dp * 2;

                    // The first row of the double-column block gets a top offset
                    if (edmPos != -1) {
                        // Example: edmPos 4 gives the 5dp top gap to positions 4 and 5 only.
                        if (adapterPosition == edmPos || (adapterPosition == edmPos + 1)) {
                            outRect.top = itemSpacing5dp;
                        }
                    } else {
                        if (adapterPosition == brandPos || adapterPosition == (brandPos + 1)) {
                            outRect.top = itemSpacing5dp;
                        }
                    }
                }
            } else {
                // Other types get a 6dp top gap on the first adapter item and 1dp elsewhere, and
                // no offsets at all in a grid.
                if (columns == 1) {
                    if (adapterPosition == 0) {
                        outRect.top = itemSpacing3dp * 2;
                    } else {
                        outRect.top = itemSpacing1dp;
                    }
                }
            }
        }
    }

    /**
     * Java's remainder keeps the sign, so -1 % 2 is -1 and a -1 index counts as odd, while -2
     * counts as even.
     */
    public final boolean isEvenPosition(int position) {
        return position % 2 == 0;
    }
}
