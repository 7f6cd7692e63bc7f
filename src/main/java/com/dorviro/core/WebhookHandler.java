package com.dorviro.core;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.dorviro.types.config.DorviroConfig;
import com.dorviro.types.webhook.PaymentNotification;
import com.dorviro.types.webhook.RefundNotification;
import com.dorviro.types.webhook.SubscriptionChangeNotification;
import com.dorviro.types.webhook.SubscriptionPeriodChangedNotification;
import com.dorviro.types.webhook.SubscriptionStatusNotification;
import com.dorviro.types.webhook.WebhookEventType;
import com.dorviro.utils.Iso8601InstantSerializer;
import com.dorviro.utils.RsaUtils;
import com.dorviro.utils.WebhookUtils;

import java.time.Instant;
import java.util.function.Consumer;

import org.slf4j.Logger;

/**
 * Webhook handler for processing Dorviro callbacks.
 *
 * <p>Example:
 * <pre>{@code
 * WebhookHandler.WebhookResult result = dorviro.webhook()
 *     .onPayment(notification -> {
 *         // Handle payment notification
 *     })
 *     .onRefund(notification -> {
 *         // Handle refund notification
 *     })
 *     .handleWebhook(body, signature);
 *
 * return result.getResponseBody();
 * }</pre>
 */
public class WebhookHandler {

    private final ObjectMapper objectMapper;
    private final String dorviroPublicKey;
    private final String privateKey;
    private final Logger logger;

    /**
     * Each on* call replaces the handler for its event type, and passing null clears it. An event
     * with no handler is still acknowledged as success.
     */
    private Consumer<PaymentNotification> paymentHandler;
    private Consumer<RefundNotification> refundHandler;
    private Consumer<SubscriptionStatusNotification> subscriptionStatusHandler;
    private Consumer<SubscriptionStatusNotification> subscriptionPaymentHandler;
    private Consumer<SubscriptionPeriodChangedNotification> subscriptionPeriodChangedHandler;
    private Consumer<SubscriptionChangeNotification> subscriptionChangeHandler;

    /**
     * Create a new webhook handler.
     *
     * @param config the configuration
     */
    public WebhookHandler(DorviroConfig config) {
        // In this class the mapper only reads notification bodies. Unknown properties are ignored
        // so added fields do not make a notification fail.
        this.objectMapper = createObjectMapper();
        this.dorviroPublicKey = config.getDorviroPublicKey();
        this.privateKey = config.getPrivateKey();
        this.logger = config.getLogger();
    }

    /**
     * Set the payment notification handler.
     *
     * @param handler the handler to process payment notifications
     * @return this handler for chaining
     */
    public WebhookHandler onPayment(Consumer<PaymentNotification> handler) {
        this.paymentHandler = handler;
        return this;
    }

    /**
     * Set the refund notification handler.
     *
     * @param handler the handler to process refund notifications
     * @return this handler for chaining
     */
    public WebhookHandler onRefund(Consumer<RefundNotification> handler) {
        this.refundHandler = handler;
        return this;
    }

    /**
     * Set the subscription status notification handler.
     *
     * @param handler the handler to process subscription status notifications
     * @return this handler for chaining
     */
    public WebhookHandler onSubscriptionStatus(Consumer<SubscriptionStatusNotification> handler) {
        this.subscriptionStatusHandler = handler;
        return this;
    }

    /**
     * Set the subscription payment notification handler, used when no
     * {@link #onSubscriptionStatus} handler is registered.
     *
     * @param handler the handler to process subscription payment notifications
     * @return this handler for chaining
     */
    public WebhookHandler onSubscriptionPayment(Consumer<SubscriptionStatusNotification> handler) {
        this.subscriptionPaymentHandler = handler;
        return this;
    }

    /**
     * Set the subscription period changed notification handler.
     *
     * @param handler the handler to process subscription period changed notifications
     * @return this handler for chaining
     */
    public WebhookHandler onSubscriptionPeriodChanged(Consumer<SubscriptionPeriodChangedNotification> handler) {
        this.subscriptionPeriodChangedHandler = handler;
        return this;
    }

