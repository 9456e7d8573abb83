/*
 * Binds a home-page row of ads shown as a horizontally paged banner, where each page lays out up
 * to eight ads in a top row and a bottom row. bind trims the wrapper's ad list to whole pages and
 * hides the row when fewer than four entries remain. It sets the background's aspect ratio for one
 * or two rows and hands the list to the banner in chunks of eight. The item-view callback
 * registered in init runs for each page and routes every entry by its key to one slot through
 * bindAdView. The impression callback fires at the end of every bind.
 */
package app.home.banner

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.BannerGuideBinding
import app.binding.IconTextBinding
import app.binding.TopBottomSlotsBinding
import app.goods2.HomePageItemWrapper
import app.goods2.ListChunks
import app.home.HomeCache
import app.home.common.AdImageBinder
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import util.ViewUtils
import app.view.hide
import app.view.show

/**
 * onActionClick receives an ad's action when its slot is tapped, and impressListener receives the
 * row's mdiv on each bind.
 */
class AdBannerViewHolder(
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View
) : BaseViewHolder<HomePageItemWrapper>(containerView) {

    /**
     * Inflated views are bound on first access, so the init block below is what creates this
     * binding.
     */
    private val binding: BannerGuideBinding by lazy { BannerGuideBinding.bind(containerView) }

    init {
        // each page holds up to eight ads: four on top, four at the bottom
        binding.banner.setCustomItemView(
            R.layout.home_eight_width_slide_item,
            { holder: View, pos: Int, map: android.util.SparseArray<*>? ->
                val binding8 = TopBottomSlotsBinding.bind(holder)
                // This pos shadows the lambda parameter and walks the SparseArray by index, not by
                // key; a null map gives zero passes.
                var pos = 0
                while (pos < (map?.size() ?: 0)) {
                    val key = map!!.keyAt(pos)
                    val value = map.valueAt(pos)
                    as AdInfoResult
                    // The key is the slot number: keys 0–3 fill the top row left to right, keys
                    // 4–7 fill the bottom row, and any other key is skipped.
                    when (key) {
                        0 -> bindAdView(binding8.topItem1.root, value)
                        1 -> bindAdView(binding8.topItem2.root, value)
                        2 -> bindAdView(binding8.topItem3.root, value)
                        3 -> bindAdView(binding8.topItem4.root, value)
                        4 -> bindAdView(binding8.bottomItem1.root, value)
                        5 -> bindAdView(binding8.bottomItem2.root, value)
                        6 -> bindAdView(binding8.bottomItem3.root, value)
                        7 -> bindAdView(binding8.bottomItem4.root, value)
                    }
                    pos++
                }
            }
        )
    }

    /**
     * Runs on every rebind; the banner's page callback in init then fills the slots from the data
     * set here.
     */
    override fun bind(position: Int, t: HomePageItemWrapper) {
        val showDataList = arrayListOf<AdInfoResult>()
        val count = t.adInfoList.size
        var index = 0

        // Counts of 4–7, 9–15, 17–23, 25–31 and 33–39 keep only the first 4, 8, 16, 24 or 32
        // items. For example, 10 ads leave one page of 8. Counts above 40 keep the largest multiple
        // of 8. Any other count keeps every item when it is a multiple of 8, otherwise it replaces
        // each item with an empty AdInfoResult. So 3 ads give three empty entries and a hidden row.
        t.adInfoList.forEach { item ->
            if (4 <= count && count < 8) {
                if (index <= 3) {
                    showDataList.add(item)
                }
            } else if (9 <= count && count < 16) {
                if (index <= 7) {
                    showDataList.add(item)
                }
            } else if (17 <= count && count < 24) {
                if (index <= 15) {
                    showDataList.add(item)
                }
            } else if (25 <= count && count < 32) {
                if (index <= 23) {
                    showDataList.add(item)
                }
            } else if (33 <= count && count < 40) {
                if (index <= 31) {
                    showDataList.add(item)
                }
            } else {
                if (count % 8 == 0) {
                    showDataList.add(item)
                } else if (count > 40) {
                    if (index < count / 8 * 8) {
                        showDataList.add(item)
                    }
                } else {
                    showDataList.add(AdInfoResult())
                }
            }
            index++
        }

        // After trimming, the size is 0–3, exactly 4 or a multiple of 8. Four entries fill only
        // the top row, so the ratio 375:92.5 is half the height of 375:185.
        if (showDataList.size < 4) {
            itemView.hide()
        } else if (showDataList.size == 4) {
            itemView.show()
            this.applyAspectRatio("375:92.5")
        } else {
            itemView.show()
            this.applyAspectRatio("375:185")
        }

        val bannerView = binding.banner
        bannerView.setIndicatorBackground(R.color.banner_indicator_select) // indicator 底色
        bannerView.setIndicatorUnSelectBackground(R.color.banner_indicator_default) // indicator 非選取顏色
        // An empty list skips setData; the row is already hidden in that case.
        if (ViewUtils.hasItems(showDataList)) {
            // For example, 24 ads become three pages of eight, and 4 ads become one page of four.
            val chunked = ListChunks.chunked(showDataList, 8)
            bannerView.setData(chunked, startPositionNeedRandom = t.isRandomDisplay)
        }
        // Autoplay is turned off after the data is set on every bind, so pages change only by
        // swiping.
        bannerView.disableAutoPlay()

        AdImageBinder.INSTANCE.applyBackgroundColor(containerView, t.mainInfoResult.columnBgColor)
        AdImageBinder.INSTANCE.loadBackground(binding.background, t.mainInfoResult.columnBgImage)
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.underSpace, t.mainInfoResult.underSpace)
        ViewAccessibilityUtils.setAccessibleDescription(itemView, t.mainInfoResult.columnType)

        // The impression is reported on every bind, including when the row has just been hidden.
        impressListener.invoke(t.mainInfoResult.mdiv ?: "")
    }

    /**
     * Runs each time a page is drawn. A new listener with its own lastTime replaces the old one,
     * so taps within 700 ms of the last accepted tap are dropped, and a null action is sent as a
     * default ActionResult.
     */
    private fun bindAdView(mView: View, adInfoResult: AdInfoResult) {
        val markBinding = IconTextBinding.bind(mView)
        with(markBinding.root) {
            setOnClickListener(object : View.OnClickListener {
                var lastTime = 0L
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastTime > 700) {
                        onActionClick.invoke(adInfoResult.action ?: ActionResult())
                        lastTime = now
                    }
                }
            })
        }
        markBinding.text.text = adInfoResult.adTitle
        markBinding.text.setTextColor(ViewUtils.parseColor(adInfoResult.adTitleColor))
        // Glide, with the placeholder, is used only when HomeCache.loadImageInto returns false.
        if (!HomeCache.loadImageInto(adInfoResult.adImage, markBinding.icon)) {
            Glide.with(itemView.context).load(adInfoResult.adImage).placeholder(R.drawable.main_page_load_default).into(markBinding.icon)
        }
    }

    /**
     * Only the ratio of ivBackground changes; the other constraints are copied from the live
     * layout. If itemView is not a ConstraintLayout, the cast throws ClassCastException.
     */
    fun applyAspectRatio(ratio: String) {
        // cast the root view to ConstraintLayout
        val constraintLayout = itemView as ConstraintLayout
        // create a new ConstraintSet
        val constraintSet = ConstraintSet()
        // clone the current ConstraintLayout
        constraintSet.clone(constraintLayout)
        // set the aspect ratio of the background view
        constraintSet.setDimensionRatio(R.id.ivBackground, ratio)
        // apply the changes to the ConstraintLayout
        constraintSet.applyTo(constraintLayout)
    }
}
