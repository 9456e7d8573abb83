// Stand-in for the Privobex SDK's app sign-in endpoint types (the SDK can't be had): the answer Credential reads.
package io.privobex.android.sdk.authentication.internal;

public interface AppApiEndpoint {

    final class Response {
        public String account_id;
        public String token;
    }
}
