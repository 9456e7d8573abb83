/*
 * Shows one add-on purchase product in the goods detail list and turns taps on it into callbacks.
 * bind copies the product at a given index of PurchaseData into plain fields. updateSelection then
 * derives the type text, quantity text and button state from the selection list, and
 * ExtraBuyViewHolder only reads those fields. refreshSelection reruns the selection step and
 * notifies the adapter with the "update-data" payload. Every tap goes through actionCallback,
 * which reports this item, a view id and the index to the caller.
 */
package goods.detail.items

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import adapter.GoodsDetailAdapter
import adapter.GoodsDetailAdapter.Item
import extensions.getColorCompat
import app.search.text.BaseViewHolder
import app.text.EudcFont
import app.text.DimenUtils
import app.view.hide as gone
import app.view.show as visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt

internal class ExtraBuyItem(
    val adapter: GoodsDetailAdapter
) : Item(R.layout.goods_extra_buy_goods) {

    /**
     * DISABLE is checked before SELECTED, so an out-of-stock product never shows as selected.
     */
    enum class ExtraBuyState { NORMAL, SELECTED, DISABLE }

    var outOfStock: Boolean = false
    var imageUrl: String = ""
    var cornerImageUrl: String = ""
    var goodsName: MoString = MoString()
    var goodsTypeText: String = ""
    var quantityText: String = ""
    var priceText: CharSequence = ""
    var state: ExtraBuyState = ExtraBuyState.NORMAL
    /**
     * Receives a view id. bind sets it to forward that id, together with this item and its index,
     * to the caller's callback.
     */
    var actionCallback: (Int) -> Unit = {}

    override fun createViewHolder(view: View): BaseViewHolder<*> {
        return ExtraBuyViewHolder(view)
    }

    /**
     * An index with no product returns at once, leaving every field at its previous value.
     */
    fun bind(purchaseData: PurchaseData, index: Int, callback: (ExtraBuyItem, Int, Int) -> Unit) {
        val extraBuy = purchaseData.extraBuyGoodsList.getOrNull(index) ?: return

        imageUrl = extraBuy.imgUrl.orEmpty()
        cornerImageUrl = extraBuy.imgTagUrl.orEmpty()

        val goodsTypeInfos = extraBuy.goodsTypeInfo
        // A type counts as stocked unless its goodsNum parses to 0 or is not a number, and a null
        // goodsNum counts as stocked. So ["0", "x"] gives true, [null] gives false, and a null or
        // empty list gives true.
        outOfStock = goodsTypeInfos?.firstOrNull { it.goodsNum?.let { num -> num.toIntOrNull() ?: 0 } != 0 } == null

        goodsName = extraBuy.goodsName ?: MoString()
        // Formats the price with a dollar sign, then applies a 0.75 size span to the dollar sign
        // through the shared goods extensions.
        priceText = GoodsInfoExtensionsKt.applyDollarSizeSpan(GoodsInfoExtensionsKt.formatPriceWithDollar(extraBuy.goodsPrice), 0.75f)

        // Must follow the outOfStock line, because the state chosen there reads outOfStock.
        updateSelection(purchaseData, index)

        actionCallback = { clickType ->
            callback(this, clickType, index)
        }
    }

    /**
     * The first selection whose goodsIndex matches wins. Its typeIndex picks the type name, and an
     * out-of-range typeIndex leaves the type text empty.
     */
    internal fun updateSelection(purchaseData: PurchaseData, index: Int) {
        val extraBuy = purchaseData.extraBuyGoodsList.getOrNull(index) ?: return
        val selectedGoods = purchaseData.extraBuyGoodsSelectionList.firstOrNull {
            it.goodsIndex == index
        }

        if (selectedGoods != null) {
            goodsTypeText =
                ((extraBuy.goodsTypeInfo?.getOrNull(selectedGoods.typeIndex)?.goodsType) ?: "")
            quantityText = "數量：${selectedGoods.quantity}"
        } else {
            goodsTypeText = ""
            quantityText = ""
        }
        // The fixed label is removed from the text. A type made up only of that label becomes
        // empty, and the holder then hides the type view.
        goodsTypeText = goodsTypeText.replace("單一規格", "")

        state = when {
            outOfStock -> ExtraBuyState.DISABLE
            selectedGoods != null -> ExtraBuyState.SELECTED
            else -> ExtraBuyState.NORMAL
        }
    }

    /**
     * Use when only the selection changed; product fields set by bind are kept as they are.
     */
    fun refreshSelection(purchaseData: PurchaseData, index: Int) {
        updateSelection(purchaseData, index)
        this.adapter.notifyItemChanged(this, "update-data")
    }

    class ExtraBuyViewHolder(view: View) : BaseViewHolder<ExtraBuyItem>(view) {

        private val imageView: ImageView = itemView.findViewById(R.id.ivImage)
        private val cornerImageView: ImageView = itemView.findViewById(R.id.connor_image)
        private val soldOutView: View = itemView.findViewById(R.id.tvSoldOut)
        private val nameText: TextView = itemView.findViewById(R.id.tvName)
        private val typeText: TextView = itemView.findViewById(R.id.tvType)
        private val quantityText: TextView = itemView.findViewById(R.id.tvQuantity)
        private val priceText: TextView = itemView.findViewById(R.id.tvPrice)
        private val addButton: TextView = itemView.findViewById(R.id.tvAdd)
        /**
         * Saved so that a holder recycled after showing a special-font name can return to the
         * layout's own typeface.
         */
        private val defaultNameTypeface = nameText.typeface

        private val normalColor = itemView.context.getColorCompat(R.color.white)
        private val selectedColor = itemView.context.getColorCompat(R.color.momo_color)
        private val disabledColor = itemView.context.getColorCompat(R.color.gray_888888)

        init {
            // Enlarges the add button's hit area by 20 dp on the left, 50 dp on top, and 10 dp on
            // the right and bottom.
            addButton.setTouchExpansion(20f, 50f, 10f, 10f)
        }

        override fun bind(position: Int, viewModel: ExtraBuyItem) {
            Glide.with(imageView)
                .load(viewModel.imageUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DimenUtils.dpToPxForContext(imageView.context, 5)
                        )
                    )
                )
                .into(imageView)

            // A blank URL hides the corner image, so a reused holder does not keep the previous
            // item's tag.
            if (!viewModel.cornerImageUrl.isBlank()) {
                cornerImageView.visible()
                Glide.with(cornerImageView)
                    .load(viewModel.cornerImageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(cornerImageView)
            } else {
                cornerImageView.gone()
            }

            soldOutView.isVisible = viewModel.outOfStock
            nameText.text = viewModel.goodsName.toString()

            typeText.text = viewModel.goodsTypeText
            typeText.isVisible = viewModel.goodsTypeText.isNotEmpty()

            quantityText.text = viewModel.quantityText
            priceText.text = viewModel.priceText

            // Names flagged isMoWord get the typeface loaded by EudcFont. Other names are reset to
            // the saved default because holders are reused.
            if (viewModel.goodsName.isMoWord) {
                nameText.typeface = EudcFont.loadEudcTypeface(itemView.context)
            } else {
                nameText.typeface = defaultNameTypeface
            }

            when (viewModel.state) {
                ExtraBuyState.NORMAL -> {
                    addButton.text = "加購"
                    addButton.setTextColor(normalColor)
                    addButton.setBackgroundResource(R.drawable.bg_btn_buy)
                }

                ExtraBuyState.SELECTED -> {
                    addButton.text = "已加購"
                    addButton.setTextColor(selectedColor)
                    addButton.setBackgroundResource(R.drawable.bg_btn_extra_buy_selected)
                }

                ExtraBuyState.DISABLE -> {
                    addButton.text = "加購"
                    addButton.setTextColor(disabledColor)
                    addButton.setBackgroundResource(R.drawable.bg_btn_extra_buy_disable)
                }
            }

            // State is read at click time from the bound item, so a later refreshSelection changes
            // what the tap sends. NORMAL sends tvAdd, SELECTED sends ivDelete, and DISABLE sends
            // nothing.
            addButton.setOnClickListener {
                when (viewModel.state) {
                    ExtraBuyState.NORMAL -> {
                        viewModel.actionCallback(R.id.tvAdd)
                    }

                    ExtraBuyState.SELECTED -> {
                        viewModel.actionCallback(R.id.ivDelete)
                    }

                    else -> {
                        // no-op
                    }
                }
            }

            // The type, quantity and row listeners each send the id of the tapped view itself.
            typeText.setOnClickListener {
                viewModel.actionCallback(typeText.id)
            }

            quantityText.setOnClickListener {
                viewModel.actionCallback(quantityText.id)
            }

            itemView.setOnClickListener {
                viewModel.actionCallback(itemView.id)
            }
        }

        /**
         * Converts each dp amount to pixels with the system display metrics, for example 50 dp at
         * density 3 is 150 px. The delegate is set inside a post so the hit rect is read after
         * layout.
         */
        fun View.setTouchExpansion(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ) {
            val leftPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                left,
                Resources.getSystem().displayMetrics
            ).toInt()

            val topPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                top,
                Resources.getSystem().displayMetrics
            ).toInt()

            val rightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                right,
                Resources.getSystem().displayMetrics
            ).toInt()

            val bottomPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottom,
                Resources.getSystem().displayMetrics
            ).toInt()

            // The parent must be a View. A parent holds only one touch delegate, so this replaces
            // any it had before.
            val parent = this.parent as View
            parent.post {
                expandTouchArea(
                    this,
                    topPx,
                    bottomPx,
                    leftPx,
                    rightPx,
                    parent
                )
            }
        }

        /**
         * Grows the view's hit rect, in parent coordinates, by each margin and hands touches
         * inside it to the view.
         */
        fun expandTouchArea(
            view: View,
            top: Int,
            bottom: Int,
            left: Int,
            right: Int,
            parent: View
        ) {
            val rect = Rect()
            view.getHitRect(rect)
            rect.top -= top
            rect.bottom += bottom
            rect.left -= left
            rect.right += right
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }
}
