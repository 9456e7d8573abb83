package app.search5;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Host dependencies required by the search screen.
 */
public interface SearchHost {
    Context getContext();

    FragmentManager getFragmentManager();

    int getSpanCount();
}
