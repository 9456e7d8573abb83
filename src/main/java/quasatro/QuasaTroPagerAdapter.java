/*
 * ViewPager2 adapter whose page count is set by callers. Every page it builds is a new
 * ZenraRelChatFragment.
 */
package quasatro;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import zenrarel.chat.ZenraRelChatFragment;

public final class QuasaTroPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts at 0, so the pager shows no pages until setPageCount is called.
     */
    public int pageCount;

    public QuasaTroPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page is a fresh ZenraRelChatFragment told its tab's position (its "position" argument).
        ZenraRelChatFragment fragment = new ZenraRelChatFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void setPageCount(int count) {
        this.pageCount = count;
        // Notifies that the whole data set changed so the pager rereads getItemCount. After
        // setPageCount(3), it offers positions 0 to 2.
        this.notifyDataSetChanged();
    }
}
