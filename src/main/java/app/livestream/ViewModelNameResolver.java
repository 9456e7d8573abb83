package app.livestream;

import e90.b_2;

import na0.a_2;

public abstract class ViewModelNameResolver implements a_2 {
    public static String getViewModelName() {
        // Returns the key name after passing it through b_2.d.
        return (String) b_2.d(LiveStreamingViewModelKeys.getViewModelName());
    }
}
