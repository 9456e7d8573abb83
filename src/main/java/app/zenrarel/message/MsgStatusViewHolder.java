/*
 * Binds an image message that has a send status. It shows a sending label or a failure group by
 * status, loads the thumbnail and wires resend, delete and image-tap listeners. The resend and
 * delete callbacks come in through the constructor. ResendClickListener and DeleteClickListener
 * read them back through the static getters, so the holder owns the callbacks and the listeners
 * only forward taps.
 */
package app.zenrarel.message;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.search.text.BaseViewHolder;
import app.binding.ZenraRelImageItemBinding;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MsgStatusViewHolder extends BaseViewHolder {
    public final ZenraRelImageItemBinding binding;

    public final Function1 resendListener;

    public final Function1 deleteListener;

    public MsgStatusViewHolder(
            ZenraRelImageItemBinding binding,
            Function1 resendMsgListener,
            Function1 deleteMsgListener
    ) {
        // The item view is contentLayout rather than the binding root, so itemView, which Glide
        // uses below, is that layout.
        super(binding.contentLayout);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(resendMsgListener, "resendMsgListener");
        Intrinsics.checkNotNullParameter(deleteMsgListener, "deleteMsgListener");

        this.binding = binding;
        this.resendListener = resendMsgListener;
        this.deleteListener = deleteMsgListener;
    }

    public void bindRecord(int position, RecordList record) {
        Intrinsics.checkNotNullParameter(record, "t");

        RecordList.MsgStatus status = record.getMsgStatus();
        // Every case sets both the sending label and the failure group, so a rebind never keeps
        // visibility from an earlier status; a null status makes this switch throw
        // NullPointerException.
        switch (status) {
            case SENDING:
            case RESEND:
                TextView sending = this.binding.sending;
                Intrinsics.checkNotNullExpressionValue(sending, "binding.sending");
                ViewUtils.show(sending);

                Group failView = this.binding.failView;
                Intrinsics.checkNotNullExpressionValue(failView, "binding.failView");
                ViewUtils.hide(failView);
                break;

            case FAILED:
                Group failView1 = this.binding.failView;
                Intrinsics.checkNotNullExpressionValue(failView1, "binding.failView");
                ViewUtils.show(failView1);

                TextView sending1 = this.binding.sending;
                Intrinsics.checkNotNullExpressionValue(sending1, "binding.sending");
                ViewUtils.hide(sending1);
                break;

            case NONE:
                TextView sending2 = this.binding.sending;
                Intrinsics.checkNotNullExpressionValue(sending2, "binding.sending");
                ViewUtils.hide(sending2);

                Group failView2 = this.binding.failView;
                Intrinsics.checkNotNullExpressionValue(failView2, "binding.failView");
                ViewUtils.hide(failView2);
                break;
        }

        View clickView = this.binding.reSend;
        // Each listener gets its own LongRef starting at 0, so the 700 ms debounce is separate per
        // button and resets on every bind; a resend tap does not hold back a delete tap.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        clickView.setOnClickListener(new ResendClickListener(
                lastClickTime,
                700L,
                this,
               record));


        // The resend callback receives the whole record, while the delete callback receives only
        // its client UUID.
        clickView = this.binding.delete;
        lastClickTime = new Ref.LongRef();
        clickView.setOnClickListener(new DeleteClickListener(
                lastClickTime,
                700L,
                this,
                record));

        // Prefer the local image URI while the message still has one.
        String uri =
                ViewUtils.isNotEmpty(record.getImgUri()) ?
                        record.getImgUri() :
                        record.getMsgContent();

        Glide.with(this.itemView)
                .load(uri)
                .placeholder(R.drawable.main_page_load_default)
                .error(R.drawable.main_page_load_default)
                .into(this.binding.ivImage);

        // The full-screen viewer picks its source by message status, not by imgUri, so it may open
        // a different source than this thumbnail shows.
        clickView = this.binding.ivImage;
        lastClickTime = new Ref.LongRef();
        clickView.setOnClickListener(new ImageClickListener(
                lastClickTime,
                700L,
                record,
                this));

        this.binding.messageTime.setText(record.getMsgTime());
    }

    @Override
    public void bind(int position, Object item) {
        this.bindRecord(position, (RecordList) item);
    }

    public final ZenraRelImageItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Static accessors that ResendClickListener and DeleteClickListener use to reach the
     * callbacks; a null holder throws.
     */
    public static final Function1 getResendListener(MsgStatusViewHolder holder) {
        return holder.resendListener;
    }

    public static final Function1 getDeleteListener(MsgStatusViewHolder holder) {
        return holder.deleteListener;
    }
}
