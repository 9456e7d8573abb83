package app.redenvelope;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One tab per entry in tabTitles.
 */
public final class RedEnvelopeTabAdapter extends h0_2 {

    public final List<String> tabTitles;

    public RedEnvelopeTabAdapter(List<String> list, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(list, "tabTitles");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        super(fragmentManager);
        this.tabTitles = list;
    }

    @Override
    public int d() {
        return this.tabTitles.size();
    }

    public Fragment t(int i) {
        // Creates a new RedListFragment for every position; the position is not passed to it.
        return new RedListFragment();
    }

    public CharSequence f(int i) {
        // i must be below d(), the size of tabTitles.
        return this.tabTitles.get(i);
    }
}
