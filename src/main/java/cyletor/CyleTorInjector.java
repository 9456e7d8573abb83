package cyletor;

import com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity;

/**
 * Injection target for CyleTorActivity, invoked through the component that CyleTorBaseActivity
 * exposes.
 */
public interface CyleTorInjector {
    void inject(CyleTorActivity cyleTorActivity);
}
