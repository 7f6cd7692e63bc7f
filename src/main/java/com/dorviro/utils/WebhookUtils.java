package com.dorviro.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorviro.types.webhook.WebhookEventType;
import com.dorviro.types.webhook.WebhookResponse;

/**
 * Webhook processing utility class.
 *
 * <p>Provides webhook signature verification and response construction functions.</p>
 */
public final class WebhookUtils {

    /**
     * One shared mapper; ObjectMapper is thread-safe for reads and writes once configured.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private WebhookUtils() {
        // Utility class prohibits instantiation
    }

    /**
     * Verify the webhook signature from Dorviro.
     *
     * <p>Verifies the RSA signature of the raw request body.</p>
     *
     * @param body Raw HTTP request body
     * @param signature Signature value
     * @param dorviroPublicKey Dorviro platform public key
     * @return true if signature verification succeeds, otherwise false
     */
    public static boolean verifyWebhookSignature(String body, String signature, String dorviroPublicKey) {
        // Pass the body exactly as received; re-serializing parsed JSON can change the characters
        // and break the signature.
        return RsaUtils.verify(body, signature, dorviroPublicKey);
    }

    /**
     * Sign the webhook response.
     *
     * <p>Constructs the webhook response body and signature.</p>
     *
     * @param response Webhook response object
     * @param privateKey Merchant RSA private key
     * @return SignedWebhookResponse containing the response body and signature
     */
    public static SignedWebhookResponse buildWebhookResponse(WebhookResponse response,
                                                            String privateKey) {
        try {
            // The signature covers exactly this string, so this body must be sent unchanged with
            // the signature.
            String body = OBJECT_MAPPER.writeValueAsString(response);
            String signature = RsaUtils.sign(body, privateKey);
            return new SignedWebhookResponse(body, signature);
        } catch (JsonProcessingException e) {
            // Wraps the checked exception so callers need not declare it.
            throw new RuntimeException("Failed to serialize webhook response", e);
        }
    }

    /**
     * Build a success webhook response (convenience method).
     *
     * @param privateKey Merchant RSA private key
     * @return SignedWebhookResponse containing the response body and signature
     */
    public static SignedWebhookResponse buildSuccessResponse(String privateKey) {
        return buildWebhookResponse(WebhookResponse.success(), privateKey);
    }

    /**
     * Build a failed webhook response (convenience method).
     *
     * @param message Failure message
     * @param privateKey Merchant RSA private key
     * @return SignedWebhookResponse containing the response body and signature
     */
    public static SignedWebhookResponse buildFailedResponse(String message,
                                                            String privateKey) {
        return buildWebhookResponse(WebhookResponse.failed(message), privateKey);
    }

    /**
     * Extract the eventType from the raw request body.
     *
     * @param body Raw HTTP request body
     * @return WebhookEventType, or null if the body is invalid or contains an unknown value
     */
    public static WebhookEventType getWebhookEventType(String body) {
        try {
            // Malformed JSON does not propagate; it ends in the null return below.
            JsonNode node = OBJECT_MAPPER.readTree(body);
            JsonNode eventTypeNode = node.get("eventType");
            // A missing field, or one that is not a JSON string (for example a number), yields
            // null.
            if (eventTypeNode == null || !eventTypeNode.isTextual()) {
                return null;
            }
            String eventType = eventTypeNode.asText();
            try {
                // valueOf matches the enum constant name exactly and is case-sensitive.
                return WebhookEventType.valueOf(eventType);
            } catch (IllegalArgumentException e) {
                // Unknown event names give null rather than an exception.
                return null;
            }
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    /**
     * Check whether the webhook is a payment notification.
     *
     * @param body Raw HTTP request body
     * @return true if it is a payment notification, otherwise false
     */
    public static boolean isPaymentNotification(String body) {
        // Calling equals on the constant makes a null event type return false instead of throwing.
        return WebhookEventType.PAYMENT_NOTIFICATION.equals(getWebhookEventType(body));
    }

    /**
     * Check whether the webhook is a refund notification.
     *
     * @param body Raw HTTP request body
     * @return true if it is a refund notification, otherwise false
     */
    public static boolean isRefundNotification(String body) {
        return WebhookEventType.REFUND_NOTIFICATION.equals(getWebhookEventType(body));
    }

    /**
     * Check whether the webhook is a subscription status notification.
     *
     * @param body Raw HTTP request body
     * @return true if it is a subscription status notification, otherwise false
     */
    public static boolean isSubscriptionStatusNotification(String body) {
        return WebhookEventType.SUBSCRIPTION_STATUS_NOTIFICATION.equals(getWebhookEventType(body));
    }

    /**
     * Signed webhook response.
     */
    public static class SignedWebhookResponse {
        private final String body;
        private final String signature;

        /**
         * Holds the exact serialized body and its signature; the signature is valid only for this
         * body string.
         */
        public SignedWebhookResponse(String body, String signature) {
            this.body = body;
            this.signature = signature;
        }

        /**
         * Get the response body JSON string.
         *
         * @return Response body JSON string
         */
        public String getBody() {
            return body;
        }

        /**
         * Get the response signature.
         *
         * @return Response signature
         */
        public String getSignature() {
            return signature;
        }
    }
}
