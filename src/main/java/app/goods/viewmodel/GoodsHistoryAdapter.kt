package app.goods.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.GoodsResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The browsing-history list: one row per goods with its picture, name and price. A tap on the
 * row reports (false, goods), a tap on its delete button (true, goods).
 */
class GoodsHistoryAdapter(
    private val onResult: (Boolean, GoodsResult) -> Unit
) : RecyclerView.Adapter<GoodsHistoryAdapter.ViewHolder>() {

    var items: MutableList<GoodsResult> = mutableListOf()
        private set

    fun setItems(list: MutableList<GoodsResult>) {
        items = list
        notifyDataSetChanged()
    }

    fun removeAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.goods_history_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goods = items[position]
        Glide.with(holder.picture).load(goods.picture).into(holder.picture)
        holder.name.text = goods.name?.toString().orEmpty()
        // The stored promo price is shown when there is one, else the original price.
        val price = goods.price?.promo?.takeIf { it > 0 } ?: goods.price?.original?.takeIf { it > 0 }
        holder.price.text = price?.let { holder.price.context.getString(R.string.dolar, it.toString()) }.orEmpty()
        holder.itemView.setOnClickListener { onResult(false, goods) }
        holder.delete.setOnClickListener { onResult(true, goods) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById(R.id.ivHistoryGoods)!!
        val name: TextView = view.findViewById(R.id.tvHistoryGoodsName)!!
        val price: TextView = view.findViewById(R.id.tvHistoryGoodsPrice)!!
        val delete: ImageView = view.findViewById(R.id.ivHistoryDelete)!!
    }
}
