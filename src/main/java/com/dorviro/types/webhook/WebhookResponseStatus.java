package com.dorviro.types.webhook;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Webhook response status enum.
 *
 * <p>Used to indicate the processing result of a webhook notification.</p>
 */
public enum WebhookResponseStatus {
    /** Webhook processed successfully */
    SUCCESS("success"),

    /** Webhook processing failed */
    FAILED("failed"),

    /** Unknown status */
    UNKNOWN("unknown");

    private final String value;

    WebhookResponseStatus(String value) {
        this.value = value;
    }

    /**
     * Jackson writes the lowercase value instead of the constant name, so SUCCESS serializes as
     * "success".
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
