package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Webhook event type.
 */
public enum WebhookEventType {
    /** Payment notification */
    PAYMENT_NOTIFICATION("PAYMENT_NOTIFICATION"),

    /** Refund notification */
    REFUND_NOTIFICATION("REFUND_NOTIFICATION"),

    /** Subscription status notification */
    SUBSCRIPTION_STATUS_NOTIFICATION("SUBSCRIPTION_STATUS_NOTIFICATION"),

    /** Subscription period changed notification */
    SUBSCRIPTION_PERIOD_CHANGED_NOTIFICATION("SUBSCRIPTION_PERIOD_CHANGED_NOTIFICATION"),

    /** Subscription change notification */
    SUBSCRIPTION_CHANGE_NOTIFICATION("SUBSCRIPTION_CHANGE_NOTIFICATION");

    private final String value;

    WebhookEventType(String value) {
        this.value = value;
    }

    /**
     * Gets the string value, equal to the constant name.
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
