/*
 * Supplies CreationExtras for a view model scoped to the hosting activity. A non-null result from
 * the optional producer is used; otherwise the activity's default extras are used.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public FragmentCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.extrasProducer;
        CreationExtras defaultViewModelProviderFactory;
        // A null producer short-circuits the check, and a producer that returns null also falls
        // through to the activity's defaults.
        if (extrasProducer == null || (defaultViewModelProviderFactory = (CreationExtras) extrasProducer.invoke()) == null) {
            // requireActivity throws when the fragment is not attached, so this runs correctly
            // only after attach.
            defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelCreationExtras");
        }
        return defaultViewModelProviderFactory;
    }
}
