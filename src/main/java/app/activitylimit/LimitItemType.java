/*
 * Lists the row kinds of the activity-limit list, each with the integer code the adapter uses as
 * its RecyclerView view type and a layout resource id, and builds the matching view holder for a
 * kind. fromCode turns a view type back into a kind. createViewHolder then inflates the binding
 * and wraps it in the holder class that the adapter later casts to before binding.
 */
package app.activitylimit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityTitleItemBinding;
import app.binding.DescriptActivityDurationItemBinding;
import app.binding.GiftsItemBinding;
import app.binding.NoticeItemBinding;
import app.binding.NullItemBinding;
import app.goods.holder.GiftsHolder;
import app.goods.holder.NoticeHolder;
import app.goods.holder.PriceTextHolder;
import app.goods.holder.TextHolder;
import app.holder2.BindingHolder;

import com.dorviria.mobile.shoppingv2.android.R;

public enum LimitItemType {
    /**
     * Code -1 is not produced by any branch of the adapter's getItemViewType; it is the kind that
     * fromCode falls back to for unknown codes.
     */
    Null(-1, R.layout.null_item),
    ActivityTitle(0, R.layout.limit_descript_activity_title_item),
    /**
     * Duration, ways and description share one layout and one holder class, and differ only in
     * what the adapter binds to them.
     */
    ActivityDuration(1, R.layout.limit_descript_activity_duration_item),
    ActivityWays(2, R.layout.limit_descript_activity_duration_item),
    ActivityDescription(3, R.layout.limit_descript_activity_duration_item),
    ActivityNotices(4, R.layout.limit_descript_activity_notice_item),
    ActivityGifts(5, R.layout.limit_descript_activity_gifts_item);

    public final int code;
    public final int layoutRes;

    LimitItemType(int code, int layout) {
        this.code = code;
        this.layoutRes = layout;
    }

    public static LimitItemType fromCode(int type) {

        // A linear scan over all constants; the codes are distinct, so the first match is the only
        // one, and an unmatched value such as 9 yields Null.
        for (LimitItemType e : values()) {
            if (e.getCode() == type)
                return e;
        }

        return Null;
    }

    public int getCode() {

        return code;
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        RecyclerView.ViewHolder viewHolder;
        // Every branch inflates with attachToRoot false, since RecyclerView attaches holder views
        // itself.
        switch (this) {

            case ActivityTitle:
                ActivityTitleItemBinding activityTitleItemBinding = ActivityTitleItemBinding.inflate(inflater, viewGroup, false);
                viewHolder = new TextHolder(activityTitleItemBinding);
                break;
            case ActivityDuration:
            case ActivityWays:
            case ActivityDescription:
                DescriptActivityDurationItemBinding durationItemBinding = DescriptActivityDurationItemBinding.inflate(inflater, viewGroup, false);
                viewHolder = new PriceTextHolder(durationItemBinding);
                break;
            case ActivityNotices:
                NoticeItemBinding noticeItemBinding = NoticeItemBinding.inflate(inflater, viewGroup, false);
                viewHolder = new NoticeHolder(noticeItemBinding);
                break;
            case ActivityGifts:
                GiftsItemBinding giftsItemBinding = GiftsItemBinding.inflate(inflater, viewGroup, false);
                viewHolder = new GiftsHolder(giftsItemBinding);
                break;
            case Null:
            default:
                NullItemBinding nullItemBinding = NullItemBinding.inflate(inflater, viewGroup, false);
                viewHolder = new BindingHolder(nullItemBinding);
                break;
        }
        return viewHolder;
    }
}
