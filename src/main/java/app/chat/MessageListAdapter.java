/*
 * Shows a chat history in a RecyclerView by turning each RecordList into one of several view
 * holders, chosen by its message type. getItemViewType maps the record's msgType string to an int
 * code through ViewUtils. onCreateViewHolder matches that code against the MessageType codes to
 * pick a binding and a holder class. bindViewHolder then hands the record to that holder's bind
 * method. The two click handlers and layoutMode are read only when a holder is created, so holders
 * built earlier keep the handlers and layout they were given.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import app.binding.ZenraRelDateBinding;
import app.binding.ZenraRelErrorBinding;
import app.binding.ZenraRelImageItemBinding;
import app.binding.ZenraRelMessageBinding;
import app.binding.ZenraRelMyGoodsCardBinding;
import app.binding.ZenraRelProductItemBinding;
import app.binding.OtherImageItemBinding;
import app.binding.SupplierGoodsCardBinding;
import app.binding.ChatMessageItemBinding;
import app.binding.ItemZenrarelWarningBinding;

import message.ErrorViewHolder;
import app.zenrarel.message.GoodsMsgViewHolder;
import app.zenrarel.message.GoodsViewHolder;
import app.zenrarel.message.ImageViewHolder;
import app.zenrarel.message.LinkPreviewViewHolder;
import app.zenrarel.message.MessageViewHolder;
import app.zenrarel.message.MessageViewHolder2;
import app.zenrarel.message.MsgStatusViewHolder;
import app.zenrarel.message.PlainTextViewHolder;
import app.zenrarel.message.TextMsgViewHolder;
import app.zenrarel.message.TextOnlyViewHolder;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

public final class MessageListAdapter extends ListAdapter {
    public static final Companion companion = new Companion(null);

    public static final int SPAN_COUNT = 8;

    public int layoutMode;
    public Function1 onItemClick;
    public Function1 onLinkClick;

    /**
     * areItemsTheSame compares whole records with RecordList.equals, while areContentsTheSame
     * compares only msgType, and two null types count as equal. ListAdapter's diff decides which
     * rows to keep, move or rebind from these two answers alone.
     */
    public MessageListAdapter() {
        super(new DiffUtil.ItemCallback() {
            // The untyped overrides only cast and delegate, so any item in a submitted list that
            // is not a RecordList throws ClassCastException here.
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return areItemsTheSame((RecordList) oldItem, (RecordList) newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return areContentsTheSame((RecordList) oldItem, (RecordList) newItem);
            }

            public boolean areItemsTheSame(RecordList oldItem, RecordList newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areContentsTheSame(RecordList oldItem, RecordList newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getMsgType(), newItem.getMsgType());
            }
        });
        // The defaults accept their argument and do nothing. Holders created before any setter
        // call therefore always receive a callback, never null.
        this.onItemClick = NoOpRecordHandler.INSTANCE;
        this.onLinkClick = NoOpStringHandler.INSTANCE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;
        // One inflater from the parent's context serves every branch. Each binding is inflated
        // with attachToParent false because RecyclerView attaches the item view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Product-info rows use the same binding in both layout modes. With layoutMode 0 they get
        // GoodsViewHolder, and with any other value, such as 1, they get GoodsMsgViewHolder.
        if (viewType == MessageType.TYPE_PRODUCT_INFO.getCode()) {
            if (this.layoutMode == 0) {
                ZenraRelProductItemBinding inflate = ZenraRelProductItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026                        )");
                holder = new GoodsViewHolder(inflate);
            } else {
                ZenraRelProductItemBinding inflate2 = ZenraRelProductItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n               \u2026                        )");
                holder = new GoodsMsgViewHolder(inflate2);
            }
        } else if (viewType == MessageType.TYPE_DATE.getCode()) {
            ZenraRelDateBinding inflate3 = ZenraRelDateBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(\n               \u2026lse\n                    )");
            holder = new PlainTextViewHolder(inflate3);
        } else if (viewType == MessageType.TYPE_SUPPLIER_MSG.getCode() || viewType == MessageType.TYPE_SUPPLIER_LINK_PREVIEW.getCode()) {
            ChatMessageItemBinding inflate4 = ChatMessageItemBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "inflate(\n               \u2026lse\n                    )");
            holder = new MessageViewHolder2(inflate4);
        } else if (viewType == MessageType.TYPE_CUSTOMER_MSG.getCode() || viewType == MessageType.TYPE_CUSTOMER_LINK_PREVIEW.getCode()) {
            ZenraRelMessageBinding inflate5 = ZenraRelMessageBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate5, "inflate(\n               \u2026lse\n                    )");
            holder = new TextMsgViewHolder(viewType, inflate5, this.onItemClick, this.onLinkClick);
        } else if (viewType == MessageType.TYPE_SUPPLIER_IMG.getCode()) {
            OtherImageItemBinding inflate6 = OtherImageItemBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate6, "inflate(\n               \u2026lse\n                    )");
            holder = new ImageViewHolder(inflate6);
        } else if (viewType == MessageType.TYPE_CUSTOMER_IMG.getCode()) {
            ZenraRelImageItemBinding inflate7 = ZenraRelImageItemBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate7, "inflate(\n               \u2026lse\n                    )");
            holder = new MsgStatusViewHolder(inflate7, this.onItemClick, this.onLinkClick);
        } else if (viewType == MessageType.TYPE_NOTICE_MSG.getCode()) {
            ItemZenrarelWarningBinding inflate8 = ItemZenrarelWarningBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate8, "inflate(\n               \u2026lse\n                    )");
            holder = new TextOnlyViewHolder(inflate8);
        } else if (viewType == MessageType.TYPE_SUPPLIER_GOODS_PREVIEW.getCode()) {
            SupplierGoodsCardBinding inflate9 = SupplierGoodsCardBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate9, "inflate(\n               \u2026lse\n                    )");
            holder = new LinkPreviewViewHolder(inflate9);
        } else if (viewType == MessageType.TYPE_CUSTOMER_GOODS_PREVIEW.getCode()) {
            ZenraRelMyGoodsCardBinding inflate9 = ZenraRelMyGoodsCardBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate9, "inflate(\n               \u2026lse\n                    )");
            holder = new MessageViewHolder(inflate9, this.onItemClick, this.onLinkClick);
        } else {
            ZenraRelErrorBinding inflate10 = ZenraRelErrorBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate10, "inflate(\n               \u2026lse\n                    )");
            holder = new ErrorViewHolder(inflate10);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Looks up the record at position in the adapter's current list and passes the position and
     * record to the holder. The non-null check throws if the list holds null at that position.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(position, item);
    }

    @Override
    public int getItemViewType(int position) {
        // A null msgType yields -1, which no MessageType code uses. For example, a record whose
        // type is null is drawn with the error layout.
        String msgType = ((RecordList) getItem(position)).getMsgType();
        return msgType != null ? ViewUtils.getViewType(msgType) : -1;
    }

    /**
     * Replaces the link handler only for holders created after this call; rows already built keep
     * the handler they were constructed with. Passing null throws.
     */
    public final void setOnLinkClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onLinkClick = function1;
    }

    /**
     * Follows the same rule as setOnLinkClick: only holders created later see the new item
     * handler, and null is rejected.
     */
    public final void setOnItemClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onItemClick = function1;
    }

    /**
     * Any value other than 0 switches product-info rows to GoodsMsgViewHolder, but only for
     * holders created after the call.
     */
    public final void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * Holds no state or methods; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
