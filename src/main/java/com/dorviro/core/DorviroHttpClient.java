package com.dorviro.core;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.dorviro.exception.DorviroUnknownStatusException;
import com.dorviro.net.DefaultHttpTransport;
import com.dorviro.net.HttpRequest;
import com.dorviro.net.HttpResponse;
import com.dorviro.net.HttpTransport;
import com.dorviro.types.ApiResponse;
import com.dorviro.types.MerchantIdAware;
import com.dorviro.types.config.ApiVersion;
import com.dorviro.types.config.RequestOptions;
import com.dorviro.types.config.DorviroConfig;
import com.dorviro.utils.Iso8601InstantSerializer;
import com.dorviro.utils.RsaUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.time.Instant;

import org.slf4j.Logger;

/**
 * HTTP client with signature support for Dorviro API communication.
 *
 * <p>Uses pluggable {@link HttpTransport} for HTTP communication.
 * Defaults to {@link DefaultHttpTransport} if none is configured.
 */
public class DorviroHttpClient {

    /**
     * X-SIGNATURE carries the request signature outbound and is also read from the response for
     * verification.
     */
    private static final String HEADER_API_KEY = "X-API-KEY";
    private static final String HEADER_SIGNATURE = "X-SIGNATURE";
    private static final String HEADER_API_VERSION = "X-API-VERSION";
    private static final String HEADER_SDK_VERSION = "X-SDK-VERSION";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_JSON = "application/json";

    private final ObjectMapper objectMapper;
    private final String baseUrl;
    private final String apiKey;
    private final String privateKey;
    private final String dorviroPublicKey;
    private final String merchantId;
    private final int connectTimeout;
    private final int readTimeout;
    private final Logger logger;
    private final HttpTransport httpTransport;

    /**
     * Create a new Dorviro HTTP client.
     *
     * @param config the configuration
     */
    public DorviroHttpClient(DorviroConfig config) {
        this.objectMapper = createObjectMapper();
        this.baseUrl = config.getEnvironment().getBaseUrl();
        this.apiKey = config.getApiKey();
        this.privateKey = config.getPrivateKey();
        this.dorviroPublicKey = config.getDorviroPublicKey();
        this.merchantId = config.getMerchantId();
        this.connectTimeout = config.getConnectTimeout();
        this.readTimeout = config.getReadTimeout();
        this.logger = config.getLogger();
        this.httpTransport = config.getHttpTransport() != null
                ? config.getHttpTransport()
                : new DefaultHttpTransport();
    }

    /**
     * Send a POST request with signature.
     *
     * @param <T>          the request type
     * @param <R>          the response data type
     * @param path         the API path
     * @param request      the request body
     * @param responseType the response data type class
     * @return the API response
     */
    public <T, R> ApiResponse<R> post(String path, T request, Class<R> responseType)
            throws DorviroUnknownStatusException {
        return post(path, request, responseType, null);
    }

    /**
     * Send a POST request with per-request options.
     * Per-request options (timeouts) override instance-level defaults.
     *
     * @param <T>          the request type
     * @param <R>          the response data type
     * @param path         the API path
     * @param request      the request body
     * @param responseType the response data type class
     * @param options      per-request options (nullable); non-null fields override instance defaults
     * @return the API response
     */
    public <T, R> ApiResponse<R> post(String path, T request, Class<R> responseType,
                                       RequestOptions options) throws DorviroUnknownStatusException {
        String url = baseUrl + path;
        // Each option field is resolved separately: a non-null value wins and a null one falls
        // back. For example, options with connectTimeout 5000 and no readTimeout give connect 5000
        // and the configured read timeout.
        int effectiveConnectTimeout = (options != null && options.getConnectTimeout() != null)
                ? options.getConnectTimeout() : connectTimeout;
        int effectiveReadTimeout = (options != null && options.getReadTimeout() != null)
                ? options.getReadTimeout() : readTimeout;

        // Order matters here. The merchantId is injected before serializing, and the exact
        // serialized string is both signed and sent as the body, so any change to the body after
        // signing breaks verification on the server.
        try {
            // Auto-inject merchantId if not set in request but configured in DorviroConfig
            injectMerchantIdIfNeeded(request);

            // Serialize request body
            String requestJson = objectMapper.writeValueAsString(request);

            // Generate signature
            String signature = RsaUtils.sign(requestJson, privateKey);

            // The full URL and body, including any injected merchantId, go to the debug log.
            logDebug("Request URL: {}", url);
            logDebug("Request Body: {}", requestJson);

            // Build HTTP request
            HttpRequest httpRequest = HttpRequest.builder()
                    .url(url)
                    .method("POST")
                    .header(HEADER_CONTENT_TYPE, CONTENT_TYPE_JSON)
                    .header(HEADER_API_KEY, apiKey)
                    .header(HEADER_SIGNATURE, signature)
                    .header(HEADER_API_VERSION, ApiVersion.CURRENT)
                    .header(HEADER_SDK_VERSION, ApiVersion.SDK_VERSION)
                    .body(requestJson)
                    .connectTimeout(effectiveConnectTimeout)
                    .readTimeout(effectiveReadTimeout)
                    .build();

            // Send request via transport
            HttpResponse httpResponse = httpTransport.send(httpRequest);

            // The HTTP status is only logged. Success or error is decided by the code field of the
            // signed body.
            int statusCode = httpResponse.getStatusCode();
            String responseBody = httpResponse.getBody();

            logDebug("Response Status: {}", statusCode);
            logDebug("Response Body: {}", responseBody);

            // Verify response signature
            String responseSignature = httpResponse.getHeader(HEADER_SIGNATURE);
            // The signature is checked against the raw body before any parsing. A missing or
            // failing signature yields an S0004 error response rather than an exception, whatever
            // the status code.
            if (responseSignature == null || responseSignature.isEmpty()) {
                logError("Missing response signature");
                return ApiResponse.error("S0004", "Missing response signature");
            }
            boolean verified = RsaUtils.verify(responseBody, responseSignature, dorviroPublicKey);
            if (!verified) {
                logError("Response signature verification failed");
                return ApiResponse.error("S0004", "Response signature verification failed");
            }

            // Parse response
            ApiResponse<R> result = parseResponse(responseBody, responseType);

            // If status is unknown (E0001), throw DorviroUnknownStatusException
            if ("E0001".equals(result.getCode())) {
                // E0001 is thrown rather than returned, so callers must treat the outcome as
                // unknown instead of failed. The fallback text is used when no message is present.
                throw new DorviroUnknownStatusException("E0001",
                        result.getMessage().orElse("Unknown status from server"));
            }

            return result;

        } catch (JsonProcessingException e) {
            // This catch must stay above IOException, of which it is a subclass. Request
            // serialization fails here before anything is sent, so an error is returned instead of
            // an unknown-status exception.
            logError("Failed to serialize request", e);
            return ApiResponse.error("S0005", "Failed to serialize request: " + e.getMessage());
        } catch (SocketTimeoutException e) {
            // A timeout, a failed connect or another IO error may occur after the server received
            // the request, so each throws S0001 unknown status. These two specific catches must
            // stay above IOException.
            logError("Request timeout", e);
            throw new DorviroUnknownStatusException("S0001",
                    "Request timeout, payment status unknown", e);
        } catch (ConnectException e) {
            logError("Connection failed", e);
            throw new DorviroUnknownStatusException("S0001",
                    "Connection failed, payment status unknown", e);
        } catch (IOException e) {
            logError("Network IO error", e);
            throw new DorviroUnknownStatusException("S0001",
                    "Network error, payment status unknown", e);
        } catch (DorviroUnknownStatusException e) {
            // This rethrow keeps the catch-all below from turning an unknown status into an S0006
            // error response.
            throw e;
        } catch (Exception e) {
            logError("Unexpected error", e);
            return ApiResponse.error("S0006", "Unexpected error: " + e.getMessage());
        }
    }

