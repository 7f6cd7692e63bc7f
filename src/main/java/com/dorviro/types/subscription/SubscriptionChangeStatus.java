package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Subscription change status
 */
public enum SubscriptionChangeStatus {
    /**
     * Authorization required
     */
    AUTHORIZATION_REQUIRED("AUTHORIZATION_REQUIRED"),
    /**
     * Success
     */
    SUCCESS("SUCCESS"),
    /**
     * Failed
     */
    FAILED("FAILED");

    private final String value;

    SubscriptionChangeStatus(String value) {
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
