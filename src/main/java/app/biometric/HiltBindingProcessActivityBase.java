package app.biometric;

import android.content.Context;

import androidx.lifecycle.c1_2;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Activity base that injects once through BindingProcessActivityListener.
 */
public abstract class HiltBindingProcessActivityBase extends androidx.appcompat.app.c_2 implements d90.b_2 {
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBindingProcessActivityBase(int layout) {
        super(layout);
        // Registered from the constructor so the listener is in place before any callback can run.
        // The listener calls inject.
        registerInjectListener();
    }

    @Override
    public final Object a0() {
        return getComponentManager().a0();
    }

    @Override
    public c1_2.b_2 e0() {
        return b90.a_2.a(this, super.e0());
    }

    public final void registerInjectListener() {
        x0(new p.b_2() {
            @Override
            public void a(Context context) {
                HiltBindingProcessActivityBase.this.inject();
            }
        });
    }

    public final a_2 getComponentManager() {
        // Double-checked locking on the volatile field, so only one manager is ever created.
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void inject() {
        // The flag makes repeat calls to inject do nothing.
        if(!injected) {
            injected = true;
            ((BindingProcessActivityListener)a0()).onBindingProcess(d90.d_2.a(this));
        }
    }
}
