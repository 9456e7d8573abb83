/*
 * Renders a list of PromotionSection items in a RecyclerView as title, divider, register, gift and
 * insurance rows. getItemViewType maps each item subtype to a layout resource ID,
 * onCreateViewHolder inflates the matching binding and holder for that ID, and onBindViewHolder
 * casts the item back to the subtype its holder expects. Register, gift and insurance rows hand
 * their binding, and the wiring of their click callback, to RegisterGiftViewHolderHelper. The
 * three click callbacks live on the adapter and are passed into each holder when it is created, so
 * they should be set before rows are created.
 */
package app.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.BrandActionBinding
import app.binding.GoodsDetailItemSectionTitleBinding
import app.binding.GoodsInsuranceBinding
import app.binding.RegisterItemBinding
import app.binding.SectionDividerBinding
import util.DimensionUtil
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegisterGiftViewHolderHelper

class PromotionSectionAdapter : ListAdapter<PromotionSection, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<PromotionSection>() {
    // Rows are never reported as equal, so every submitted list rebinds all of them.
    override fun areItemsTheSame(oldItem: PromotionSection, newItem: PromotionSection): Boolean = false

    override fun areContentsTheSame(oldItem: PromotionSection, newItem: PromotionSection): Boolean = false
}) {

    // Each listener starts as a no-op and is read only in onCreateViewHolder, which passes its
    // current value into the new holder. A holder created earlier keeps the callback it was given,
    // so a setter called after rows exist affects only holders created later.
    private var onRegisterClickListener: (positionAdapter: Int) -> Unit = {}
    private var onGiftClickListener: (positionAdapter: Int) -> Unit = {}
    private var onInsuranceClickListener: (positionAdapter: Int) -> Unit = {}

    // Casts the item to the subtype that matches the holder's class. This works because
    // getItemViewType and onCreateViewHolder pair each subtype with one layout ID and one holder
    // class.
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when ((holder)) {
            is TitleViewHolder -> holder.bind(position, getItem(position) as PromotionSection.Title)
            is RegisterViewHolder -> holder.bind(position, getItem(position) as PromotionSection.RegisterItem)
            is GiftViewHolder -> holder.bind(position, getItem(position) as PromotionSection.GiftItem)
            is DividerViewHolder -> holder.bind(position, getItem(position) as PromotionSection.Divider)
            is InsuranceViewHolder -> holder.bind(position, getItem(position) as PromotionSection.InsuranceItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout resource ID from getItemViewType doubles as the view type, so each branch
        // here must use the same ID returned there. For example, a Divider item yields
        // goods_detail_item_section_div and gets a DividerViewHolder.
        return when (viewType) {
            R.layout.goods_detail_item_section_title -> {
                // Inflates with the parent so its layout params apply, but leaves the view
                // detached because RecyclerView attaches row views itself.
                val goodsDetailItemSectionTitleBinding = GoodsDetailItemSectionTitleBinding.inflate(layoutInflater, parent, false)
                TitleViewHolder(goodsDetailItemSectionTitleBinding)
            }
            R.layout.goods_detail_item_register_activity_v2 -> {
                val registerItemBinding = RegisterItemBinding.inflate(layoutInflater, parent, false)
                RegisterViewHolder(registerItemBinding, onRegisterClickListener)
            }
            R.layout.goods_detail_item_gift_activity -> {
                val goodsDetailGiftItemBinding = BrandActionBinding.inflate(layoutInflater, parent, false)
                GiftViewHolder(goodsDetailGiftItemBinding, onGiftClickListener)
            }
            R.layout.goods_detail_item_section_div -> {
                val sectionDividerBinding = SectionDividerBinding.inflate(layoutInflater, parent, false)
                DividerViewHolder(sectionDividerBinding)
            }
            R.layout.goods_detail_insurance -> {
                val goodsInsuranceBinding = GoodsInsuranceBinding.inflate(layoutInflater, parent, false)
                InsuranceViewHolder(goodsInsuranceBinding, onInsuranceClickListener)
            }
            // Unknown view types fall back to the gift row.
            else -> {
                // A view type of 0, which getItemViewType returns for an item of no listed
                // subtype, also lands here.
                val goodsDetailGiftItemBinding = BrandActionBinding.inflate(layoutInflater, parent, false)
                GiftViewHolder(goodsDetailGiftItemBinding, onGiftClickListener)
            }
        }
    }

    fun setOnGiftClickListener(onGiftClickListener: (positionAdapter: Int) -> Unit) {
        this.onGiftClickListener = onGiftClickListener
    }

    fun setOnInsuranceClickListener(onInsuranceClickListener: (positionAdapter: Int) -> Unit) {
        this.onInsuranceClickListener = onInsuranceClickListener
    }

    fun setOnRegisterClickListener(onRegisterClickListener: (positionAdapter: Int) -> Unit) {
        this.onRegisterClickListener = onRegisterClickListener
    }

    // Returns a layout resource ID rather than a small index so the value can go straight to
    // onCreateViewHolder. A value of 0 marks an item that matches none of the listed subtypes.
    override fun getItemViewType(position: Int): Int {
        return when ((getItem(position))) {
            is PromotionSection.Title -> R.layout.goods_detail_item_section_title
            is PromotionSection.Divider -> R.layout.goods_detail_item_section_div
            is PromotionSection.RegisterItem -> R.layout.goods_detail_item_register_activity_v2
            is PromotionSection.GiftItem -> R.layout.goods_detail_item_gift_activity
            is PromotionSection.InsuranceItem -> R.layout.goods_detail_insurance
            else -> 0
        }
    }

    class TitleViewHolder(val binding: GoodsDetailItemSectionTitleBinding) : BaseViewHolder<PromotionSection.Title>(binding.root) {
        /**
         * Takes an untyped item and casts it before binding. Passing another subtype throws
         * ClassCastException, and the same holds for every bindItem below.
         */
        fun bindItem(position: Int, item: Any) {
            bind(position, item as PromotionSection.Title)
        }

        override fun bind(position: Int, item: PromotionSection.Title) {
            // Converts the item's dp paddings to pixels and sets only top and bottom. Left and
            // right are reset to 0 on every bind.
            itemView.setPadding(0, DimensionUtil.dpToPx(item.paddingTop), 0, DimensionUtil.dpToPx(item.paddingBottom))
            binding.tvTitle.text = item.title
        }
    }

    class DividerViewHolder(val binding: SectionDividerBinding) : BaseViewHolder<PromotionSection.Divider>(binding.root) {
        fun bindItem(position: Int, item: Any) {
            bind(position, item as PromotionSection.Divider)
        }

        override fun bind(position: Int, item: PromotionSection.Divider) {
            // Changes the height on the existing params and assigns them back, because
            // setLayoutParams is what asks the view to lay out again. Editing the field alone
            // would not request a new layout.
            itemView.layoutParams.run {
                height = DimensionUtil.dpToPx(item.height)
                itemView.layoutParams = this
            }
        }
    }

    class RegisterViewHolder(val binding: RegisterItemBinding, private var onRegisterClickListener: (positionAdapter: Int) -> Unit) : BaseViewHolder<PromotionSection.RegisterItem>(binding.root) {

        fun bindItem(position: Int, item: Any) {
            bind(position, item as PromotionSection.RegisterItem)
        }

        override fun bind(position: Int, item: PromotionSection.RegisterItem) {
            // The helper receives the item's own itemIndex rather than the bound position, along
            // with the callback taken at creation.
            RegisterGiftViewHolderHelper.INSTANCE.bindItemLabel(
                itemView, binding, item.itemTitle, item.registerTitles, item.textColor, item.bgColor,
                item.itemIndex, onRegisterClickListener
            )
        }
    }

    class GiftViewHolder(val binding: BrandActionBinding, private var onGiftClickListener: (positionAdapter: Int) -> Unit) :
        BaseViewHolder<PromotionSection.GiftItem>(binding.root) {
        fun bindItem(position: Int, item: Any) {
            bind(position, item as PromotionSection.GiftItem)
        }

        override fun bind(position: Int, item: PromotionSection.GiftItem) {
            // Thresholds come from the nested itemInfo, while the tag, titles and index are read
            // from the gift item itself.
            RegisterGiftViewHolderHelper.INSTANCE.bindGiftItem(
                itemView, binding, onGiftClickListener,
                item.giftActivityTag, item.thresholdTitles, item.itemIndex, item.itemInfo.getThresholds
            )
        }
    }

    class InsuranceViewHolder(val binding: GoodsInsuranceBinding, private val onInsuranceClickListener: (positionAdapter: Int) -> Unit) :
        BaseViewHolder<PromotionSection.InsuranceItem>(binding.root) {

        fun bindItem(position: Int, item: Any) {
            bind(position, item as PromotionSection.InsuranceItem)
        }

        override fun bind(position: Int, item: PromotionSection.InsuranceItem) {
            // Like the register and gift rows, this passes itemIndex with the callback, so both
            // come from the item and the holder's creation rather than from the position.
            RegisterGiftViewHolderHelper.INSTANCE.bindInsuranceItem(
                itemView, binding, onInsuranceClickListener,
                item.insuranceTag, item.insuranceNames, item.itemIndex
            )
        }
    }
}
