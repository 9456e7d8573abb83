/*
 * Returns the ViewModelProvider.Factory for a ViewModelStoreOwner inside composition. When the
 * owner is a d_2, x4.a_2.a builds the factory from the Context read through the composer and from
 * that owner; any other owner yields null.
 */
package app.compose4;

import android.content.Context;

import androidx.compose.ui.platform.f0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.d_2;

import androidx.compose.runtime.Composer;

public abstract class NavViewModels {

    public static final ViewModelProvider.Factory createViewModelFactory(ViewModelStoreOwner viewModelStoreOwner, Composer composer, int changed) {
        ViewModelProvider.Factory factory;
        composer.z(1770922558);
        if (viewModelStoreOwner instanceof d_2) {
            d_2 backStackEntry = (d_2) viewModelStoreOwner;
            factory = x4.a_2.a((Context) composer.u(f0_2.g()), backStackEntry);
        } else {
            factory = null;
        }
        composer.P();
        return factory;
    }
}
