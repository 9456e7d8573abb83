/*
 * ViewPager2 adapter that creates one page per entry of modes, with the root fragment hosting the
 * pages.
 */
package app.hotsale2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import repository.LiveActionHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveModePagerAdapter extends FragmentStateAdapter {

    public final List modes;

    public LiveModePagerAdapter(Fragment root, List modes) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(modes, "modes");
        this.modes = modes;
    }

    @Override
    public Fragment createFragment(int position) {
        // ResumeAction gives the simple page and every other mode gives the complete one; for
        // modes [StartAction, ResumeAction], page 0 is complete and page 1 is simple.
        return Intrinsics.areEqual(modes.get(position), LiveActionHandler.ResumeAction.INSTANCE)
                ? new LiveStreamingSimpleFragment()
                : new LiveStreamingCompleteFragment();
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }
}
