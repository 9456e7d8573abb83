/*
 * A titled list entry that draws as a 1-pixel-high, full-width strip and asks its adapter to
 * refresh it when the title changes.
 */
package goods.detail.items;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.GoodsDetailAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TitleDividerItem extends GoodsDetailAdapter.CustomItem {
    private String title;
    private final GoodsDetailAdapter adapter;

    public TitleDividerItem(String title, GoodsDetailAdapter adapter) {
        super();
        this.title = title;
        this.adapter = adapter;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The adapter can be null, because the mask constructor may pass null; in that case the new
     * title is only stored.
     */
    public final void setTitle(String value) {
        this.title = value;
        GoodsDetailAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.refreshItem(this);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index, List payloads, GoodsDetailAdapter adapter) {
        super.onBindViewHolder(viewHolder, index, payloads, adapter);
        // Applied after the super bind, so these params replace any set there: full width and a
        // height of 1 pixel.
        viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    // Each set bit in mask replaces the matching argument with its default
    public TitleDividerItem(String title, GoodsDetailAdapter adapter, int mask, DefaultConstructorMarker marker) {
        // Mask 3 gives ("", null), and mask 0 passes both arguments through.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? null : adapter);
    }
}
