/*
 * Fetches the install referrer through a suspend-style call. fetchReferrer opens a connection on
 * the one client built in the constructor. The listener then resumes the caller with either a
 * Success holding the details from detailsOf or an Error message. detailsOf reads the raw
 * referrer, decodes it with decodeReferrer and keeps it only when the decoded text starts with
 * "http". The connection is ended after each setup callback, so every call to fetchReferrer opens
 * a new one.
 */
package alarm;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.text.StringsKt;
import logging.Logger;

import java.net.URLDecoder;

public final class InstallReferrerFetcher implements ReferrerSource {

    public final InstallReferrerClient client;

    public InstallReferrerFetcher(Context context) {
        this.client = InstallReferrerClient.newBuilder(context).build();
    }

    @Override
    public Object fetchReferrer(Continuation<? super ReferrerResult> continuation) {
        // The caller's continuation is wrapped so the listener can resume it from another thread.
        // The method can still return the value directly if the result arrived before getOrThrow
        // runs.
        final SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        final Continuation resultContinuation = safeContinuation;
        this.client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerServiceDisconnected() {
                resultContinuation.resumeWith(new ReferrerResult.Error("Service disconnected."));
                InstallReferrerFetcher.this.client.endConnection();
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Codes 0, 1 and 2 are the client's OK, SERVICE_UNAVAILABLE and
                // FEATURE_NOT_SUPPORTED responses; any other code is reported with its number.
                if (responseCode == 0) {
                    // detailsOf is called only after setup reports OK, because the client can be
                    // queried only on a live connection.
                    InstallReferrerInfo info = InstallReferrerFetcher.this.detailsOf();
                    if (info != null) {
                        resultContinuation.resumeWith(new ReferrerResult.Success(info));
                    } else {
                        resultContinuation.resumeWith(new ReferrerResult.Error("Get details fail."));
                    }
                } else if (responseCode == 1) {
                    resultContinuation.resumeWith(new ReferrerResult.Error("Service unavailable"));
                } else if (responseCode == 2) {
                    resultContinuation.resumeWith(new ReferrerResult.Error("Feature not supported."));
                } else {
                    resultContinuation.resumeWith(new ReferrerResult.Error("Setup failed with response code " + responseCode + "."));
                }
                InstallReferrerFetcher.this.client.endConnection();
            }
        });
        // getOrThrow returns the result if a callback already resumed; otherwise it returns the
        // suspended marker, which makes the coroutine wait for resumeWith.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Returns the decoded referrer only when it is an http(s) link.
    public final InstallReferrerInfo detailsOf() {
        try {
            ReferrerDetails details = this.client.getInstallReferrer();
            // The later prefix check is case-sensitive, so a decoded "utm_source=ads" or an
            // upper-case "HTTP" referrer yields null. Any exception from the client is logged and
            // also yields null.
            String referrer = details.getInstallReferrer();
            if (referrer == null) {
                return null;
            }
            String decodedReferrer = this.decodeReferrer(referrer);
            if (decodedReferrer == null) {
                return null;
            }
            if (!StringsKt.startsWith(decodedReferrer, "http", false)) {
                return null;
            }
            return new InstallReferrerInfo(decodedReferrer, details.getReferrerClickTimestampSeconds(), details.getInstallBeginTimestampSeconds());
        } catch (Exception e) {
            Logger.INSTANCE.error(e);
            return null;
        }
    }

    public final String decodeReferrer(String str) {
        try {
            // URLDecoder turns '+' into a space and throws on a malformed escape such as "%zz".
            // That failure is logged and returned as null, so detailsOf returns null too.
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            Logger.INSTANCE.error(e);
            return null;
        }
    }
}
