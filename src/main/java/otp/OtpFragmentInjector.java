/*
 * The fragment's component is cast to this type so it can fill an OtpFragment's dependencies.
 */
package otp;

import com.dorviria.mobile.shoppingv2.android.modules.auth.otp.OtpFragment;

public interface OtpFragmentInjector {
    void inject(OtpFragment otpFragment);
}
