/*
 * Renders one video-quality row: the resolution text, a description string looked up from the
 * quality's resource id, a note shown only on the selected quality, and a divider hidden on the
 * last row. Clicks pass the bound quality to the adapter's callback, and repeated taps within 700
 * ms are dropped.
 */
package app.live.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

import app.binding.ItemVideoQualityBinding;
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import org.jetbrains.annotations.NotNull;

public final class QualityViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemVideoQualityBinding binding;
    @NotNull
    public final Function1<? super VideoQuality, Unit> onQualityClick;

    public QualityViewHolder(@NotNull ItemVideoQualityBinding binding, @NotNull Function1<? super VideoQuality, Unit> onQualityClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onQualityClick, "onQualityClick");
        this.binding = binding;
        this.onQualityClick = onQualityClick;
    }

    /**
     * A static accessor that handleClick uses to reach the stored callback.
     */
    public static final Function1 getOnQualityClick(QualityViewHolder qualityViewHolder) {
        return qualityViewHolder.onQualityClick;
    }

    // Ignores repeated clicks within 700 ms of the last handled one.
    private static void handleClick(VideoQuality videoQuality, LongRef longRef, QualityViewHolder qualityViewHolder, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - longRef.element > ((long) 700)) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            getOnQualityClick(qualityViewHolder).invoke(videoQuality);
            longRef.element = currentTimeMillis;
        }
    }

    public final void bind(@NotNull VideoQuality quality, @NotNull VideoQuality selectedQuality, boolean isLast) {
        Intrinsics.checkNotNullParameter(quality, "quality");
        Intrinsics.checkNotNullParameter(selectedQuality, "selectedQuality");
        ItemVideoQualityBinding itemVideoQualityBinding = this.binding;
        itemVideoQualityBinding.resolution.setText(quality.getResolution());
        // The description is resolved from a resource id through ViewUtils.getString, using the
        // context of the row's root view.
        itemVideoQualityBinding.description.setText(ViewUtils.getString(itemVideoQualityBinding.getRoot().getContext(), quality.getDescriptionRes()));
        View view = itemVideoQualityBinding.note;
        Intrinsics.checkNotNullExpressionValue(view, "note");
        // 0 is View.VISIBLE and 8 is View.GONE. Enum constants are compared by identity, so only
        // the row matching selectedQuality shows the note, and on every other row the note takes
        // up no space.
        view.setVisibility(quality == selectedQuality ? 0 : 8);
        View view2 = itemVideoQualityBinding.divider;
        Intrinsics.checkNotNullExpressionValue(view2, "divider");
        // The divider is gone on the last row, so no line appears under the final item.
        view2.setVisibility(isLast ? 8 : 0);
        // A new LongRef is created on each bind, so every rebind resets the debounce and the first
        // tap always passes.
        LongRef lastClickTime = new LongRef();
        itemVideoQualityBinding.getRoot().setOnClickListener(clickedView -> handleClick(quality, lastClickTime, this, clickedView));
    }
}