    /**
     * Only code "0" counts as success, and asText makes a numeric 0 match too. Absent or JSON null
     * data gives success with null data, and a missing code gives an error with a null code.
     * Unparseable JSON becomes C0001.
     */
    private <R> ApiResponse<R> parseResponse(String responseBody, Class<R> responseType) {
        try {
            // First parse the outer structure
            JsonNode root = objectMapper.readTree(responseBody);
            JsonNode codeNode = root.get("code");
            String code = codeNode != null ? codeNode.asText() : null;

            JsonNode msgNode = root.get("msg");
            String msg = msgNode != null ? msgNode.asText() : null;

            // If code is "0", parse the data field
            if ("0".equals(code)) {
                JsonNode dataNode = root.get("data");
                if (dataNode != null && !dataNode.isNull()) {
                    R data = objectMapper.treeToValue(dataNode, responseType);
                    return ApiResponse.success(data);
                }
                return ApiResponse.success(null);
            } else {
                // Error response
                return ApiResponse.error(code, msg);
            }
        } catch (JsonProcessingException e) {
            logError("Failed to parse response", e);
            return ApiResponse.error("C0001", "Failed to parse response: " + e.getMessage());
        }
    }

    /**
     * Unknown properties are ignored so extra response fields do not fail parsing. Dates are not
     * written as numeric timestamps, and Instant uses Iso8601InstantSerializer.
     */
    private ObjectMapper createObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        JavaTimeModule javaTimeModule = new JavaTimeModule();
        javaTimeModule.addSerializer(Instant.class, new Iso8601InstantSerializer());
        mapper.registerModule(javaTimeModule);
        mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }

    /**
     * Get the ObjectMapper for serialization/deserialization.
     *
     * @return the ObjectMapper
     */
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /**
     * Get the underlying HTTP transport.
     *
     * @return the HttpTransport
     */
    public HttpTransport getHttpTransport() {
        return httpTransport;
    }

    private void logDebug(String message, Object... args) {
        if (logger != null && logger.isDebugEnabled()) {
            logger.debug(message, args);
        }
    }

    private void logError(String message) {
        if (logger != null && logger.isErrorEnabled()) {
            logger.error(message);
        }
    }

    private void logError(String message, Throwable t) {
        if (logger != null && logger.isErrorEnabled()) {
            logger.error(message, t);
        }
    }

    /**
     * Auto-inject merchantId from config if not already set in the request.
     *
     * @param requestBody the request body to inject merchantId into
     * @param <T>         the request body type
     */
    private <T> void injectMerchantIdIfNeeded(T requestBody) {
        // Injection happens only when a merchantId is configured, the request implements
        // MerchantIdAware, and its own value is null or empty. A value set by the caller is never
        // overwritten, and the caller's request object is mutated.
        if (merchantId == null || merchantId.isEmpty()) {
            return;
        }
        if (requestBody instanceof MerchantIdAware) {
            MerchantIdAware aware = (MerchantIdAware) requestBody;
            if (aware.getMerchantId() == null || aware.getMerchantId().isEmpty()) {
                aware.setMerchantId(merchantId);
                logDebug("Auto-injected merchantId from config: {}", merchantId);
            }
        }
    }
}
