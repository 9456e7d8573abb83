/*
 * Performs one HTTP GET or POST request as a prioritised NetworkTask and turns the text response
 * into a parsed Response. Builder collects the provider, converter, method, priority and headers,
 * then either builds a task or submits one through NetworkTaskManager.requestRx, and start also
 * unwraps the body. compute delegates to runTask, which adds the app id parameter and calls
 * requestWithRetry. requestWithRetry picks postRequest or getRequest for each attempt. runTask
 * then parses the text with the ResponseConverter and wraps it with the connection's status. Each
 * attempt overwrites the status kept in responseCode.
 */
package app.download3;

import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Preconditions;
import app.cache.ExceptionUtils;
import app.cache.HttpRequest2;
import app.cache.IdGenerator;
import app.cache.Logger;
import com.google.common.collect.ImmutableList;
import app.AppContext;
import app.download3.NetworkTaskManager.Priority;
import app.io.Closeables;
import com.google.common.base.MoreObjects;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.renvivel.uma.AppIdentifier;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

public final class RequestTask extends NetworkTask {
    /**
     * Timeouts in milliseconds for the attempts before the final one; with these two values a
     * request is tried at 3000, 6000 and then 21000 ms, three attempts in all.
     */
    public static final List<Integer> RETRY_TIMEOUTS = ImmutableList.of(3000, 6000);
    /**
     * Set by each request attempt from the connection's status and shared across retries, so it
     * holds the code of the latest attempt that got that far.
     */
    public int responseCode;
    public final Provider requestProvider;
    public final ResponseConverter responseConverter;
    public final HttpMethod method;
    public final List<Pair<String, String>> headers;
    /**
     * Taken from IdGenerator at construction and used only to tag this task's log lines.
     */
    public final int requestId = IdGenerator.next();

    public enum HttpMethod {
        POST("POST"),
        GET("GET");
        
        /**
         * Passed as is to setRequestMethod.
         */
        public final String value;

        HttpMethod(String value) {
            this.value = value;
        }
    }

    public static final class Response<T> {
        public final T body;
        public final int responseCode;

        public Response(HttpURLConnection httpURLConnection, Object body) throws IOException {
            this.responseCode = httpURLConnection.getResponseCode();
            // The cast to T is unchecked, so a body of the wrong type only fails where getBody's
            // result is used.
            this.body = (T) body;
        }

        public int getResponseCode() {
            return this.responseCode;
        }

        public T getBody() {
            return this.body;
        }
    }

    public static final class Builder {
        /**
         * Headers keep their insertion order and duplicates are kept; each is later sent with
         * addRequestProperty, so a repeated name is sent with several values.
         */
        public final ImmutableList.Builder<Pair<String, String>> headers = ImmutableList.builder();
        /**
         * GET and NORMAL are the defaults when the setters are not called.
         */
        public HttpMethod method = HttpMethod.GET;
        public Priority priority = Priority.NORMAL;
        public final ResponseConverter responseConverter;
        public final Provider urlUtils;

        public Builder(Provider provider, ResponseConverter responseConverter) {
            // Both constructor arguments are required; null fails at once with the given message.
            this.urlUtils = Preconditions.checkNotNull(provider, "urlUtils can't be null");
            this.responseConverter = Preconditions.checkNotNull(responseConverter, "responseConverter can't be null");
        }

        // Takes the parsed body out of a response; the body must not be null.
        public static Object getBody(Response response) {
            // If the converter produced null, this throws NullPointerException; inside start's
            // map, that becomes an error on the stream.
            return Preconditions.checkNotNull(response.getBody());
        }

        public Builder addHeader(String name, String value) {
            this.headers.add(new Pair<>(Preconditions.checkNotNull(name), Preconditions.checkNotNull(value)));
            return this;
        }

