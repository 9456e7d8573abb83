/*
 * Holds the LocalViewModelStoreOwner value and finds the current ViewModelStoreOwner for
 * composable code, reading that value through the composer first and the view tree of the current
 * View second.
 */
package app.viewmodel2;

import android.view.View;

import androidx.compose.ui.platform.f0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import b1.k_2;
import b1.s1_2;
import b1.t1_2;
import b1.t_2;

import cb0.q_2;

public final class ViewModelStoreHolder
{
    public static final ViewModelStoreHolder INSTANCE = new ViewModelStoreHolder();

    public final t1_2 provideOwner(ViewModelStoreOwner viewModelStoreOwner)
    {
        q_2.h(viewModelStoreOwner, "viewModelStoreOwner");
        return LocalViewModelStoreOwner.c(viewModelStoreOwner);
    }

    public final ViewModelStoreOwner currentViewModelStoreOwner(k_2 composer, int i)
    {
        composer.z(-584162872);
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composer.u(
                LocalViewModelStoreOwner);
        // The view-tree lookup returns null when no owner is attached to that tree, so callers
        // must still handle null, as ViewModelFactories does by throwing.
        if (viewModelStoreOwner == null)
        {
            // fall back to the owner attached to the current view tree
            viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(
                    (View) composer.u(f0_2.k()));
        }
        ViewModelStoreOwner viewModelStoreOwner2 = viewModelStoreOwner;
        composer.P();
        return viewModelStoreOwner2;
    }

    /**
     * Static fields initialise in textual order, so this is still null while INSTANCE is being
     * built; code run during that construction must not read it.
     */
    public static final s1_2 LocalViewModelStoreOwner = t_2.c(
            null, NoViewModelStoreOwner.INSTANCE, 1, null);
}
