/*
 * Returns the OTP ViewModel class name after a check that throws if the value is null.
 */
package otp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class OtpViewModelProvider implements Provider {
    public static String resolveViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(OtpViewModelNames.className());
    }
}
