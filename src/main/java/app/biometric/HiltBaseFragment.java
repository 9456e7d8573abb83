package app.biometric;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import d90.c_2;

import dagger.hilt.android.internal.managers.f_2;

import y80.a_2;

/**
 * Fragment injection base that injects once per instance, on whichever attach callback, V1 or W1,
 * runs first.
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.k_2 implements d90.b_2 {
    public ContextWrapper contextWrapper;
    public boolean componentContextInjected;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context T0() {
        // Returns null only while the base context is null and the component context is not marked
        // injected. Otherwise it returns the wrapper, creating it if needed.
        if(super.T0() == null && !componentContextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void V1(Activity activity) {
        super.V1(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach, with no wrapper yet, always passes. A later attach must come from the
        // activity the wrapper was built on, and c_2.c checks this with the message below.
        boolean sameActivity = wrapper == null || f_2.d(wrapper) == activity;
        c_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final f_2 getComponentManager() {
        // Double-checked locking. The volatile field lets reads skip the lock once the manager is
        // set, and the inner check stops two threads from each creating one.
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void W1(Context context) {
        super.W1(context);
        initContextWrapper();
        inject();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final void initContextWrapper() {
        // Created only once, so later calls keep the first wrapper, which V1 compares against.
        if(contextWrapper == null) {
            contextWrapper = f_2.b(super.T0(), this);
            componentContextInjected = a_2.a(super.T0());
        }
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    public void inject() {
        // Both V1 and W1 call inject, so this flag keeps the injection from running twice.
        if(!injected) {
            injected = true;
            ((BindBiometricDialogFragmentListenerHolder)a0()).injectBindBiometricDialogFragment(d90.d_2.a(this));
        }
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.b(this, super.e0());
    }

    @Override
    public LayoutInflater i2(Bundle bundle) {
        LayoutInflater inflater = super.i2(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
