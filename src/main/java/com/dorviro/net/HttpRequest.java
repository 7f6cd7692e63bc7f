/*
 * An immutable description of one HTTP call, assembled by the nested `Builder` and consumed by an
 * `HttpTransport`. The builder collects the URL, method, headers, body and timeouts without
 * checking them. `build()` then snapshots them into a new request. Because the header map is
 * copied, further builder calls do not change a request that was already built, and one builder
 * can produce several requests.
 */
package com.dorviro.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP request handed to an {@link HttpTransport}.
 */
public class HttpRequest {

    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final String body;
    private final int connectTimeout;
    private final int readTimeout;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // The headers are copied and then wrapped read-only, so `getHeaders` callers get
        // `UnsupportedOperationException` on any change. Insertion order is kept.
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.body = builder.body;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Get the request headers, in the order they were added.
     *
     * @return headers
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    /**
     * Get the connect timeout in milliseconds.
     *
     * @return connect timeout
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Get the read timeout in milliseconds.
     *
     * @return read timeout
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Builder for HttpRequest.
     */
    public static class Builder {
        /**
         * Until set, url, method and body are null and both timeouts are 0.
         */
        private String url;
        private String method;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String body;
        private int connectTimeout;
        private int readTimeout;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        /**
         * Repeating a name replaces the earlier value but keeps its first position. Names are
         * matched case-sensitively here, so "Accept" and "accept" become two entries.
         */
        public Builder header(String name, String value) {
            this.headers.put(name, value);
            return this;
        }

        /**
         * Leaving the body null means `DefaultHttpTransport` sends no request body at all.
         */
        public Builder body(String body) {
            this.body = body;
            return this;
        }

        /**
         * In milliseconds; 0, the default, means no timeout for `DefaultHttpTransport`.
         */
        public Builder connectTimeout(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            this.readTimeout = millis;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
