package app.core;

/**
 * Activity-scope counterpart. Only the listed interfaces can be reached by casting this component.
 */
public abstract class ActivityComponentBase implements x80.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, d90.a_2 {
}
