/*
 * Binds a header with three image tabs, hotTrack, myTrack and recentlyBuy; which image each tab
 * shows depends on the selected tab. bind sets each tab's aspect ratio, copies six URLs from the
 * wrapper into fields, shows or hides two of the tabs, and redraws the tabs through highlightTrack
 * using the wrapper's selectedIndex. A tap writes the tapped view's id into selectedIndex, reloads
 * all three images straight from the wrapper and reports the id to onTabClick. highlightTrack and
 * reloadImages redraw from the stored fields only and never call onTabClick.
 */
package app.home.banner

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import util.ViewUtils
import app.binding.TrackListBinding2
import app.goods2.HeaderTabsWrapper
import app.search.text.BaseViewHolder
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment

class TrackListViewHolder(
    private val onTabClick: (Int) -> Unit,
    val containerView: View
) : BaseViewHolder<HeaderTabsWrapper>(containerView) {

    private val binding by lazy { TrackListBinding2.bind(containerView) }

    /**
     * These six fields are set only when the bound item has tabs; otherwise they keep their values
     * from the previous bind, or stay empty at first. highlightTrack and reloadImages read only
     * these fields.
     */
    private var myTrackImageUrl = ""
    private var hotTrackImageUrl = ""
    private var recentlyBuyImageUrl = ""
    private var myTrackLink = ""
    private var hotTrackLink = ""
    private var recentlyBuyLink = ""

    override fun bind(position: Int, item: HeaderTabsWrapper) {
        val hotTrackParams = binding.hotTrack.layoutParams as ConstraintLayout.LayoutParams
        hotTrackParams.dimensionRatio = item.ratioString
        binding.hotTrack.layoutParams = hotTrackParams

        val myTrackParams = binding.myTrack.layoutParams as ConstraintLayout.LayoutParams
        myTrackParams.dimensionRatio = item.ratioString
        binding.myTrack.layoutParams = myTrackParams

        val recentlyBuyParams = binding.recentlyBuy.layoutParams as ConstraintLayout.LayoutParams
        recentlyBuyParams.dimensionRatio = item.ratioString
        binding.recentlyBuy.layoutParams = recentlyBuyParams

        // Any ratio other than "106:50" clears the padding of all three tabs; for "106:50" the
        // padding is not changed here.
        if (item.ratioString != "106:50") {
            binding.hotTrack.setPadding(0, 0, 0, 0)
            binding.myTrack.setPadding(0, 0, 0, 0)
            binding.recentlyBuy.setPadding(0, 0, 0, 0)
        }

        if (ViewUtils.hasItems(item.tabs)) {
            myTrackImageUrl = item.unpickTabImg
            hotTrackImageUrl = item.pickTabImg
            recentlyBuyImageUrl = item.unpickTabImg1
            myTrackLink = item.pickTabImg1
            hotTrackLink = item.unpickTabImg2
            recentlyBuyLink = item.pickTabImg2
        }

        if (item.isEnabled) {
            ViewUtils.show(binding.myTrack)
            ViewUtils.show(binding.recentlyBuy)
        } else {
            ViewUtils.hide(binding.myTrack)
            ViewUtils.hide(binding.recentlyBuy)
            // Forcing this id makes highlightTrack below take its hotTrackList branch while only
            // hotTrack is visible.
            item.selectedIndex = R.id.hotTrackList
        }

        // Passes isAutoUpdate true, so redrawing a stored selection on bind never calls
        // onTabClick.
        highlightTrack(item.selectedIndex)

        // Listeners are set again on each bind and capture the current item, so the selectedIndex
        // they write stays on the wrapper across rebinds. A hotTrack tap loads pickTabImg,
        // unpickTabImg1 and unpickTabImg2 into hotTrack, myTrack and recentlyBuy.
        binding.hotTrack.setOnClickListener { view ->
            if (HomePageFragment.canClick()) {
                item.selectedIndex = view.id
                updateTracks(
                    isAutoUpdate = false,
                    view = view,
                    selectedId = view.id,
                    onlySelect = item.pickTabImg,
                    onlyUnpickUpper = item.unpickTabImg1,
                    onlyUnpickLower = item.unpickTabImg2
                )
            }
        }

        binding.myTrack.setOnClickListener { view ->
            if (HomePageFragment.canClick()) {
                item.selectedIndex = view.id
                updateTracks(
                    isAutoUpdate = false,
                    view = view,
                    selectedId = view.id,
                    onlySelect = item.unpickTabImg,
                    onlyUnpickUpper = item.pickTabImg1,
                    onlyUnpickLower = item.unpickTabImg2
                )
            }
        }

        binding.recentlyBuy.setOnClickListener { view ->
            if (HomePageFragment.canClick()) {
                item.selectedIndex = view.id
                updateTracks(
                    isAutoUpdate = false,
                    view = view,
                    selectedId = view.id,
                    onlySelect = item.unpickTabImg,
                    onlyUnpickUpper = item.unpickTabImg1,
                    onlyUnpickLower = item.pickTabImg2
                )
            }
        }
    }

    private fun updateTracks(
        isAutoUpdate: Boolean,
        view: View,
        selectedId: Int,
        onlySelect: String,
        onlyUnpickUpper: String,
        onlyUnpickLower: String
    ) {
        // Only taps report the selection; calls made from highlightTrack pass true and skip it.
        if (!isAutoUpdate) {
            onTabClick(selectedId)
        }
        // The three strings always go to hotTrack, myTrack and recentlyBuy, in that order.
        loadImage(onlySelect, binding.hotTrack)
        loadImage(onlyUnpickUpper, binding.myTrack)
        loadImage(onlyUnpickLower, binding.recentlyBuy)
    }

    /**
     * position is a view id; any value other than the three list ids matched here leaves every
     * image as it is.
     */
    fun highlightTrack(position: Int) {
        when (position) {
            // For hotTrackList: hotTrackImageUrl goes to hotTrack, recentlyBuyImageUrl to myTrack
            // and hotTrackLink to recentlyBuy.
            R.id.hotTrackList -> updateTracks(
                isAutoUpdate = true,
                view = containerView,
                selectedId = position,
                onlySelect = hotTrackImageUrl,
                onlyUnpickUpper = recentlyBuyImageUrl,
                onlyUnpickLower = hotTrackLink
            )
            R.id.myTrackList -> updateTracks(
                isAutoUpdate = true,
                view = containerView,
                selectedId = position,
                onlySelect = myTrackImageUrl,
                onlyUnpickUpper = myTrackLink,
                onlyUnpickLower = hotTrackLink
            )
            R.id.recentlyBuyList -> updateTracks(
                isAutoUpdate = true,
                view = containerView,
                selectedId = position,
                onlySelect = myTrackImageUrl,
                onlyUnpickUpper = recentlyBuyImageUrl,
                onlyUnpickLower = recentlyBuyLink
            )
        }
    }

    private fun loadImage(url: String, view: ImageView) {
        Glide.with(itemView.context)
            .load(url)
            .placeholder(R.drawable.main_page_load_default)
            .into(view)
    }

    /**
     * Repeats the hotTrackList assignment from highlightTrack whatever the current selection,
     * without calling onTabClick.
     */
    fun reloadImages() {
        loadImage(hotTrackImageUrl, binding.hotTrack)
        loadImage(recentlyBuyImageUrl, binding.myTrack)
        loadImage(hotTrackLink, binding.recentlyBuy)
    }
}
