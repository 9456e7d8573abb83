package com.dorviria.mobile.shoppingv2.android.modules.custask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.di.ApiServiceModule
import app.di.DaoProvider
import app.list.LimitProvider
import app.list.PageState
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase
import item.DateItem
import item.GoodsItem
import item.NoticeItem

/**
 * The restock notices that ShipmentNotifyActivity hosts: the member's goods waiting for stock from ShipmentNotifyViewModel
 * (a note on top, the goods under the day they were asked for, a page at a time), each removable; a tapped row opens its
 * goods. With none, or when the list can't load, it says so.
 */
class ShipmentNotifyFragment : Fragment(R.layout.frag_shipment_notify) {

    private val viewModel: ShipmentNotifyViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ShipmentNotifyViewModel(
                ApiServiceModule.INSTANCE.provideAppApiService(
                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()
                ),
                DaoProvider.provideDao(AppDatabase.getInstance(requireContext().applicationContext))
            ) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.shipment_notify_list)
        val empty = view.findViewById<TextView>(R.id.shipment_notify_empty)
        val adapter = Adapter()
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { items ->
            empty.visibility = View.GONE
            list.visibility = View.VISIBLE
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            // "" is an empty list; another message is the list's failure.
            empty.setText(if (message.isEmpty()) R.string.shipment_notify_empty else R.string.shipment_notify_error)
            empty.visibility = View.VISIBLE
            list.visibility = View.GONE
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<LimitProvider> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = when (viewType) {
                NoticeItem.VIEW_TYPE -> R.layout.shipment_notify_notice_item
                DateItem.VIEW_TYPE -> R.layout.shipment_notify_date_item
                GoodsItem.VIEW_TYPE -> R.layout.shipment_notify_goods_item
                else -> R.layout.shipment_notify_footer_item
            }
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val item = items[position]) {
                is NoticeItem -> {
                    view.findViewById<TextView>(R.id.shipment_notify_notice_title).text = item.noticeInfo.noticeTitle
                    view.findViewById<TextView>(R.id.shipment_notify_notice_content).text = item.noticeInfo.noticeContent
                }
                is DateItem -> (view as TextView).text = item.insertDate
                is GoodsItem -> {
                    val goods = item.goods
                    Glide.with(view).load(goods.imgUrl).into(view.findViewById<ImageView>(R.id.shipment_notify_goods_image))
                    view.findViewById<TextView>(R.id.shipment_notify_goods_name).text = goods.goodsName
                    view.findViewById<TextView>(R.id.shipment_notify_goods_price).text = goods.goodsPrice
                    view.findViewById<TextView>(R.id.shipment_notify_goods_process).text = goods.process
                    view.setOnClickListener {
                        PageType.navigate(it.context, goods.action, false, ShipmentNotifyFragment::class.java.simpleName)
                    }
                    view.findViewById<View>(R.id.shipment_notify_goods_delete).setOnClickListener {
                        val at = holder.bindingAdapterPosition
                        if (at != RecyclerView.NO_POSITION) viewModel.deleteItem(at, goods.wishNo ?: "", item.insertDate)
                    }
                }
                is PageState -> {
                    // The footer of a list with more pages asks for the next one when it shows.
                    (view as TextView).setText(if (item.state == 1) R.string.shipment_notify_loading else R.string.shipment_notify_end)
                    if (item.state == 1) view.post { viewModel.fetchPage(loadMore = true) }
                }
            }
        }
    }
}