    /**
     * Set the subscription change notification handler.
     *
     * @param handler the handler to process subscription change notifications
     * @return this handler for chaining
     */
    public WebhookHandler onSubscriptionChange(Consumer<SubscriptionChangeNotification> handler) {
        this.subscriptionChangeHandler = handler;
        return this;
    }

    /**
     * Handle a webhook notification.
     *
     * @param body      the request body
     * @param signature the X-SIGNATURE header value
     * @return the processing result
     */
    public WebhookResult handleWebhook(String body, String signature) {
        // The steps run in order: signature, event type, then dispatch. The signature is checked
        // against the body exactly as received and before any parsing, so the body must not be
        // re-encoded or trimmed before this call.
        try {
            // 1. Verify signature
            if (signature == null || signature.isEmpty()) {
                logWarn("Missing webhook signature");
                return createFailedResult("Missing signature");
            }

            boolean verified = RsaUtils.verify(body, signature, dorviroPublicKey);
            if (!verified) {
                logError("Invalid webhook signature");
                return createFailedResult("Invalid signature");
            }

            // 2. Determine event type
            WebhookEventType eventType = WebhookUtils.getWebhookEventType(body);
            // An unrecognized event type returns a signed failure result rather than success.
            if (eventType == null) {
                logWarn("Unknown webhook event type");
                return createFailedResult("Unknown event type");
            }

            // 3. Dispatch to appropriate handler
            switch (eventType) {
                case PAYMENT_NOTIFICATION:
                    // The body is parsed only when a handler exists. Without one the error is
                    // logged but the method still returns success, so the notification is
                    // acknowledged and not failed.
                    if (paymentHandler != null) {
                        PaymentNotification notification = objectMapper.readValue(body, PaymentNotification.class);
                        paymentHandler.accept(notification);
                    } else {
                        logError("No handler registered for PAYMENT_NOTIFICATION");
                    }
                    break;

                case REFUND_NOTIFICATION:
                    if (refundHandler != null) {
                        RefundNotification notification = objectMapper.readValue(body, RefundNotification.class);
                        refundHandler.accept(notification);
                    } else {
                        logError("No handler registered for REFUND_NOTIFICATION");
                    }
                    break;

                case SUBSCRIPTION_STATUS_NOTIFICATION:
                    // The status handler takes priority. The payment handler receives the same
                    // SubscriptionStatusNotification only when no status handler is set.
                    if (subscriptionStatusHandler != null) {
                        SubscriptionStatusNotification notification = objectMapper.readValue(body, SubscriptionStatusNotification.class);
                        subscriptionStatusHandler.accept(notification);
                    } else if (subscriptionPaymentHandler != null) {
                        // Fallback to subscription payment handler
                        SubscriptionStatusNotification notification = objectMapper.readValue(body, SubscriptionStatusNotification.class);
                        subscriptionPaymentHandler.accept(notification);
                    } else {
                        logError("No handler registered for SUBSCRIPTION_STATUS_NOTIFICATION");
                    }
                    break;

                case SUBSCRIPTION_PERIOD_CHANGED_NOTIFICATION:
                    if (subscriptionPeriodChangedHandler != null) {
                        SubscriptionPeriodChangedNotification notification = objectMapper.readValue(body,
                                SubscriptionPeriodChangedNotification.class);
                        subscriptionPeriodChangedHandler.accept(notification);
                    } else {
                        logError("No handler registered for SUBSCRIPTION_PERIOD_CHANGED_NOTIFICATION");
                    }
                    break;

                case SUBSCRIPTION_CHANGE_NOTIFICATION:
                    if (subscriptionChangeHandler != null) {
                        SubscriptionChangeNotification notification = objectMapper.readValue(body, SubscriptionChangeNotification.class);
                        subscriptionChangeHandler.accept(notification);
                    } else {
                        logError("No handler registered for SUBSCRIPTION_CHANGE_NOTIFICATION");
                    }
                    break;

                // This is reached only for event type values not listed above, and these are also
                // acknowledged as success.
                default:
                    logError("Unhandled webhook event type: {}", eventType);
                    break;
            }

            // 4. Return success
            return createSuccessResult();

        } catch (JsonProcessingException e) {
            // A body that cannot be mapped to its notification class fails here. This catch must
            // stay above the general one, since JsonProcessingException is also an Exception.
            logError("Failed to parse webhook body", e);
            return createFailedResult("Failed to parse webhook body");
        } catch (Exception e) {
            // Exceptions thrown by a registered handler land here. A handler can therefore throw
            // to make the webhook return a failed, signed response carrying the exception message.
            logError("Error handling webhook", e);
            return createFailedResult("Error handling webhook: " + e.getMessage());
        }
    }

