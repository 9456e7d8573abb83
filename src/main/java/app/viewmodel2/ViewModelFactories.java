/*
 * Gets a ViewModel from a ViewModelStoreOwner's store, choosing the factory and creation extras
 * from what the caller passes and otherwise from the owner's defaults. In the compose variants the
 * last int is a bitmask whose set bits mark arguments left out: the owner is then looked up
 * through ViewModelStoreHolder and the others are cleared or defaulted before createViewModel
 * runs. Repeated calls with the same owner, key and class return the instance already held in that
 * owner's store.
 */
package app.viewmodel2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import b1.k_2;

import cb0.q_2;

public abstract class ViewModelFactories
{
    /**
     * In i, the 2 bit clears the key, the 4 bit the factory, and the 8 bit replaces extras with
     * the owner's default creation extras, or with c5.a_2.a_3.b when the owner is not a
     * HasDefaultViewModelProviderFactory. Example: i = 8 keeps key and factory and fills in only
     * extras.
     */
    public static ViewModel createViewModelWithDefaults$default(
            ViewModelStoreOwner viewModelStoreOwner,
            Class cls,
            String str,
            ViewModelProvider.Factory factory,
            c5.a_2 extras,
            int i,
            Object obj)
    {
        if ((i & 2) != 0)
        {
            str = null;
        }
        if ((i & 4) != 0)
        {
            factory = null;
        }
        if ((i & 8) != 0)
        {
            extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : c5.a_2.a_3.b;
        }
        return createViewModel(viewModelStoreOwner, cls, str, factory, extras);
    }

    public static final ViewModel createViewModel(ViewModelStoreOwner viewModelStoreOwner,
                                                  Class cls,
                                                  String str,
                                                  ViewModelProvider.Factory factory,
                                                  c5.a_2 extras)
    {
        // Picks the provider in order: the given factory with the given extras; else the owner's
        // default factory with the extras; else the single-argument constructor, which takes no
        // extras.
        ViewModelProvider viewModelProvider = factory != null ? new ViewModelProvider(
                viewModelStoreOwner.getViewModelStore(), factory, extras) : viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? new ViewModelProvider(
                viewModelStoreOwner.getViewModelStore(), ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory(),
                extras) : new ViewModelProvider(viewModelStoreOwner);
        // A non-null key stores the model under that key, so two keys give two instances of one
        // class; without a key the class's default key is used.
        return str != null ? viewModelProvider.get(str, cls) : viewModelProvider.get(cls);
    }

    public static final ViewModel composeViewModel(Class cls,
                                                   ViewModelStoreOwner viewModelStoreOwner,
                                                   String str,
                                                   ViewModelProvider.Factory factory,
                                                   k_2 composer,
                                                   int i,
                                                   int i2)
    {
        ViewModelStoreOwner viewModelStoreOwner2;
        q_2.h(cls, "modelClass");
        composer.z(1324836815);
        // The 2 bit means no owner was passed: the current one is looked up through the composer,
        // and a null result throws IllegalStateException before any model is made.
        if ((i2 & 2) != 0)
        {
            viewModelStoreOwner2 = ViewModelStoreHolder.INSTANCE.currentViewModelStoreOwner(composer, 6);
            if (viewModelStoreOwner2 == null)
            {
                throw new IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
        }
        else
        {
            viewModelStoreOwner2 = viewModelStoreOwner;
        }
        // Extras go in as null with mask 8, so they are always recomputed from the owner's
        // defaults; the 4 and 8 bits of i2 drop key and factory. Example: i2 = 6 looks up the
        // owner, drops the key and keeps the factory.
        ViewModel createViewModelWithDefaults$default = createViewModelWithDefaults$default(
                viewModelStoreOwner2, cls, (i2 & 4) != 0 ? null : str,
                (i2 & 8) != 0 ? null : factory, null, 8, null);
        composer.P();
        return createViewModelWithDefaults$default;
    }

    public static final ViewModel composeViewModelWithExtras(Class cls,
                                                            ViewModelStoreOwner viewModelStoreOwner,
                                                            String str,
                                                            ViewModelProvider.Factory factory,
                                                            c5.a_2 extras,
                                                            k_2 composer,
                                                            int i,
                                                            int i2)
    {
        ViewModelStoreOwner viewModelStoreOwner2;
        q_2.h(cls, "modelClass");
        composer.z(-1439476281);
        if ((i2 & 2) != 0)
        {
            viewModelStoreOwner2 = ViewModelStoreHolder.INSTANCE.currentViewModelStoreOwner(composer, 6);
            if (viewModelStoreOwner2 == null)
            {
                throw new IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
        }
        else
        {
            viewModelStoreOwner2 = viewModelStoreOwner;
        }
        if ((i2 & 4) != 0)
        {
            str = null;
        }
        if ((i2 & 8) != 0)
        {
            factory = null;
        }
        // The 16 bit fills extras from the resolved owner, the looked-up one when the 2 bit was
        // set, rather than from the owner argument.
        if ((i2 & 16) != 0)
        {
            extras = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner2).getDefaultViewModelCreationExtras() : c5.a_2.a_3.b;
        }
        ViewModel createViewModel = createViewModel(viewModelStoreOwner2, cls, str, factory, extras);
        composer.P();
        return createViewModel;
    }
}
