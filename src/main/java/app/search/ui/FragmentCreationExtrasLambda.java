/*
 * Supplies CreationExtras for a view model scoped to the fragment's activity. A non-null result
 * from the supplied producer wins; otherwise the activity's default extras are used.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_viewModels;

    public FragmentCreationExtrasLambda(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.$extrasProducer;
        // The producer is invoked at most once here, and a null producer and a null result both
        // fall through.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached.
        CreationExtras activityExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        return activityExtras;
    }
}
