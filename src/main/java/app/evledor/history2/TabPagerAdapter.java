/*
 * Feeds a ViewPager2 one history list fragment per page, with the page count taken from items.
 * submitList replaces that list in place and then makes every page rebind, so it must run whenever
 * the tab data changes.
 */
package app.evledor.history2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.evledor.history.EvleDorHistoryListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStateAdapter {
   public List items = new ArrayList<>();

   public TabPagerAdapter(FragmentActivity fa) {
      super(fa);
      Intrinsics.checkNotNullParameter(fa, "fa");
   }

   @Override
   public Fragment createFragment(int position) {
      // Only the page position reaches the fragment. The entries in items decide how many pages
      // exist but are never handed over.
      return EvleDorHistoryListFragment.Companion.newInstance(position);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public final void submitList(List dataList) {
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.items.clear();
      this.items.addAll((Collection)dataList);
      this.notifyDataSetChanged();
   }
}
