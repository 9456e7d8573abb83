/*
 * Shows one tab of limited-time sale items in a list, with a countdown timer, a scroll-to-top
 * button and a reminder toggle on each item. Items come from a LimitBuyListViewModel built for
 * this fragment from the tab wrapper's intervals and fsCode, and reach LimitBuyAdapter through
 * LiveData observers. Loading state goes to the LimitBuyViewModel shared with the activity.
 * Reminder taps and results from the detail screen (request code 1012) both rebuild the adapter
 * list with one item copied under a new reminder flag. newInstance assigns wrapper and fsCode,
 * which the view model factory reads on first access.
 */
package app.limitbuy.list

import app.action.PageType
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.LimitBuyBinding as LimitBuyFragListBinding
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.LimitBuyListActivity
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.custom.MomoTimer
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import intent.LimitBuyReminder
import navigation.Navigator
import app.intent.NotificationHelper2
import app.intent.UrlCheckUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.result.pager.LimitBuyAdapter
import ui.common.ShoppingUiUtilsKt
import app.limitbuy.LimitBuyListViewModel
import app.limitbuy.LimitBuyViewModel
import app.limitbuy.wrapper.LimitBuyItemWrapper
import app.limitbuy.wrapper.LimitBuyTabWrapper
import message.MessageBuilder
import message.MessageShower
import app.limitbuy3.LimitBuyRepositoryImpl
import app.limitbuy.list.LimitBuyRepositoryImpl as LimitBuyListDataSource
import app.session.FsManager
import app.text.DialogFactory
import app.ui2.ViewBindingBinder
import resources.FragmentResourceUtils
import util.ViewUtils

class LimitBuyListFragment : Fragment(R.layout.limit_buy_frag_list), LimitBuyItemListener, MomoTimer.OnFinishListener {
  private val binding: LimitBuyFragListBinding by ViewBindingDelegate(ViewBindingBinder(LimitBuyFragListBinding::class.java)::bind)

