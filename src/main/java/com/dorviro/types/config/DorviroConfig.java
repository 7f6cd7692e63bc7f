package com.dorviro.types.config;

import com.dorviro.net.HttpTransport;
import com.dorviro.utils.RsaUtils;

import java.util.Locale;
import java.util.Objects;
import java.util.function.Function;

import org.slf4j.Logger;

/**
 * Dorviro SDK configuration
 *
 * <h3>Timeout Configuration</h3>
 * <p>The SDK supports two timeout settings:</p>
 * <ul>
 *   <li><b>connectTimeout</b>: Time to establish connection (default: 10 seconds)</li>
 *   <li><b>readTimeout</b>: Time to receive response after connection (default: 30 seconds)</li>
 * </ul>
 *
 * @see com.dorviro.types.config.RequestOptions
 */
public class DorviroConfig {

    // =========================================================================
    // Environment Variable Names
    // =========================================================================

    /** Environment variable name for API key */
    public static final String ENV_API_KEY = "DORVIRO_API_KEY";

    /** Environment variable name for merchant private key */
    public static final String ENV_PRIVATE_KEY = "DORVIRO_PRIVATE_KEY";

    /** Environment variable name for Dorviro public key */
    public static final String ENV_DORVIRO_PUBLIC_KEY = "DORVIRO_PUBLIC_KEY";

    /** Environment variable name for merchant ID */
    public static final String ENV_MERCHANT_ID = "DORVIRO_MERCHANT_ID";

    /** Environment variable name for environment (sandbox/production) */
    public static final String ENV_ENVIRONMENT = "DORVIRO_ENVIRONMENT";

    // =========================================================================
    // Property Keys (for fromProperties)
    // =========================================================================

    /** Property key for API key */
    public static final String PROP_API_KEY = "dorviro.api-key";

    /** Property key for merchant private key */
    public static final String PROP_PRIVATE_KEY = "dorviro.private-key";

    /** Property key for Dorviro public key */
    public static final String PROP_DORVIRO_PUBLIC_KEY = "dorviro.dorviro-public-key";

    /** Property key for merchant ID */
    public static final String PROP_MERCHANT_ID = "dorviro.merchant-id";

    /** Property key for environment */
    public static final String PROP_ENVIRONMENT = "dorviro.environment";

    /** Default connect timeout in milliseconds (10 seconds) */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10000;

    /** Default read timeout in milliseconds (30 seconds) */
    private static final int DEFAULT_READ_TIMEOUT = 30000;

    /**
     * All fields are final, so the config cannot change after build().
     */
    private final String apiKey;
    private final String privateKey;
    private final String dorviroPublicKey;
    private final String merchantId;
    private final Environment environment;
    private final int connectTimeout;
    private final int readTimeout;
    private final Logger logger;
    private final HttpTransport httpTransport;