        public RequestTask build() {
            Logger.info("RequestTask", "[build] start");
            // Each build or startRx makes a new task from the builder's current state, and the
            // headers are frozen into a new immutable list, so later addHeader calls don't change
            // tasks already built.
            RequestTask requestTask = new RequestTask(this);
            Logger.info("RequestTask", "[build] end");
            return requestTask;
        }

        public Builder setPriority(Priority priority) {
            this.priority = Preconditions.checkNotNull(priority, "priority can't be null");
            return this;
        }

        public Builder setMethod(HttpMethod httpMethod) {
            this.method = Preconditions.checkNotNull(httpMethod, "requestMethod can't be null");
            return this;
        }

        public Observable start(NetworkTaskManager networkTaskManager, Function errorFunction) {
            Logger.info("RequestTask", "[start] start");
            // Emits the response body instead of the Response wrapper.
            Observable map = startRx(networkTaskManager, errorFunction).map(ResponseUnwrapper.getInstance());
            Logger.info("RequestTask", "[start] end");
            return map;
        }

        public Observable startRx(NetworkTaskManager networkTaskManager, Function errorFunction) {
            Logger.info("RequestTask", "[startWithResponseWrapper] start");
            // Builds the task directly, without going through build and its logging.
            RequestTask requestTask = new RequestTask(this);
            Logger.info("RequestTask", "[startWithResponseWrapper] requestRx");
            Observable requestRx = networkTaskManager.requestRx(requestTask, errorFunction);
            Logger.info("RequestTask", "[startWithResponseWrapper] end");
            return requestRx;
        }

        public static HttpMethod methodOf(Builder builder) {
            return builder.method;
        }

        public static Priority priorityOf(Builder builder) {
            return builder.priority;
        }

        public static Provider urlUtilsOf(Builder builder) {
            return builder.urlUtils;
        }

        public static ResponseConverter responseConverterOf(Builder builder) {
            return builder.responseConverter;
        }

        public static ImmutableList.Builder<Pair<String, String>> headersOf(Builder builder) {
            return builder.headers;
        }
    }

    public RequestTask(Builder builder) {
        // Priority goes to NetworkTask, and the builder's header builder is turned into an
        // immutable list here.
        super(Builder.priorityOf(builder));
        this.requestProvider = Builder.urlUtilsOf(builder);
        this.responseConverter = Builder.responseConverterOf(builder);
        this.method = Builder.methodOf(builder);
        this.headers = Builder.headersOf(builder).build();
    }

    @Override
    public Object compute() {
        return runTask();
    }

    @Override
    public String toString() {
        // Calls the provider and builds the URL each time it is printed.
        return MoreObjects.toStringHelper("RequestTask").add("requestMethod", this.method).add("url", this.requestProvider.get().buildRequestUrl()).add("priority", getPriority()).toString();
    }

    // Tries each retry timeout in turn; the last attempt uses a longer timeout and lets its failure through.
    public final Pair<HttpURLConnection, String> requestWithRetry(HttpRequest2 httpRequest2) {
        // Example: if the 3000 ms attempt throws, it is logged and the 6000 ms attempt runs; if
        // that also throws, the 21000 ms call below runs outside any catch, so its exception
        // reaches runTask.
        for (int timeout : RETRY_TIMEOUTS) {
            try {
                return sendWithMethod(httpRequest2, timeout);
            } catch (NetworkTask.PausedException e) {
                throw ExceptionUtils.asRuntimeException(e);
            } catch (Throwable th) {
                Logger.warn("RequestTask", "[request#" + this.requestId + "] failed. url=" + httpRequest2.buildRequestUrl() + ", retry timeout=" + timeout, th);
            }
        }
        return sendWithMethod(httpRequest2, 21000);
    }

    public final Pair<HttpURLConnection, String> sendWithMethod(HttpRequest2 httpRequest2, int timeout) {
        switch (this.method) {
            case POST:
                return postRequest(httpRequest2, timeout);
            case GET:
                return getRequest(httpRequest2, timeout);
            default:
                // Not reachable with the two current methods; any new HttpMethod needs its own
                // case.
                throw new AssertionError();
        }
    }

