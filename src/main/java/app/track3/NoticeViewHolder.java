/*
 * Binds a brand notice row. The title text comes from the notice, with a string resource as
 * fallback. The title and the icon each get a 700 ms debounced listener that passes the notice to
 * a callback supplied by the creator. An edit view is shown only in edit mode. Both listener
 * classes reach the callback through a static accessor.
 */
package app.track3;

import android.view.View;
import android.widget.TextView;

import app.binding.TrackBrandNoticeBinding;
import app.search.text.BaseViewHolder;
import resources.FragmentResourceUtils;
import util.ViewUtils;
import track.brand.TrackBrandState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult;
import com.dorviria.mobile.shoppingv2.android.R;

public final class NoticeViewHolder extends BaseViewHolder {
    public final TrackBrandNoticeBinding binding;
    public final Function1 noticeClickListener;

    public NoticeViewHolder(TrackBrandNoticeBinding trackBrandNoticeBinding, Function1 onNoticeClick) {
        super(trackBrandNoticeBinding.getRoot());
        Intrinsics.checkNotNullParameter(trackBrandNoticeBinding, "binding");
        Intrinsics.checkNotNullParameter(onNoticeClick, "onNoticeClick");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        this.binding = trackBrandNoticeBinding;
        this.noticeClickListener = onNoticeClick;
    }

    /**
     * Static accessor that both click listener classes use to reach the callback.
     */
    public static final Function1 getNoticeClickListener(NoticeViewHolder noticeViewHolder) {
        return noticeViewHolder.noticeClickListener;
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int i, Object obj) {
        bindData(i, (TrackBrandState.BrandNoticeState) obj);
    }

    public void bindData(int i, TrackBrandState.BrandNoticeState brandNoticeState) {
        Intrinsics.checkNotNullParameter(brandNoticeState, "t");
        TextView textView = this.binding.tvNotice;
        BrandTrackListResult.Notice notice = brandNoticeState.getNotice();
        // A null notice and a null title both become an empty string, which then falls to the
        // fallback string below.
        CharSequence title = notice != null ? notice.getTitle() : null;
        if (title == null) {
            title = "";
        }
        if (title.length() == 0) {
            title = FragmentResourceUtils.getString(textView, R.string.track_brand_exist_days);
        }
        textView.setText(title);
        // Each view gets its own LongRef, so a tap on the title does not block a tap on the icon
        // within 700 ms. Both listeners are recreated on every bind.
        this.binding.tvNotice.setOnClickListener(new NoticeTitleClickListener(new LongRef(), 700, this, brandNoticeState));
        this.binding.ivNotice.setOnClickListener(new NoticeEditClickListener(new LongRef(), 700, this, brandNoticeState));
        // Both branches set visibility explicitly, so a recycled holder does not keep the previous
        // row's edit view state.
        if (brandNoticeState.isEditMode()) {
            View view = this.binding.editView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.editView");
            ViewUtils.show(view);
            return;
        }
        View view2 = this.binding.editView;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.editView");
        ViewUtils.hide(view2);
    }
}
