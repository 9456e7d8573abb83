/*
 * Lists brand flagships with a track state in TrackItemViewHolder rows. DiffUtil matches rows by
 * their flagship value. When only isTracked changes, the new Boolean travels as a change payload,
 * so the payload bind updates just the track state instead of rebinding the whole row.
 */
package app.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.BrandTrackItemBinding
import app.goods.item.TrackItemViewHolder
import app.search.text.BaseViewHolder
import app.view.TrackedBrandFlagship
import callbacks.ListScreenCallbacks

class BrandFlagshipAdapter(private val listener: ListScreenCallbacks) : ListAdapter<TrackedBrandFlagship, BaseViewHolder<*>>(
    object : DiffUtil.ItemCallback<TrackedBrandFlagship>() {
        override fun areItemsTheSame(oldItem: TrackedBrandFlagship, newItem: TrackedBrandFlagship): Boolean {
            return oldItem.flagship == newItem.flagship
        }

        override fun areContentsTheSame(oldItem: TrackedBrandFlagship, newItem: TrackedBrandFlagship): Boolean {
            return oldItem.flagship.brandCode == newItem.flagship.brandCode && oldItem.isTracked == newItem.isTracked
        }

        /**
         * DiffUtil calls this only for rows that are the same item but have changed contents. For
         * example, the same brandCode with isTracked going from false to true yields payload true.
         * Any other change returns the default payload and forces a full bind.
         */
        override fun getChangePayload(oldItem: TrackedBrandFlagship, newItem: TrackedBrandFlagship): Any? {
            return if (oldItem.brandCode == newItem.brandCode && oldItem.isTracked != newItem.isTracked) {
                newItem.isTracked
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }
) {
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is TrackItemViewHolder) holder.bindTrack(position, getItem(position) as TrackedBrandFlagship)
    }

    // Payloads that are not a leading Boolean, and holders of another type, go to the default
    // path, which calls the two-argument onBindViewHolder for a full bind.
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            if (holder is TrackItemViewHolder) {
                holder.updateTrackState(payloads[0] as Boolean)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // itemCount is read when the holder is created, so mCanScroll is false while the
        // list holds one item or none. Holders created earlier keep that value.
        return TrackItemViewHolder(
            binding = BrandTrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener,
            mCanScroll = itemCount > 1
        )
    }
}
