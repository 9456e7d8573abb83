/*
 * Shows live chat messages in a RecyclerView, with a new-message button that fades in when
 * messages arrive while the user is scrolled up. Callers pass whole message lists to addMessages
 * or addVodMessage. ListAdapter diffs each list by messageId, and once the new list is applied a
 * callback reads the shared atBottom flag to either scroll to the newest row or fade the button
 * in. The scroll listener and the button click keep atBottom in step with the list position, while
 * animationState tracks whether the button is shown, hidden or mid-fade. setPortland should be
 * called before rows are created, because the adapter reads isPortland only when it inflates a
 * row.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2.chatroom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorviria.mobile.domain.data.model.live.SharedAndClicked
import com.dorviria.mobile.domain.data.model.live.SharedAndNotClicked
import com.dorviria.mobile.shoppingv2.android.R

import app.chatroom.ChatMessage
import app.chatroom.ChatReply
import app.binding.LiveChatroomContainerBinding
import mathutil.modulo
import recycler.enforceSingleScrollDirection
import app.util.color
import resources.dp
import app.view.hide
import app.view.show

import kotlin.math.abs

/**
 * 直播聊天室
 *
 */
class ChatroomViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy inflation attaches the container layout to this view on first access, which happens in
     * init below.
     */
    private val binding by lazy { LiveChatroomContainerBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Records whether the list was at its end at the last scroll-state change and decides between
     * auto-scrolling and showing the button. It starts true so the first batch scrolls to the end.
     */
    private var atBottom = true
    private val adapter by lazy { MessageAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Bottom gap that the item decoration adds under every row. setPortland replaces it, and the
     * new value takes effect the next time offsets are computed.
     */
    private var itemSpacing = dp(5f)

    // 0: 顯示中, 1: 已隱藏, 2: 動畫進行中
    private var animationState = 0

    init {
        binding.rvChat.apply {
            // With no item animator, submitted rows appear and change without animation.
            itemAnimator = null
            // Tells RecyclerView that adapter changes do not alter the list's own bounds, so it
            // can skip resizing itself.
            setHasFixedSize(true)
            layoutManager = this@ChatroomViewV2.layoutManager
            adapter = this@ChatroomViewV2.adapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val adapterPosition = parent.getChildAdapterPosition(view)
                    // Views being removed have no adapter position, so they get no spacing.
                    if (adapterPosition == RecyclerView.NO_POSITION) return

                    outRect.bottom = itemSpacing.toInt()
                }
            })

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // canScrollVertically(1) is false when nothing lies below, so atBottom becomes
                    // true once the user settles on the newest message, and the button is then
                    // faded out.
                    atBottom = !recyclerView.canScrollVertically(1)
                    if (atBottom) {
                        fadeOut()
                    }
                }
            })
        }

        binding.newMsgBtn.setOnClickListener(
            object : View.OnClickListener {
                // Per-listener timestamp used to ignore taps that come within 700 ms of the last
                // accepted tap.
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    val clickTime: Long = System.currentTimeMillis()
                    val elapsedTime = clickTime - lastClickTime
                    // Example: a tap 500 ms after an accepted one gives 500 and is ignored.
                    // lastClickTime moves only on accepted taps, so a burst of rapid taps lets one
                    // through every 700 ms.
                    if (elapsedTime > 700) {
                        scrollToLatest()
                        fadeOut()
                        // atBottom is set directly so that the next batch auto-scrolls without
                        // waiting for the scroll listener.
                        atBottom = true
                        lastClickTime = clickTime
                    }
                }
            }
        )
    }

    /**
     * Animates the button to full opacity over 200 ms. The listener sets animationState to 2 while
     * the fade runs and to 0 when it ends, then fadeOutIfIdle fades the button out again if the
     * list has meanwhile reached the end.
     */
    fun fadeIn() {
        // Cancels a started view Animation, which is separate from the ViewPropertyAnimator used
        // below, so the two do not both drive the button.
        if (binding.newMsgBtn.animation != null && binding.newMsgBtn.animation.hasStarted()) {
            binding.newMsgBtn.animation.cancel()
        }
        // The view's animate() animator is shared, so setListener replaces the listener of an
        // earlier fade, and only this fade's callbacks update animationState.
        binding.newMsgBtn.animate().setDuration(200).alpha(1f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationState = 0
                fadeOutIfIdle()
            }

            override fun onAnimationStart(animation: Animator) {
                animationState = 2
            }
        }).start()
    }

    /**
     * Runs after a live batch is applied. If the user has scrolled up, the list stays where it is
     * and the button appears; otherwise the view follows the newest message.
     */
    private fun onNewMessagesShown(chatroom: ChatroomViewV2) {
        if (!chatroom.atBottom) {
            chatroom.fadeIn()
        } else {
            chatroom.scrollToLatest()
        }
    }

    /**
     * Replay batches never show the button. They scroll to the end when the user was at the
     * bottom, or when the submitted list is null or empty.
     */
    private fun onVodMessagesShown(chatroom: ChatroomViewV2, messages: List<ChatMessage>?) {
        if (chatroom.atBottom || messages.isNullOrEmpty()) {
            chatroom.scrollToLatest()
        }
    }

    fun addMessages(messages: List<ChatMessage>?) {
        // submitList runs the callback only after the new list is applied, so itemCount in
        // scrollToLatest already includes the new rows.
        adapter.submitList(messages) { onNewMessagesShown(this) }
    }

    fun addVodMessage(messages: List<ChatMessage>?) {
        adapter.submitList(messages) { onVodMessagesShown(this, messages) }
    }

    fun enableEnforceSingleScrollDirection() {
        binding.rvChat.run {
            enforceSingleScrollDirection(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch that reaches this view asks its ancestors not to intercept the rest of the
        // gesture, so the chat list keeps its drags.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    fun setHostMode(isHostMode: Boolean) {
        adapter.isHostMode = isHostMode
    }

    // portland 版型需特別處理
    fun setPortland() {
        // Rows inflated after this call use the alternate layout and look up the portrait view.
        // Rows that already exist keep the layout they were inflated with.
        adapter.isPortland = true
        itemSpacing = dp(8f)
    }

    private fun fadeOutIfIdle() {
        // Acts only when the button is fully shown and no fade is running. If the list is already
        // at its end, the button fades out right after fading in.
        if (animationState == 0) {
            if (!binding.rvChat.canScrollVertically(1)) fadeOut()
        }
    }

    /**
     * Mirrors fadeIn toward alpha 0. Its end sets animationState to 1, and nothing is chained
     * after it.
     */
    private fun fadeOut() {
        if (binding.newMsgBtn.animation != null && binding.newMsgBtn.animation.hasStarted()) {
            binding.newMsgBtn.animation.cancel()
        }
        binding.newMsgBtn.animate().setDuration(200).alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationState = 1
            }

            override fun onAnimationStart(animation: Animator) {
                animationState = 2
            }
        }).start()
    }

    private fun scrollToLatest() {
        // position is one past the last index. Example: with 20 items and the last visible row at
        // 18, the gap is 2, so the view jumps to index 19. With an empty list, -1 against 0 gives
        // 1, so nothing scrolls to index -1.
        val position = adapter.itemCount
        if (abs(layoutManager.findLastVisibleItemPosition() - position) > 1) {
            layoutManager.scrollToPositionWithOffset(position - 1, 0)
        }
    }

    /**
     * Rows with the same messageId count as the same item, and a row is rebound only when equals
     * reports a change.
     */
    class MessageAdapter : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatMessage>() {
        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return oldItem.messageId == newItem.messageId
        }
    }) {

        // Read at bind and inflation time. Setting either flag does not notify the adapter, so
        // existing rows keep their current state until they are rebound or recreated.
        var isHostMode = false
        var isPortland = false

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MessageViewHolder) {
                holder.bind(position, getItem(position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val default = R.layout.message_item_live_chatroom
            val layoutId = if (isPortland) {
                R.layout.message_item_live_chatroom_portland
            } else {
                default
            }
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return MessageViewHolder(itemView)
        }

        override fun getItemViewType(position: Int): Int {
            // Every position reports the same view type, so all rows share one holder pool
            // whichever layout they were inflated from.
            return R.layout.message_item_live_chatroom
        }

        inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private var nicknameView = itemView.findViewById<View>(R.id.nickname) as TextView
            private var messageView = itemView.findViewById<View>(R.id.message) as TextView
            /**
             * Colour and portrait pairs that bind cycles through by row position.
             */
            private val portraitPairs = listOf(
                R.color.guest1 to R.drawable.live_chatroom_portrait_1,
                R.color.guest2 to R.drawable.live_chatroom_portrait_2,
                R.color.guest4 to R.drawable.live_chatroom_portrait_4,
                R.color.guest5 to R.drawable.live_chatroom_portrait_5
            )

            private var portraitView: ImageView? = null

            init {
                // img_portrait is looked up only for the alternate layout; otherwise portraitView
                // stays null.
                if (isPortland) {
                    portraitView = itemView.findViewById<View>(R.id.img_portrait) as ImageView
                }
            }

            fun bind(position: Int, bean: ChatMessage) {
                with(itemView.context) {
                    // Picks a pair by position: with four pairs, rows 0 to 3 get guest1, guest2,
                    // guest4 and guest5, and row 4 starts over. A row's colour therefore follows
                    // its position, not its sender.
                    val (nicknameTextColor, _) = portraitPairs[modulo(position, portraitPairs.size)]
                    nicknameView.hide()

                    val spinnerContentColor = R.color.white

                    // Reply rows shrink the message to one ellipsized line at 60% alpha and show
                    // the quoted reply. Other rows restore unlimited lines, full alpha and a
                    // hidden reply group, which matters because holders are recycled between both
                    // kinds.
                    if (bean.reply != null) {
                        messageView.setMaxLines(1)
                        messageView.setEllipsize(TextUtils.TruncateAt.END)
                        bindReply(bean.reply)
                        messageView.setAlpha(0.6f)
                    } else {
                        messageView.setMaxLines(Integer.MAX_VALUE)
                        itemView.findViewById<View>(R.id.reply_group).hide()
                        messageView.setAlpha(1f)
                    }

                    // 分享完成
                    bindShareIcon(bean)

                    // 釘選完成
                    bindPin(bean)

                    // 小編勳章
                    itemView.findViewById<View>(R.id.ic_official).setVisibility(if (bean.isOfficialEditor) View.VISIBLE else View.GONE)

                    //接著設定名字顏色
                    @ColorRes val contentTextColor =
                        if (bean.isOfficialEditor) R.color.live_hot_pink else nicknameTextColor

                    // This barrier gets a margin only when at least one of the official, pin or
                    // share icons is shown; otherwise it gets zero.
                    itemView.findViewById<Barrier>(R.id.ic_barrier).let {
                        it.setMargin(
                            (if (bean.isOfficialEditor || bean.isPinned || bean.shareState.isShared()) {
                                dp(4f)
                            } else {
                                dp(0f)
                            }).toInt()
                        )
                    }

                    // This barrier separates the official badge from the pin or share icon, so it
                    // needs the badge plus at least one of those icons.
                    itemView.findViewById<Barrier>(R.id.ic_official_barrier).let {
                        it.setMargin(
                            (if ((bean.isPinned || bean.shareState.isShared()) && bean.isOfficialEditor) {
                                dp(4f)
                            } else {
                                dp(0f)
                            }).toInt()
                        )
                    }

                    // Builds the nickname and the content as two coloured spans with a space
                    // between them. In host mode the sender id follows the nickname, for example
                    // nick|-42.
                    messageView.text = with(SpannableStringBuilder()) {
                        val fColor = color(contentTextColor)
                        val colorSpanContext = ForegroundColorSpan(fColor)
                        // Holds the span's start before the append; after the append, this.length
                        // is its end.
                        var length = length
                        append(if (isHostMode) "${bean.senderNickname}|-${bean.senderId}" else bean.senderNickname)
                        setSpan(
                            colorSpanContext,
                            length,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        //一個空格
                        append(" ")

                        //然後不管是誰留言，都是用白色顯示
                        val fColor2 = color(spinnerContentColor)
                        val colorSpanContext2 = ForegroundColorSpan(fColor2)
                        length = this.length
                        append(bean.content)
                        setSpan(
                            colorSpanContext2,
                            length,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The immutable copy is the result of the with block and becomes the
                        // TextView's text.
                        SpannedString(this)
                    }
                }
            }

            private fun bindPin(bean: ChatMessage) {
                val pinIcon = itemView.findViewById<ImageView>(R.id.ic_pin)
                val replyPinIcon = itemView.findViewById<ImageView>(R.id.reply_ic_pin)

                // Non-reply rows use ic_pin and reply rows use reply_ic_pin. The other icon is
                // hidden on every bind because holders are reused.
                if (bean.reply == null) {
                    replyPinIcon.hide()
                    pinIcon.setVisibility(if (bean.isPinned) View.VISIBLE else View.GONE)
                } else {
                    pinIcon.hide()
                    replyPinIcon.setVisibility(if (bean.isPinned) View.VISIBLE else View.GONE)
                }
            }

            private fun bindReply(reply: ChatReply) {
                with(itemView.context) {
                    itemView.findViewById<View>(R.id.reply_group).show()

                    // Only the reply sender's nickname is coloured pink; the reply content keeps
                    // the TextView's own colour.
                    itemView.findViewById<TextView>(R.id.reply_message).text = with(SpannableStringBuilder()) {
                        val fColor = color(R.color.live_hot_pink)
                        val colorSpanContext = ForegroundColorSpan(fColor)
                        var length = length
                        append(reply.senderNickname)
                        setSpan(
                            colorSpanContext,
                            length,
                            this.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        append(" ")
                        append(reply.content)

                        SpannedString(this)
                    }
                }
            }

            private fun bindShareIcon(bean: ChatMessage) {
                itemView.findViewById<ImageView>(R.id.ic_share).also { iconView ->
                    iconView.setVisibility(if (bean.shareState.isShared()) View.VISIBLE else View.GONE)
                    // The drawable is chosen by share state type: yellow for SharedAndClicked,
                    // white for SharedAndNotClicked. Any other state keeps the image already set,
                    // while visibility follows isShared().
                    @DrawableRes
                    val stateDrawable = when (bean.shareState) {
                        is SharedAndClicked -> {
                            R.drawable.ic_live_share_yellow
                        }
                        is SharedAndNotClicked -> {
                            R.drawable.ic_live_share_white
                        }
                        else -> null
                    }
                    stateDrawable?.let {
                        iconView.setImageResource(stateDrawable)
                    }
                }
            }
        }
    }

}
