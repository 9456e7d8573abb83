package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Base holder of ImageListAdapter's item holders: each holder binds its own item.
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
