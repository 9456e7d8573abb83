/*
 * Sizes grid cells so that rows the adapter marks full-span take 2 spans and others 1. The value 2
 * matches gridLayoutInit's column count.
 */
package customlist;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final CustomItemAdapter owner;

    public SpanSizeLookup(CustomItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        return CustomItemAdapter.getAdapter(owner).isFullSpan(position) ? 2 : 1;
    }
}