    /**
     * Verify webhook signature without processing.
     *
     * @param body      the request body
     * @param signature the X-SIGNATURE header value
     * @return true if signature is valid
     */
    public boolean verifySignature(String body, String signature) {
        // This only verifies; the null or empty signature check in handleWebhook does not apply
        // here.
        return RsaUtils.verify(body, signature, dorviroPublicKey);
    }

    /**
     * Build a signed success response for webhook callback.
     *
     * @return signed response
     */
    public WebhookUtils.SignedWebhookResponse buildSuccessResponse() {
        return WebhookUtils.buildSuccessResponse(privateKey);
    }

    /**
     * Build a signed failed response for webhook callback.
     *
     * @param message the failure reason
     * @return signed response
     */
    public WebhookUtils.SignedWebhookResponse buildFailedResponse(String message) {
        return WebhookUtils.buildFailedResponse(message, privateKey);
    }

    private WebhookResult createSuccessResult() {
        WebhookUtils.SignedWebhookResponse response = WebhookUtils.buildSuccessResponse(privateKey);
        return new WebhookResult(true, response.getBody(), response.getSignature(), null);
    }

    /**
     * Failed results are signed with the private key just like success results. The reason is
     * passed to the signed response and kept for getError.
     */
    private WebhookResult createFailedResult(String error) {
        WebhookUtils.SignedWebhookResponse response = WebhookUtils.buildFailedResponse(error, privateKey);
        return new WebhookResult(false, response.getBody(), response.getSignature(), error);
    }

    private ObjectMapper createObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        JavaTimeModule javaTimeModule = new JavaTimeModule();
        javaTimeModule.addSerializer(Instant.class, new Iso8601InstantSerializer());
        mapper.registerModule(javaTimeModule);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }

    private void logWarn(String message, Object... args) {
        if (logger != null && logger.isWarnEnabled()) {
            logger.warn(message, args);
        }
    }

    private void logError(String message) {
        if (logger != null && logger.isErrorEnabled()) {
            logger.error(message);
        }
    }

    /**
     * For a Throwable argument Java picks the overload below, so the stack trace is logged. Any
     * other argument, such as an event type, fills the message placeholder.
     */
    private void logError(String message, Object... args) {
        if (logger != null && logger.isErrorEnabled()) {
            logger.error(message, args);
        }
    }

    private void logError(String message, Throwable t) {
        if (logger != null && logger.isErrorEnabled()) {
            logger.error(message, t);
        }
    }

    /**
     * Result of webhook handling.
     */
    public static class WebhookResult {
        /**
         * success is true only from createSuccessResult, where error is null. Both kinds of result
         * carry a body and a signature to send back, the signature in the response header.
         */
        private final boolean success;
        private final String responseBody;
        private final String responseSignature;
        private final String error;

        public WebhookResult(boolean success, String responseBody, String responseSignature, String error) {
            this.success = success;
            this.responseBody = responseBody;
            this.responseSignature = responseSignature;
            this.error = error;
        }

        public boolean isSuccess() {
            return success;
        }

        /**
         * Get the response body to return to Dorviro.
         *
         * @return response body JSON string
         */
        public String getResponseBody() {
            return responseBody;
        }

        /**
         * Get the response signature to return in the header.
         *
         * @return signature string
         */
        public String getResponseSignature() {
            return responseSignature;
        }

        /**
         * Get the error message if processing failed.
         *
         * @return error message or null
         */
        public String getError() {
            return error;
        }
    }
}
