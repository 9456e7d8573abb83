/*
 * Shows a list in a RecyclerView either as full-size images loaded with Glide from string URIs or,
 * once a layout id is set, as inflated rows filled by bindCallback. With infinite scroll on, a
 * non-empty list reports Int.MAX_VALUE items, and every position is wrapped by the real list size.
 * Items, click listeners and long-click listeners are all looked up by that wrapped index. The
 * setters only affect views created or bound after they are called, since their values are read
 * only at those times.
 */
package app.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class ImageListAdapter : ListAdapter<Any, BaseViewHolder>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        /**
         * Every pair counts as the same item, so DiffUtil reports no moves; unequal contents
         * become a change carrying the payload true.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = true
        override fun getChangePayload(oldItem: Any, newItem: Any): Any = true
    }
) {

    private var infiniteScroll: Boolean = false
    private var layoutId: Int = 0
    private var cornerRadius: Int = 0
    private var placeholderId: Int = 0
    private val itemClickListeners = mutableMapOf<Int, View.OnClickListener>()
    private val itemLongClickListeners = mutableMapOf<Int, View.OnLongClickListener>()
    var bindCallback: (holder: PlainViewHolder, position: Int, item: Any) -> Unit = { _, _, _ -> }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // Wrapping works like this: with three items, position 7 maps to 7 % 3 = 1. In image
            // mode every item must be a String, or the cast throws.
            val item = getItem(position % super.getItemCount()) as String
            holder.bindImage(position, item)
            // A position with no registered listener yields null, which clears any listener left
            // on a recycled holder.
            holder.itemView.setOnClickListener(itemClickListeners[position % super.getItemCount()])
            holder.itemView.setOnLongClickListener(itemLongClickListeners[position % super.getItemCount()])
        } else if (holder is PlainViewHolder) {
            val item = getItem(position % super.getItemCount()) as Any
            // The callback gets the raw adapter position alongside the wrapped item, and under
            // infinite scroll that position can exceed the list size.
            holder.bindGeneric(position, item)
        }
    }

    override fun getItemCount(): Int = if (!infiniteScroll) {
        super.getItemCount()
    } else if (super.getItemCount() > 0) {
        // An empty list still reports zero items, so no position is bound and the modulo in
        // onBindViewHolder is never taken by zero.
        Int.MAX_VALUE
    } else {
        super.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // Zero means no layout was set, which selects the plain ImageView holder.
        return if (layoutId != 0) {
            PlainViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        } else {
            ImageViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
        }
    }

    inner class PlainViewHolder(val containerView: View) :
        BaseViewHolder(containerView) {
        fun bindGeneric(position: Int, item: Any) {
            bindCallback(this, position, item)
        }
    }

    inner class ImageViewHolder(private val imageView: ImageView) :
        BaseViewHolder(imageView) {

        fun bindImage(
            position: Int, item: String
        ) {
            Glide.with(imageView.context)
                .load(Uri.parse(item))
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(placeholderId)
                .also {
                    // A zero radius skips the rounded-corner transform.
                    if (cornerRadius != 0) {
                        it.apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
                            .into(imageView)
                    } else {
                        it.into(imageView)
                    }
                }
        }

    }

    fun setItemClickListener(position: Int, listener: View.OnClickListener) {
        itemClickListeners[position] = listener
    }

    fun setLayoutId(layout: Int) {
        layoutId = layout
    }

    fun setInfiniteScroll(value: Boolean) {
        infiniteScroll = value
    }

    fun setItemLongClickListener(position: Int, listener: View.OnLongClickListener) {
        itemLongClickListeners[position] = listener
    }

    fun setPlaceholderId(id: Int) {
        placeholderId = id
    }

    fun setCornerRadius(dpValue: Int) {
        cornerRadius = dpValue
    }

    fun submitListWithCallback(listData: List<Any>, block: () -> Unit) {
        // block runs once the submitted list has been committed, after diffing finishes.
        submitList(listData, Runnable { block() })
    }

    // Size of the submitted list, unaffected by infinite scroll.
    fun getRealItemCount(): Int {
        return super.getItemCount()
    }
}
