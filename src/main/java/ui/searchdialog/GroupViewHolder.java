/*
 * Binds a titled group of buttons in the search dialog, laid out by flexbox inside the row. The
 * constructor builds the layout manager and one SearchButtonAdapter per holder, handing it the
 * dialog listener. bindItem then does one of two things. If the group has buttons, it shows the
 * title and submits the buttons to that adapter. Otherwise it hides both views.
 */
package ui.searchdialog;

import android.view.View;
import android.widget.TextView;

import advance.dialog.SearchButtonAdapter;
import advance.dialog.SearchDialogAdapter;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchGroupBtnBinding;
import app.search.filter.SearchDialogGroupButtonWrapper;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class GroupViewHolder extends BaseViewHolder {

    public final SearchGroupBtnBinding binding;
    public final SearchDialogAdapter.Listener listener;

    public GroupViewHolder(final SearchGroupBtnBinding binding, final SearchDialogAdapter.Listener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        View itemView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(itemView, "binding.root");
        this.binding = binding;
        this.listener = listener;
        RecyclerView groupRecycler = binding.groupRv;
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemView.getContext());
        // In the flexbox library, 0 is the row direction and 0 is start justification, so buttons
        // run along each line from the start edge.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        groupRecycler.setLayoutManager(flexboxLayoutManager);
        // The adapter is created once here and reused; bind only swaps its list.
        groupRecycler.setAdapter(new SearchButtonAdapter(listener));
    }

    @Override
    public void bind(int position, Object t) {
        bindItem(position, (SearchDialogGroupButtonWrapper) t);
    }

    public void bindItem(final int position, final SearchDialogGroupButtonWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // A null or empty button list hides the group, and the adapter keeps its old list while
        // hidden.
        if (!(t.getButtonList() == null || t.getButtonList().isEmpty())) {
            TextView groupTitle = binding.groupTitle;
            Intrinsics.checkNotNullExpressionValue(groupTitle, "binding.groupTitle");
            ViewUtils.show(groupTitle);
            RecyclerView groupRecycler = binding.groupRv;
            Intrinsics.checkNotNullExpressionValue(groupRecycler, "binding.groupRv");
            ViewUtils.show(groupRecycler);
            binding.groupTitle.setText(t.getTitle());
            RecyclerView.Adapter adapter = binding.groupRv.getAdapter();
            // The type check skips the submit if the adapter has been replaced by another type.
            // submitList diffs the new list against the current one in the background and then
            // applies only the changes.
            ListAdapter buttonAdapter = (SearchButtonAdapter) (adapter instanceof SearchButtonAdapter ? adapter : null);
            if (buttonAdapter != null) {
                buttonAdapter.submitList(t.getButtonList());
            }
        } else {
            TextView groupTitle = binding.groupTitle;
            Intrinsics.checkNotNullExpressionValue(groupTitle, "binding.groupTitle");
            ViewUtils.hide(groupTitle);
            RecyclerView groupRecycler = binding.groupRv;
            Intrinsics.checkNotNullExpressionValue(groupRecycler, "binding.groupRv");
            ViewUtils.hide(groupRecycler);
        }
    }
}
