/*
 * Shows a bottom-sheet dialog built from a CustomInfoData: a title, a list rendered by
 * CustomInfoBinder, an optional goods header, an optional web page and a footer of buttons chosen
 * by the data's footer type. The data must reach the fragment through newInstance or setData
 * before the fragment is created, because onCreateDialog, onCreate and onActivityCreated all read
 * customInfo and fall back to default behaviour when it is null. onViewCreated calls initViews,
 * which finds every view, derives the isGoodsFeature, isGiftType and isLiveTerm flags, caps the
 * list height and then calls setupBottomButtons. Clicks report back through listeners carried
 * inside CustomInfoData. The LIVE_TERM type turns back and close actions into listener calls and
 * delays onPurchase until onDismiss.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cart2.CartAction
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData.ButtonStyle
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData.FooterType
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import app.core.AppConfig
import app.text.DimenUtils
import app.net.DisposableHolder
import util.ViewUtils
import extensions.getColor
import extensions.string
import androidx.core.view.WindowCompat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import logging.Logger
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import util.ViewUtils as StringUtils
import app.search.text.SearchTextStyler
import util.DimensionUtil

class CustomInfoDialogFragment : DialogFragment() {
    /**
     * View references are null until initViews runs in onViewCreated, so every use goes through a
     * safe call and is a no-op before the view exists.
     */
    private var customInfoRoot: ConstraintLayout? = null
    private var titleTopView: View? = null
    private var titleView: TextView? = null
    private var rvAreaLayout: ConstraintLayout? = null
    private var infoRecycler: RecyclerView? = null
    private var rightButtonLayout: FrameLayout? = null
    private var rightButton: TextView? = null
    private var midButton: TextView? = null
    private var leftButton: TextView? = null

    private var buyStatusView: View? = null
    private var canOrderNoticeView: TextView? = null
    private var soldOutView: TextView? = null
    private var comingSoonView: TextView? = null
    private var goActivityView: TextView? = null
    private var onBuyLayout: LinearLayout? = null
    private var addCartView: TextView? = null
    private var onBuyView: TextView? = null

    private var goodsInfoLayout: ConstraintLayout? = null
    private var goodsNameView: TextView? = null
    private var goodsPriceView: TextView? = null
    private var goodsPicView: ImageView? = null
    private var favIconView: ImageView? = null
    private var closeButton: ImageButton? = null
    private var webViewLayout: ConstraintLayout? = null
    private var webView: MomoWebView? = null

    /**
     * A copy of the caller's data, set by newInstance or setData; it drives every branch in this
     * class.
     */
    private var customInfo: CustomInfoData? = null

    /**
     * Maximum pixel height for the list area, computed in initViews from the screen height; it
     * stays 0 until then.
     */
    private var limitHeight: Int = 0
    private var isGoodsFeature = false
    private var isGiftType = false

    private var isLiveTerm = false

    /**
     * Set only when the right button is tapped in LIVE_TERM mode; onDismiss reads it to decide
     * whether to call onPurchase.
     */
    private var notifyOnDismiss = false

    /**
     * Cleared in onDismiss so anything it holds is released when the dialog closes.
     */
    private val dismissTracker = DisposableHolder()
    private val adapter = CustomInfoBinder()

    init {
        // Called in init so the style is in place before onCreateDialog builds the dialog with the
        // bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only LIVE_TERM gets a custom dialog; every other type, including a null customInfo, uses
        // the DialogFragment default.
        return when (customInfo?.createDataType == CustomInfoData.CreateDataType.LIVE_TERM) {
            true -> ComponentDialog(
                requireContext(),
                theme
            ).apply {
                // A dispatcher callback consumes the back press, so back does not close the dialog
                // and instead asks the listener to add to cart.
                onBackPressedDispatcher.addCallback(this) {
                    customInfo?.liveTermListener?.onAddToCart()
                }
            }

            false -> super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the dialog exists, so the window attributes here override the theme's
        // defaults for animation and dimming.
        dialog?.window?.attributes?.run {
            windowAnimations = R.style.BottomSheetDialogFragmentAnimation // 动画
            dimAmount = 0.7f // 背景变暗程度
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        // LIVE_TERM gets a white status bar to match its white title strip; onViewCreated switches
        // its icons to the dark variant so they stay visible.
        dialog?.window?.statusBarColor =
            if (customInfo?.createDataType == CustomInfoData.CreateDataType.LIVE_TERM) Color.WHITE else Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without data there is nothing to bind, so the adapter is left empty and the dialog stays
        // cancelable.
        val data = this.customInfo ?: return
        // The binder's callback argument is used as the isRefresh flag, letting rows force the
        // list back to limitHeight after their content changes.
        adapter.bind(data) { refreshRecyclerHeight(it as Boolean) }
        if (data.createDataType == CustomInfoData.CreateDataType.LIVE_TERM)
            // Turns off back and outside-touch cancelling for LIVE_TERM; together with the back
            // callback and the root click check, this leaves the close button and the footer as
            // the only ways out.
            isCancelable =
                false //設置Dialog不可取消
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_custom_info, container, false)
    }

    private fun bindButtonData() {
        // Only the names decide how many buttons show; an empty or null name counts as absent.
        val data = customInfo?.buttonData ?: return

        val buttonRight = data.buttonRight1Name ?: ""
        val buttonMid = data.buttonMid2Name ?: ""
        val buttonLeft = data.buttonLeft3Name ?: ""

        var numButton = 0
        if (StringUtils.isNotEmpty(buttonRight)) ++numButton
        if (StringUtils.isNotEmpty(buttonMid)) ++numButton
        if (StringUtils.isNotEmpty(buttonLeft)) ++numButton

        // The count sets the layout, and the buttons fill from the right: one shows only the right
        // button, two add the middle one, three add the left one.
        when (numButton) {
            1 -> {
                // 如果右下角只有一個button, 要將上下的空白移除
                rightButtonLayout?.let { button ->
                    val layoutParams =
                        button.layoutParams as ConstraintLayout.LayoutParams
                    // With a single button the container is fixed at 68dp and the button loses its
                    // margins and background, so it fills the bar edge to edge.
                    layoutParams.height = DimensionUtil.dpToPx(68)
                    button.layoutParams = layoutParams
                }

                rightButton?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = buttonRight
                    val layoutParams = button.layoutParams as FrameLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    button.layoutParams = layoutParams
                    button.background = null

                    // Only the single-button layout gets a color style; a missing style falls back
                    // to NORMAL, which applyButtonColor renders in its else branch.
                    applyButtonColor(data.constructButtonSingleStyleType ?: ButtonStyle.NORMAL)
                }
            }

            2 -> {
                rightButton?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = buttonRight
                    // With two buttons, the right one gets 5dp on its left and 10dp on its right,
                    // and the middle one mirrors that, so the pair has 15dp between them and 10dp
                    // at the outer edges.
                    val lp = button.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(
                        DimenUtils.dpToPx(5f),
                        0,
                        DimenUtils.dpToPx(10f),
                        0
                    )
                    button.layoutParams = lp
                }

                midButton?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = buttonMid
                    val lp = button.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(
                        DimenUtils.dpToPx(10f),
                        0,
                        DimenUtils.dpToPx(5f),
                        0
                    )
                    button.layoutParams = lp
                }
            }

            3 -> {
                rightButton?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = buttonRight
                    val lp = button.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(
                        DimenUtils.dpToPx(5f),
                        0,
                        DimenUtils.dpToPx(10f),
                        0
                    )
                    button.layoutParams = lp
                }

                midButton?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = buttonMid
                    val lp = button.layoutParams as ViewGroup.MarginLayoutParams
                    // With three buttons, the middle one gets 5dp on both sides, so each gap
                    // between neighbours is 10dp.
                    lp.setMargins(
                        DimenUtils.dpToPx(5f),
                        0,
                        DimenUtils.dpToPx(5f),
                        0
                    )
                    button.layoutParams = lp
                }

                leftButton?.let { button ->
                    button.visibility = View.VISIBLE
                    button.text = buttonLeft
                    val lp = button.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(
                        DimenUtils.dpToPx(10f),
                        0,
                        DimenUtils.dpToPx(5f),
                        0
                    )
                    button.layoutParams = lp
                }
            }

            else -> {
                // With zero names the right button is removed from layout entirely instead of left
                // INVISIBLE as setupBottomButtons leaves it.
                rightButton?.visibility = View.GONE
            }
        }
    }

    private fun dismissAndNotify() {
        // Dismisses first, then tells the hot-sale listener, so the listener runs after the
        // dismiss request has been made.
        dismiss()
        customInfo?.hotSaleGoodsListener?.onDismiss()
    }

    // 700 毫秒內的重複點擊不處理
    private inline fun View.onThrottledClick(crossinline action: (View) -> Unit) {
        // Each call keeps its own timestamp, so every view is throttled on its own. The first
        // click always passes because the start value is 0. With clicks at 1000, 1500 and 1800 ms,
        // the first runs, the second is dropped (500 ≤ 700) and the third runs (800 > 700). The
        // time is only updated when the action runs.
        var lastClickTime = 0L
        val interval = 700L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                action(it)
                lastClickTime = now
            }
        }
    }

    private fun initViews(view: View) {
        customInfoRoot = view.findViewById(R.id.consCustomInfo)
        titleTopView = view.findViewById(R.id.viewInfoTitleTop)
        titleView = view.findViewById(R.id.tvInfoTitle)
        rvAreaLayout = view.findViewById(R.id.consRvArea)
        infoRecycler = view.findViewById(R.id.rvInfo)
        rightButtonLayout = view.findViewById(R.id.layoutRight_1)
        rightButton = view.findViewById(R.id.buttonRight_1)
        midButton = view.findViewById(R.id.buttonMid_2)
        leftButton = view.findViewById(R.id.buttonLeft_3)

        buyStatusView = view.findViewById(R.id.viewGoodsBuyStatus)
        canOrderNoticeView = view.findViewById(R.id.bottomCanOrderNotice)
        soldOutView = view.findViewById(R.id.bottomSoldOut)
        comingSoonView = view.findViewById(R.id.bottomComingSoon)
        goActivityView = view.findViewById(R.id.bottomGoActivity)
        onBuyLayout = view.findViewById(R.id.layOnBuy)
        addCartView = view.findViewById(R.id.bottomAddCar)
        onBuyView = view.findViewById(R.id.bottomOnBuy)

        goodsInfoLayout = view.findViewById(R.id.consGoodsInfo)
        goodsNameView = view.findViewById(R.id.tvGoodsName)
        goodsPriceView = view.findViewById(R.id.tvGoodsPrice)
        goodsPicView = view.findViewById(R.id.ivGoodsPic)
        favIconView = view.findViewById(R.id.ivFavPic)
        closeButton = view.findViewById(R.id.customDialogCloseButton)
        webViewLayout = view.findViewById(R.id.customDialogWebViewLayout)
        webView = view.findViewById(R.id.customDialogWebView)

        // Read once here; the flags below are all false when the data is null.
        val data = customInfo

        isGoodsFeature = data?.createDataType == CustomInfoData.CreateDataType.GOODS_FEATURE
        isGiftType = data?.createDataType == CustomInfoData.CreateDataType.BUY_GIFT ||
                data?.createDataType == CustomInfoData.CreateDataType.LIMIT_BUY_GIFT
        isLiveTerm = data?.createDataType == CustomInfoData.CreateDataType.LIVE_TERM
        // The cap is a fraction of the display height: on a 2400px screen it is 2400 / 2.0 =
        // 1200px for GOODS_FEATURE and 2400 / 1.6 = 1500px for the other types. The context is
        // cast to Activity to reach the window manager.
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        val heightPixels = metrics.heightPixels
        val scale = if (isGoodsFeature) 2.0 else 1.6
        limitHeight = (heightPixels / scale).toInt()
        Logger.instance.tag("CustomRecycle")
            .info("limitHeight: $limitHeight, heightPixels: $heightPixels, scale: $scale")

        // Tapping the root area closes the dialog for every type except LIVE_TERM, which must be
        // closed through its own controls.
        customInfoRoot?.onThrottledClick {
            if (!isLiveTerm) {
                dismiss()
            }
        }

        titleTopView?.run {
            if (customInfo?.createDataType == CustomInfoData.CreateDataType.LIVE_TERM) {
                // A plain white GradientDrawable replaces the title strip's background for
                // LIVE_TERM only.
                val drawable = GradientDrawable()
                drawable.setColor(
                    ColorStateList.valueOf(
                        getColor(R.color.white)
                    )
                )
                background = drawable
            }
        }

        // The goods header (name, price, picture) is shown only for GOODS_FEATURE, but its fields
        // below are filled for every type.
        goodsInfoLayout?.visibility = when (isGoodsFeature) {
            true -> {
                View.VISIBLE
            }

            else -> {
                View.GONE
            }
        }

        goodsPriceView?.let {
            // A missing price falls back to a dash placeholder before SearchTextStyler formats it.
            val price = data?.goodsFeatureData?.goodsPrice ?: "$--"
            SearchTextStyler.helper.setFormattedPrice(
                it, price
            )
        }

        goodsPicView?.let {
            val imgUrl = data?.goodsFeatureData?.imgUrl ?: ""
            // Glide rounds the corners by 3dp, converted with the view's context, and shows the
            // default image while loading or when the URL is empty.
            Glide.with(it).load(imgUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DimenUtils.dpToPxByXdpi(it.context, 3)))) // 圓角
                .placeholder(R.drawable.main_page_load_default)
                .into(it)
        }

        favIconView?.run {
            // The favourite icon shows only when isCanTrackView is true; null counts as false.
            val enable = data?.goodsFeatureData?.isCanTrackView ?: false
            visibility = when (enable) {
                true -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }

            onThrottledClick {
            }
        }

        goodsNameView?.let {
            val goodsName = data?.goodsFeatureData?.goodsName ?: ""
            it.text = goodsName
        }

        titleView?.let {
            val title = data?.customInfoTitle ?: ""
            it.text = title
            // Only LIMIT_BUY_GIFT restyles the title, to a 17sp dark-gray text.
            if (data?.createDataType == CustomInfoData.CreateDataType.LIMIT_BUY_GIFT) {
                it.setTextColor(getColor(R.color.gray_454545))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }
        }

        infoRecycler?.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(view.context)
            // The list uses the adapter from the fragment's binder, which was bound in onCreate or
            // setData, so rows are ready before the first layout.
            adapter = this@CustomInfoDialogFragment.adapter.getAdapter()
        }

        // A non-null liveTermUrl shows the close button and the web view and loads the page. The
        // close button reports onAddToCart rather than dismissing.
        data?.liveTermUrl?.also {
            closeButton?.let {
                ViewUtils.show(it)
                it.setOnClickListener {
                    customInfo?.liveTermListener?.onAddToCart()
                }
            }

            webViewLayout?.let {
                ViewUtils.show(it)
            }

            webView?.loadUrl(it)
        }

        // Runs after the adapter is attached; the height is read in a posted block, so it sees the
        // list after layout.
        refreshRecyclerHeight()

        // Called last, after all views are found and isGiftType and isLiveTerm are set, which its
        // click handlers rely on.
        setupBottomButtons()

        // 只有直播商品列表是用客製化的
        if (customInfo?.createDataType == CustomInfoData.CreateDataType.LIVE_PRODUCT_LIST) {
            // The shopping-cart icon and its badge exist only for LIVE_PRODUCT_LIST; both close
            // the dialog and notify the hot-sale listener.
            val imgShoppingCart = view.findViewById<ImageView>(R.id.ic_shopping_cart)!!
            ViewUtils.show(imgShoppingCart)
            imgShoppingCart.onThrottledClick {
                dismissAndNotify()
            }
            // The badge reads the current value of the shared cart count. A count above 99 shows
            // the ninety-nine-plus string, 1 to 99 show the number, and 0 or less hides the badge.
            val cartCount = AppConfig.cartCountFlow.value as Int
            val txtShoppingCartCount = view.findViewById<TextView>(R.id.cart_count)!!
            if (cartCount > 0) {
                ViewUtils.show(txtShoppingCartCount)
                txtShoppingCartCount.text =
                    if (cartCount > 99) txtShoppingCartCount.string(R.string.shopping_cart_ninety_nine_plus) else cartCount.toString()
                txtShoppingCartCount.onThrottledClick {
                    dismissAndNotify()
                }
            } else {
                ViewUtils.hide(txtShoppingCartCount)
            }
        }
    }

    /**
     * The block is posted so that the list's height is read after it has been laid out.
     */
    private fun refreshRecyclerHeight(isRefresh: Boolean) {
        infoRecycler?.run {
            post {
                val rvHeight = height

                // The measured height is kept only when it fits under the cap and no refresh was
                // asked for; otherwise the cap is used. With limitHeight 1500, a list of 800px
                // gives 800, a list of 1800px gives 1500, and isRefresh = true gives 1500 either
                // way.
                val useHeight = if (rvHeight <= limitHeight && !isRefresh) {
                    height
                } else {
                    limitHeight
                }

                Logger.instance.tag("CustomRecycle")
                    .info("[useHeight: $useHeight], rvHeight: $rvHeight, limitHeight: $limitHeight")

                // The height is applied to the enclosing area layout rather than to the
                // RecyclerView itself.
                rvAreaLayout?.run {
                    val layoutParams = layoutParams
                    layoutParams.height = useHeight
                    setLayoutParams(layoutParams)
                }
            }
        }
    }

    /**
     * 設定自定義高度
     */
    private fun refreshRecyclerHeight() {
        // Default entry used at first layout and after setData; it keeps the list's natural height
        // when it fits.
        refreshRecyclerHeight(isRefresh = false)
    }

    /**
     * Lets the rows shown in the dialog re-measure it after their content changed (a row removed);
     * the same as refreshRecyclerHeight.
     */
    @JvmOverloads
    fun refresh(isRefresh: Boolean = false) {
        // Public so callers outside the class can trigger the same measurement; @JvmOverloads also
        // gives Java callers a no-argument form.
        refreshRecyclerHeight(isRefresh)
    }

    /**
     * Shared by the drawable-based styles: it sets the background drawable, text color and bold
     * weight, then centers the button with 15dp side margins. The cast assumes the button sits
     * directly in a FrameLayout.
     */
    private fun styleButton(view: TextView, bgSrc: Int, textColor: Int) {
        view.setBackgroundResource(bgSrc)
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                textColor
            )
        )
        view.setTypeface(view.typeface, Typeface.BOLD)

        val lp = view.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(
            DimensionUtil.dpToPx(15),
            DimensionUtil.dpToPx(0),
            DimensionUtil.dpToPx(15),
            DimensionUtil.dpToPx(0)
        )
        lp.gravity = Gravity.CENTER
        view.layoutParams = lp
    }

    private fun applyButtonColor(style: ButtonStyle) {
        // WHITE_COLOR and RED_COLOR set flat colors and keep the zero margins set by
        // bindButtonData. Drawable styles go through styleButton and get inset margins. Any other
        // value, including NORMAL, gets the not-clickable gray with white text.
        rightButton?.let {
            when (style) {
                ButtonStyle.WHITE_COLOR -> {
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.white
                        )
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.black
                        )
                    )
                }

                ButtonStyle.RED_COLOR -> {
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.redenvelope_bg
                        )
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.white
                        )
                    )
                }

                ButtonStyle.MOMO_COLOR -> {
                    styleButton(
                        it, R.drawable.bg_purchase_buy_button, R.color.white
                    )
                }

                ButtonStyle.NOTICE_COLOR -> {
                    styleButton(
                        it, R.drawable.bg_limit_buy_notice_button, R.color.white
                    )
                }

                ButtonStyle.NOTICE_CANCEL_COLOR -> {
                    styleButton(
                        it, R.drawable.bg_limit_buy_cancel_notice_button, R.color.limit_buy_orange
                    )
                }

                ButtonStyle.SOLD_OUT -> {
                    styleButton(
                        it, R.drawable.bg_limit_buy_button, R.color.white
                    )
                }

                ButtonStyle.CANCEL_BORDER -> {
                    styleButton(
                        it, R.drawable.bg_cancel_border_button, R.color.grey_454545
                    )
                }

                else -> {
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.goods_detail_bg_btn_onbuy_not_click_color
                        )
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.white
                        )
                    )
                }
            }
        }
    }

    private fun setupBottomButtons() {
        // hide all button
        buyStatusView?.visibility = View.GONE
        canOrderNoticeView?.visibility = View.GONE
        soldOutView?.visibility = View.GONE
        comingSoonView?.visibility = View.GONE
        goActivityView?.visibility = View.GONE
        onBuyLayout?.visibility = View.GONE
        // The right button is made INVISIBLE rather than GONE, so it keeps its space unless
        // bindButtonData shows or removes it.
        rightButton?.visibility = View.INVISIBLE
        midButton?.visibility = View.GONE
        leftButton?.visibility = View.GONE

        // Without button data the footer stays fully hidden.
        val data = customInfo?.buttonData ?: return
        when (data.footerBottomType) {
            FooterType.NORMAL -> {
                // bindButtonData sets the button texts, visibility and margins; the listeners
                // below decide what each tap does by type.
                bindButtonData()

                rightButton?.run {
                    onThrottledClick {
                        when (customInfo?.createDataType) {
                            CustomInfoData.CreateDataType.ENVELOPE_MULTIPLE_USER -> {
                                customInfo?.selectUser?.let {
                                    customInfo?.commonlyUserListener
                                }
                            }

                            CustomInfoData.CreateDataType.LIVING_PAY_IT_INFO -> {
                                customInfo?.payItListener?.onConfirm()
                            }

                            // isGiftType is always true for LIMIT_BUY_GIFT, so this branch reports
                            // add-to-cart and then closes the dialog.
                            CustomInfoData.CreateDataType.LIMIT_BUY_GIFT -> {
                                customInfo?.clickActionListener?.onAction(CartAction.ADD_TO_CART)
                                if (isGiftType)
                                    dismiss()
                            }

                            CustomInfoData.CreateDataType.LIVE_TERM -> {
                                // The flag is raised before dismiss so that onDismiss sees it and
                                // calls onPurchase.
                                notifyOnDismiss = true
                                dismiss()
                            }

                            else -> dismiss()
                        }
                    }
                }

                // The middle and left buttons close the dialog for every type.
                midButton?.run {
                    onThrottledClick {
                        when (customInfo?.createDataType) {
                            else -> dismiss()
                        }
                    }
                }

                leftButton?.run {
                    onThrottledClick {
                        when (customInfo?.createDataType) {
                            else -> dismiss()
                        }
                    }
                }
            }

            FooterType.DOUBLE_BOTTOM_PURCHASE -> {
                // With two purchase buttons, both report their action through clickActionListener.
                // They close the dialog only for the two gift types and leave it open otherwise.
                onBuyLayout?.visibility = View.VISIBLE
                onBuyView?.run {
                    onThrottledClick {
                        customInfo?.clickActionListener?.onAction(CartAction.PURCHASE)
                        if (isGiftType)
                            dismiss()
                    }
                }

                addCartView?.run {
                    onThrottledClick {
                        customInfo?.clickActionListener?.onAction(CartAction.ADD_TO_CART)
                        if (isGiftType)
                            dismiss()
                    }
                }
            }

            FooterType.CAN_ORDER_NOTICE -> {
                // The status bar container and one status view are shown together. The can-order
                // notice only reports its action and leaves the dialog open.
                buyStatusView?.visibility = View.VISIBLE
                canOrderNoticeView?.visibility = View.VISIBLE
                canOrderNoticeView?.run {
                    onThrottledClick {
                        customInfo?.clickActionListener?.onAction(CartAction.CAN_ORDER_NOTICE)
                    }
                }
            }

            FooterType.SOLD_OUT -> {
                buyStatusView?.visibility = View.VISIBLE
                soldOutView?.visibility = View.VISIBLE
                soldOutView?.run {
                    onThrottledClick {
                        dismiss()
                    }
                }
            }

            FooterType.COMING_SOON -> {
                buyStatusView?.visibility = View.VISIBLE
                comingSoonView?.visibility = View.VISIBLE
                comingSoonView?.run {
                    onThrottledClick {
                        dismiss()
                    }
                }
            }

            else -> {}
        }
    }

    fun setData(customInfoData: CustomInfoData) {
        // The data is copied before it is bound, so later changes to the caller's object do not
        // reach the dialog. The adapter is bound with an empty callback, so rows cannot force a
        // height refresh on this path.
        customInfo = customInfoData.copy().also {
            this@CustomInfoDialogFragment.adapter.bind(it) {}
        }
        // Before the views exist, infoRecycler is null and this does nothing; initViews measures
        // again later.
        refreshRecyclerHeight()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The tracker is cleared on every dismissal, whatever closed the dialog.
        dismissTracker.clear()
        // Only a right-button tap in LIVE_TERM sets the flag, so onPurchase is called once per
        // such close and not for other dismissals.
        if (notifyOnDismiss) {
            customInfo?.liveTermListener?.onPurchase()
        }
    }

    override fun onPictureInPictureModeChanged(enabled: Boolean) {
        // Entering picture-in-picture closes the dialog; leaving it does nothing.
        if (enabled) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on the navigation bar is white; on older versions it is transparent.
            dialog?.window?.setNavigationBarColor(Color.WHITE)
        } else {
            dialog?.window?.setNavigationBarColor(Color.TRANSPARENT)
        }
        if (customInfo?.createDataType == CustomInfoData.CreateDataType.LIVE_TERM)
            // For LIVE_TERM, status-bar icons switch to their dark variant so they stay visible on
            // the white status bar set in onActivityCreated.
            dialog?.window?.let {
                WindowCompat.getInsetsController(
                    it,
                    view
                ).setAppearanceLightStatusBars(true)
            }
        // Views are wired only after the window styling above.
        initViews(view)
    }

    companion object {
        /**
         * 外部用來新增資料來源用的方法
         */
        fun newInstance(customInfoData: CustomInfoData): CustomInfoDialogFragment {
            // The caller's data gets a reference back to this dialog before it is copied, so the
            // copy also holds that reference. The copy is stored before onCreate runs, so the
            // dialog's creation can read it.
            return CustomInfoDialogFragment().apply {
                customInfoData.customInfoDialog = this
                this.customInfo = customInfoData.copy()
            }
        }
    }
}
