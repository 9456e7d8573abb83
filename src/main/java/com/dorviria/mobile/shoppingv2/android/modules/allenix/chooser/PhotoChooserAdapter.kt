package com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailPhotoBinding
import app.imageloader.ImageRepository
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The album's pictures for PhotoChooserActivity, each with its checked mark; a tap reports the position, the
 * state it asks for and the picture's uri.
 */
class PhotoChooserAdapter(
    private val onClick: (position: Int, checked: Boolean, item: PhotoItem) -> Unit
) : ListAdapter<PhotoChooserAdapter.PhotoItem, PhotoChooserAdapter.PhotoViewHolder>(Diff) {

    data class PhotoItem(val image: ImageRepository.ImageEntry, val checked: Boolean)

    class PhotoViewHolder(val binding: ThumbnailPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(ThumbnailPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.binding.picture).load(item.image.contentUri).placeholder(R.drawable.main_page_load_default)
            .into(holder.binding.picture)
        holder.binding.checked.visibility = if (item.checked) android.view.View.VISIBLE else android.view.View.GONE
        holder.binding.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(at, !getItem(at).checked, getItem(at))
        }
    }

    private object Diff : DiffUtil.ItemCallback<PhotoItem>() {
        override fun areItemsTheSame(oldItem: PhotoItem, newItem: PhotoItem) = oldItem.image.contentUri == newItem.image.contentUri
        override fun areContentsTheSame(oldItem: PhotoItem, newItem: PhotoItem) = oldItem == newItem
    }
}
