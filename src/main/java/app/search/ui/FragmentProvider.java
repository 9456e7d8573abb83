/*
 * Wraps a fragment in a no-argument function that returns it, so ViewModelStoreOwnerProvider can
 * obtain the fragment lazily as the view model store owner.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
