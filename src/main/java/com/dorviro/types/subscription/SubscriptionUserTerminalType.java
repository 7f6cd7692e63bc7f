package com.dorviro.types.subscription;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * User terminal type.
 */
public enum SubscriptionUserTerminalType {
    /**
     * Web.
     */
    WEB("WEB"),

    /**
     * App.
     */
    APP("APP");

    private final String value;

    SubscriptionUserTerminalType(String value) {
        this.value = value;
    }

    /**
     * Gets the string value.
     *
     * @return the string value
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
