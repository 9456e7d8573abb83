/*
 * Lists every VideoQuality constant as a row, marks the one passed in as selected, and forwards
 * taps to the callback. Both the list and the selection are fixed in the constructor, so showing a
 * different selection needs a new adapter. Each row is told whether it is last, which decides
 * whether it draws a divider.
 */
package app.live.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemVideoQualityBinding;
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.ArraysKt;

public final class QualityAdapter extends RecyclerView.Adapter {
    public final Function1 onQualityClick;
    public final List<VideoQuality> qualities;
    public final VideoQuality selectedQuality;

    public QualityAdapter(VideoQuality selectedQuality, Function1 onQualityClick) {
        Intrinsics.checkNotNullParameter(selectedQuality, "selectedQuality");
        Intrinsics.checkNotNullParameter(onQualityClick, "onQualityClick");
        this.selectedQuality = selectedQuality;
        this.onQualityClick = onQualityClick;
        // values() returns the constants in declaration order, so the rows follow the enum's
        // order.
        this.qualities = ArraysKt.toList(VideoQuality.values());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindQuality((QualityViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.qualities.size();
    }

    public void bindQuality(@NotNull QualityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // isLast is true only at the final index. For example, if the enum had four constants,
        // getLastIndex would return 3, so only position 3 would hide its divider.
        holder.bind((VideoQuality) this.qualities.get(position), this.selectedQuality, CollectionsKt.getLastIndex(this.qualities) == position);
    }

    @NotNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemVideoQualityBinding inflate = ItemVideoQualityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        // Every holder receives this same callback, which the dialog wires to publishSelection.
        Function1<VideoQuality, Unit> function1 = this.onQualityClick;
        return new QualityViewHolder(inflate, function1);
    }
}
