package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Subscription status
 */
public enum SubscriptionStatus {
    /**
     * Authorization required
     */
    AUTHORIZATION_REQUIRED("AUTHORIZATION_REQUIRED"),
    /**
     * Active
     */
    ACTIVE("ACTIVE"),
    /**
     * Cancelled
     */
    CANCELLED("CANCELLED"),
    /**
     * Failed
     */
    FAILED("FAILED");

    private final String value;

    SubscriptionStatus(String value) {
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
