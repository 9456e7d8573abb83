/*
 * Supplies the fully qualified class name of the OTP ViewModel as a plain string.
 */
package otp;

public abstract class OtpViewModelNames {
    public static String className() {
        return "com.dorviria.mobile.shoppingv2.android.modules.auth.otp.OtpViewModel";
    }
}
