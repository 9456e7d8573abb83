/*
 * Decorates the goods video list: video rows get a 16 dp top gap, the load-more row gets a 116 dp
 * bottom gap once its text shows the end-of-list string, and a gradient drawable is painted across
 * the top of the list behind the rows.
 */
package app.goods.video3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import goods.video.ui.GoodsVideoHolder;
import goods.video.ui.VideoViewHolder;
import app.list.LoadMoreViewHolder;
import kotlin.math.MathKt;
import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class GoodsVideoItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once per decoration; when it is null, onDraw paints nothing.
     */
    public final Drawable topGradient;

    public GoodsVideoItemDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        topGradient = ViewUtils.getDrawable(context, R.drawable.goods_video_list_top_gradient);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A null holder matches neither branch, so that view gets no extra offsets.
        RecyclerView.ViewHolder holder = parent.findContainingViewHolder(view);
        if (holder instanceof GoodsVideoHolder || holder instanceof VideoViewHolder) {
            // The dp value is converted to pixels and rounded to the nearest int.
            outRect.top = MathKt.roundToInt(ViewUtils.dpToPx(16f));
        } else if (holder instanceof LoadMoreViewHolder) {
            TextView text = (TextView) ((LoadMoreViewHolder) holder).itemView.findViewById(R.id.textView10);
            // Without a text view of that id the row gets no bottom gap.
            if (text == null) return;
            // Extra bottom space only once the list has reached its end
            if (Intrinsics.areEqual(text.getText(), FragmentResourceUtils.getString(view, R.string.loading_end))) {
                outRect.bottom = MathKt.roundToInt(ViewUtils.dpToPx(116f));
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (parent.getChildCount() <= 0) {
            return;
        }
        View firstChild = parent.getChildAt(0);
        if (firstChild == null) return;
        Drawable drawable = topGradient;
        if (drawable != null) {
            // Bounds start at the canvas origin and span the first child's width and the
            // drawable's own height, so the gradient stays fixed at the top while rows scroll
            // under it.
            drawable.setBounds(0, 0, firstChild.getWidth(), drawable.getIntrinsicHeight());
            drawable.draw(c);
        }
    }
}
