/*
 * Runs a chat screen: it shows a message list, a text box and camera and gallery buttons, sends
 * text and images through ZenraRelChatViewModel and draws whatever messagesLiveData emits.
 * onViewCreated calls setupViews before initChatData, because the polling loop started in
 * initChatData reads the adapter's item count. New messages come from a loop that polls every five
 * seconds while the view is resumed, and older ones come from the endless scroll listener. Both
 * paths end in the one observer that decides where to scroll, and isAutoScroll tells that observer
 * a page of older messages was just added at the top.
 */
package zenrarel.chat

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alarm.ImeFocusListener
import argument.ArgumentDelegate
import app.chat.MessageListAdapter
import app.chat.MessageType
import app.insets.TranslateCallback
import permission.PermissionNames
import permission.PermissionRequest
import app.ui2.ViewBindingBinder
import app.util.dpToPx
import utils.hasContent
import util.ViewUtils
import app.widgets.EndlessRecyclerScrollListener
import app.widgets.PhotoUtils
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.databinding.FragZenrarelChatBinding
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelGalleryActivity
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityViewModel
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import quasatro.QuasaTroHiltFragment

class ZenraRelChatFragment : QuasaTroHiltFragment(R.layout.frag_zenrarel_chat) {
    /**
     * Read from the fragment arguments, with 0 when absent, and passed on to
     * resolveAskNotifyParams.
     */
    private val position: Int by ArgumentDelegate("position", 0)
    private val binding: FragZenrarelChatBinding by ViewBindingDelegate(
        ViewBindingBinder(FragZenrarelChatBinding::class.java)::bind
    )
    private val activityViewModel: ZenraRelChatActivityViewModel by activityViewModels()
    private val viewModel: ZenraRelChatViewModel by viewModels()
    /**
     * Built on first use. A tapped item is resent on its own as a one-element list, and a link
     * click asks for confirmation before deleting by message UUID.
     */
    private val adapter: MessageListAdapter by lazy {
        MessageListAdapter()
            .apply {
                setOnItemClick { item: RecordList ->
                    viewModel.resendMessage(listOf(item))
                }
                // setCancelable(false) means only the two buttons close the dialog, and Cancel
                // does nothing else.
                setOnLinkClick { msgUUID: String ->
                    val dialog = AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setMessage(R.string.make_sure_delete_msg)
                        .setPositiveButton(
                            R.string.text_sure
                        ) { _, _ ->
                            viewModel.deleteMessage(msgUUID)
                        }
                        .setNegativeButton(R.string.text_cancel) { _, _ -> }
                    dialog.show()
                }
            }
    }
    /**
     * Set by onLoadComplete just before older messages are requested, then read and cleared once
     * by the messagesLiveData observer.
     */
    private var isAutoScroll = false
    /**
     * Kept as a field so onRequestPermissionsResult can forward results to the same instance that
     * made the request.
     */
    private val galleryPermissions = PermissionRequest(
        R.string.gallery_permissions,
        R.string.dialog_permission_gallery_title,
        R.string.gallery_permissions,
        listOf(PermissionNames.galleryPermission())
    )
    private val cameraPermissions = PermissionRequest(
        R.string.camera_permissions,
        R.string.dialog_permission_camera_title,
        R.string.camera_permissions,
        listOf<String>("android.permission.CAMERA")
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1010 is the request code used by the camera button and 1011 the one used by openGallery.
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing path becomes an empty string, so encoding yields no content and "Image
                // Error" is shown instead of sending.
                val photoURL = data?.getStringExtra("path") ?: ""
                val photoString: String? = PhotoUtils.safeEncodeFileToBase64(photoURL)
                if (photoString.hasContent()) {
                    photoString?.let {
                        // The camera photo goes through sendTextMessage with the customer image
                        // type code, the base64 text as content and the file path as a third
                        // argument.
                        viewModel.sendTextMessage(
                            it,
                            MessageType.TYPE_CUSTOMER_IMG.code,
                            photoURL
                        )
                    }
                } else
                    Toast.makeText(context, "Image Error", Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(context, "NOT RESULT_OK", Toast.LENGTH_SHORT).show()
        } else if (requestCode == 1011) {
            if (resultCode == Activity.RESULT_OK) {
                // questionList is replaced from the result extra, or with an empty list, before
                // any image is sent.
                viewModel.questionList = data?.getStringArrayListExtra("zenrarel") ?: listOf()
                (ZenraRelGalleryActivity.selectedPaths as List<String>).forEach {
                    val photoString: String? = PhotoUtils.encodeFileToBase64(it)
                    if (photoString.hasContent()) {
                        viewModel.sendImageMessage(photoString!!, it)
                    } else {
                        Toast.makeText(context, "Image Error", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun initChatData() {
        // Falls back to -1 when the launching intent lacks the extra.
        val type = requireActivity().intent.getIntExtra("bundle_zenrarel_chat_type", -1)
        adapter.setLayoutMode(type)

        // The view model gets its parameters here, before loadProductInfo and the polling loop use
        // it.
        val chatInput = activityViewModel.resolveAskNotifyParams(position)
        viewModel.setupParams(
            chatInput, activityViewModel.getRecordItem(),
        )
        viewModel.isAskTypeFetched = activityViewModel.isLargeMachineDelivery()
        viewModel.loadProductInfo()

        // Poll for new messages every 5 seconds while the view is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the view leaves RESUMED and restarts it on
            // return, so the first 5 s wait is repeated after every resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(5000)
                while (true) {
                    // Nothing is polled until the list holds at least one message.
                    if (adapter.itemCount != 0) {
                        // A sent message skips exactly one polling round: the flag is cleared and
                        // the next round polls again.
                        if (viewModel.hasSentMessage) {
                            viewModel.hasSentMessage = false
                        } else {
                            // Asks for records after the newest known id with "-1" as the other
                            // bound, mirroring loadOldMessages, which passes "-1" first.
                            val recordId = viewModel.getLastRecordId() ?: ""
                            viewModel.loadRecords(recordId, "-1", "identify_get_ask_new_msg")
                        }
                    }
                    delay(5000)
                }
            }
        }
    }

    private fun setupViews() {
        // The list and the input bar get callbacks built from the same inset types, differing only
        // in the last argument.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.messageRecyclerview,
            TranslateCallback(
                binding.messageRecyclerview,
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime(),
                0
            )
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.inputLayout,
            TranslateCallback(
                binding.inputLayout,
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime(),
                1
            )
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.messageEdittext,
            ImeFocusListener(binding.messageEdittext)
        )
        binding.messageRecyclerview.apply {
            val suggestLayoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
            // Tells RecyclerView that adapter changes do not resize the list view itself.
            setHasFixedSize(true)
            layoutManager = suggestLayoutManager
            adapter = this@ZenraRelChatFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The first item also gets a 10 dp top gap, and every item gets 10 dp below
                    // it, so items sit 10 dp apart with padding at both ends.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = 10f.dpToPx().toInt()
                    }
                    outRect.bottom = 10f.dpToPx().toInt()
                }
            })
        }

