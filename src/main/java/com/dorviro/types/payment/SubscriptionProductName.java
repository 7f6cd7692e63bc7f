package com.dorviro.types.payment;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Subscription payment product name.
 */
public enum SubscriptionProductName {
    /**
     * Card.
     */
    CARD("CARD"),

    /**
     * E-wallet.
     */
    EWALLET("EWALLET");

    private final String value;

    SubscriptionProductName(String value) {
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
