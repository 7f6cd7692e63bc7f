package com.dorviro.types.refund;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Refund status.
 */
public enum RefundStatus {
    /** Refund is processing */
    PROCESSING("PROCESSING"),

    /** Refund succeeded */
    SUCCESS("SUCCESS"),

    /** Refund failed */
    FAILED("FAILED");

    private final String value;

    RefundStatus(String value) {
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
