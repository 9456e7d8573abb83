/*
 * Shows a cancelable, untitled dialog whose vertical RecyclerView lists the sections of an
 * ActivityLimitDescriptResult: a title, labeled duration, ways and description texts, a gift list
 * and a notice list. The constructor inflates the view binding, sets it as content, then calls
 * setupContent, which builds the adapter and wires the back button to dismiss. The adapter decides
 * which sections exist by checking each field for null or empty. It gives each present section a
 * view type code from LimitItemType and lets that enum create the matching holder, which
 * onBindViewHolder then casts and fills.
 */
package app.activitylimit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogOptionalLimitDescriptBinding;
import app.goods.holder.GiftsHolder;
import app.goods.holder.NoticeHolder;
import app.goods.holder.PriceTextHolder;
import app.goods.holder.TextHolder;

import com.dorviria.mobile.domain.data.model.goods.ActivityLimitDescriptResult;
import com.dorviria.mobile.shoppingv2.android.R;

public class ActivityLimitDialog extends Dialog {

    public final DialogOptionalLimitDescriptBinding binding;

    public ActivityLimitAdapter adapter;

    /**
     * Returns the dialog without calling Dialog.show(), so the caller still has to show it.
     */
    public static ActivityLimitDialog show(Context context, ActivityLimitDescriptResult result) {

        return new ActivityLimitDialog(context, result);
    }

    public ActivityLimitDialog(Context context, ActivityLimitDescriptResult result) {

        super(context, R.style.DialogMomoProgress);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogOptionalLimitDescriptBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());


        setCancelable(true);
        setupContent(result);
    }

    public final void setupContent(ActivityLimitDescriptResult result) {

        adapter = new ActivityLimitAdapter(getContext(), result);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        layoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.recycleLimitDescript.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // a full relayout on item updates.
        binding.recycleLimitDescript.setHasFixedSize(true);
        binding.recycleLimitDescript.setAdapter(adapter);

        binding.btnBack.setOnClickListener(this::onCancelClick);
    }

    public void onCancelClick(View v) {

        dismiss();
    }

    /**
     * Rows are not cached but recomputed from the result on each call, so getItemCount and
     * getItemViewType must apply the same presence checks to agree.
     */
    public static class ActivityLimitAdapter extends RecyclerView.Adapter {

        public final ActivityLimitDescriptResult result;
        public final Context context;

        public ActivityLimitAdapter(Context context, ActivityLimitDescriptResult result) {

            this.result = result;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

            LimitItemType viewType = LimitItemType.fromCode(type);

            return viewType.createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The row's section is recomputed from its position, and each cast below relies on
            // LimitItemType.createViewHolder having built the holder class for that same code.
            int itemType = getItemViewType(position);

            switch (LimitItemType.fromCode(itemType)) {

                case ActivityTitle:
                    ((TextHolder) holder).
                            bindText(result.getActivityTitle());
                    break;

                case ActivityDuration:
                    ((PriceTextHolder) holder).
                            bindPriceText(context.getString(R.string.optional_limit_descript_duration), result.getActivityDuration(), false);
                    break;
                // Unlike duration and description, ways passes true as the third argument of
                // bindPriceText.
                case ActivityWays:
                    ((PriceTextHolder) holder).
                            bindPriceText(context.getString(R.string.optional_limit_descript_ways), result.getActivityWays(), true);
                    break;
                case ActivityDescription:
                    ((PriceTextHolder) holder).
                            bindPriceText(context.getString(R.string.optional_limit_descript_description), result.getActivityDescription(), false);
                    break;
                case ActivityNotices:
                    ((NoticeHolder) holder).
                            bindNotices(result.getActivityNotices());
                    break;
                case ActivityGifts:
                    ((GiftsHolder) holder).bindGifts(result.getActivityGifts());
                    break;
                // Null rows get a plain BindingHolder from createViewHolder and are left unbound.
                case Null:
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {

            // A null result yields no rows, so getItemViewType, which reads result without a null
            // check, is never asked for a position.
            if (result == null)
                return 0;

            // Each present section adds one: a string counts when non-null and non-empty, a list
            // when non-null with at least one element. For example, title empty, duration x, ways
            // null, description y, one gift and no notices give 3.
            int count = result.getActivityTitle() != null && !result.getActivityTitle().isEmpty() ? 1 : 0;

            count = count + (result.getActivityDuration() != null && !result.getActivityDuration().isEmpty() ? 1 : 0);
            count = count + (result.getActivityWays() != null && !result.getActivityWays().isEmpty() ? 1 : 0);
            count = count + (result.getActivityDescription() != null && !result.getActivityDescription().isEmpty() ? 1 : 0);
            count = count + (result.getActivityNotices() != null && result.getActivityNotices().size() != 0 ? 1 : 0);
            count = count + (result.getActivityGifts() != null && result.getActivityGifts().size() != 0 ? 1 : 0);

            return count;
        }

        // Only sections with content get a row; gifts are placed before notices.
        @Override
        public int getItemViewType(int position) {

            // pos is the row index the next present section would take, and it advances only past
            // sections that exist. With the inputs above, position 0 is duration (code 1), 1 is
            // description (code 3) and 2 is gifts (code 5).
            int pos = 0;

            if (result.getActivityTitle() != null && !result.getActivityTitle().isEmpty()) {
                if (position == pos)
                    return LimitItemType.ActivityTitle.getCode();
                pos = pos + 1;
            }

            if (result.getActivityDuration() != null && !result.getActivityDuration().isEmpty()) {
                if (position == pos)
                    return LimitItemType.ActivityDuration.getCode();
                pos = pos + 1;
            }

            if (result.getActivityWays() != null && !result.getActivityWays().isEmpty()) {
                if (position == pos)
                    return LimitItemType.ActivityWays.getCode();
                pos = pos + 1;
            }

            if (result.getActivityDescription() != null && !result.getActivityDescription().isEmpty()) {
                if (position == pos)
                    return LimitItemType.ActivityDescription.getCode();
                pos = pos + 1;
            }

            if ((result.getActivityGifts() != null && result.getActivityGifts().size() > 0)) {
                if (position == pos)
                    return LimitItemType.ActivityGifts.getCode();
                pos = pos + 1;
            }

            if ((result.getActivityNotices() != null && result.getActivityNotices().size() > 0)) {
                if (position == pos)
                    return LimitItemType.ActivityNotices.getCode();
                pos = pos + 1;
            }

            return pos;
        }
    }
}
