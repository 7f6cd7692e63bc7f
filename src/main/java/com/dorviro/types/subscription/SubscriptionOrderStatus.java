/*
 * Enumerates the three states of a subscription order, each with a wire string equal to its
 * constant name that Jackson writes through the @JsonValue getter.
 */
package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Subscription order status
 */
public enum SubscriptionOrderStatus {
    /**
     * To pay
     */
    TO_PAY("TO_PAY"),
    /**
     * Pay success
     */
    PAY_SUCCESS("PAY_SUCCESS"),
    /**
     * Order close
     */
    ORDER_CLOSE("ORDER_CLOSE");

    private final String value;

    SubscriptionOrderStatus(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