  /**
   * Default tab used until newInstance replaces it; the view model factory and the timer both read
   * from whichever wrapper is set.
   */
  private var wrapper: LimitBuyTabWrapper = LimitBuyTabWrapper(null, 1, null)
  private val adapterLazy by lazy {
    LimitBuyAdapter(this, actionCallback, contentCallback, loadingCallback)
  }
  private var fsCode: String = ""
  /**
   * The factory runs only on the first access of the view model, so it captures wrapper.intervals
   * and fsCode as they are at that moment.
   */
  private val bundleViewModelLazy: LimitBuyListViewModel by viewModels {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = LimitBuyListViewModel(
          wrapper.intervals,
          fsCode,
          LimitBuyListDataSource(),
          LimitBuyRepositoryImpl.getInstance()
      ) as T
    }
  }
  /**
   * Scoped to the host activity, so the loading state reported here is shared with it.
   */
  private val listViewModelLazy by activityViewModels<LimitBuyViewModel>()

  val actionCallback: (ActionResult) -> Unit = { actionResult ->
    PageType.navigateWithUpdateCheck(
        context,
        actionResult,
        fromWhere = LimitBuyListFragment::class.java.simpleName
    )
  }

  private val contentCallback: (ContentInfoResult) -> Unit = { contentInfoResult ->
    val actionResult = ActionResult()
    val extraDataList = arrayListOf<ExtraDataResult>()
    val vodData = ExtraDataResult().apply {
      value2 = contentInfoResult.title?.toString()
      value3 = contentInfoResult.vodUrl
    }
    extraDataList.add(vodData)
    actionResult.extraData = extraDataList
    openVodPlayOrYoutube(actionResult)
  }

  /**
   * Forwards the adapter's loading state to the activity-scoped view model rather than the
   * fragment's own.
   */
  private val loadingCallback: (isLoading: Boolean) -> Unit = { listViewModelLazy.loading(it) }

  companion object {
    /**
     * Sets the fields directly on the new instance rather than through arguments.
     */
    fun newInstance(wrapper: LimitBuyTabWrapper, fsCode: String) = LimitBuyListFragment().also {
      it.wrapper = wrapper
      it.fsCode = fsCode
    }
  }

  /**
   * Pull-to-refresh is enabled only when the list cannot scroll further up. The top button shows
   * once the first visible position is above 2, e.g. position 3 shows it and position 2 hides it.
   */
  private fun refreshTopButton() {
    (activity as? LimitBuyListActivity)?.setRefreshEnabled(!binding.rvLimitBuy.canScrollVertically(-1))
    (binding.rvLimitBuy.layoutManager as? LinearLayoutManager)?.apply {
      setTopBtnVisible(findFirstVisibleItemPosition() > 2)
    }
  }

  override fun onItemClick(data: LimitBuyItemResult, position: Int) {
    // 檢查提醒
    lifecycleScope.launch {
      // Whether a reminder is already set for this item, taken from the first value the flow
      // emits; any exception counts as not set, so the tap goes to the add branch.
      val flag = try {
        FsManager.queryFs(data.fsCode.orEmpty()).first()
      } catch (e: Exception) {
        false
      }
      if (flag) {
        // On confirming, removes the local reminder, stops tracking the fsCode and redraws the row
        // with its reminder flag off.
        ShoppingUiUtilsKt.showCancelDialog(requireContext()) {
          LimitBuyReminder.remove(requireContext(), data)
          bundleViewModelLazy.untrackItem(data.fsCode.orEmpty())
          // A new list is built so the submitted list is a different instance from the adapter's
          // current one.
          val mItems = adapterLazy.currentList.toMutableList()
          mItems[position] = (mItems[position] as? LimitBuyItemWrapper)?.let { it.copyWith(it.rawData, false) }
          adapterLazy.submitList(mItems)
        }
      } else {
        // 關閉 > 開啟
        if (NotificationHelper2.isNotificationEnabled()) {
          val message = MessageBuilder.Text(
              FragmentResourceUtils.getString(this@LimitBuyListFragment, R.string.limit_buy_alarm_on_toast)
          )
          MessageShower.show(message, requireView())
          LimitBuyReminder.add(requireContext(), data)
          bundleViewModelLazy.trackItem(data.fsCode.orEmpty())
          val mItems = adapterLazy.currentList.toMutableList()
          // copyWith keeps the item's rawData and only switches the reminder flag on.
          mItems[position] = (mItems[position] as? LimitBuyItemWrapper)?.let { it.copyWith(it.rawData, true) }
          adapterLazy.submitList(mItems)
        } else {
          // 沒有開啟系統通知時，跳到系統設定頁面
          DialogFactory.instance.createNotificationPermissionDialog(requireContext()) { _, _ ->
            openNotificationSettings()
          }.show()
        }
      }
    }
  }

  /**
   * Opens the video of the first extra data entry: YouTube links in the YouTube player, any other
   * URL in the app's video player.
   */
  private fun openVodPlayOrYoutube(actionResult: ActionResult) {
    // Falls back to an empty string when there is no first extra entry or it has no URL.
    val videoUrl = actionResult.extraData?.getOrNull(0)?.value3.orEmpty()
    if (UrlCheckUtils.isYouTubeUrl(videoUrl)) {
      Navigator.VodNavigator.instance.openYoutubeVodPlay(context, actionResult, true)
    } else {
      Navigator.VodNavigator.instance.openVodPlay(requireContext(), actionResult, true)
    }
  }

  private fun openNotificationSettings() {
    val intent = Intent()
    val context = this@LimitBuyListFragment.context
    // On API 26 and above the per-app notification settings screen takes EXTRA_APP_PACKAGE. Older
    // versions open the app details screen for the package (its data address), with the
    // app_package and app_uid extras.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
      intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
    } else {
      intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
      intent.data = Uri.fromParts("package", context?.packageName, null)
      intent.putExtra("app_package", context?.packageName)
      intent.putExtra("app_uid", activity?.applicationInfo?.uid)
    }
    // The settings screen is opened as a new task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
  }

  /**
   * Showing fades the button in from transparent over 500 ms; hiding first clears any running
   * fade.
   */
  private fun setTopBtnVisible(isShow: Boolean) {
    if (isShow) {
      val view = binding.floatingButton.root
      val fadeIn = AlphaAnimation(0.0f, 1.0f)
      fadeIn.duration = 500
      view.startAnimation(fadeIn)
      ViewUtils.show(view)
    } else {
      val view = binding.floatingButton.root
      view.clearAnimation()
      ViewUtils.hide(view)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
    super.onActivityResult(requestCode, resultCode, dataIntent)
    // 1012 is the request code used when the detail screen is opened in onItemExposed.
    if (requestCode == 1012) {
      if (resultCode == Activity.RESULT_OK && dataIntent != null) {
        // A missing position extra defaults to row 0 and a missing notice extra to false.
        val resultCodePosition = dataIntent.getIntExtra("intent_limit_buy_position_key", 0)
        val isNotice = dataIntent.getBooleanExtra("intent_limit_buy_notice_key", false)
        val mItems = adapterLazy.currentList.toMutableList()
        // Leaves early on an empty list so the returned position is not used to index an empty
        // list.
        if (mItems.isEmpty()) {
          return
        }
        mItems[resultCodePosition] = (mItems[resultCodePosition] as? LimitBuyItemWrapper)?.let { it.copyWith(it.rawData, isNotice) }
        adapterLazy.submitList(mItems)
      }
    }
  }

  /**
   * Opens the detail screen for the item, passing its position so the result can update the same
   * row.
   */
  override fun onItemExposed(data: LimitBuyItemResult, position: Int) {
    Bundle().apply {
      putInt("bundle_key_position", position)
      putParcelable("bundle_key_limit_buy_info", data)
      // Records the class name of the fragment's context, the host activity.
      putString("last_activity_class_name", requireContext().javaClass.simpleName)
    }.let {
      val intent = Intent(requireContext(), DaldeRexActivityV2::class.java)
      intent.putExtras(it)
      startActivityForResult(intent, 1012)
    }
  }

  private fun observeViewModels() {
    with(bundleViewModelLazy) {
      // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
      itemsLiveData.observe(viewLifecycleOwner) {
        adapterLazy.submitList(it.toList())
      }

      loadingLiveData.observe(viewLifecycleOwner) {
        // Only a false value acts: the shimmer placeholder is stopped and hidden; true leaves it
        // as is.
        if (!it) {
          binding.shimmerLayout.stopShimmer()
          ViewUtils.hide(binding.shimmerLayout)
        }
      }

      emptyLiveData.observe(viewLifecycleOwner) {
        // Comparing with true also treats a null value as not empty. The error view gets the
        // timeout title, an empty subtitle and a retry button that reloads through the view model.
        if (it == true) {
          binding.errorView.setError(
              FragmentResourceUtils.getString(this@LimitBuyListFragment, R.string.goods_list_timeout_error_title),
              "",
              R.drawable.icon_timeout,
              retryBtnText = FragmentResourceUtils.getString(this@LimitBuyListFragment, R.string.goods_list_error_retry)
          ) {
            loadItems()
          }
          // Made invisible rather than hidden, so the timer keeps its space in the layout.
          ViewUtils.invisible(binding.timerView)
        } else {
          ViewUtils.hide(binding.errorView)
          ViewUtils.show(binding.timerView)
        }
      }
    }
  }

  fun startTimer2() {
    // Counts down from the tab's countdownMillis, measured against the activity's server time.
    binding.timer.startTimer(wrapper.countdownMillis, LimitBuyListActivity.serverTime)
  }

  override fun onPause() {
    super.onPause()
    // Stopped on pause; onResume restarts it only once a server time is known.
    binding.timer.stopTimer()
  }

  /**
   * Plays the goods' video, built in the same single-entry form as contentCallback so
   * openVodPlayOrYoutube finds it at index 0.
   */
  override fun onItemTrack(data: LimitBuyItemResult) {
    val actionResult = ActionResult()
    val extraDataList = arrayListOf<ExtraDataResult>()
    val vodData = ExtraDataResult().apply {
      value2 = data.goods?.name?.toString()
      value3 = data.goods?.vodUrl
    }
    extraDataList.add(vodData)
    actionResult.extraData = extraDataList
    openVodPlayOrYoutube(actionResult)
  }

  override fun onResume() {
    super.onResume()
    // A server time of zero or less means none is known yet, so the timer is not started.
    if (LimitBuyListActivity.serverTime > 0) {
      startTimer2()
    }
    // Brings the refresh and top-button state in line with the current scroll position when
    // returning to the screen.
    refreshTopButton()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding.rvLimitBuy) {
      adapter = adapterLazy
      setRecycledViewPool(recycledViewPool)
      setHasFixedSize(true)
      // Every scroll event recomputes both the refresh and top-button state.
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          refreshTopButton()
        }
      })
    }

    with(binding.timer) {
      setOnFinishListener(this@LimitBuyListFragment)
      setTimerBgColor(FragmentResourceUtils.getColor(this, R.color.goods_list_error_text_color))
    }

    with(binding.floatingButton.root) {
      // Ignores repeated clicks within 700 ms
      var lastClickTime = 0L
      setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 700L) {
          binding.rvLimitBuy.smoothScrollToPosition(0)
          lastClickTime = now
        }
      }
    }

    // The label above the timer comes from the tab wrapper's text resource.
    binding.timerText.text = FragmentResourceUtils.getString(this, wrapper.countdownTextRes)

    observeViewModels()
  }

  override fun onFinish() {
    // When the countdown ends, the activity is asked for the tab that follows this one and told to
    // switch to it; if the host is not a LimitBuyListActivity, neither call runs.
    val nextTabId = (activity as? LimitBuyListActivity)?.nextTabTitle(wrapper).orEmpty()
    (activity as? LimitBuyListActivity)?.onCountdownFinish(nextTabId)
  }
}
