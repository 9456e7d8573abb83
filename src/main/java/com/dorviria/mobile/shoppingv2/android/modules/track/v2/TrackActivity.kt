/*
 * Hosts the tracked-items list and its multi-select delete mode for a logged-in user. Logged-out
 * users are sent to login with a follow-up Track action, and the screen closes. Otherwise the
 * activity subscribes to the view model's LiveData streams, sets the toolbar, wires the bottom
 * select controls and attaches the list fragment. The toolbar Editor action toggles edit mode, and
 * the select-mode and selected-items observers then restyle the bottom bar and toolbar button.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.v2

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.google.gson.GsonBuilder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.components.toolbar.TopToolbarFragment
import com.dorviria.mobile.shoppingv2.android.templates.activity.ActivityMain
import kotlinx.android.synthetic.main.track_activity.*
import shop.common.app.mobile.android.account.LoginChecker
import shop.common.app.mobile.android.modules.track.list.SelectionStore
import shop.common.app.mobile.android.modules.track.list.TrackListFragment
import shop.common.app.mobile.android.modules.track.list.viewmodel.TrackViewModel
import shop.common.app.mobile.android.navigation.action.ActionRouter.Action
import toolbar.ToolbarItem
import shop.common.base.ext.getResColor
import shop.common.base.ext.view.getResString
import shop.common.base.ext.view.hide
import shop.common.base.ext.view.show

class TrackActivity : ActivityMain(), TopToolbarFragment.OnToolbarActionListener {

    private val tag = TrackActivity::class.java.simpleName

    private val selectionModel: SelectionStore by lazy {
        SelectionStore()
    }

    /**
     * The lazy SelectionStore is handed to viewModels as the factory, so the view model is first
     * built inside observeViewModel, after the login check has passed.
     */
    private val viewModel: TrackViewModel by viewModels { selectionModel }

    private val laySelectControl: FrameLayout by lazy {
        findViewById(R.id.lay_select_control)
    }

    private val btnCancel: TextView by lazy {
        findViewById(R.id.btn_select_cancel)
    }

    private val btnDelete: TextView by lazy {
        findViewById(R.id.btn_select_delete)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.track_activity)

        /* 未登入轉導 */
        if (!LoginChecker.isLoggedIn()) {
            // Finishing and returning here means no observers, toolbar items or list fragment are
            // set up for a logged-out user.
            redirectToLogin()
            finish()
            return
        }

        observeViewModel()

        setToolbarItems(
            ToolbarItem.Menu,
            ToolbarItem.Logo,
            ToolbarItem.TrackSelect
        )

        setupListeners()
    }

    /* Toolbar */

    override fun onToolbarAction(action: TopToolbarFragment.ToolbarAction?) {
        when (action) {
            TopToolbarFragment.ToolbarAction.Editor -> {
                // The same Editor action both enters and leaves edit mode, depending on the
                // current state.
                if (viewModel.isEditing()) {
                    viewModel.exitEditMode()
                } else {
                    viewModel.enterEditMode()
                }
            }
            else -> {}
        }
    }

    /* 初始化 */

    fun setupListeners() {
        /* bottom control：直接使用 TopToolbar 高度 */
        if (toolbarHeight() != 0) {
            // When toolbarHeight() is zero, the bottom control keeps the height from its layout
            // instead of being set to zero.
            laySelectControl.layoutParams.height = toolbarHeight()
        }

        btnCancel.setOnClickListener { viewModel.exitEditMode() }
        // Tapping Delete with nothing selected does nothing.
        btnDelete.setOnClickListener { if (viewModel.hasSelectedItems()) viewModel.deleteSelected() }

        // The list fragment is added only after observeViewModel has subscribed, so its first
        // emissions reach these observers.
        addFragment(TrackListFragment.newInstance(), TrackListFragment::class.java.simpleName, false, false)
    }

    fun observeViewModel() {
        // The list counts as empty only when both counts are zero, so (0 items, 2 sections) is not
        // empty. The total is the base count plus the item count, e.g. 3 + 5 = 8.
        viewModel.counts().observe(this) { (itemCount, sectionCount) ->
            val empty = itemCount == 0 && sectionCount == 0
            updateEmptyView(empty)
            viewModel.updateTotal(viewModel.baseCount() + itemCount)
        }
        // Only the "identify_goods_list" action drives the empty view, which shows when that
        // action fails. Every other action hides it whatever its success flag.
        viewModel.status().observe(this) { (success, action) ->
            when (action) {
                "identify_goods_list" -> updateEmptyView(!success)
                else -> emptyView.hide()
            }
        }
        viewModel.selectMode().observe(this) { isSelectMode ->
            if (isSelectMode == true) {
                laySelectControl.show()
                setSelectVisible(false)
                setButtonText(getString(R.string.text_cancel))
            } else {
                laySelectControl.hide()
                setSelectVisible(true)
                setButtonText(getString(R.string.text_select))
            }
        }
        viewModel.selectedItems().observe(this) {
            if (viewModel.hasSelectedItems()) {
                // The delete label is filled with the current selected count, and the button
                // switches to its highlighted colours.
                btnDelete.text = String.format(getString(R.string.track_delete_btn_string_format), viewModel.selectedCount())
                btnDelete.setTextColor(getResColor(R.color.white))
                btnDelete.setBackgroundResource(R.drawable.bg_bottom_select_control_delete)
            } else {
                btnDelete.text = getString(R.string.text_delete)
                btnDelete.setTextColor(getResColor(R.color.track_control_text_delete_default_color))
                btnDelete.setBackgroundResource(R.drawable.bg_bottom_select_control_delete_default)
            }
        }
    }

    fun updateEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            // The empty view's button leads to the hot-topic screen through resolveHotTopic.
            emptyView.setError(
                    getResString(R.string.track_no_data_text),
                    "",
                    R.drawable.icon_track_no_data,
                    buttonText = getResString(R.string.track_no_data_button_text)
                ) {
                    resolveHotTopic()
                }
            setListVisible(false)
            // The select control is made visible again whenever the list becomes empty.
            setSelectVisible(true)
        } else {
            emptyView.hide()
            setListVisible(true)
        }
    }

    fun resolveHotTopic() {
        val actionResult = ActionResult()
        actionResult.type = Action.HotTopic.type
        Action.resolveAction(this@TrackActivity, actionResult, tag)
        // This screen closes once the hot-topic action has been resolved.
        finish()
    }

    fun redirectToLogin() {
        val afterLoginAction = ActionResult()
        afterLoginAction.type = Action.Track.type

        val actionResult = ActionResult()
        actionResult.type = Action.Login.type
        // The Track action is serialised to JSON with Gson and stored as the login action's value,
        // so the login action carries the action to resolve afterwards.
        actionResult.value = GsonBuilder().create().toJson(afterLoginAction)
        Action.resolveAction(this@TrackActivity, actionResult, tag)
    }
}
