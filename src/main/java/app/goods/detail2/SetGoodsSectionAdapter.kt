/*
 * Shows a list of set-goods sections (placeholders, items and dividers) in a RecyclerView, with
 * DiffUtil deciding which rows change on each submitted list. getItemViewType turns each section
 * subtype into a layout resource ID. onCreateViewHolder maps that ID back to a holder class, and
 * onBindViewHolder dispatches on the holder's class. The onSectionClick callback is handed to item
 * holders when they are created, so it must be set before rows are built for them to receive it.
 */
package app.goods.detail2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.GoodsDetailItemSetGoodsListTitleBinding
import app.binding.LimitBuyDividerBinding
import app.binding.SetGoodsListItemBinding
import app.search.text.BaseViewHolder
import app.text.EudcFont
import extensions.getString
import util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorviria.mobile.shoppingv2.android.R

internal class SetGoodsSectionAdapter :
    ListAdapter<SetGoodsSection, BaseViewHolder<SetGoodsSection>>(object : DiffUtil.ItemCallback<SetGoodsSection>() {
        /**
         * Items match on icon URL and selected detail, and dividers match on height. Sections of
         * different kinds never match; any other pair falls through as the same.
         */
        override fun areItemsTheSame(oldItem: SetGoodsSection, newItem: SetGoodsSection): Boolean {
            if (oldItem is SetGoodsSection.Item && newItem is SetGoodsSection.Item) {
                if (oldItem.setGoodsIconUrl != newItem.setGoodsIconUrl ||
                    oldItem.selectedDetail != newItem.selectedDetail
                ) {
                    return false
                }
            } else if (oldItem is SetGoodsSection.Divider &&
                newItem is SetGoodsSection.Divider) {
                if (oldItem.heightDp != newItem.heightDp) {
                    return false
                }
            } else if (oldItem::class != newItem::class) {
                return false
            }

            return true
        }

        /**
         * Only Item pairs compare title, contentText and installmentText. Any other pair reports
         * equal contents, so matching dividers and placeholders are never rebound after a diff. A
         * changed icon URL or selected detail counts as a different item, not a content change.
         */
        override fun areContentsTheSame(oldItem: SetGoodsSection, newItem: SetGoodsSection): Boolean {
            if (oldItem is SetGoodsSection.Item && newItem is SetGoodsSection.Item) {
                if (oldItem.title != newItem.title ||
                    oldItem.contentText != newItem.contentText ||
                    oldItem.installmentText != newItem.installmentText
                ) {
                    return false
                }
            }

            return true
        }
    }) {
    // Read only in onCreateViewHolder, so reassigning it later does not reach holders that already
    // exist.
    var onSectionClick: () -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<SetGoodsSection>, position: Int) {
        bindItem(holder, position)
    }

    // Title holders are not bound here. The casts hold because getItemViewType and
    // onCreateViewHolder pair each holder class with exactly one section subtype.
    private fun bindItem(holder: BaseViewHolder<SetGoodsSection>, position: Int) {
        if (holder is SetGoodsViewHolder) {
            holder.bindSetGoods(position, getItem(position) as SetGoodsSection.Item)
        } else if (holder is DividerViewHolder) {
            holder.bindDivider(position, getItem(position) as SetGoodsSection.Divider)
        }
    }

    // The else branch builds the item holder for the item layout ID and for any other view type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SetGoodsSection> {
        return when (viewType) {
            R.layout.goods_detail_item_set_goods_list_title -> {
                TitleViewHolder(GoodsDetailItemSetGoodsListTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            R.layout.limit_buy_detail_divider_item -> {
                DividerViewHolder(LimitBuyDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                SetGoodsViewHolder(SetGoodsListItemBinding
                    .inflate(LayoutInflater.from(parent.context),
                        parent, false),
                    onSectionClick)
            }
        }

    }

    // Layout resource IDs double as view types so onCreateViewHolder can switch on them; any other
    // subtype gets 0.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SetGoodsSection.Placeholder -> R.layout.goods_detail_item_set_goods_list_title
            is SetGoodsSection.Item -> R.layout.goods_detail_item_set_goods_list_item
            is SetGoodsSection.Divider -> R.layout.limit_buy_detail_divider_item
            else -> 0
        }
    }

    internal class TitleViewHolder(private val binding: GoodsDetailItemSetGoodsListTitleBinding) :
        BaseViewHolder<SetGoodsSection>(binding.root) {
        override fun bind(position: Int, item: SetGoodsSection) {
            bindTitle(position, item as SetGoodsSection.Placeholder)
        }

        fun bindTitle(position: Int, t: SetGoodsSection.Placeholder) {
        }
    }

    internal class SetGoodsViewHolder(
        private val binding: SetGoodsListItemBinding,
        private val onSetGoodsSectionClick: () -> Unit
    ) : BaseViewHolder<SetGoodsSection>(binding.root) {

        override fun bind(position: Int, item: SetGoodsSection) {
            bindSetGoods(position, item as SetGoodsSection.Item)
        }

        fun bindSetGoods(position: Int, t: SetGoodsSection.Item) {
            // Loads the icon with 4dp rounded corners into the image view.
            Glide.with(binding.ivImage)
                .load(t.setGoodsIconUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(ViewUtils.dp(4))))
                .into(binding.ivImage)

            binding.tvName.apply {
                text = t.title.toString()
                // Titles flagged isMoWord switch to the typeface loaded by EudcFont.
                if (t.title.isMoWord) {
                    typeface = EudcFont.loadEudcTypeface(binding.root.context)
                }
            }
            // When contentText is non-empty it is shown after the prefix string; an empty
            // contentText shows installmentText alone instead.
            binding.tvContent.text = if (t.contentText.length > 0) binding.tvContent.getString(R.string.goods_detail_buy_install_set_goods_content) + t.contentText else t.installmentText
            // A goodsCnt of 3 shows as "x3"; when ViewUtils.hasValue rejects the count, the text
            // is blank.
            binding.tvCount.text = if (ViewUtils.hasValue(t.setGoods2.goodsCnt)) "x" + (t.setGoods2.goodsCnt ?: "") else ""

            // With no selected detail, the prompt string for choosing a spec is shown.
            val selectedType = if (t.selectedDetail == null)
                binding.tvType.getString(R.string.goods_detail_tips_standard_select)
            else {
                // Despite its name this is a Boolean: true only when exactly one set detail
                // exists.
                val detailsSize = t.setGoods2.setGoodsDetail?.size == 1
                // A lone set option typed "無" shows no spec text
                if (detailsSize && t.setGoods2.setGoodsDetail?.getOrNull(0)?.setGoodsType == "無") {
                    ""
                } else {
                    // Otherwise the selected detail's type name is shown, or blank if it has none.
                    t.selectedDetail?.setGoodsType ?: ""
                }
            }

            binding.tvType.apply {
                text = selectedType
                // The background and end-side arrow drawable come from resource IDs carried on the
                // item.
                setBackgroundResource(t.specBackgroundRes)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, t.arrowIconRes, 0)
            }

            // Ignore repeated clicks within 700 ms
            var lastClickTime = 0L
            // lastClickTime is local to this bind call and captured by the listener, so each
            // rebind starts from zero. For example, clicks at 1000 and 1500 ms fire once, and a
            // third at 1800 ms fires again (800 > 700).
            binding.root.setOnClickListener {
                val nowClickTime = System.currentTimeMillis()
                if (nowClickTime - lastClickTime > 700) {
                    onSetGoodsSectionClick.invoke()
                    lastClickTime = nowClickTime
                }
            }
        }
    }
    internal class DividerViewHolder(private val binding: LimitBuyDividerBinding) : BaseViewHolder<SetGoodsSection>(binding.root) {
        override fun bind(position: Int, item: SetGoodsSection) {
            bindDivider(position, item as SetGoodsSection.Divider)
        }

        fun bindDivider(position: Int, t: SetGoodsSection.Divider) {
            // Converts heightDp with ViewUtils.dp and writes it into the view's existing layout
            // params.
            binding.layout.layoutParams.height = ViewUtils.dp(t.heightDp)
        }
    }
}