    private DorviroConfig(Builder builder) {
        // These checks catch null only, so empty strings pass here. fromEnv and fromProperties
        // reject empty values before they reach this point.
        this.apiKey = Objects.requireNonNull(builder.apiKey, "apiKey is required");
        this.privateKey = Objects.requireNonNull(builder.privateKey, "privateKey is required");
        this.dorviroPublicKey = Objects.requireNonNull(builder.dorviroPublicKey, "dorviroPublicKey is required");
        this.merchantId = Objects.requireNonNull(builder.merchantId, "merchantId is required");
        // There is no default environment, so a null here throws NullPointerException with this
        // message.
        this.environment = Objects.requireNonNull(builder.environment,
            "environment is required. Please explicitly set SANDBOX or PRODUCTION to avoid accidental requests to wrong environment");
        // Zero, the builder's unset value, maps to the default: connectTimeout(0) gives 10000 ms.
        // Negatives never reach here because the setters reject them.
        this.connectTimeout = builder.connectTimeout > 0 ? builder.connectTimeout : DEFAULT_CONNECT_TIMEOUT;
        this.readTimeout = builder.readTimeout > 0 ? builder.readTimeout : DEFAULT_READ_TIMEOUT;
        // The logger and transport are optional and may be null.
        this.logger = builder.logger;
        this.httpTransport = builder.httpTransport;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getDorviroPublicKey() {
        return dorviroPublicKey;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Environment getEnvironment() {
        return environment;
    }

    /**
     * Get the connect timeout in milliseconds.
     *
     * @return the connect timeout (default: 10000ms)
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Get the read timeout in milliseconds.
     *
     * @return the read timeout (default: 30000ms)
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    public Logger getLogger() {
        return logger;
    }

    public HttpTransport getHttpTransport() {
        return httpTransport;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create config from environment variables
     */
    public static DorviroConfig fromEnv() {
        String apiKey = getRequiredEnv(ENV_API_KEY);
        String privateKey = getRequiredEnv(ENV_PRIVATE_KEY);
        String dorviroPublicKey = getRequiredEnv(ENV_DORVIRO_PUBLIC_KEY);
        // The environment is read before the merchant ID, so missing variables are reported in
        // this order: API key, private key, public key, environment, merchant ID.
        String envStr = getRequiredEnv(ENV_ENVIRONMENT);
        String merchantId = getRequiredEnv(ENV_MERCHANT_ID);

        Environment environment;
        try {
            // The value is upper-cased before lookup, so "sandbox" and "SANDBOX" select the same
            // constant.
            environment = Environment.valueOf(envStr.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            // The lookup failure becomes an IllegalStateException, matching the missing-variable
            // case, and the original exception is not attached.
            throw new IllegalStateException("Invalid " + ENV_ENVIRONMENT + " value: " + envStr + ". Must be SANDBOX or PRODUCTION");
        }

        // Timeouts, logger and transport are not set here, so the result uses 10000/30000 ms and a
        // null logger and transport.
        return builder()
            .apiKey(apiKey)
            .privateKey(privateKey)
            .dorviroPublicKey(dorviroPublicKey)
            .merchantId(merchantId)
            .environment(environment)
            .build();
    }

    private static String getRequiredEnv(String name) {
        String value = System.getenv(name);
        // An empty variable is treated the same as an unset one.
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException("Required environment variable " + name + " is not set");
        }
        return value;
    }

    /**
     * Create config from a property getter function.
     *
     * <p>This method is designed to work with various configuration systems:</p>
     * <ul>
     *   <li><b>Spring Boot</b>: {@code DorviroConfig.fromProperties(environment::getProperty)}</li>
     *   <li><b>Java Properties</b>: {@code DorviroConfig.fromProperties(props::getProperty)}</li>
     *   <li><b>Custom config</b>: {@code DorviroConfig.fromProperties(key -> myConfig.get(key))}</li>
     * </ul>
     *
     * <p>The method uses a layered fallback strategy:</p>
     * <ol>
     *   <li>First try: the property key (e.g., "dorviro.api-key")</li>
     *   <li>Fallback: system environment variable (e.g., "DORVIRO_API_KEY")</li>
     *   <li>Further fallback: the environment variable name as property key</li>
     * </ol>
     *
     * <p>All values are required.</p>
     *
     * @param propertyGetter Function to get property value by key (returns null if not found)
     * @return DorviroConfig built from properties
     * @throws IllegalStateException if a required value is not found or the environment value is invalid
     */
    public static DorviroConfig fromProperties(Function<String, String> propertyGetter) {
        // Each key is resolved on its own, so one value may come from properties and another from
        // the environment.
        String apiKey = getPropertyWithFallback(propertyGetter, PROP_API_KEY, ENV_API_KEY, true);
        String privateKey = getPropertyWithFallback(propertyGetter, PROP_PRIVATE_KEY, ENV_PRIVATE_KEY, true);
        String dorviroPublicKey = getPropertyWithFallback(propertyGetter, PROP_DORVIRO_PUBLIC_KEY, ENV_DORVIRO_PUBLIC_KEY, true);
        String envStr = getPropertyWithFallback(propertyGetter, PROP_ENVIRONMENT, ENV_ENVIRONMENT, true);
        String merchantId = getPropertyWithFallback(propertyGetter, PROP_MERCHANT_ID, ENV_MERCHANT_ID, true);

        Environment environment;
        try {
            // Surrounding whitespace is not trimmed, so " sandbox" fails this lookup.
            environment = Environment.valueOf(envStr.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException("Invalid environment value: " + envStr + ". Must be SANDBOX or PRODUCTION");
        }

        return builder()
                .apiKey(apiKey)
                .privateKey(privateKey)
                .dorviroPublicKey(dorviroPublicKey)
                .merchantId(merchantId)
                .environment(environment)
                .build();
    }

    /**
     * Get property with fallback to environment variable.
     *
     * <p>Fallback order:</p>
     * <ol>
     *   <li>propertyKey (e.g., "dorviro.api-key")</li>
     *   <li>envKey as env var (e.g., "DORVIRO_API_KEY")</li>
     *   <li>envKey as property key</li>
     * </ol>
     */
    private static String getPropertyWithFallback(
            Function<String, String> propertyGetter,
            String propKey,
            String envKey,
            boolean required) {
        // First try: property key (e.g., "dorviro.api-key")
        String value = propertyGetter.apply(propKey);
        // Fallback: environment variable
        if (value == null || value.isEmpty()) {
            // An empty property falls through to the environment, just like a missing one.
            value = System.getenv(envKey);
        }
        // Further fallback: try envKey as property key
        if (value == null || value.isEmpty()) {
            // This covers getters that use the environment-style names as keys, such as a
            // properties file containing DORVIRO_API_KEY.
            value = propertyGetter.apply(envKey);
        }
        // With required false, null or empty can be returned. Every caller in this class passes
        // true.
        if (required && (value == null || value.isEmpty())) {
            throw new IllegalStateException(
                    "Required configuration not found. Set either " + propKey + " or " + envKey);
        }
        return value;
    }

    /**
     * Builder for DorviroConfig
     */
    public static class Builder {
        private String apiKey;
        private String privateKey;
        private String dorviroPublicKey;
        private String merchantId;
        private Environment environment;
        /**
         * Zero means unset, and the constructor replaces it with the default.
         */
        private int connectTimeout;
        private int readTimeout;
        private Logger logger;
        private HttpTransport httpTransport;

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder privateKey(String privateKey) {
            this.privateKey = privateKey;
            return this;
        }

        public Builder dorviroPublicKey(String dorviroPublicKey) {
            this.dorviroPublicKey = dorviroPublicKey;
            return this;
        }

        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder environment(Environment environment) {
            this.environment = environment;
            return this;
        }

        /**
         * Set the connect timeout in milliseconds.
         *
         * <p>This is the time to establish a connection to the server.
         * Default: 10000ms (10 seconds)
         *
         * @param millis the connect timeout in milliseconds
         * @return this builder
         */
        public Builder connectTimeout(int millis) {
            // Zero is accepted but later replaced by the 10000 ms default, so this class never
            // yields a zero timeout.
            if (millis < 0) {
                throw new IllegalArgumentException("connectTimeout must be non-negative");
            }
            this.connectTimeout = millis;
            return this;
        }

        /**
         * Set the read timeout in milliseconds.
         *
         * <p>This is the time to wait for response data after connection is established.
         * Default: 30000ms (30 seconds)
         *
         * @param millis the read timeout in milliseconds
         * @return this builder
         */
        public Builder readTimeout(int millis) {
            // As with connectTimeout, zero here ends up as the 30000 ms default.
            if (millis < 0) {
                throw new IllegalArgumentException("readTimeout must be non-negative");
            }
            this.readTimeout = millis;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Set a custom HTTP transport.
         *
         * @param httpTransport the HTTP transport implementation
         * @return this builder
         */
        public Builder httpTransport(HttpTransport httpTransport) {
            // The builder does not check for null, so a null transport is stored as given.
            this.httpTransport = httpTransport;
            return this;
        }

        public DorviroConfig build() {
            // Validate keys
            RsaUtils.validatePrivateKey(privateKey);
            // Key validation runs before the constructor's null checks, so a missing key reaches
            // RsaUtils first.
            RsaUtils.validatePublicKey(dorviroPublicKey);
            return new DorviroConfig(this);
        }
    }
}
