/*
 * Feeds a RecyclerView list of ContentInfoResult items through ListAdapter's background diffing
 * and inflates one EverybodyBuyItemBinding row per holder. The callback passed to the constructor
 * decides, for each changed item, whether to send the new item as a payload. The three-argument
 * bind then sends such payloads to updateData on the holder and everything else to a full
 * bindContent with the row position. Both callbacks are handed unchanged to every holder when it
 * is created.
 */
package app.home.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.EverybodyBuyItemBinding;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

import java.util.List;
import java.util.Objects;

public final class ContentInfoAdapter extends ListAdapter<ContentInfoResult, ContentItemViewHolder> {

    public final kotlin.jvm.functions.Function1 onActionClick;
    public final kotlin.jvm.functions.Function1 instantGoodsPositionTrigger;

    public ContentInfoAdapter(kotlin.jvm.functions.Function1 onActionClick, kotlin.jvm.functions.Function1 instantGoodsPositionTrigger) {
        super(new DiffUtil.ItemCallback<ContentInfoResult>() {
            @Override
            public boolean areItemsTheSame(ContentInfoResult oldItem, ContentInfoResult newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(ContentInfoResult oldItem, ContentInfoResult newItem) {
                return Objects.equals(oldItem.getGoodsCode(), newItem.getGoodsCode());
            }

            // A full rebind is used unless only the price string or tag image changed; those go out as a payload.
            @Override
            public Object getChangePayload(ContentInfoResult oldItem, ContentInfoResult newItem) {
                // Yields newItem only when the ad price image, content image, title and action are
                // all equal and at least one of the price string or tag URL differs. For example,
                // a change to only the price string gives newItem, while a change to none of the
                // listed fields gives super's result, which is null.
                return (!Objects.equals(oldItem.getAdPriceImage(), newItem.getAdPriceImage()) || !Objects.equals(oldItem.getContentImage(), newItem.getContentImage()) || !Objects.equals(oldItem.getTitle(), newItem.getTitle()) || !Objects.equals(oldItem.getAction(), newItem.getAction()) || (Objects.equals(oldItem.getAdPriceString(), newItem.getAdPriceString()) && Objects.equals(oldItem.getImgTagUrl(), newItem.getImgTagUrl()))) ? super.getChangePayload(oldItem, newItem) : newItem;
            }
        });
        this.onActionClick = onActionClick;
        this.instantGoodsPositionTrigger = instantGoodsPositionTrigger;
    }

    @Override
    public ContentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EverybodyBuyItemBinding binding = EverybodyBuyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContentItemViewHolder(binding, this.onActionClick, this.instantGoodsPositionTrigger);
    }

    @Override
    public void onBindViewHolder(ContentItemViewHolder holder, int position) {
        ContentInfoResult item = getItem(position);
        holder.bindContent(position, item);
    }

    @Override
    public void onBindViewHolder(ContentItemViewHolder holder, int position, List<Object> payloads) {
        // Only the first queued payload is checked, and getOrNull gives null for an empty list.
        Object payload = kotlin.collections.CollectionsKt.getOrNull(payloads, 0);
        ContentInfoResult contentInfoResult = payload instanceof ContentInfoResult ? (ContentInfoResult) payload : null;
        if ((!payloads.isEmpty()) && contentInfoResult != null) {
            holder.updateData(contentInfoResult);
        } else {
            // The base implementation falls back to the two-argument bind, giving a full rebind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
