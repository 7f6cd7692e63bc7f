package com.dorviro.types.config;

/**
 * Options for customizing individual API requests, such as timeouts.
 *
 * <h3>Usage Example:</h3>
 * <pre>{@code
 * RequestOptions options = RequestOptions.builder()
 *     .connectTimeout(5000)    // 5 seconds for connection
 *     .readTimeout(60000)      // 60 seconds for response
 *     .build();
 * }</pre>
 *
 * @see com.dorviro.types.config.DorviroConfig
 */
public class RequestOptions {

    /**
     * Boxed types let null mean "not set by the caller". Zero passes the builder check and is kept
     * as given, unlike DorviroConfig, which replaces zero with its default.
     */
    private final Integer connectTimeout;
    private final Integer readTimeout;

    private RequestOptions(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    /**
     * Get the connection timeout in milliseconds.
     *
     * @return the connection timeout, or null if not specified
     */
    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Get the read timeout in milliseconds.
     *
     * @return the read timeout, or null if not specified
     */
    public Integer getReadTimeout() {
        return readTimeout;
    }

    /**
     * Create a new builder for RequestOptions.
     *
     * @return a new Builder instance
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder for RequestOptions.
     */
    public static class Builder {
        private Integer connectTimeout;
        private Integer readTimeout;

        public Builder connectTimeout(int millis) {
            // Only negatives are rejected, and they fail at this call rather than at build().
            if (millis < 0) {
                throw new IllegalArgumentException("connectTimeout must be non-negative");
            }
            this.connectTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            if (millis < 0) {
                throw new IllegalArgumentException("readTimeout must be non-negative");
            }
            this.readTimeout = millis;
            return this;
        }

        /**
         * There are no cross-field checks, so either timeout may still be null here.
         */
        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
