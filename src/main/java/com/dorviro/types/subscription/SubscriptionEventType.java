/*
 * Lists the two kinds of subscription event, each carrying a wire string equal to its constant
 * name; the @JsonValue getter makes Jackson write that string.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Subscription event type
 */
public enum SubscriptionEventType {
    /**
     * Subscription status notification
     */
    SUBSCRIPTION_STATUS_NOTIFICATION("SUBSCRIPTION_STATUS_NOTIFICATION"),
    /**
     * Payment notification
     */
    PAYMENT_NOTIFICATION("PAYMENT_NOTIFICATION");

    private final String value;

    SubscriptionEventType(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
