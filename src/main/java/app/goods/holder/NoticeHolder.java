/*
 * Holds a notices block and, on every bindNotices, fills noticeContent with one inflated row per
 * notice string.
 */
package app.goods.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NoticeItemBinding;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class NoticeHolder extends RecyclerView.ViewHolder {

    public NoticeItemBinding binding;

    public NoticeHolder(NoticeItemBinding noticeBinding) {
        super(noticeBinding.getRoot());
        binding = noticeBinding;
    }

    /**
     * Removes the rows already in noticeContent, then adds one row per notice. Each element is cast to
     * String.
     */
    public void bindNotices(List noticesInfo) {
        binding.noticeContent.removeAllViews();
        // Clearing happens before this check, so a null list leaves the block empty instead of
        // showing the notices of a previously bound item.
        if (noticesInfo == null) {
            return;
        }
        for (Object notice : noticesInfo) {
            View view = LayoutInflater.from(binding.noticeTitle.getContext()).inflate(R.layout.merge_activity_notices_content, null);
            ((TextView) view.findViewById(R.id.txt_notice_title)).setText((String) notice);
            binding.noticeContent.addView(view);
        }
    }
}
