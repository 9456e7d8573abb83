// Stand-in for the Privobex SDK's sign-in failures (the SDK can't be had): the one Credential tells apart.
package io.privobex.android.sdk.authentication.credential;

public class CredentialFailException extends Exception {

    public static class WrongInformationException extends CredentialFailException {
    }
}