    public Response runTask() {
        try {
            // The provider is asked for a request each run, and aid is added to it before any
            // attempt, so every retry sends that parameter.
            HttpRequest2 httpRequest2 = this.requestProvider.get();
            httpRequest2.addParam("aid", AppIdentifier.getAid(AppContext.getContext()));
            String buildRequestUrl = httpRequest2.buildRequestUrl();
            Logger.info("RequestTask", "[runImpl#" + this.requestId + "] url=" + buildRequestUrl);
            Pair<HttpURLConnection, String> requestWithRetry = requestWithRetry(httpRequest2);
            HttpURLConnection httpURLConnection = requestWithRetry.first;
            String response = requestWithRetry.second;
            // responseCode here holds the status from the attempt that succeeded.
            Logger.info("RequestTask", "[runImpl#" + this.requestId + "] responseCode=" + this.responseCode + ", response=" + response);
            Object body = this.responseConverter.parse(response);
            Logger.info("RequestTask", "[runImpl#" + this.requestId + "] convert response end");
            return new Response(httpURLConnection, body);
        } catch (Throwable th) {
            // Any failure, including a parse error from the converter, leaves this task as a
            // runtime exception.
            throw ExceptionUtils.asRuntimeException(th);
        }
    }

    public final Pair<HttpURLConnection, String> postRequest(HttpRequest2 httpRequest2, int timeout) {
        // Interruption is checked before connecting, before the method is set, for each response
        // line and after reading, so a stopped task ends at one of these points.
        checkInterrupted();
        InputStream inputStream = null;
        DataOutputStream dataOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        Pair<HttpURLConnection, String> create;
        try {
            if (httpRequest2 == null) {
                throw new RuntimeException("Input HttpRequest is null");
            }
            String url = httpRequest2.getUrl();
            if (url == null) {
                throw new RuntimeException("Bad post url");
            }
            // The multipart path is taken only when getReferer equals this value and the request
            // has body parts; a multipart request with no parts goes down the form-encoded path.
            if (httpRequest2.getReferer().equals("multipart/form-data") && httpRequest2.hasBodyParts()) {
                URL url2 = new URL(httpRequest2.buildRequestUrl());
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url2.openConnection());
                httpURLConnection.setConnectTimeout(timeout);
                httpURLConnection.setReadTimeout(timeout);
                // Sets a process-wide system property on every attempt, so it applies to all HTTP
                // connections in the process.
                System.setProperty("http.maxConnections", "10");
                checkInterrupted();
                httpURLConnection.setRequestMethod(this.method.value);
                httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
                // Multipart boundary derived from the current time
                String boundary = "====" + Long.toHexString(System.currentTimeMillis()) + "====";
                // The same boundary string goes into this header and into writeBody, which must
                // separate the parts with it.
                httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                for (Pair<String, String> pair : this.headers) {
                    httpURLConnection.addRequestProperty(pair.first, pair.second);
                }
                httpURLConnection.setDoOutput(true);
                // An UnknownHostException from opening the output stream is logged and rethrown;
                // the outer catch then releases everything, and requestWithRetry treats it as a
                // failed attempt to retry.
                try {
                    dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                } catch (UnknownHostException e) {
                    Logger.error("RequestTask", "UnknownHostException :" + e.getMessage());
                    throw e;
                }
                // The multipart stream stays open here and is closed by Closeables after the
                // response has been read.
                httpRequest2.writeBody(dataOutputStream, boundary);
            } else {
                URL url3 = new URL(url);
                // This branch connects to getUrl, while the multipart branch uses buildRequestUrl;
                // the query is sent in the body instead.
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url3.openConnection());
                httpURLConnection.setConnectTimeout(timeout);
                httpURLConnection.setReadTimeout(timeout);
                System.setProperty("http.maxConnections", "10");
                checkInterrupted();
                httpURLConnection.setRequestMethod(this.method.value);
                httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                for (Pair<String, String> pair : this.headers) {
                    httpURLConnection.addRequestProperty(pair.first, pair.second);
                }
                httpURLConnection.setDoOutput(true);
                String query = httpRequest2.buildQuery();
                try {
                    dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                } catch (UnknownHostException e2) {
                    Logger.error("RequestTask", "UnknownHostException :" + e2.getMessage());
                    throw e2;
                }
                dataOutputStream.write(query.getBytes("UTF-8"));
                dataOutputStream.flush();
                // Closing the output stream before getResponseCode finishes the request body.
                dataOutputStream.close();
            }
            this.responseCode = httpURLConnection.getResponseCode();
            Logger.info("RequestTask", "response code #" + this.requestId + "::" + this.responseCode);
            // HttpURLConnection.getInputStream throws for a status of 400 or more, so unlike GET,
            // such a POST fails and is retried.
            inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder sb2 = new StringBuilder();
            // Lines are joined without separators, so a body of "a", a newline and "b" becomes
            // "ab".
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                checkInterrupted();
                sb2.append(line);
            }
            bufferedReader.close();
            checkInterrupted();
            create = Pair.create(httpURLConnection, sb2.toString());
        } catch (Throwable th) {
            try {
                // The throw inside try runs the finally first, so resources are released and the
                // wrapped exception still propagates.
                throw ExceptionUtils.asRuntimeException(th);
            } finally {
                Closeables.close(inputStream);
                Closeables.close(dataOutputStream);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
        // Reached only on success, so httpURLConnection is not null here.
        Closeables.close(inputStream);
        Closeables.close(dataOutputStream);
        httpURLConnection.disconnect();
        return create;
    }

    public final Pair<HttpURLConnection, String> getRequest(HttpRequest2 httpRequest2, int timeout) {
        // A null request or an empty URL fails before any connection is made, and requestWithRetry
        // then tries again with the same input.
        if (httpRequest2 != null) {
            String buildRequestUrl = httpRequest2.buildRequestUrl();
            if (!TextUtils.isEmpty(buildRequestUrl)) {
                InputStream inputStream = null;
                HttpURLConnection httpURLConnection = null;
                Pair<HttpURLConnection, String> create;
                try {
                    URL url = new URL(buildRequestUrl);
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    checkInterrupted();
                    httpURLConnection.setRequestMethod(this.method.value);
                    httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
                    for (Pair<String, String> pair : this.headers) {
                        httpURLConnection.addRequestProperty(pair.first, pair.second);
                    }
                    // The timeouts are set before getResponseCode, which is the call that
                    // connects, so they still take effect.
                    httpURLConnection.setConnectTimeout(timeout);
                    httpURLConnection.setReadTimeout(timeout);
                    this.responseCode = httpURLConnection.getResponseCode();
                    Logger.info("RequestTask", "response code #" + this.requestId + "::" + this.responseCode);
                    StringBuilder sb2 = new StringBuilder();
                    // Error responses are returned with an empty body
                    if (this.responseCode < 400) {
                        // Statuses of 400 and above skip reading, so the caller gets the status
                        // with an empty string; Gson turns empty text into null, which
                        // Builder.getBody then rejects.
                        inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            checkInterrupted();
                            sb2.append(line);
                        }
                        bufferedReader.close();
                    }
                    checkInterrupted();
                    create = Pair.create(httpURLConnection, sb2.toString());
                } catch (Throwable th) {
                    try {
                        throw ExceptionUtils.asRuntimeException(th);
                    } finally {
                        Closeables.close(inputStream);
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                }
                Closeables.close(inputStream);
                httpURLConnection.disconnect();
                return create;
            } else {
                throw new RuntimeException("Get empty url");
            }
        } else {
            throw new RuntimeException("Input HttpRequest is null");
        }
    }
}
