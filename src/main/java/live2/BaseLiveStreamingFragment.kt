package live2

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action.PageType
import app.binding.FragmentLiveStreamingCompleteBinding
import app.garrolia.GarroLiaAdapter
import app.goods.StreamingCoreProvider
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import text.filter.WordFilter

/**
 * Base of a live page's complete page: its binding, the detail view model it shares with its live page (the parent
 * LiveStreamingFragment) and that page's other mode pages, the live's state on show, the live's filter words, and the
 * chat: the room joined while the page's view lives, the show's title, and the input bar that sends what is typed.
 */
abstract class BaseLiveStreamingFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private var _binding: FragmentLiveStreamingCompleteBinding? = null

    val binding: FragmentLiveStreamingCompleteBinding
        get() = checkNotNull(_binding) { "binding is read outside the fragment's view lifetime" }

    /** The live page's detail view model. */
    val viewModel: LiveStreamingDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The live page's player, from the activity's component. */
    private val player: MomoStreamingCore by lazy {
        EntryPointAccessors.fromActivity(requireActivity(), StreamingCoreProvider::class.java).streamingCore
    }

    val liveState: LiveState by lazy { LiveState(viewModel, player) }

    /** The live's filter words: masked in the messages sent, refused in a nickname. */
    val messageFilter: WordFilter by lazy {
        WordFilter().apply {
            @Suppress("UNCHECKED_CAST")
            setWordLists(viewModel.pageGoodsIds as List<String>, viewModel.pageGoodsCodes as List<String>)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLiveStreamingCompleteBinding.bind(view)
        viewModel.liveGoodsInfoLiveData.observe(viewLifecycleOwner) { detail ->
            binding.liveStatus.tvLiveTitle.text = detail?.chatroomName.orEmpty()
        }
        viewModel.videoQuality.distinctUntilChanged().observe(viewLifecycleOwner, player::setVideoQuality)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                player.playbackStateFlow.collect(viewModel::setPlaybackState)
            }
        }
        setupInputBar()
        viewModel.connectChatroom()
    }

    override fun onDestroyView() {
        viewModel.leaveChatroom()
        viewModel.cancelChatroomJobs()
        _binding = null
        super.onDestroyView()
    }

    private fun setupInputBar() = binding.inputBar.run {
        // The "say something" button asks for a signed-in member first (hostEvent, else the login page).
        binding.funcBar.btnTriggerInput.setOnClickListener { viewModel.checkLoginThenProceed() }
        quickMsgList.adapter = GarroLiaAdapter().apply {
            onItemClick = { reply: Any? ->
                editText.setText(reply.toString())
                editText.setSelection(editText.length())
            }
            @Suppress("UNCHECKED_CAST")
            submitList(viewModel.pageScripts as List<String>)
        }
        clearMsg.setOnClickListener { editText.text = null }
        send.setOnClickListener { sendInput() }
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND).also { if (it) sendInput() }
        }
    }

    /** What was typed: a goods pick ("+1", "N+1") or not, and sent to the room with the live's filter words masked. */
    private fun sendInput() {
        val text = binding.inputBar.editText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        viewModel.handleGoodsInput(text)
        viewModel.sendMessage(messageFilter.maskText(text))
        binding.inputBar.editText.text = null
        hideKeyboard()
    }

    /** The input bar in the function bar's place, with the keyboard. */
    fun showInput() {
        binding.funcBar.root.isVisible = false
        binding.inputBar.root.isVisible = true
        binding.inputBar.editText.requestFocus()
        WindowCompat.getInsetsController(requireActivity().window, binding.inputBar.editText).show(WindowInsetsCompat.Type.ime())
    }

    /** The keyboard and the input bar away; the function bar is back. */
    fun hideKeyboard() {
        val views = _binding ?: return
        WindowCompat.getInsetsController(requireActivity().window, views.inputBar.editText).hide(WindowInsetsCompat.Type.ime())
        views.inputBar.editText.clearFocus()
        views.inputBar.root.isVisible = false
        views.funcBar.root.isVisible = true
    }

    /** A goods card's action (its goods page), as the app's router runs it. */
    fun goodsActionHandler(action: ActionResult) =
        PageType.handleAction(requireActivity(), action, false, requireActivity()::class.java.simpleName, null, null)
}