        // Each button ignores clicks that come within 700 ms of the last accepted one.
        var lastSendClickTime = 0L
        // Each click time lives in a local captured by its listener, so the four buttons are
        // throttled on their own.
        binding.sendLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a tap at 1000 ms is accepted and one at 1500 ms is ignored. The stored time
            // stays 1000, so a tap at 1701 ms is accepted.
            if (currentTimeMillis - lastSendClickTime > 700L) {
                sendTextMessage()
                lastSendClickTime = currentTimeMillis
            }
        }
        var lastGalleryClickTime = 0L
        binding.gallery.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastGalleryClickTime > 700L) {
                galleryPermissions.request(this@ZenraRelChatFragment) {
                    openGallery()
                }
                lastGalleryClickTime = currentTimeMillis
            }
        }
        var lastCameraClickTime = 0L
        binding.camera.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastCameraClickTime > 700L) {
                // The camera intent starts only after the camera request and then the gallery
                // request have both run their granted callbacks.
                cameraPermissions.request(this@ZenraRelChatFragment) {
                    galleryPermissions.request(this@ZenraRelChatFragment) {
                        startActivityForResult(
                            PhotoUtils.createCameraIntent(activity),
                            1010
                        )
                    }
                }
                lastCameraClickTime = currentTimeMillis
            }
        }
        var lastScrollDownClickTime = 0L
        binding.scrollDown.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastScrollDownClickTime > 700L) {
                binding.messageRecyclerview.scrollToPosition(adapter.itemCount - 1)
                lastScrollDownClickTime = currentTimeMillis
            }
        }
        // Must run after layoutManager is set, because the listener is built from the list's
        // layout manager cast to LinearLayoutManager.
        setupScrollListener()
        binding.messageEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
            // Any non-empty text, even spaces alone, swaps the camera and gallery buttons for the
            // send button. Clearing the text swaps them back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (s.isNotEmpty()) {
                        ViewUtils.show(binding.sendLayout)
                        ViewUtils.hide(binding.camera)
                        ViewUtils.hide(binding.gallery)
                    } else {
                        ViewUtils.hide(binding.sendLayout)
                        ViewUtils.show(binding.camera)
                        ViewUtils.show(binding.gallery)
                    }
                }
            }
        })
    }

    private fun loadOldMessages() {
        // The oldest known record id bounds the request, and a null id is sent as "".
        val rid = viewModel.getFirstRecordId()
        viewModel.loadRecords("-1", rid ?: "", "identify_get_ask_old_msg")
    }

    private fun openGallery() {
        val intent = Intent(context, ZenraRelGalleryActivity::class.java)
        startActivityForResult(intent, 1011)
    }

    private fun setupScrollListener() {
        // Removes earlier listeners so only one endless listener stays attached if this runs
        // again.
        binding.messageRecyclerview.clearOnScrollListeners()
        binding.messageRecyclerview.addOnScrollListener(object :
            EndlessRecyclerScrollListener(binding.messageRecyclerview.layoutManager as? LinearLayoutManager) {
            override fun onNearEnd() {
                // Touches the scroll-down button only while the fragment is at least CREATED.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    ViewUtils.hide(binding.scrollDown)
                }
            }

            override fun onLoadComplete() {
                // The flag is set before the load so the next list emission is treated as a page
                // added at the top.
                isAutoScroll = true
                loadOldMessages()
            }

            override fun onAwayFromEnd() {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    ViewUtils.show(binding.scrollDown)
                }
            }
        })
    }

    private fun sendTextMessage() {
        val textToSend = binding.messageEdittext.text.toString()
        // Text of only whitespace is cleared and not sent. Other text is sent untrimmed, exactly
        // as typed.
        if (textToSend.trim().isEmpty()) {
            binding.messageEdittext.text.clear()
        } else {
            binding.messageEdittext.text.clear()
            viewModel.sendTextMessage(textToSend, MessageType.TYPE_CUSTOMER_MSG.code)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Every permission result is handed to both requests, and no request code is checked here.
        galleryPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
        cameraPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initChatData()
        viewModel.messagesLiveData.observe(viewLifecycleOwner) {
            // Measured before the new list is applied. false means the list cannot scroll further
            // down, so it is already at the bottom.
            val canScroll =
                binding.messageRecyclerview.canScrollVertically(1)
            // Taken before submitList, because inside its commit callback the adapter already
            // reports the new size.
            val oldCount = adapter.itemCount
            adapter.submitList(it) {
                if (isAutoScroll) {
                    isAutoScroll = false
                    // Example: 20 items are shown and 15 older ones arrive, so the new size is 35
                    // and the list scrolls to 35 - 20 - 1 = 14. That is the last of the older
                    // messages, just above the one that was on top before.
                    binding.messageRecyclerview.scrollToPosition((it?.size ?: 0) - oldCount - 1)
                } else if (!canScroll) {
                    // Jumps to the newest message only if the user was already at the bottom, so
                    // reading history is not interrupted.
                    binding.messageRecyclerview.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }
    }

    companion object
}
