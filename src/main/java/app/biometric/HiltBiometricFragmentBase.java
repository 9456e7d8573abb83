package app.biometric;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import d90.c_2;

import dagger.hilt.android.internal.managers.f_2;

import y80.a_2;

/**
 * Same injection setup as HiltBaseFragment, but on a Fragment with a layout id, and it injects
 * through BindBiometricFragmentListener.
 */
public abstract class HiltBiometricFragmentBase extends Fragment implements d90.b_2 {
    public ContextWrapper contextWrapper;
    public boolean componentContextInjected;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBiometricFragmentBase(int i) {
        super(i);
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // under the lock prevents creating two managers.
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final void initContextWrapper() {
        // Created on first call only; V1 later compares new attaches against this wrapper.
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
        // Guards against injecting twice, since both V1 and W1 call this.
        if(!injected) {
            injected = true;
            ((BindBiometricFragmentListener)a0()).onBindBiometricFragment(d90.d_2.a(this));
        }
    }

    @Override
    public Context T0() {
        // Returns null only while there is no base context and the component context was not
        // marked injected.
        if(super.T0() == null && !componentContextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void V1(Activity activity) {
        super.V1(activity);
        ContextWrapper wrapper = contextWrapper;
        // No wrapper yet means a first attach and passes. Otherwise the activity must match the
        // one the wrapper was built on.
        boolean sameActivity = wrapper == null || f_2.d(wrapper) == activity;
        c_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void W1(Context context) {
        super.W1(context);
        initContextWrapper();
        inject();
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
