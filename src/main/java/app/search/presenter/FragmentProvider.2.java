package app.search.presenter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the same fragment it was built with. It serves as the view model owner source.
 */
public final class FragmentProvider extends Lambda implements Function0
{
    public final Fragment fragment;
    
    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
